/*
 * Shows the hot comment list for the item whose id arrives as the page's "id" parameter. onLoad
 * starts a page-1 JSON request and a page reload, both under the mission name "page_load_hot", and
 * then shows the loading indicator. Each completed mission starting with that name hides the
 * indicator and renders its "data" array into the "hotlist" container. It then hands the mission
 * to ArtJsonTool.requestData, which may queue the following page. A failed mission with that name
 * only hides the indicator.
 */
package com.dalnera.artist.appj.commentaction;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjCommentactionHot;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class HotList extends TopPage {
    /**
     * Item id from the page parameter, sent as op_id on every request; it stays 0 when the
     * parameter is missing or not all digits.
     */
    int id=0;
    // 临时文件夹名称
    private String dirname = "list_commentpl";
    public HotList() {
    }

    @Override
    public Element createBody() throws Exception {

        return HtmlAppjCommentactionHot.generate();
    }

    @Override
    public void onLoad() throws Exception {
        this.setTop("热度", false);
        super.onLoad();

        id = Tool.getNum(this.getString("id"));

        ///加载一级
        new ArtJsonRequestor(true,
                dirname,
                "page_load_hot",
                Tool.domainurl+"appi/list/hot_commentlist.jsp?op_id="+id+"&op_p=1").go();
        // 加载页面
        new PageAction(dirname).reloadPageNew("page_load_hot", "body", Tool.domainurl+"appi/list/hot_commentlist.jsp?op_id="+id);


        this.onShowLoading();
    }

    @Override
    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);
        // 加载页面
        if (mission.startsWith("page_load_hot")) {
            this.hideLoading();


            // data must be a JSONObject carrying a "data" array, or complete throws. A mission
            // ending in "_refresh" replaces the earlier rows instead of appending to them.
            JSONArray list = ((JSONObject) data).getJSONArray("data");

            UITool.buildHtml(this,"assets://appj/commentaction/hot/hot.html",list,"hotlist",mission.endsWith("_refresh"));

            ArtJsonTool.requestData(dirname, mission, Tool.domainurl+"appi/list/hot_commentlist.jsp?op_id="+id);
        }
    }

    @Override
    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        if (mission.startsWith("page_load_hot")) {
            hideLoading();
        }
    }
}
