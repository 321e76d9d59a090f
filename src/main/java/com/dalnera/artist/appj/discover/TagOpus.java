/*
 * Shows a logged-in user's discover list of works, fetched `rownum` rows at a time from
 * mydiscover.jsp with op_type=2. Visitors without a positive uid are sent to the configured login
 * page instead. onLoad starts the load_discoverdata request and creates the PageAction. complete
 * renders the returned rows into the discoverdata container, wires the readtag_likeing button and
 * hands the page count to that PageAction. Missions are matched by prefix, so suffixed missions
 * such as refreshes reach the same branches.
 */
package com.dalnera.artist.appj.discover;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListShowNoZeroAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopTagmediscover;
import com.dalnera.xiaobao.gen.HtmlAppjDiscoverOpus;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnOpusListDetail;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class TagOpus extends TopPage{

	/**
	 * Rows per page: it is sent as op_rownum and also divides the total in complete, so both uses
	 * must stay in step.
	 */
	int rownum = 5;

	/**
	 * Set only on the logged-in path of onLoad, right after the first request is started; complete
	 * uses it for every load_discoverdata result.
	 */
	PageAction pageAction = null;
	/**
	 * Directory name shared by the requestor and the PageAction.
	 */
	private String dirname = "list_discoveropus";
	public Element createTitle() throws Exception{
		return HtmlAppjBaseTopTagmediscover.generate();
	}

	public Element createBody() throws Exception{
		return HtmlAppjDiscoverOpus.generate();
	}

	public void onLoad() throws Exception {
		super.setTop("作品", true);
		super.onLoad();

		// With no positive uid nothing is requested; this page's own URI is passed to the login
		// page as page-before-login.
		if (uid <= 0) {
			super.tip("请先登陆或注册账号");
			PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")), super.parameter("page-before-login", "page://com.dalnera.artist.appj.discover.TagOpus"), true);
		} else {
			//load_discoverdata
			ArtJsonRequestor dt = new ArtJsonRequestor(true, dirname, "load_discoverdata",Tool.domainurl+"appi/nav/mydiscover.jsp?op_type=2&op_uid="+uid+"&op_rownum="+rownum);
			dt.go();
			// The discoverdata spinner stays up until complete or error hides it.
			super.showLoadingNew("discoverdata");
			pageAction = new PageAction(dirname);
		}
	}

	/**
	 * Binds a highlighting touch handler to the element with this id, opening TagOp for type 2
	 * with the works title; the element must already exist in the rendered body.
	 */
	public void goToReadTag(String id){
		Element e = Element.getById(id);
		e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
			public void showMethod(ArtPage flow, Element e) {
				PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.discover.TagOp?type=2&title=作品"));
			}}));
	}

	public void complete(String mission, Object result)throws Exception {
		super.complete(mission, result);
		// Prefix match, so both the first load and missions ending in _refresh land here.
		if(mission.startsWith("load_discoverdata")){
			JSONObject data = ((JSONObject)result).getJSONObject("data");
			int tot = data.getInt("tot");
			JSONArray list = data.getJSONArray("data");

			goToReadTag("readtag_likeing");
			UITool.buildHtml(this, new SnippetAppjSublistnOpusListDetail() , list, "discoverdata",mission.endsWith("_refresh"));
			ListShowNoZeroAction.opChoiceZero(this);
			super.hideLoadingNew("discoverdata");

			// Ceiling division: tot 12 with rownum 5 gives (5+12-1)/5 = 3 pages; tot 0 gives 0.
			int totpage = (rownum + tot - 1) / rownum;

			pageAction.reloadPageNewB(mission, "body", Tool.domainurl+"appi/nav/mydiscover.jsp?op_type=2&op_uid="+uid+"&op_rownum="+rownum, "discoverdata", totpage);

		}else if(mission.startsWith("notip_time_")) {
			// The container id follows the prefix, e.g. notip_time_discoverdata gives
			// discoverdata.
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

	public void error(String mission ,  Exception e) throws Exception {
		super.error(mission, e);
		// Hides the spinner on failure as well, so it does not stay on screen.
		if(mission.startsWith("load_discoverdata")){
			super.hideLoadingNew("discoverdata");
		}else if(mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

	public int exitTransition() {
		return 0;
	}

	public int enterTransition() {
		return 0;
	}

}
