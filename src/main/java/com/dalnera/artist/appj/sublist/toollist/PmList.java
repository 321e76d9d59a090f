/*
 * Lists auctions from tool_pmlist.jsp, filtered by a keyword and three ids taken from page
 * parameters. onLoad stores the parameters, sets the title and requests page 1 under the mission
 * page_load_pmdata, then registers the same query with a PageAction. complete renders the returned
 * data array into pmdata and passes the query on to ArtJsonTool.requestData. Both complete and
 * error clear the loading indicator for missions with that prefix.
 */
package com.dalnera.artist.appj.sublist.toollist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjSublistToollistPmindex;
import com.dalnera.xiaobao.gen.SnippetAppjSublistToollistPmlist;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 工具：拍卖列表
 * @param op_pmhid	拍卖会的id
 * @param op_pmgsid 		拍卖公司的id
**/
public class PmList extends TopPage
{
	/**
	 * Rows per request, sent as op_rownum.
	 */
	int rownum=30;
	String key="";
	String title="";
	String pmhid="";
	String pmgsid="";
	String pmzcid="";
	public Element createBody() throws Exception
	{
		return HtmlAppjSublistToollistPmindex.generate();
	}
	private String dirname = "list_tool";
	public void onLoad() throws Exception
	{
		// Each value is trimmed by clearTrim. Only key is URL-encoded below; the three ids are
		// appended to the URLs as they stand.
		key = Tool.clearTrim(getString("key"));
		pmhid = Tool.clearTrim(getString("pmhid"));
		pmgsid = Tool.clearTrim(getString("pmgsid"));
		pmzcid = Tool.clearTrim(getString("pmzcid"));
		title = Tool.clearTrim(getString("title"));
		// An empty title falls back to the default 拍卖列表.
		if (title.length() > 0)
		{
			this.setTop(title, false);	
		}
		else
		{
			this.setTop("拍卖列表", false);	
		}
		super.onLoad();
		// The first request asks for page 1 via op_p=1. The PageAction on the next line gets the
		// same query without op_p.
		new ArtJsonRequestor(true,dirname, "page_load_pmdata", Tool.domainurl + "appi/list/tool_pmlist.jsp?op_key="+Tool.encodeKey(key)+"&op_pmgsid="+pmgsid+"&op_pmhid="+pmhid+"&pmzcid="+pmzcid+"&op_rownum="+rownum+"&op_p=1").go();
		new PageAction(dirname).reloadPageNew("page_load_pmdata","body", Tool.domainurl + "appi/list/tool_pmlist.jsp?op_key="+Tool.encodeKey(key)+"&op_pmgsid="+pmgsid+"&op_pmhid="+pmhid+"&pmzcid="+pmzcid+"&op_rownum="+rownum);		
		this.onShowLoading();
	}
	public void complete(final String mission, final Object data) throws Exception
	{
		super.complete(mission, data);
		if (mission.startsWith("page_load_pmdata"))
		{
			hideLoading();
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			// The final argument is true only for missions ending in _refresh.
			UITool.buildHtml(this, new SnippetAppjSublistToollistPmlist(), list,"pmdata",mission.endsWith("_refresh"));	
			// Hands the mission and the unpaged query to requestData, built from the same fields
			// onLoad filled.
			ArtJsonTool.requestData(dirname,mission, Tool.domainurl + "appi/list/tool_pmlist.jsp?op_key="+Tool.encodeKey(key)+"&op_pmgsid="+pmgsid+"&op_pmhid="+pmhid+"&pmzcid="+pmzcid+"&op_rownum="+rownum);		
		}
	}	
	public void error(String mission,Exception ex) throws Exception
	{
		super.error(mission, ex);
		if (mission.startsWith("page_load_pmdata"))
		{
			hideLoading();		
		}
	}
}
