/*
 * Shows one image-and-text item and its comments, author data and collection state. onLoad reads
 * id and title from the page parameters, binds the two comment buttons and starts two JSON
 * requests. Each request's result comes back to complete, or to error, under the mission name
 * given to its requestor. When the item itself arrives, the page builds the detail block, starts a
 * third request for author data, sets the collection icons and wires the collection, share and
 * desk controls. opCollection sends the collection request, and its reply updates the same icons
 * through complete; all callbacks share the id, title and dirname fields set in onLoad.
 */
package com.dalnera.artist.appj.shown;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.FileRequestor;
import com.dalnera.artist.appj.action.FooterAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.CreateDesk;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooterImgtxt;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopn;
import com.dalnera.xiaobao.gen.HtmlAppjShownImgtxt;
import com.dalnera.xiaobao.gen.SnippetAppjPlPl;
import com.dalnera.xiaobao.gen.SnippetAppjShownImgtxtAuthor;
import com.dalnera.xiaobao.gen.SnippetAppjShownImgtxtDetail;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 页面名：图文详细显示页;使用组件：onload,HtmlAppjShownImgtxt
 * 
 */

public class ImgtxtShow extends TopPage {

		/**
		 * Parsed from the "id" parameter in onLoad; it goes into every request URL, the cache
		 * directory, the comment page addresses and the login return address.
		 */
		int id = 0;
		String title = "";
		/**
		 * Replaced in onLoad by "show_imgtxt/" plus the id, e.g. id 17 gives "show_imgtxt/17", so
		 * every requestor on this page works in that item's directory.
		 */
		private String dirname = "show_imgtxt";

		@Override
		public Element createTitle() throws Exception {
			return HtmlAppjBaseTopn.generate();
		}

		@Override
		public Element createNavigator() throws Exception {
			return HtmlAppjBaseFooterImgtxt.generate();
		}

		@Override
		public Element createBody() throws Exception {
			return HtmlAppjShownImgtxt.generate();
		}

		@Override
		protected void onLoad() throws Exception {

			id = Tool.getNum( getString( "id" ) );
			title = Tool.clearTrim( getString( "title" ) );
			// setTop runs before super.onLoad, so the title is set ahead of the base class load
			// steps.
			setTop( title, true );
			super.onLoad();
			dirname = "show_imgtxt" + "/" + id;
			// Clears the item's directory before any requestor below is started with it, so the
			// clear always comes before the new loads.
			CacheTool.clearCacheByDir(dirname);
			
			CreateDesk.createDeskNewImgtxt();
				// Both comment buttons pass type 4 with the item id and title, the same type later
				// given to opPl.
				Element.getById("plmore").onTouch(
						MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage page, Element element) {
								PageManager
										.getInstance()
										.redirect(
												Schema.parse("page://com.dalnera.artist.appj.pl.Pllist?type=4&id="
														+ id + "&title=" + title));
					}
				}));
			
			Element.getById("pl_send").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

						@Override
						public void showMethod(ArtPage page, Element element) {
							PageManager
									.getInstance()
									.redirect(
											Schema.parse("page://com.dalnera.artist.appj.pl.PlAction?type=4&id="
													+ id + "&title=" + title));
						}
					}));
			// 加载顶部的数据
			new ArtJsonRequestor(true, dirname, "load_imgtxt", Tool.domainurl
					+ "appi/show3/imgtxt.jsp?op_id=" + id).go();
			// Each loading indicator is named after the element its data fills; complete hides it
			// on success and error hides it on failure, so a failed load does not leave it
			// showing.
			showLoadingNew( "imgtxtdata" );
			new ArtJsonRequestor(true, dirname, "load_pldata", Tool.domainurl
					+ "appi/pl/listpl.jsp?op_type=4&op_id=" + id).go();
			showLoadingNew( "pldata" );
		}

		/**
		 * Needs a positive uid; otherwise it shows a tip, redirects to the configured login page
		 * with this page's own address (id and title) under "page-before-login", and returns
		 * without sending anything.
		 */
		public void opCollection() {

			try {
				if (uid <= 0) {
					tip("请先登陆或注册账号");

					PageManager
							.getInstance()
							.redirect(
									Class.forName(Configuration.getInstance()
											.getProperty("user_login_page")),
									parameter("page-before-login",
											"page://com.dalnera.artist.appj.shown.ImgtxtShow?id="
													+ id + "&title=" + title),
									true);
					return;
				}
			} catch (Exception e) {

			}
			// The mission "action_collection_" plus the id is matched by prefix in complete and
			// error; the request carries op_type=2.
			new ArtJsonRequestor(false, dirname, "action_collection_" + id,
					Tool.domainurl
							+ "appi/action2/op_imgtxtall_praiselikeshare.jsp?op_type=2&op_uid="
							+ uid + "&op_id=" + id).go();
		}

		/**
		 * Calls the base handler first, then picks a branch by mission: exact match for
		 * load_imgtxt and load_pldata, prefix match for the other two.
		 */
		@Override
		public void complete(String mission, Object data) throws Exception {
			super.complete(mission, data);
			if (mission.equals("load_imgtxt")) {

				// 顶部的作品数据
				JSONArray list = ((JSONObject) data).getJSONArray("data");
				UIFactory.build(new SnippetAppjShownImgtxtDetail(), list,
						Element.getById("imgtxtdata"));
				
				// Reads the first row of the array just rendered; an empty array makes
				// getJSONObject(0) throw, so the loading indicator stays and nothing below runs.
				JSONObject obj = list.getJSONObject(0);
				if(Tool.isWeixin()){
					String images = obj.getString("images");
					String[] imageArray = images.split(";");
					int c = 0;
					for(String src : imageArray){
						src = Tool.clearTrim(src);
						if(src.startsWith("http://")){
							c++;
							new FileRequestor("weixinimg_"+c, src).go();
						}
					}
				}
				
				hideLoadingNew( "imgtxtdata" );

				// The author request is started only here, so author data loads only after the
				// item has loaded.
				new ArtJsonRequestor(true, dirname,  "load_viewauthordata",
						Tool.domainurl + "appi/show3/imgtxt_viewuserdata.jsp?op_id="+ id).go();
				showLoadingNew( "viewuserdata" );
				

				// 收集的实现 判断收集图标的显示
					int sctotme = obj.getInt("sctotme");
					// A positive sctotme selects the selected icons and the 0xff005dc7 text color;
					// zero or less restores the plain icons and 0xff1a1a1a.
					if (sctotme > 0) {
						((Image) Element.getById("img_ac_wzsc"))
								.setSrc("res://wzscsel.png?t=h15");
						((Image) Element.getById("imgfooter_collection"))
						.setSrc("res://footer_sc_sel.png");
						((Span) Element.getById("txtfooter_collection"))
						.setColor(0xff005dc7);
						// The desk icon and its text are updated only when the desk image exists.
						if(((Image) Element.getById("imgdesk_collection")) != null){
							((Image) Element.getById("imgdesk_collection"))
								.setSrc("res://footer_sc_sel.png");
							((Span) Element.getById("txtdesk_collection"))
								.setColor(0xff005dc7);
						}
					} else {
						((Image) Element.getById("img_ac_wzsc"))
								.setSrc("res://wzsc.png?t=h15");
						((Image) Element.getById("imgfooter_collection"))
						.setSrc("res://footer_sc.png");
						((Span) Element.getById("txtfooter_collection"))
						.setColor(0xff1a1a1a);
						if(((Image) Element.getById("imgdesk_collection")) != null){
							((Image) Element.getById("imgdesk_collection"))
							.setSrc("res://footer_sc.png");
							((Span) Element.getById("txtdesk_collection"))
								.setColor(0xff1a1a1a);
						}
					}
					// The three collection controls are bound only after the item arrives, and
					// each of them calls opCollection.
					Element.getById("ac_wzsc").onTouch(
							MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

								@Override
								public void showMethod(ArtPage page, Element element) {
									opCollection();

								}
							}));
					

					Element.getById("footer_collection").onTouch(
							MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

								@Override
								public void showMethod(ArtPage page, Element element) {
									opCollection();

								}
							}));
					
					Element.getById("desk_collection").onTouch(
							MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

								@Override
								public void showMethod(ArtPage page, Element element) {
									opCollection();

								}
							}));

				FooterAction footeraction = new FooterAction(this);
				
				footeraction.opPl(id, title, 4);

					// The share text, image and link come from the item row; the image URL gets
					// "?t=55" appended.
					String content = obj.getString("subnote");
					String linkUrl = "http://m.artsite.example/imgtxt.jsp?id="+ id;
					String imageUrl = obj.getString("simg") + "?t=55";
					String tinyurl = obj.getString("tinyurl");
					String note = obj.getString("note");
					
					// The share counter URL uses op_type=3 and the uid as it stands when the item
					// loads.
					footeraction.opShare(id, Tool.domainurl
							+ "appi/action2/op_imgtxtall_praiselikeshare.jsp?op_id="
							+ id + "&op_uid=" + uid + "&op_type=3",
							title, content, linkUrl, imageUrl);
					
					// opShareFriend receives the whole row plus its note and tinyurl.
					footeraction.opShareFriend(obj, note, tinyurl);
			
				
				// 实现show_desk的显示与关闭
				Element.getById("op_action").onTouch(
						MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
							@Override
							public void showMethod(ArtPage page, Element element) {
								Element ele = Element.getById("topdiv_desk");
								// Touching op_action flips topdiv_desk: it is vanished when its
								// visibility reads 0 and shown otherwise.
								if (ele.getVisibility() == 0) {
									ele.vanish();
								} else {
									ele.show();
								}
							}

						}));
			}

			else if (mission.startsWith("load_viewauthordata")) {
				JSONObject temp = (JSONObject) data;
				 JSONArray list = ((JSONObject)
				 temp).getJSONArray("data");
				 UIFactory.build(new SnippetAppjShownImgtxtAuthor(),
				 list, Element.getById("viewuserdata"));
				 
				 hideLoadingNew( "viewuserdata" );
			}
			
			else if (mission.equals("load_pldata")) {
				JSONObject temp = (JSONObject) data;
				 JSONArray list = ((JSONObject) temp).getJSONArray("data");
				 UIFactory.build(new SnippetAppjPlPl(), list, Element.getById("pldata"));
				 
				 hideLoadingNew( "pldata" );
			}
			

			else if (mission.startsWith("action_collection_")) {
				JSONObject temp = (JSONObject) data;
				JSONObject obj = ((JSONObject) temp).getJSONObject("data");
				// tot is the collection count and has == 1 picks the selected icons; only the
				// other branch also writes tot into txt_ac_wzsc.
				int tot = obj.getInt("tot");
				int has = obj.getInt("has");
				if (has == 1) {
					((Image) Element.getById("img_ac_wzsc"))
							.setSrc("res://wzscsel.png?t=h15");
					
					((Image) Element.getById("imgfooter_collection"))
					.setSrc("res://footer_sc_sel.png");
					((Span) Element.getById("txtfooter_collection"))
					.setColor(0xff005dc7);
					if(((Image) Element.getById("imgdesk_collection")) != null){
						((Image) Element.getById("imgdesk_collection"))
							.setSrc("res://footer_sc_sel.png");
						((Span) Element.getById("txtdesk_collection"))
							.setColor(0xff005dc7);
					}
				} else {
					((Image) Element.getById("img_ac_wzsc"))
							.setSrc("res://wzsc.png?t=h15");
					((Span) Element.getById("txt_ac_wzsc")).setText("" + tot);
					
					((Image) Element.getById("imgfooter_collection"))
					.setSrc("res://footer_sc.png");
					((Span) Element.getById("txtfooter_collection"))
					.setColor(0xff1a1a1a);
					if(((Image) Element.getById("imgdesk_collection")) != null){
						((Image) Element.getById("imgdesk_collection"))
							.setSrc("res://footer_sc.png");
						((Span) Element.getById("txtdesk_collection"))
							.setColor(0xff1a1a1a);
					}
				}

				// Example: tot 3 shows "3人"; tot 0 or less writes a single space.
				if (tot > 0) {
					Span span = (Span) Element.getById("opustype2");
					span.setText(tot + "人");
				} else {
					Span span = (Span) Element.getById("opustype2");
					span.setText(" ");
				}
			}
		}

		@Override
		public void error(String mission, Exception ex) throws Exception {
			super.error(mission, ex);

			// Uses the same exact or prefix matches as complete to hide the matching indicator; a
			// failed collection request only shows a tip and leaves the icons as they were.
			if (mission.equals("load_imgtxt")) {
				hideLoadingNew( "imgtxtdata" );
			} else if (mission.startsWith("load_viewauthordata")) {
				hideLoadingNew( "viewuserdata" );
			} else if (mission.equals("load_pldata")) {
				hideLoadingNew( "pldata" );
			} else if (mission.startsWith("action_collection_")) {
				tip("收藏失败");
			}

		}
}
