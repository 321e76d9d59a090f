/*
 * Collects one work for an exhibition. onLoad reads refid from the request, and onResult stores
 * picked images in filebundle_exhibition. The save button validates the input and hands a bundle
 * with hidden and file parts back to the requesting page through setResult. Exhibition opens this
 * page with request code 9903 and uploads that bundle itself.
 */
package com.dalnera.artist.appj.list;

import android.os.Bundle;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjListImgtxtExhibitionAddopus;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

public class ExhibitionAction extends TopPage {

	int refid = 0;

	Bundle filebundle_exhibition = new Bundle();

	Bundle hiddenbundle_exhibition = new Bundle();
	
	/**
	 * Numbers the op_img_ keys from 1 upward. It is only incremented, so each new batch appends to
	 * the earlier ones.
	 */
	int imgi = 0;

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjListImgtxtExhibitionAddopus.generate();
	}

	@Override
	public void onLoad() throws Exception {
		this.setTop("上传微展览作品", false);
		super.onLoad();
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span) Element.getById("op_actionname")).setText("保存");
		// refid is the exhibition id put in the request bundle; it is sent onward as op_refid.
		this.refid = getInt("refid");
		Element.getById("showopusadd").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element self) {
					    choosePictures(12);
					}
				}));
		Div save = (Div) Element.getById("op_action");
		if (save != null) {
			save.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element self) {
					String title = Tool.clearTrim(((Input) Element.getById("op_opus_title")).getText());
					// The image check runs before the title check; either failure shows a tip and
					// returns no result.
					if (filebundle_exhibition.size() <= 0) {
						tip("作品图片不能为空");
						return;
					}
					if (title.length() <= 0) {
						tip("作品标题不能为空");
						return;
					}
					hiddenbundle_exhibition.putString("op_title", title);
					hiddenbundle_exhibition.putString("op_refid", ""+refid);
					hiddenbundle_exhibition.putString("op_uid", "" + uid);
					Bundle bundle = new Bundle();
					bundle.putBundle("hidden", hiddenbundle_exhibition);
					bundle.putBundle("file", filebundle_exhibition);
					// Nothing is uploaded here; the bundle goes back to the caller's onResult.
					page.setResult(bundle);
					
				}
			}));
		}
	}

	@Override
	protected void onResult(int requestCode, Bundle bundle) {
		super.onResult(requestCode, bundle);
		
		// Uses the same numbering as the exhibition page: each URI gets the next op_img_ key, and
		// only the batch's first URI is previewed in op_imagesopus.
		if (requestCode == 61442) {
			String[] images = bundle.getStringArray("selected-images");

			for (int i = 0; i < images.length; i++) {
				imgi++;
				if (i == 0) {
					Image showimg = ((Image) Element
							.getById("op_imagesopus"));
					showimg.setSrcLazyLoad(images[i] + "?type=micro");
				}
				this.filebundle_exhibition.putString("op_img_" + imgi,
						images[i]);
			}
		} else if (requestCode == 61441) {
			imgi++;
			String uri = bundle.getString("selected-image");
			Image showimg = ((Image) Element.getById("op_imagesopus"));
			showimg.setSrcLazyLoad(uri + "?type=micro");
			this.filebundle_exhibition.putString("op_img_" + imgi, uri);
		}
	}

}
