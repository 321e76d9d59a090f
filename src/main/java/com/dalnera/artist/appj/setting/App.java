/*
 * Lists recommended apps fetched as JSON, fifty per request, into the app container. Paging is
 * handled by PageAction and ArtJsonTool under the dirname listapp, and the loading overlay is
 * cleared on either result.
 */
package com.dalnera.artist.appj.setting;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjSettingApp;
import com.dalnera.xiaobao.gen.SnippetAppjSettingAppDetail;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class App extends TopPage {
	private String dirname = "listapp";

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjSettingApp.generate();
	}

	@Override
	public void onLoad() throws Exception {
		this.setTop("应用推荐",false);
		super.onLoad();
		// The first request fixes op_p=1; the URLs given to PageAction and ArtJsonTool.requestData
		// leave op_p off.
		new ArtJsonRequestor(true,this.dirname,"page_load_appsoft",
				Tool.domainurl+"appi/list/appsoft.jsp?op_p=1&op_rownum=50").go();
		PageAction pa = new PageAction(this.dirname);
		// The PageAction is local and is not kept after onLoad; it receives the same mission name
		// as the first request.
		pa.reloadPageNew("page_load_appsoft","body",
				Tool.domainurl+"appi/list/appsoft.jsp?op_rownum=50");
		showLoading("加载中...");
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// Prefix match, so missions ending in _refresh also land here and are passed to buildHtml
		// as a refresh.
		if(mission.startsWith("page_load_appsoft")){
			hideLoading();
			JSONArray ja = ((JSONObject)data).getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjSettingAppDetail(), ja, "app",mission.endsWith("_refresh"));
			// Called after each rendered page, with the mission that produced it.
			ArtJsonTool.requestData(dirname,mission,
					Tool.domainurl+"appi/list/appsoft.jsp?op_rownum=50");
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if(mission.startsWith("page_load_appsoft")){
			hideLoading();
		}
	}
}
