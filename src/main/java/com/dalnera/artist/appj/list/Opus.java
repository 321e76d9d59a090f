/*
 * Builds a form for uploading an artwork. Chosen images are collected in onResult, and text fields
 * are filled in inline or on the OpusTags page. Tapping save validates the form, posts to any
 * authorised social service and sends everything to ImgTxtAllAction. Two bundles carry the state
 * between steps: filebundle holds image paths, hiddenbundle holds form values plus type and uid.
 * When the upload reports back as "action_addimgtxt", complete locks the form, may share the
 * images to WeChat, and turns the save button into one that reopens a fresh page of the same type.
 */
package com.dalnera.artist.appj.list;

import android.net.Uri;
import android.os.Bundle;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.dalnera.artist.appj.action.FooterAction;
import com.dalnera.artist.appj.action.ImgTxtAllAction;
import com.dalnera.artist.appj.action.ShareFriendAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.event.MyTouchEvent.EventHandler;
import com.dalnera.artist.appj.list.tags.OpusTags;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjListImgtxtTemopus;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public class Opus extends TopPage {

	/**
	 * Maps op_img_N keys to chosen image paths. Entries are removed when their thumbnail is
	 * tapped, and save refuses to proceed while this bundle is empty.
	 */
	Bundle filebundle = new Bundle();
	/**
	 * Form values sent as the "hidden" part of the upload. op_type and op_uid are set in onLoad;
	 * the text fields are added only after validation passes in the save handler.
	 */
	Bundle hiddenbundle = new Bundle();
	/**
	 * Counter for thumbnail ids and image keys that only grows, so keys never collide. For
	 * example, after adding three images and removing op_img_2, the next image gets op_img_4.
	 */
	int imgi = 0;

	/**
	 * Index into types taken from the "type" page argument. It picks the header text and is passed
	 * again when the page reopens after an upload.
	 */
	int type = 0;

	/**
	 * True while the WeChat friend toggle is selected. In that case complete shares the uploaded
	 * images through FooterAction and skips the success tip.
	 */
	boolean iswxargee = false;

	/**
	 * Header titles indexed by type; only index 2 has text.
	 */
	String[] types = new String[] { "", "", "作品", "", "" };

	@Override
	public Element createBody() throws Exception {
		return new Div().setId("body");
	}

	@Override
	protected void onLoad() throws Exception {

		type = Tool.getNum(getString("type"));

		setTop(types[type], false);
		super.onLoad();

		// Hides the default top-right control and shows the action label, whose container
		// op_action acts as the save button.
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span) Element.getById("op_actionname")).setText("保存");

		Element.getById("body").append(HtmlAppjListImgtxtTemopus.generate());

		// Year options run from the current year down to 2010, plus one entry for earlier works
		// with id 2009. For example, if Tool.getYear returns 2015, seven items are rendered into
		// elebaseopus_year.
		JSONArray yearlist = new JSONArray();
		int year = Tool.getYear();
		for (int y = year; y >= 2010; y--) {
			JSONObject yo = new JSONObject();
			yo.put("year", y + "年");
			yo.put("id", y + "");
			yearlist.put(yo);
		}
		JSONObject yo = new JSONObject();
		yo.put("year", "2010年前");
		yo.put("id", "2009");
		yearlist.put(yo);
		UIFactory.build(
				Schema.parse("assets://appj/list/imgtxt/yearele.html"),
				yearlist, Element.getById("elebaseopus_year"));

		// The friend-share toggle only appears when Tool.isWeixin is true. Otherwise its row and
		// the show-all section are hidden and iswxargee stays false.
		if (Tool.isWeixin()) {
			Element.getById("divshowweixinfriend").show();
			Element.getById("showweixinfriend").onTouch(
					MyTouchEvent.highlight(new EventHandler() {

						@Override
						public void showMethod(ArtPage page, Element element) {
							Image wximg = ((Image) Element
									.getById("imgshowweixinfriend"));
							// The image source doubles as the toggle state. The unselected icon
							// switches to the selected one and sets the flag; any other source
							// switches back and clears it.
							if (wximg.getSrc().indexOf("wxfriend.png") > -1) {
								wximg.setSrc("res://wxfriend_sel.png");
								Element.getById("wxixin_showall").show();
								iswxargee = true;
							} else {
								wximg.setSrc("res://wxfriend.png");
								Element.getById("wxixin_showall").vanish();
								iswxargee = false;
							}
						}
					}));
		} else {
			Element.getById("divshowweixinfriend").vanish();
			Element.getById("wxixin_showall").vanish();
			iswxargee = false;
		}

		hiddenbundle.putString("op_type", type + "");
		hiddenbundle.putString("op_uid", uid + "");

		Element.getById("add_img").onTouch(
				MyTouchEvent.highlight(new EventHandler() {

					@Override
					public void showMethod(ArtPage page, Element element) {
						choosePictures(200);
					}
				}));

		// Tapping the year field toggles the dropdown; handlers on the year_<digits> rows are
		// bound again each time it opens.
		Element.getById("baseopus_year").onTouch(
				MyTouchEvent.highlight(new EventHandler() {

					@Override
					public void showMethod(ArtPage page, Element element) {
						// 8 == hidden (View.GONE)
						if (Element.getById("divbaseopus_year").getVisibility() == 8) {
							Element.getById("divbaseopus_year").show();
							traverse("^year_\\d+$", new Executable() {

								@Override
								public void modify(Element element) {
									element.onTouch(MyTouchEvent
											.highlight(new EventHandler() {

												@Override
												public void showMethod(
														ArtPage page,
														Element element) {
													// Reads the span whose id is "txt" plus the row id,
													// e.g. txtyear_2015 for row year_2015. The text is
													// copied into the visible value_year span and the
													// op_year input that save reads.
													String year = Tool
															.clearTrim(((Span) Element
																	.getById("txt"
																			+ element
																					.getId()))
																	.getText());
													Element.getById(
															"value_year")
															.show();
													((Span) Element
															.getById("value_year"))
															.setText(year);
													Element.getById(
															"divbaseopus_year")
															.vanish();

													((Input) Element
															.getById("op_year"))
															.setText(year);
												}
											}));
								}
							});
						} else {
							Element.getById("divbaseopus_year").vanish();
						}
					}
				}));

		// Each edit_<name> row opens OpusTags with its current title and value. For example,
		// edit_tags sends name "tags" with the texts of title_tags and op_tags, and the answer
		// returns to onResult under 9905.
		traverse("^edit_(.*?)$", new Executable() {

			@Override
			public void modify(final Element element) {
				final String name = element.getId().substring("edit_".length());

				element.onTouch(MyTouchEvent.highlight(new EventHandler() {

					@Override
					public void showMethod(ArtPage page, Element el) {
						String title = ((Span) Element.getById("title_" + name))
								.getText();
						String value = ((Input) Element.getById("op_" + name))
								.getText();

						Bundle bundle = new Bundle();
						bundle.putString("title", title);
						bundle.putString("value", value);
						bundle.putString("name", name);

						PageManager.getInstance()
								.request(OpusTags.class, 9905, bundle);
					}
				}));
			}
		});

		// Validation runs in a fixed order, and the first empty field shows its tip and stops the
		// save.
		Div save = (Div) Element.getById("op_action");
		if (save != null) {

			save.onTouch(MyTouchEvent.highlight(new EventHandler() {

				@Override
				public void showMethod(ArtPage page, Element el) {

					String title = Tool
							.clearTrim(((Input) Element.getById("op_title"))
									.getText());
					String note = Tool
							.clearTrim(((Input) Element.getById("op_note"))
									.getText());
					String year = Tool
							.clearTrim(((Input) Element.getById("op_year"))
									.getText());

					// Width and height are combined into op_size before it is read back, e.g. 60
					// and 40 become "60*40cm".
					String s_width = Tool.clearTrim(((Input) Element
							.getById("size_width")).getText());
					String s_height = Tool.clearTrim(((Input) Element
							.getById("size_height")).getText());

					((Input) Element.getById("op_size"))
							.setText(s_width + "*" + s_height + "cm");

					String size = Tool
							.clearTrim(((Input) Element.getById("op_size"))
									.getText());
					String caizhi = Tool
							.clearTrim(((Input) Element.getById("op_caizhi"))
									.getText());
					String kindtags = Tool
							.clearTrim(((Input) Element.getById("op_kindtags"))
									.getText());
					String tags = Tool
							.clearTrim(((Input) Element.getById("op_tags"))
									.getText());

					if (filebundle.size() <= 0) {
						tip("请上传图片");
					} else if (note.length() <= 0) {
						tip("请填写描述");
					} else if (title.length() <= 0) {
						tip("请填写标题");
					} else if (year.length() <= 0) {
						tip("请填写作品年代");
					} else if (s_width.length() <= 0) {
						tip("请填写作品宽");
					} else if (s_height.length() <= 0) {
						tip("请填写作品高");
					} else if (size.length() <= 0) {
						tip("请填写作品尺寸");
					} else if (caizhi.length() <= 0) {
						tip("请填写作品体裁");
					} else if (kindtags.length() <= 0) {
						tip("请选择作品类别");
					} else if (tags.length() <= 0) {
						tip("请填写标签");
					} else {
						// Form values reach hiddenbundle only after every check passes. The bundle
						// is then wrapped with filebundle under the keys "hidden" and "file".
						hiddenbundle.putString("op_title", title);
						hiddenbundle.putString("op_note", note);
						hiddenbundle.putString("op_year", year);
						hiddenbundle.putString("op_size", size);
						hiddenbundle.putString("op_caizhi", caizhi);
						hiddenbundle.putString("op_kindtags", kindtags);
						hiddenbundle.putString("op_tags", tags);

						Bundle bundle = new Bundle();
						bundle.putBundle("hidden", hiddenbundle);
						bundle.putBundle("file", filebundle);

						//分享
						String imageUrl = Tool.clearTrim(filebundle.getString("op_img_1"));
						// Sina Weibo, QQ Weibo and Renren each get a post with the title and note,
						// but only when Frontia reports that service's authorization ready. These
						// posts are made before the upload starts.
						if (Frontia.getAuthorization().isAuthorizationReady(FrontiaAuthorization.MediaType.SINAWEIBO.toString())) {
							ShareFriendAction share = new ShareFriendAction(page, "sinaweibo");
							share.shareSingle(title+"(艺宝)",
									"#艺宝应用#" + note,
									"http://m.artapp.example",
									imageUrl
									);
						}
						
						if (Frontia.getAuthorization().isAuthorizationReady(FrontiaAuthorization.MediaType.QQWEIBO.toString())) {
							ShareFriendAction share = new ShareFriendAction(page, "qqweibo");
							share.shareSingle(title+"(艺宝)",
									"#艺宝应用#" + note,
									"http://m.artapp.example",
									imageUrl
								);
						}
									
						if (Frontia.getAuthorization().isAuthorizationReady(FrontiaAuthorization.MediaType.RENREN.toString())) {
							ShareFriendAction share = new ShareFriendAction(page, "renren");
							share.shareSingle(title+"(艺宝)",
									"#艺宝应用#" + note,
									"http://m.artapp.example",
									imageUrl
								);
						}
						
						// The result comes back through complete or error with mission
						// "action_addimgtxt", and the loading indicator is hidden there.
						new ImgTxtAllAction(page).opAddImgTxt(bundle);

						showLoading("开始上传");
					}
				}
			}));
		}
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if ("action_addimgtxt".equals(mission)) {
			CacheTool.clearCacheAll();
			hideLoading();

			if (iswxargee) {
				FooterAction footer = new FooterAction(Opus.this);
				
				ArrayList<Uri> imageUris = new ArrayList<Uri>();
				
				// Each image path in filebundle is resolved through Schema to a local file and
				// turned into a file Uri. The list is shared to WeChat with the saved op_title as
				// its title.
				Iterator<String> it = filebundle.keySet().iterator();
				while(it.hasNext())
				{
					String imgurl = filebundle.getString(it.next());
					imageUris.add(Uri.fromFile(Schema.parse(imgurl).getFile()));
				}
				
				footer.opWxShare(Tool.clearTrim(hiddenbundle
						.getString("op_title")), "", imageUris);
			}

			((JSONObject) data).getJSONObject("data");

			// An empty handler replaces the add-image one so no images can be added to the
			// finished upload. Title, tags and note also become read-only.
			Element.getById("add_img").onTouch(
					MyTouchEvent.highlight(new EventHandler() {

						@Override
						public void showMethod(ArtPage page, Element element) {

						}
					}));

			((Input) Element.getById("op_title")).setReadOnly(true);
			((Input) Element.getById("op_tags")).setReadOnly(true);
			((Input) Element.getById("op_note")).setReadOnly(true);

			if(!iswxargee)
			{
				tip("上传成功");
			}

			((Span) Element.getById("op_actionname")).setText("继续上传");
			// The relabelled action now redirects to a new Opus with the same type, so another
			// work can be uploaded from a clean form.
			Div save = (Div) Element.getById("op_action");
			save.onTouch(MyTouchEvent.highlight(new EventHandler() {

				@Override
				public void showMethod(ArtPage page, Element element) {
					Bundle bun = new Bundle();
					bun.putString("type", type + "");
					PageManager.getInstance().redirect(Opus.class, bun, true);
				}
			}));
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		// On failure the loading indicator is hidden and the exception text is shown. The form
		// stays editable, so save can be tapped again.
		super.error(mission, ex);
		if ("action_addimgtxt".equals(mission)) {
			hideLoading();
			tip("上传失败:" + ex.toString());
		}
	}

	@Override
	protected void onResult(int requestCode, Bundle bundle) {
		super.onResult(requestCode, bundle);
		// This result carries an array of paths under selected-images; 61441 below carries one
		// path under selected-image.
		if (requestCode == 61442) {
			String[] images = bundle
					.getStringArray("selected-images");
			for (int i = 0; i < images.length; i++) {
				imgi++;
				Div append = (Div) Element.getById("imgs_appenddiv");
				// Each image gets a 75 by 75 cell holding a 70 by 70 thumbnail loaded from the
				// path with ?type=micro. Its id addimg_<imgi> matches its op_img_<imgi> key.
				append.append(new Div()
						.setWidth(75)
						.setHeight(75)
						.setAlign(5, 2)
						.append(new Image().setWidth(70)
								.setHeight(70)
								.setSrcLazyLoad(images[i] + "?type=micro")
								.setId("addimg_" + imgi)));

				filebundle.putString("op_img_" + imgi, images[i]);
				Element.getById("addimg_" + imgi).onTouch(
						MyTouchEvent.highlight(new EventHandler() {

							@Override
							public void showMethod(ArtPage page, Element element) {
								// Stripping addimg_ from the tapped id finds the key, e.g.
								// addimg_3 removes op_img_3. The thumbnail's surrounding cell is
								// then removed from the list.
								filebundle.remove("op_img_"
										+ element.getId().substring(
												"addimg_".length()));
								element.getParentNode().getParentNode()
										.removeChild(element.getParentNode());
							}
						}));
			}
		} else if (requestCode == 61441) {
			// Same handling as the multi-image branch, applied to one path.
			imgi++;
			String uri = bundle
					.getString("selected-image");
			Div append = (Div) Element.getById("imgs_appenddiv");
			append.append(new Div()
					.setWidth(75)
					.setHeight(75)
					.setAlign(5, 2)
					.append(new Image().setWidth(70)
							.setHeight(70)
							.setSrcLazyLoad(uri + "?type=micro")
							.setId("addimg_" + imgi)));

			filebundle.putString("op_img_" + imgi, uri);

			Element.getById("addimg_" + imgi).onTouch(
					MyTouchEvent.highlight(new EventHandler() {

						@Override
						public void showMethod(ArtPage page, Element element) {
							filebundle.remove("op_img_"
									+ element.getId().substring(
											"addimg_".length()));
							element.getParentNode().getParentNode()
									.removeChild(element.getParentNode());
						}
					}));
		} else if (requestCode == 9905) {
			// The value goes into op_<name> unchanged. The visible value_<name> falls back to a
			// prompt when the value is empty: the category prompt for kindtags, the tag prompt for
			// any other name.
			String name = bundle.getString("op_name");
			String value = bundle.getString("op_value");

			((Input) Element.getById("op_" + name)).setText(value);

			if (name.equals("kindtags")) {
				if (value.length() <= 0)
					value = "选择作品类别";
			} else {
				if (value.length() <= 0)
					value = "添加标签";
			}
			((Span) Element.getById("value_" + name)).setText(value);
		}
	}
}
