/*
 * Lists exhibitions from tool_zllist.jsp, filtered by an optional keyword. onLoad fixes the title
 * and requests page 1 under the mission page_load_zldata, then registers the unpaged query with a
 * PageAction. complete renders the response's data array into zldata and passes the query to
 * ArtJsonTool.requestData. error only clears the loading indicator.
 */
package com.dalnera.artist.appj.sublist.toollist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjSublistToollistZlindex;
import com.dalnera.xiaobao.gen.SnippetAppjSublistToollistZllist;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提供展览信息的列表
 * @param op_key		传过来的关键字
**/
public class ZlList extends TopPage
{
	String key="";
	/**
	 * Rows per request, sent as op_rownum.
	 */
	int rownum=30;

	public Element createBody() throws Exception
	{
		return HtmlAppjSublistToollistZlindex.generate();
	}
	private String dirname = "list_tool";
	public void onLoad() throws Exception
	{
		// The title is fixed here, so key does not change it.
		this.setTop("展览列表", false);
		super.onLoad();
		// key is read after super.onLoad, but still before it is used in the URLs below.
		key = Tool.clearTrim(getString("key"));
		new ArtJsonRequestor(true,dirname, "page_load_zldata", Tool.domainurl + "appi/list/tool_zllist.jsp?op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum+"&op_p=1").go();
		new PageAction(dirname).reloadPageNew("page_load_zldata","body", Tool.domainurl + "appi/list/tool_zllist.jsp?op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum);
		this.onShowLoading();
	}
	public void complete(final String mission, final Object data) throws Exception
	{
		super.complete(mission, data);
		if (mission.startsWith("page_load_zldata"))
		{
			hideLoading();
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			// The refresh flag is true only when the mission name ends in _refresh.
			UITool.buildHtml(this, new SnippetAppjSublistToollistZllist(), list,"zldata",mission.endsWith("_refresh"));			
			ArtJsonTool.requestData(dirname,mission, Tool.domainurl + "appi/list/tool_zllist.jsp?op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum);
		}
	}
	public void error(String mission,Exception ex) throws Exception
	{
		super.error(mission, ex);
		if (mission.startsWith("page_load_zldata"))
		{
			hideLoading();		
		}
	}

}
