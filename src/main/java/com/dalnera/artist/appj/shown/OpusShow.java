/*
 * Shows one artwork with its description, comments, recommended author data and fans, and lets the
 * user collect and share it. onLoad reads the artwork id, the owner uid and the title, binds the
 * comment buttons, then starts four JSON requests at once. Each result returns to complete, or to
 * error, under the mission name given to its requestor. The artwork reply fills the top block,
 * hides the full-page loading, sets the collection icons and wires the collection, share and desk
 * controls. opCollection sends the collection request, and its reply updates the same icons; the
 * id, zpuid, title and dirname fields set in onLoad are shared by all callbacks.
 */
package com.dalnera.artist.appj.shown;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.FooterAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.CreateDesk;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooterSharepl;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopn;
import com.dalnera.xiaobao.gen.HtmlAppjShownOpus;
import com.dalnera.xiaobao.gen.SnippetAppjPlPl;
import com.dalnera.xiaobao.gen.SnippetAppjShownOpusAuthor;
import com.dalnera.xiaobao.gen.SnippetAppjShownOpusFans;
import com.dalnera.xiaobao.gen.SnippetAppjShownOpusZp;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 页面名：作品详细显示页;使用组件：onload,HtmlAppjShownOpus，显示遮罩
 * 
 */

public class OpusShow extends TopPage {

	String title = "";
	int id = 0;
	/**
	 * Taken from the "uid" parameter; it is used only in the author request and in the login
	 * return address.
	 */
	int zpuid = 0;
	/**
	 * Becomes "show_opus/" plus the id in onLoad, e.g. id 8 gives "show_opus/8", shared by every
	 * requestor on this page.
	 */
	private String dirname = "show_opus";
	
	@Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopn.generate();
	}

	@Override
	public Element createNavigator() throws Exception {
		return HtmlAppjBaseFooterSharepl.generate();
	}

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShownOpus.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		
		// Both numeric parameters are trimmed before parsing.
		id = Tool.getNum( Tool.clearTrim( getString( "id" ) ) );
		zpuid = Tool.getNum( Tool.clearTrim( getString( "uid" ) ) );
		title = Tool.clearTrim( getString( "title" ) );
		setTop( title, true );

		super.onLoad();
		
		dirname = "show_opus" + "/" + id;
		// Clears the artwork's directory before any of the four requests below is started with it.
		CacheTool.clearCacheByDir(dirname);
		
		CreateDesk.createDeskNewOpusImgtxt();
		// Both comment buttons pass type 2 with the id and title, matching the type later given to
		// opPl.
		Element.getById("plmore").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage page, Element element) {
						PageManager
								.getInstance()
								.redirect(
										Schema.parse("page://com.dalnera.artist.appj.pl.Pllist?type=2&id="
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
										Schema.parse("page://com.dalnera.artist.appj.pl.PlAction?type=2&id="
												+ id + "&title=" + title));
					}
				}));
		//加载顶部的数据
		new ArtJsonRequestor(true, dirname, "show_opus", Tool.domainurl
				+ "appi/show1/opus.jsp?op_id=" + id).go();
		
		//评论部分数据的加载
		new ArtJsonRequestor(true, dirname, "load_pldata", Tool.domainurl
				+ "appi/pl/listpl.jsp?op_type=2&op_id=" + id).go();
		
		//推荐作者的数据加载
		new ArtJsonRequestor(true, dirname, "show_refauthor", Tool.domainurl
				+ "appi/show1/opus_author.jsp?op_uid=" + zpuid + "&op_id=" + id).go();
		
		//粉丝数据的加载
		new ArtJsonRequestor(true, dirname, "show_reffans", Tool.domainurl
				+ "appi/show1/opus_fans.jsp?op_id=" + id).go();
		
		// The full-page loading covers the artwork request and is cleared by hideLoading; the
		// other three sections each get their own indicator, named after the element they fill.
		onShowLoading();
		showLoadingNew( "pldata" );
		showLoadingNew( "showopusauthorid" );
		showLoadingNew( "showopusfansid" );
	}

	// 作品收藏按钮的实现
	public void opCollection() {

		// Without a positive uid it shows a tip and redirects to the configured login page,
		// passing this page's own address with id, uid and title, then returns without a request.
		try {
			if (uid <= 0) {
				tip("请先登陆或注册账号");

				PageManager
						.getInstance()
						.redirect(
								Class.forName(Configuration.getInstance()
										.getProperty("user_login_page")),
								parameter("page-before-login",
										"page://com.dalnera.artist.appj.shown.OpusShow?id="
												+ id + "&uid=" + zpuid
												+ "&title=" + title), true);
				return;
			}
		} catch (Exception e) {

		}
		// The mission "action_collection_" plus the id is matched by prefix in complete and error;
		// op_type=2 is sent with uid and id.
		new ArtJsonRequestor(false, dirname, "action_collection_" + id,
				Tool.domainurl
						+ "appi/action2/op_imgtxtall_praiselikeshare.jsp?op_type=2&op_uid="
						+ uid + "&op_id=" + id).go();


	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// The artwork reply carries one object under "data", which is wrapped in a one-element
		// array because UIFactory.build takes an array.
		if (mission.equals("show_opus")) {

			// 作者数据与作品的处理

			JSONObject temp = (JSONObject) data;
			JSONObject obj = ((JSONObject) temp).getJSONObject("data");
			JSONArray list = new JSONArray();
			list.put(obj);
			UIFactory.build(new SnippetAppjShownOpusZp(), list,
					Element.getById("showopuszp"));

			// 作品简介的显示
			Browser bro = (Browser) Element.getById("bro_content");
			// The description browser is filled only when the element exists; the note is inserted
			// into a styled div as it is.
			if (bro != null) {
				bro.setWidth(-3);
				bro.setHtml( "<div style=\"font-size:12px;color:#666666;line-height:20px;text-indent:30px;\">" + obj.getString("note") + "</div>");
			}
			((Span) Element.getById("author_tag")).setText(obj
					.getString("author") + "的作品还有。。。");
			
			// hideLoading clears the full-page loading started in onLoad; its counterpart in error
			// covers a failed artwork request.
			hideLoading();

			// 作品收藏图标的切换
				int sctotme = obj.getInt("sctotme");
				// A positive sctotme selects the selected footer icon and the 0xff005dc7 color;
				// zero or less restores the plain icon and 0xff1a1a1a; the desk pair changes only
				// when the desk image exists.
				if (sctotme > 0) {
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

				// The collection controls are bound only after the artwork arrives, and both call
				// opCollection.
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
			
			// The share counter URL uses op_type=3 and the current uid, and the image URL gets
			// "?t=55" appended.
			footeraction.opPl(id, title, 2);
				String content = obj.getString("subnote");
				String linkUrl = "http://m.artsite.example/opus.jsp?id="+ id ;
				String imageUrl = obj.getString("simg") + "?t=55"  ;
				footeraction.opShare(id, Tool.domainurl
						+ "appi/action2/op_imgtxtall_praiselikeshare.jsp?op_id="
						+ id + "&op_uid=" + uid + "&op_type=3",
						title, content, linkUrl, imageUrl);
		
			
			// Touching op_action flips topdiv_desk: vanished when its visibility reads 0, shown
			// otherwise.
			Element.getById("op_action").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element element) {
							Element ele = Element.getById("topdiv_desk");
							if (ele.getVisibility() == 0) {
								ele.vanish();
							} else {
								ele.show();
							}

						}
					}));
		}

		// 评论内容的显示
		else if (mission.equals("load_pldata")) {
			// The comment, author and fans branches below each build their snippet into their own
			// element, then hide that element's indicator.
			JSONObject temp = (JSONObject) data;
			JSONArray list = ((JSONObject) temp).getJSONArray("data");
			UIFactory.build(new SnippetAppjPlPl(), list,
					Element.getById("pldata"));
			hideLoadingNew( "pldata" );
		}
		//推荐作者数据
		 else if (mission.equals("show_refauthor")) {
			JSONObject temp = (JSONObject) data;
			 JSONArray list = ((JSONObject) temp).getJSONArray("data");
			 UIFactory.build(new SnippetAppjShownOpusAuthor(), list,
			 Element.getById("showopusauthorid"));
			 
			 hideLoadingNew( "showopusauthorid" );
		}
		//粉丝数据的显示
		 else if (mission.equals("show_reffans")) {
			JSONObject temp = (JSONObject) data;
			 JSONArray list = ((JSONObject) temp).getJSONArray("data");
			 UIFactory.build(new SnippetAppjShownOpusFans(), list,
			 Element.getById("showopusfansid"));
			 hideLoadingNew( "showopusfansid" );
		} 

		else if (mission.startsWith("action_collection_")) {
			JSONObject temp = (JSONObject) data;
			JSONObject obj = ((JSONObject) temp).getJSONObject("data");
			// tot is the collection count and has == 1 picks the selected icons.
			int tot = obj.getInt("tot");
			int has = obj.getInt("has");
			if (has == 1) {
				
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

			// Example: tot 5 shows "5人"; tot 0 or less writes a single space.
			if (tot > 0) {
				Span span = (Span) Element.getById("opustype2");
				span.setText(tot + "人");
			} else {
				((Span) Element.getById("opustype2")).setText(" ");
			}
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Each branch hides the indicator its request would have cleared on success; a failed
		// collection only shows a tip.
		if (mission.equals("show_opus")) {
			hideLoading();
		}else if (mission.equals("load_pldata")) {
			hideLoadingNew( "pldata" );
		} else if (mission.equals("show_refauthor")) {
			hideLoadingNew( "showopusauthorid" );
		} else if (mission.equals("show_reffans")) {
			hideLoadingNew( "showopusfansid" );
		} else if (mission.startsWith("action_collection_")) {
			tip("收藏失败");
		}
	}
}
