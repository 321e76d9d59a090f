/*
 * Shows the new-artist index: a tag navigation strip and a paged list of artist rows, both fetched
 * as JSON by two requests sent from onLoad under the missions newindex_tag and
 * newindex_artistdata. Replies come back through complete, which branches on the mission prefix,
 * and failures come back through error, which clears the matching loading state. The key and nid
 * page parameters read in onLoad are shared with complete: key filters the list URL for every
 * page, and nid picks which tag item is highlighted. pa must be created in onLoad before any
 * artist reply arrives, because complete hands it the paging work.
 */
package com.dalnera.artist.appj.indexlist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListUserTagAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.FooterindexPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewArtistIndexList extends FooterindexPage {
    /**
     * Rows per request; sent as op_rownum and also used to turn the total count into a page count.
     */
    int rownum = 5;

    PageAction pa = null;

    String key = "";

    int nid = 0;

    private String dirname = "indexnewartist";

    public Element createTitle() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/base/topbase/top_newartist.html"));
    }

    public Element createNavigator() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/base/footerbase/footer_newartist.html"));
    }

    public Element createBody() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/indexlist/newartistindexlist.html"));
    }

    public void onLoad() throws Exception {
        super.onLoad();
        // key is trimmed here and URL-encoded each time it goes into a query; nid is parsed as a
        // number and names the tag item to highlight.
        key = Tool.clearTrim(getString("key"));
        nid = Tool.getNum(getString("nid"));
        // 数据接口请求
        new ArtJsonRequestor(true, dirname, "newindex_tag", Tool.domainurl
                + "appi/indexlist/indexartistlist_tag.jsp").go();
        new ArtJsonRequestor(true, dirname, "newindex_artistdata", (Tool.domainurl + "appi/indexlist/indexartistlist.jsp?op_rownum=" + rownum + "&op_key=" + Tool.encodeKey(key))).go();
        showLoadingNew("artistdata");

        pa = new PageAction(dirname);

        // The tag items are built only when the newindex_tag reply arrives, so this lookup can
        // return null; the same highlight is applied again in complete once the strip exists.
        if (Element.getById("navartid_" + nid) != null) {
            Element.getById("navartid_" + nid).setBackgroundColor(0xFF005DC7);
        }

        Element.getById("addartistindextag").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
            @Override
            public void showMethod(ArtPage page, Element element) {
                PageManager.getInstance().redirect(
                        Schema.parse("page://com.dalnera.artist.appj.indexlist.OpNewArtistTag"));
            }
        }));
    }

    public int enterTransition() {
        return 0;
    }

    public int exitTransition() {
        return 0;
    }

    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);
        // 加载数据
        if (mission.startsWith("newindex_artistdata")) {
            JSONObject obj = ((JSONObject) data).getJSONObject("data");
            int tot = obj.getInt("tot");
            JSONArray list = obj.getJSONArray("data");
            // A mission ending in _refresh still matches the prefix above, so refresh replies also
            // take this branch and buildHtml is told which kind this is.
            UITool.buildHtml(this, "assets://appj/indexlist/newartistindexlist_detail.html", list, "artistdata",
                    mission.endsWith("_refresh"));
            new ListUserTagAction(this).opArtistNoticeArtistIndex();
            hideLoadingNew("artistdata");

            // Ceiling division: with rownum 5, tot 12 gives (5+12-1)/5 = 3 pages, tot 10 gives 2,
            // and tot 0 gives 0.
            int totpage = (rownum + tot - 1) / rownum;
            // The base URL given to the pager repeats the op_rownum and op_key of the first
            // request in onLoad.
            pa.reloadPageNewB(mission, "body", (Tool.domainurl + "appi/indexlist/indexartistlist.jsp?op_rownum=" + rownum
                    + "&op_key=" + Tool.encodeKey(key)), "artistdata", totpage);
        } else if (mission.startsWith("notip_time_")) {
            // Whatever follows the notip_time_ prefix is the id of the area whose loading
            // indicator is cleared.
            String tipid = mission.substring("notip_time_".length());
            hideLoadingNewNoData(tipid);
        } else if (mission.startsWith("newindex_tag")) {
            JSONArray list = ((JSONObject) data).getJSONArray("data");
            // The nav template is filled from a one-item array whose single object holds the tag
            // list under data.
            JSONObject obj = new JSONObject();
            obj.put("obj", "test");
            obj.put("data", list);
            JSONArray list1 = new JSONArray();
            list1.put(obj);
            UIFactory.build(Schema.parse("assets://appj/indexlist/newartistindexlist_nav.html"), list1,
                    Element.getById("navartdata"));

            // Applied now that the navartid_ and txtnavartid_ elements exist; the cast requires
            // the label element to be a Span.
            if (Element.getById("navartid_" + nid) != null) {
                Element.getById("navartid_" + nid).setBackgroundColor(0xFF005DC7);
                ((Span) Element.getById("txtnavartid_" + nid)).setColor(0xFFFFFFFF);
            }
        }
    }

    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        if (mission.startsWith("newindex_artistdata")) {
            hideLoadingNew("artistdata");
        } else if (mission.startsWith("notip_time_")) {
            String tipid = mission.substring("notip_time_".length());
            hideLoadingNewNoData(tipid);
        } else if (mission.startsWith("newindex_tag")) {
            // Only a tag failure shows its message to the user; a failed list request just clears
            // its loading indicator.
            tip(ex.getMessage());
        }
    }

}
