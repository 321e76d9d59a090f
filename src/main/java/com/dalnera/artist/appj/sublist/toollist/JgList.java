/*
 * Lists galleries (美术馆) from tool_jglist.jsp, filtered by the area and key page parameters. onLoad
 * reads those parameters into fields and sets the title. It then starts the first-page request
 * under the mission name page_load_jgdata and registers the same query with a PageAction. complete
 * and error handle every mission whose name starts with that prefix. The area, key and rownum
 * fields are shared by all three methods, so onLoad sets them before any request is built.
 */
package com.dalnera.artist.appj.sublist.toollist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjSublistToollistJgindex;
import com.dalnera.xiaobao.gen.SnippetAppjSublistToollistJglist;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 工具：美术馆列表
 * @param op_key		传过来的关键字
 * @param op_area		传过来的区域
**/
public class JgList extends TopPage
{
	String key="";
	String area="";
	/**
	 * Rows per request, sent as op_rownum in every URL built here.
	 */
	int rownum=30;

	public Element createBody() throws Exception
	{
		return HtmlAppjSublistToollistJgindex.generate();
	}
	private String dirname = "list_tool";	
	public void onLoad() throws Exception
	{
		area = Tool.clearTrim(getString("area"));
		key = Tool.clearTrim(getString("key"));
		// A non-empty area prefixes the title, so area 上海 gives 上海美术馆列表.
		if (area.length() > 0)
		{
			this.setTop(""+area + "美术馆列表", false);	
		}
		else
		{
			this.setTop("美术馆列表", false);	
		}
		super.onLoad();
		// Only this first request carries op_p=1.
		new ArtJsonRequestor(true,dirname, "page_load_jgdata", Tool.domainurl + "appi/list/tool_jglist.jsp?op_area="+Tool.encodeKey(area)+"&op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum+"&op_p=1").go();
		// Same query without op_p, under the same mission name that complete matches by prefix.
		new PageAction(dirname).reloadPageNew("page_load_jgdata","body", Tool.domainurl + "appi/list/tool_jglist.jsp?op_area="+Tool.encodeKey(area)+"&op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum);
		
		this.onShowLoading();
	}
	public void complete(final String mission, final Object data) throws Exception
	{
		super.complete(mission, data);
		if (mission.startsWith("page_load_jgdata"))
		{
			hideLoading();
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			// The last argument is true only for missions ending in _refresh.
			UITool.buildHtml(this, new SnippetAppjSublistToollistJglist(), list,"jgdata",mission.endsWith("_refresh"));			
			ArtJsonTool.requestData(dirname,mission, Tool.domainurl + "appi/list/tool_jglist.jsp?op_area="+Tool.encodeKey(area)+"&op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum);		
		}
	}
	public void error(String mission,Exception ex) throws Exception
	{
		super.error(mission, ex);
		if (mission.startsWith("page_load_jgdata"))
		{
			hideLoading();		
		}
	}
}
