/*
 * Shows a paged list of image-and-text items to a signed-in user. onLoad sends visitors without a
 * uid to the configured login page, passing this page as the one to return to; otherwise it sends
 * the first list request under mission indexlist_imgtxtdata and creates pa. complete renders each
 * reply through a generated snippet and hands paging to pa, while error only clears the loading
 * state.
 */
package com.dalnera.artist.appj.indexlist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.FooterindexPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnImgtxtListDetail;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewImgTxtIndexList extends FooterindexPage {

    int rownum = 5;

    PageAction pa = null;

    private String dirname = "indexlist_imgtxtdata";

    public Element createTitle() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/base/topbase/top_newimgtxt.html"));
    }

    public Element createNavigator() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/base/footerbase/footer_newimgtxt.html"));
    }

    public Element createBody() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/indexlist/newimgtxtindexlist.html"));
    }

    public void onLoad() throws Exception {
        super.onLoad();
        opaddPublishImgtxtAll();
        // 未登录时转到登录页，登录成功后返回本页
        if (uid <= 0) {
            tip("请先登陆或注册账号");
            // The login page class is looked up by the name in the user_login_page property, and
            // page-before-login carries this page's address so the user can be sent back.
            PageManager.getInstance().redirect(
                    Class.forName(Configuration.getInstance().getProperty("user_login_page")),
                    parameter("page-before-login", "page://com.dalnera.artist.appj.indexlist.NewImgTxtIndexList"), true);
        } else {
            new ArtJsonRequestor(true, dirname, "indexlist_imgtxtdata", Tool.domainurl
                    + "appi/indexlist/indeximgtxtlist.jsp?op_rownum=" + rownum).go();
            showLoadingNew("imgtxtdata");

            // pa is created only on this branch; without a uid no list request is sent from here.
            pa = new PageAction(dirname);
        }
    }

    public int exitTransition() {
        return 0;
    }

    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);
        // 加载数据
        if (mission.startsWith("indexlist_imgtxtdata")) {
            JSONObject obj = ((JSONObject) data).getJSONObject("data");
            int tot = obj.getInt("tot");
            JSONArray list = obj.getJSONArray("data");
            if (list != null) {
                list.length();
            }
            // Refresh replies, whose missions end in _refresh, also match the prefix above, and
            // the flag lets buildHtml tell them apart from first loads.
            UITool.buildHtml(this, new SnippetAppjSublistnImgtxtListDetail(), list, "imgtxtdata", mission
                    .endsWith("_refresh"));

            hideLoadingNew("imgtxtdata");

            // Rounds up: tot 11 with rownum 5 gives (5+11-1)/5 = 3 pages, and tot 0 gives 0.
            int totpage = (rownum + tot - 1) / rownum;
            pa.reloadPageNewB(mission, "body", (Tool.domainurl + "appi/indexlist/indeximgtxtlist.jsp?op_rownum="
                    + rownum), "imgtxtdata", totpage);
        } else if (mission.startsWith("notip_time_")) {
            // The part after notip_time_ is the id whose loading indicator is cleared without
            // data.
            String tipid = mission.substring("notip_time_".length());
            hideLoadingNewNoData(tipid);
        }
    }

    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        if (mission.startsWith("indexlist_imgtxtdata")) {
            hideLoadingNew("imgtxtdata");
        } else if (mission.startsWith("notip_time_")) {
            String tipid = mission.substring("notip_time_".length());
            hideLoadingNewNoData(tipid);
        }
    }

}
