/*
 * Shows the detail list for one tag. The title parameter becomes the top-bar text and the id
 * parameter goes into a single request. When the response arrives it is built into the tagsdetail
 * container, the spinner is removed, and the cache under this page's directory name is cleared.
 */
package com.dalnera.artist.appj.list;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.xiaobao.gen.HtmlAppjListTagsdetail;
import com.dalnera.xiaobao.gen.SnippetAppjListTagsDiscoverOpusdetail;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索标签明细
 */
public class FindTagsDetail extends TopPage{
	String title = "";
	/**
	 * Kept as the trimmed string and concatenated straight into the request URL.
	 */
	String id = "";
    @Override
    public Element createBody() throws Exception{
        return HtmlAppjListTagsdetail.generate();
    }
    private String dirname="listfindtagsdetail";
    @Override
    protected void onLoad() throws Exception
    {
        this.title = Tool.clearTrim(this.getString("title"));
        this.id = Tool.clearTrim(this.getString("id"));
        this.setTop(this.title,false);
        super.onLoad();
        new ArtJsonRequestor(true, dirname,"data_tagdetail",Tool.domainurl+"appi/nav/opusdetail.jsp?op_id="+id).go();
        this.showLoadingNew("tagsdetail");
    }
    
    @Override
    public void complete(String mission, Object data) throws Exception
    {
        super.complete(mission, data);
        if (mission.equals("data_tagdetail")){
            JSONArray list = ((JSONObject)data).getJSONArray("data");
            // The snippet is built into tagsdetail, which the body from createBody has to contain.
            UIFactory.build(new SnippetAppjListTagsDiscoverOpusdetail(), list, Element.getById("tagsdetail"));
            this.hideLoadingNew("tagsdetail");
            // This runs only after a successful build; on error the cache is left as it is.
            CacheTool.clearCacheByDir(dirname);
        }
    }

    @Override
    public void error(String mission, Exception ex) throws Exception
    {
        super.error(mission, ex);
        // Any mission starting with "data_" hides the spinner, which covers the single request
        // made here.
        if (mission.startsWith("data_")){
            this.hideLoadingNew("tagsdetail");
        }
    }
    
}
