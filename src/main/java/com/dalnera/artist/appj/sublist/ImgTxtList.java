/*
 * Searches image-text posts by a key, 10 per page, into "search_imgtxt", under a search-bar
 * header. onLoad trims the key, uses it as the title (or "众乐" when empty), starts a cached
 * first-page request and sets up PageAction with the same URL minus op_p. Each answer whose
 * mission starts with "load_imgtxt_" is rendered and then given a new ImgTxtAllAction that binds
 * the row actions and asks for follow state. error only hides the loading view.
 */
package com.dalnera.artist.appj.sublist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ImgTxtAllAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopSearchbase;
import com.dalnera.xiaobao.gen.HtmlAppjSublistImgtxtlist;
import com.dalnera.xiaobao.gen.SnippetAppjSublistImgtxtImgtxtList;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 众乐搜索结果: image-text posts matching the key (a tag or a typed search), 10 per page, with the
 * praise/like/share and follow actions of ImgTxtAllAction.
 */
public class ImgTxtList extends TopPage {
    /**
     * Trimmed in onLoad; an empty key still searches, with an empty op_key.
     */
    String key = "";
    private int rownum = 10;
    /**
     * Cache folder shared by ArtJsonRequestor and PageAction.
     */
    private String dirname = "list_imgtxtkey";

    @Override
    public Element createTitle() throws Exception {
        // Replaces the default header with the search-bar header.
        return HtmlAppjBaseTopSearchbase.generate();
    }

    @Override
    public Element createBody() throws Exception {
        return HtmlAppjSublistImgtxtlist.generate();
    }

    @Override
    public void onLoad() throws Exception {
        key = Tool.clearTrim(this.getString("key"));
        // An empty key shows "众乐" as the title; otherwise the key itself.
        this.setTop((key.length()<=0 ? "众乐" : key), false);
        super.onLoad();

        // The mission name "load_imgtxt_1" carries the underscore that complete's prefix test
        // needs; the key is passed through Tool.encodeKey before going into the URL.
        new ArtJsonRequestor(true, dirname, "load_imgtxt_1",
                Tool.domainurl+"appi/list/imgtxtlist.jsp?op_rownum="+rownum+"&op_hasuser=1&op_key="+Tool.encodeKey(key)+"&op_p=1").go();
        // PageAction is given the mission "load_imgtxt" and the URL without op_p.
        new PageAction(dirname).reloadPageNew("load_imgtxt", "body",
                Tool.domainurl+"appi/list/imgtxtlist.jsp?op_rownum="+rownum+"&op_hasuser=1&op_key="+Tool.encodeKey(key));

        showLoadingNew("search_imgtxt");
    }

    @Override
    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);

        if(mission.startsWith("load_imgtxt_")) { //图文数据
            // The answer's top-level "data" array is the list of posts; getJSONArray throws if it
            // is absent.
            JSONArray list = ((JSONObject)data).getJSONArray("data");

            // Rows are replaced rather than appended only for missions whose name ends in
            // "_refresh".
            UITool.buildHtml(this, new SnippetAppjSublistImgtxtImgtxtList(), list, "search_imgtxt", mission.endsWith("_refresh"));

            this.hideLoadingNew("search_imgtxt");

            // The rows just built get their actions bound and their marks and follow state asked for.
            ImgTxtAllAction action = new ImgTxtAllAction(this);
            action.onActionImgTxtAll();
            action.showFriendAll(list);
        }
    }

    @Override
    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        // Only the loading view is hidden; no rows change.
        if(mission.startsWith("load_imgtxt_")) {
            this.hideLoadingNew("search_imgtxt");
        }
    }
}
