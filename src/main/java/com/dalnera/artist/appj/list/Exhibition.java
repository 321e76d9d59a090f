/*
 * Drives a two-stage exhibition upload page. onLoad builds the form, wires image picking and
 * per-field editors, and on save validates the fields, shares to each authorized network and
 * submits the exhibition. complete then handles mission results: it locks the form, stores the new
 * exhibition id and opens ExhibitionAction to add works. onResult collects picked image URIs and
 * forwards bundles returned by ExhibitionAction or ExhibitionTags. imgi, id and the two bundles
 * are state shared across these callbacks.
 */
package com.dalnera.artist.appj.list;

import android.os.Bundle;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.list.tags.ExhibitionTags;
import com.dalnera.xiaobao.gen.HtmlAppjListImgtxtExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjListImgtxtExhibitionOpus;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class Exhibition extends TopPage {
	/**
	 * Maps op_img_N keys to picked image URIs. It is sent as the file part of the save request,
	 * and it must hold at least one entry before saving.
	 */
	Bundle filebundle_exhibition = new Bundle();

	/**
	 * Text fields sent as the hidden part of the save request, filled in just before submission.
	 */
	Bundle hiddenbundle_exhibition = new Bundle();

	/**
	 * Running counter that numbers the op_img_ keys. It is only ever incremented, so images picked
	 * in later rounds append as op_img_3, op_img_4 and so on rather than overwriting earlier ones.
	 */
	int imgi = 0;
	/**
	 * Exhibition id returned by the server after the first save. It stays 0 until
	 * action_addexhibition completes, and is then passed as refid when adding works.
	 */
	int id = 0;
	int p = 1;
	@Override
	public Element createBody() throws Exception {
		return new Div().setId("bodyx");
	}

	@Override
	protected void onLoad() throws Exception {
		this.setTop("微展览", false);
		super.onLoad();
		Element.getById("bodyx").append(HtmlAppjListImgtxtExhibition.generate());
		Element.getById("add_img").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element self) {
						choosePictures(12);
					}
				}));

		// Every element whose id starts with edit_ gets a handler. The suffix, for example tags
		// for edit_tags, names the matching title_tags span and op_tags input, whose text is sent
		// to ExhibitionTags with request code 9905 and comes back through onResult.
		this.traverse("^edit_(.*?)$", new Executable() {
			@Override
			public void modify(Element element) {
				final String name = element.getId().substring("edit_".length());
				element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element self) {
						String title = ((Span) Element.getById("title_" + name)).getText();
						String value = ((Input) Element.getById("op_" + name)).getText();
						Bundle bundle = new Bundle();
						bundle.putString("title", title);
						bundle.putString("value", value);
						bundle.putString("name", name);
						PageManager.getInstance().request(ExhibitionTags.class, 9905, bundle);
					}
				}));
			}
		});
		
		
		
		Div saveexhibition = (Div) Element.getById("add_saveexhibition");
		if (saveexhibition != null) {
			saveexhibition.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element self) {
					String title = Tool.clearTrim(((Input) Element.getById("op_title")).getText());
					String note = Tool.clearTrim(((Input) Element.getById("op_note")).getText());
					String tags = Tool.clearTrim(((Input) Element.getById("op_tags")).getText());
					// Checks run in the order image, title, note, tags; the first failure shows a
					// tip and aborts without submitting.
					if (filebundle_exhibition.size() <= 0) {
						tip("请上传图片");
						return;
					}
					if (title.length() <= 0) {
						tip("请填写标题");
						return;
					}
					if (note.length() <= 0) {
						tip("请填写描述");
						return;
					}
					if (tags.length() <= 0) {
						tip("请添加标签");
						return;
					}
					hiddenbundle_exhibition.putString("op_uid", "" + uid);
					hiddenbundle_exhibition.putString("op_title", title);
					hiddenbundle_exhibition.putString("op_note", note);
					hiddenbundle_exhibition.putString("op_tags", tags);
					
					
					Bundle bundle = new Bundle();
					bundle.putBundle("hidden", hiddenbundle_exhibition);
					bundle.putBundle("file", filebundle_exhibition);
					
					// op_img_1 is present here because the size check passed and numbering starts
					// at 1; that first image becomes the share image.
					String imageUrl = Tool.clearTrim(filebundle_exhibition.getString("op_img_1"));


					// Each of the three networks is shared to independently, and only when its
					// authorization is already ready. Sharing happens before the upload starts, so
					// it does not depend on upload success.
					if (Frontia.getAuthorization().isAuthorizationReady(
							FrontiaAuthorization.MediaType.SINAWEIBO.toString()) ) {
						com.dalnera.artist.appj.action.ShareFriendAction share = new com.dalnera.artist.appj.action.ShareFriendAction(
								page, "sinaweibo");
						share.shareSingle(title+"(艺宝)", "#艺宝应用#"+note, "http://m.artapp.example",imageUrl);
					}

					if (Frontia.getAuthorization().isAuthorizationReady(
							FrontiaAuthorization.MediaType.QQWEIBO.toString())) {
						com.dalnera.artist.appj.action.ShareFriendAction share = new com.dalnera.artist.appj.action.ShareFriendAction(
								page, "qqweibo");
						share.shareSingle(title+"(艺宝)", "#艺宝应用#"+note, "http://m.artapp.example",imageUrl);
					}
					if (Frontia.getAuthorization().isAuthorizationReady(
							FrontiaAuthorization.MediaType.RENREN.toString())) {
						com.dalnera.artist.appj.action.ShareFriendAction share = new com.dalnera.artist.appj.action.ShareFriendAction(
								page, "renren");
						share.shareSingle(title+"(艺宝)", "#艺宝应用#"+note, "http://m.artapp.example",imageUrl);
					}
					// complete and error handle the mission action_addexhibition, and both hide
					// the loading indicator shown next.
					new com.dalnera.artist.appj.action.ExhibitionAction(page).opAddExhibtion(bundle);
					showLoading("开始上传");
				}
			}));
		}
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// After the exhibition is saved, caches are cleared, the cover shows the server's bimg,
		// image picking is replaced by an empty handler and the three text inputs become
		// read-only.
		if ("action_addexhibition".equals(mission)) {
			CacheTool.clearCacheAll();
			hideLoading();
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			((Image) Element.getById("op_images")).setSrc(obj.getString("bimg"));
			Element.getById("add_img").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element self) {

				}
			}));
			((Input) Element.getById("op_title"))
					.setReadOnly(true);

			((Input) Element.getById("op_tags"))
					.setReadOnly(true);
			((Input) Element.getById("op_note"))
					.setReadOnly(true);

			tip("上传成功了，开始上传作品吧！");

			Element.getById("add_saveexhibition").vanish();
			Element.getById("showaddpous_exhibition").show();
			// Storing the id lets the showopusadd handler pass it as refid; request code 9903
			// brings the work bundle back to onResult.
			this.id = obj.getInt("id");
			Element.getById("showopusadd").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element self) {
					Bundle bundle = new Bundle();
                    bundle.putInt("refid", id);
					PageManager.getInstance().request(
							ExhibitionAction.class,
							9903,
							bundle
							);
				}
			}));

		} else if ("action_addexhibitionopus".equals(mission)) {
			CacheTool.clearCacheAll();
			// The server's data array is rendered with the opus snippet into the
			// exhibition_opusing container.
			JSONArray list = ((JSONObject) data).getJSONArray("data");
			UIFactory.build(new SnippetAppjListImgtxtExhibitionOpus(), list,
					Element.getById("exhibition_opusing"));
			tip("作品增加成功，继续上传吧");
			// pageEditDeleteAll is called only once an exhibition id has been stored.
			if(id>0)
			{
				com.dalnera.artist.appj.action.ExhibitionAction action = new com.dalnera.artist.appj.action.ExhibitionAction(this);
				action.pageEditDeleteAll(id);
			}
		} else if ("action_editexhibitionopus".equals(mission)) {
			CacheTool.clearCacheAll();
			
			tip("作品修改成功，继续上传吧");
			
			// Only the first entry of data is used. Its id selects the editopusimg_ and
			// editopustitle_ elements, and each is updated only when both the element and the new
			// value are non-null.
			JSONObject data2 = ((JSONObject) data).getJSONArray("data").getJSONObject(0);
			int opusid = data2.getInt("id");
			String opusimgsrc = data2.getString("simg");
			String opustitle = data2.getString("title");
			
			Image img = (Image) Element.getById("editopusimg_" + opusid);
            if(img!=null && opusimgsrc!=null)
            {
            	img.setSrc(opusimgsrc);
			}
            
            Span title = (Span) Element.getById("editopustitle_" + opusid);
            if(title!=null && opustitle!=null)
            {
            	title.setText(opustitle);
			}
           
			com.dalnera.artist.appj.action.ExhibitionAction action = new com.dalnera.artist.appj.action.ExhibitionAction(this);
			action.pageEditDeleteAll(id);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Only the exhibition save hides the loading indicator, pairing with the showLoading call
		// made when it started; a failed work upload just shows a tip with the exception text.
		if ("action_addexhibition".equals(mission)) {
			hideLoading();
			tip("上传失败:" + ex.toString());
		} else if ("action_addexhibitionopus".equals(mission)) {
			tip("上传作品失败:" + ex.toString());
		}
	}

	@Override
	protected void onResult(int requestCode, Bundle bundle) {
		super.onResult(requestCode, bundle);

		// For 61442, every URI in selected-images is stored under the next op_img_ number, and
		// only the batch's first URI is previewed with ?type=micro. For example, imgi at 2 plus
		// three images gives op_img_3 to op_img_5.
		if (requestCode == 61442) {
			String[] images = bundle.getStringArray("selected-images");

			for (int i = 0; i < images.length; i++) {
				imgi++;
				if (i == 0) {
					Image showimg = ((Image) Element
							.getById("op_images"));
					showimg.setSrcLazyLoad(images[i] + "?type=micro");
				}
				this.filebundle_exhibition.putString("op_img_" + imgi,
						images[i]);
			}
		} else if (requestCode == 61441) {
			// 61441 delivers one URI under selected-image, which is previewed and stored the same
			// way.
			imgi++;
			String uri = bundle.getString("selected-image");
			Image showimg = ((Image) Element.getById("op_images"));
			showimg.setSrcLazyLoad(uri + "?type=micro");
			this.filebundle_exhibition.putString("op_img_" + imgi, uri);
		} else if (requestCode == 9903) {
			// 9903 and 9904 forward the hidden/file bundle returned by the work page straight to
			// the upload or edit action.
			new com.dalnera.artist.appj.action.ExhibitionAction(this).opAddExhibtionOpus(bundle);
		} else if (requestCode == 9904) {
			new com.dalnera.artist.appj.action.ExhibitionAction(this).opEditExhibtionOpus(bundle);
		} else if (requestCode == 9905) {
			// 9905 returns a field edited on ExhibitionTags: op_name picks the op_ input and the
			// value_ span. The input gets the raw value, while the span shows a fixed placeholder
			// text when the value is empty.
			String key_name = bundle.getString("op_name");
			String key_value = bundle.getString("op_value");
			( (Input) Element.getById("op_" + key_name)).setText(key_value);
			if (key_value.length() <= 0) {
				key_value = "添加标签";
			}
			( (Span) Element.getById("value_" + key_name)).setText(key_value);
		}

	}

}
