/*
 * Shows one person's profile page, identified by the "id" and "title" page parameters. onLoad
 * clears this person's cache directory and requests the profile. complete() then renders it and
 * starts one request per content section, each with its own mission name, and fills the section
 * when that reply arrives. The id, title, isme and dirname fields are set in onLoad and read by
 * the later callbacks and touch handlers, so those depend on onLoad having run first. opCollection
 * and the footer/desk buttons toggle the follow state, and error() hides the loading indicator of
 * a failed section.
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
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooterPeople;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopn;
import com.dalnera.xiaobao.gen.SnippetAppjPlPl;
import com.dalnera.xiaobao.gen.SnippetAppjShownPeople;
import com.dalnera.xiaobao.gen.SnippetAppjShownPeopleCang;
import com.dalnera.xiaobao.gen.SnippetAppjShownPeopleExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjShownPeopleFans;
import com.dalnera.xiaobao.gen.SnippetAppjShownPeopleFriend;
import com.dalnera.xiaobao.gen.SnippetAppjShownPeopleImgtxt;
import com.dalnera.xiaobao.gen.SnippetAppjShownPeopleOpus;
import com.dalnera.xiaobao.gen.SnippetAppjShownPeopleViewuserdata;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class PeopleSHow extends TopPage {
	/**
	 * Display name from the "title" parameter, used in the top bar, the login return link and the
	 * share text.
	 */
	String title = "";
	/**
	 * Profile id from the "id" parameter; it becomes part of every request URL and of dirname.
	 */
	int id = 0;
	/**
	 * True when the viewed profile is the logged-in user's own (id equals uid); several sections
	 * are shown or hidden on this flag.
	 */
	boolean isme = false;

	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopn.generate();
	}

	public Element createNavigator() throws Exception {
		return HtmlAppjBaseFooterPeople.generate();
	}

	public Element createBody() throws Exception {
		return new Div().setId("body");
	}

	/**
	 * Replaced in onLoad by "show_people/<id>", so each person's cached replies sit in their own
	 * directory; opCollection also uses it.
	 */
	private String dirname = "show_people";

	@Override
	protected void onLoad() throws Exception {
		// Both parameters are trimmed before use; getNum turns the id text into an int for the
		// numeric comparison with uid below.
		title = Tool.clearTrim(getString("title"));
		id = Tool.getNum(Tool.clearTrim(getString("id")));
		setTop(title + "的微主页", true);
		super.onLoad();
		CreateDesk.createDeskNewPeople();

		// The directory is rebuilt per id, and only that person's cache is cleared, before the
		// profile request is made under it.
		dirname = "show_people/" + id;
		CacheTool.clearCacheByDir(dirname);
		new ArtJsonRequestor(true, dirname, "load_people",
				Tool.domainurl + "appi/show2/people.jsp?op_id=" + id).go();
		// This full-page indicator is hidden by hideLoading in both complete and error for
		// "load_people".
		onShowLoading();

		isme = id == uid;

	}

	/**
	 * Toggles following this person for the logged-in user; the reply arrives as
	 * "action_collection_<id>" in complete or error.
	 */
	public void opCollection() {
		try {
			if (uid <= 0) {
				this.tip("请先登陆或注册账号");
				PageManager.getInstance().redirect(
						Class.forName(Configuration
								.getInstance().getProperty("user_login_page")),
						this.parameter("page-before-login",
								"page://com.dalnera.artist.appj.shown.PeopleSHow?id=" + id
										+ "&title=" + title), true);
				return;
			}
		} catch (Exception e) {
		}

		new ArtJsonRequestor(false, dirname, "action_collection_" + id,
				Tool.domainurl + "appi/action2/op_friend.jsp?op_uid=" + uid
						+ "&op_id=" + id).go();
	}

	public void showBioMore(final String id) {
		Element.getById(id).onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(final ArtPage page,
							final Element element) {
						Image img = (Image)Element.getById("bio_more_img");
						if(img.getSrc().indexOf("res://zxl.png")>-1){
							Element.getById("bio_more_subbio").vanish();
							Element.getById("bio_more_bio").show();
							img.setSrc("res://zsl.png?t=1");
						}else{
							Element.getById("bio_more_subbio").show();
							Element.getById("bio_more_bio").vanish();
							img.setSrc("res://zxl.png?t=1");
						}
					}

				}));
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		
		// The profile reply holds a single object, so it is wrapped in a one-element array because
		// UIFactory.build takes an array; the body template must exist before the section ids
		// below can be found.
		if (mission.equals("load_people")) {
			JSONObject obj = ((JSONObject) data).getJSONObject("data");
			JSONArray list = new JSONArray();
			list.put(obj);
			UIFactory.build(new SnippetAppjShownPeople(), list, Element.getById("body"));
			// A layer above 1 shows both artist-only blocks; otherwise both are hidden.
			if(obj.getInt("layer")>1){
				Element.getById("artist_1").show();
				Element.getById("artist_2").show();
			}else{
				Element.getById("artist_1").vanish();
				Element.getById("artist_2").vanish();
			}
			hideLoading();
			
			// load imgtxt
			int imgtxttot = obj.getInt("imgtxttot");
			// Each section is requested only when its total is positive. For example, imgtxttot =
			// 0 hides the list, and a visitor who is not the owner also loses the count label.
			if (imgtxttot <= 0) {
				Element.getById("imgtxtdata").vanish();
				if (!isme)
					Element.getById("pshow_imgtxttot").vanish();
			} else {
				Element.getById("imgtxtdata").show();
				new ArtJsonRequestor(true, dirname, "load_imgtxt",
						Tool.domainurl + "appi/show2/people_imgtxt.jsp?op_id="
								+ id).go();
				showLoadingNew("imgtxtdata");
			}
			// load viewuserdata
			new ArtJsonRequestor(true, dirname, "load_viewuserdata",
					Tool.domainurl
							+ "appi/show2/people_viewuserdata.jsp?op_id="
							+ id).go();
			showLoadingNew("viewuserdata");
			// load exhibitiondata
			int exhibitiontot = obj.getInt("exhibitiontot");
			if (exhibitiontot <= 0) {
				Element.getById("exhibitiondata").vanish();
				if (!isme)
					Element.getById("artist_2").vanish();
			} else {
				Element.getById("exhibitiondata").show();
				new ArtJsonRequestor(true, dirname, "load_exhibitiondata",
						Tool.domainurl
								+ "appi/show2/people_exhibition.jsp?op_id="
								+ id).go();
				showLoadingNew("exhibitiondata");
			}
			// load opus
			int zptot = obj.getInt("zptot");
			if (zptot <= 0) {
				Element.getById("opusdata").vanish();
				Element.getById("pshow_zptot").vanish();
			} else {
				Element.getById("opusdata").show();
				new ArtJsonRequestor(true, dirname, "load_opusdata",
						Tool.domainurl + "appi/show2/people_opus.jsp?op_id="
								+ id).go();
				showLoadingNew("opusdata");
			}
			// load cang
			if (!isme) {
				Element.getById("pshow_sctot").vanish();
			} else {
				Element.getById("pshow_sctot").show();
				new ArtJsonRequestor(true, dirname, "load_cangdata",
						Tool.domainurl + "appi/show2/people_cang.jsp?op_id="
								+ id).go();
				showLoadingNew("cangdata");
			}
			// load friends
			if (!isme) {
				Element.getById("frienddata").vanish();
				if (!isme)
					Element.getById("pshow_friendtot").vanish();
			} else {
				int friendtot = obj.getInt("friendtot");
				if (friendtot <= 0) {
					Element.getById("frienddata").vanish();
					if (!isme)
						Element.getById("pshow_friendtot").vanish();
				} else {
					Element.getById("frienddata").show();
					new ArtJsonRequestor(true, dirname, "load_frienddata",
							Tool.domainurl
									+ "appi/show2/people_friend.jsp?op_id="
									+ id).go();
					showLoadingNew("frienddata");
				}
			}
			// load userfans
			int fanstot = obj.getInt("fanstot");
			if (fanstot <= 0) {
				Element.getById("fansdata").vanish();
				if (!isme)
					Element.getById("pshow_fanstot").vanish();
			} else {
				Element.getById("fansdata").show();
				new ArtJsonRequestor(true, dirname, "load_fansdata",
						Tool.domainurl + "appi/show2/people_fans.jsp?op_id="
								+ id).go();
				showLoadingNew("fansdata");
			}
			// load pl
			int pltot = obj.getInt("pltot");
			if (pltot <= 0) {
				Element.getById("pldata").vanish();
			} else {
				Element.getById("pldata").show();
				new ArtJsonRequestor(true, dirname, "load_pldata",
						Tool.domainurl
								+ "appi/pl/listpl.jsp?op_type=1&op_id=" + id)
						.go();
				showLoadingNew("pldata");
			}
			
			//查看更多
			showBioMore("bio_more");
			showBioMore("bio_more_subbio");
			showBioMore("bio_more_bio");

			// 初始化底部收藏状态
			int sctotme = obj.getInt("sctotme");
			if (sctotme > 0) {
				((Image) Element.getById("imgfooter_collection"))
						.setSrc("res://footer_sc_sel.png");
				((Span) Element.getById("txtfooter_collection")).setColor(0xFF005DC7);
				if( ((Image) Element.getById("imgdesk_collection"))!=null){
					((Image) Element.getById("imgdesk_collection"))
					.setSrc("res://footer_sc_sel.png");
					((Span) Element.getById("txtdesk_collection")).setColor(0xFF005DC7);
				}
			} else {
				((Image) Element.getById("imgfooter_collection"))
						.setSrc("res://footer_sc.png");
				((Span) Element.getById("txtfooter_collection")).setColor(0xFF1A1A1A);
				if( ((Image) Element.getById("imgdesk_collection"))!=null){
					((Image) Element.getById("imgdesk_collection"))
						.setSrc("res://footer_sc.png");
					((Span) Element.getById("txtdesk_collection")).setColor(0xFF1A1A1A);
				}
			}
			// The footer and desk buttons run the same opCollection request.
			Element.getById("footer_collection").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(final ArtPage page,
								final Element element) {
							opCollection();
						}

					}));
			Element.getById("desk_collection").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(final ArtPage page,
								final Element element) {
							opCollection();
						}

					}));
			
			FooterAction footeraction = new FooterAction(this);

			// Sets up the footer comment action for this person with type 1.
			footeraction.opPl(id, title, 1);

			String content = obj.getString("subbio");
			String linkUrl = "http://m.gallery.example/people.jsp?id="+id;
			// The "?t=55" suffix is appended to the share image URL.
			String imageUrl = obj.getString("simg")+"?t=55";
			// Sets up sharing with the bio summary as content. The praise/like/share endpoint is
			// called with op_type=3 and both the viewed id and the current uid.
			footeraction.opShare(
					id,
					Tool.domainurl
							+ "appi/action2/op_people_praiselikeshare.jsp?op_id="
							+ id + "&op_uid=" + uid + "&op_type=3", title
							+ "微主页", content, linkUrl, imageUrl);
			
			Element.getById("op_action").onTouch(
					MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(final ArtPage page,
								final Element element) {
							Element ele = Element.getById("topdiv_desk");
							// Toggles the desk panel; a visibility value of 0 is treated as
							// currently shown.
							if(ele.getVisibility()==0){
								ele.vanish();
							}else{
								ele.show();
							}
						}

					}));
		} else if (mission.equals("load_imgtxt")) {
			// The remaining list missions all take the "data" array from the reply, build it into
			// the section container of the same name and then hide that section's loader.
			JSONObject rsbodyo = (JSONObject) data;
			JSONArray list = rsbodyo.getJSONArray("data");
			UIFactory.build(new SnippetAppjShownPeopleImgtxt(), list,
					Element.getById("imgtxtdata"));
			hideLoadingNew("imgtxtdata");

		} else if (mission.equals("load_viewuserdata")) {
			JSONObject rsbodyo = (JSONObject) data;
			JSONArray list = rsbodyo.getJSONArray("data");
			UIFactory.build(new SnippetAppjShownPeopleViewuserdata(), list,
					Element.getById("viewuserdata"));
			hideLoadingNew("viewuserdata");
		} else if (mission.equals("load_exhibitiondata")) {
			JSONObject rsbodyo = (JSONObject) data;
			JSONArray list = rsbodyo.getJSONArray("data");
			UIFactory.build(new SnippetAppjShownPeopleExhibition(), list,
					Element.getById("exhibitiondata"));
			hideLoadingNew("exhibitiondata");

		} else if (mission.equals("load_opusdata")) {
			JSONObject rsbodyo = (JSONObject) data;
			JSONArray list = rsbodyo.getJSONArray("data");
			UIFactory.build(new SnippetAppjShownPeopleOpus(), list,
					Element.getById("opusdata"));
			hideLoadingNew("opusdata");
		} else if (mission.equals("load_cangdata")) {
			JSONObject rsbodyo = (JSONObject) data;
			// The collection reply is a single object, wrapped in an array like the profile.
			JSONObject obj = rsbodyo.getJSONObject("data");
			JSONArray list = new JSONArray();
			list.put(obj);
			UIFactory.build(new SnippetAppjShownPeopleCang(), list,
					Element.getById("cangdata"));
			hideLoadingNew("cangdata");
		} else if (mission.equals("load_frienddata")) {
			JSONObject rsbodyo = (JSONObject) data;
			JSONArray list = rsbodyo.getJSONArray("data");
			UIFactory.build(new SnippetAppjShownPeopleFriend(), list,
					Element.getById("frienddata"));
			hideLoadingNew("frienddata");
		} else if (mission.equals("load_fansdata")) {
			JSONObject rsbodyo = (JSONObject) data;
			JSONArray list = rsbodyo.getJSONArray("data");
			UIFactory.build(new SnippetAppjShownPeopleFans(), list,
					Element.getById("fansdata"));
			hideLoadingNew("fansdata");
		} else if (mission.equals("load_pldata")) {
			JSONObject rsbodyo = (JSONObject) data;
			JSONArray list = rsbodyo.getJSONArray("data");
			UIFactory.build(new SnippetAppjPlPl(), list,
					Element.getById("pldata"));
			hideLoadingNew("pldata");
		} else if (mission.startsWith("action_collection_")) {
			JSONObject rsbodyo = (JSONObject) data;
			JSONObject obj = rsbodyo.getJSONObject("data");
			obj.getInt("tot");
			// has == 1 means the toggle left the user following, so the selected style is applied;
			// any other value restores the default style on the footer and on the desk copy if
			// present.
			int has = obj.getInt("has");
			if (has == 1) {
				((Image) Element.getById("imgfooter_collection"))
						.setSrc("res://footer_sc_sel.png");
				((Span) Element.getById("txtfooter_collection")).setColor(0xFF005DC7);
				if( ((Image) Element.getById("imgdesk_collection"))!=null){
					((Image) Element.getById("imgdesk_collection"))
					.setSrc("res://footer_sc_sel.png");
					((Span) Element.getById("txtdesk_collection")).setColor(0xFF005DC7);
				}
			} else {
				((Image) Element.getById("imgfooter_collection"))
						.setSrc("res://footer_sc.png");
				((Span) Element.getById("txtfooter_collection")).setColor(0xFF1A1A1A);
				if( ((Image) Element.getById("imgdesk_collection"))!=null){
					((Image) Element.getById("imgdesk_collection"))
						.setSrc("res://footer_sc.png");
					((Span) Element.getById("txtdesk_collection")).setColor(0xFF1A1A1A);
				}
			}
		}  
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Each failed load hides its own indicator so the spinner does not stay up; a failed
		// follow toggle only shows a tip.
		if (mission.equals("load_people")) {
			hideLoading();
		} else if (mission.equals("load_userdata")) {
			hideLoadingNew("userdata");
		} else if (mission.equals("load_exhibitiondata")) {
			hideLoadingNew("exhibitiondata");
		} else if (mission.equals("load_opusdata")) {
			hideLoadingNew("opusdata");
		} else if (mission.equals("load_cangdata")) {
			hideLoadingNew("cangdata");
		} else if (mission.equals("load_frienddata")) {
			hideLoadingNew("frienddata");
		} else if (mission.equals("load_fansdata")) {
			hideLoadingNew("fansdata");
		} else if (mission.equals("load_pldata")) {
			hideLoadingNew("pldata");
		} else if (mission.startsWith("action_collection_")) {
			this.tip("关注失败");
		}
	}
}
