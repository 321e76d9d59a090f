/*
 * Shows a two-tab message list fetched page by page from the server. Tab 1 asks for 30 rows per
 * page and tab 2 for 20, and each tab renders with its own snippet. onLoad reads the optional type
 * argument, highlights that tab and calls navLoadData, then wires both tab buttons to do the same.
 * navLoadData shows the chosen container, starts the first-page request named
 * newpage_load_message_<type> and creates a fresh PageAction. complete renders the JSON and hands
 * paging to that PageAction, so navLoadData must run before any result arrives.
 */
package com.dalnera.artist.appj.sublist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjSublistMessagelist;
import com.dalnera.xiaobao.gen.SnippetAppjSublistMessageSystem;
import com.dalnera.xiaobao.gen.SnippetAppjSublistMessageUser;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class MessageList extends TopPage
{
    /**
     * Tab chosen on load, 1 or 2. Tab taps pass their own number to navLoadData and leave this
     * field as onLoad set it.
     */
    int type = 1;
    /**
     * Replaced on every navLoadData call. complete dereferences it, so it must be set before a
     * list result comes in.
     */
    PageAction pa = null;
    private String dirname = "list_message";

    @Override
    public Element createBody() throws Exception
    {
        return HtmlAppjSublistMessagelist.generate();
    }

    @Override
    public void onLoad() throws Exception
    {
        setTop("消息", false);
        super.onLoad();
        if ( getString("type") != null )
        {
            // Any value outside 1..2, such as "5", falls back to tab 1.
            type = Tool.getNum(getString("type"));
            if ( type < 1 || type > 2 )
            {
                type = 1;
            }
        }

        // Colours the selected tab's label and icon and resets the other, so exactly one tab looks
        // active.
        for (int i = 1; i <= 2; i++)
        {
            Span span = (Span) Element.getById("span_" + i);
            Image img = (Image) Element.getById("img_" + i);
            span.setColor(0xFF000000);
            img.setSrc("res://fax1.png");
            if ( i == type )
            {
                span.setColor(0xFFFD6149);
                img.setSrc("res://fa1.png");
            }
        }
        navLoadData(type);
        onClickMessage(this, "nav_1", 1);
        onClickMessage(this, "nav_2", 2);
    }

    public void onClickMessage(ArtPage page, String id, final int type)
    {
        Element.getById(id).onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
            @Override
            public void showMethod(ArtPage page, Element ele)
            {
                for (int i = 1; i <= 2; i++)
                {
                    Span span = (Span) Element.getById("span_" + i);
                    Image img = (Image) Element.getById("img_" + i);
                    span.setColor(0xFF000000);
                    img.setSrc("res://fax1.png");
                    if ( i == type )
                    {
                        span.setColor(0xFFFD6149);
                        img.setSrc("res://fa1.png");
                    }
                }
                navLoadData(type);
            }
        }));
    }

    public void navLoadData(int type)
    {
        for (int i = 1; i <= 2; i++)
        {
            // Hides both containers first, then shows only the selected one and removes its _tem
            // child if one exists.
            Element.getById("message_" + i).vanish();
            if ( type == i )
            {
                Element.getById("message_" + i).show();
                if ( Element.getById("message_" + i + "_tem") != null )
                {
                    Element.getById("message_" + i).removeChild(Element.getById("message_" + i + "_tem"));
                }
            }
        }
        String url;
        if ( type == 1 )
        {
            url = Tool.domainurl + "appi/listnew/messagelist.jsp?op_type=1&op_rownum=30&op_uid=" + uid;
        } else
        {
            // Any type other than 1 is treated as tab 2, so the mission name and the URL always
            // agree.
            type = 2;
            url = Tool.domainurl + "appi/listnew/messagelist.jsp?op_type=2&op_rownum=20&op_uid=" + uid;
        }

        // op_p=1 requests the first page. The mission name carries the tab number that complete
        // dispatches on.
        new ArtJsonRequestor(true, dirname, "newpage_load_message_" + type, url + "&op_p=1").go();
        showLoadingNew("message_tip");
        pa = new PageAction(dirname);
    }

    @Override
    public void complete(String mission, Object data) throws Exception
    {
        super.complete(mission, data);
        // startsWith also accepts longer mission names, such as ones ending in _refresh; for
        // those, buildHtml receives true.
        if ( mission.startsWith("newpage_load_message_1") )
        {
            JSONObject obj = ((JSONObject) data).getJSONObject("data");
            int tot = obj.getInt("tot");
            JSONArray list = obj.getJSONArray("data");
            UITool.buildHtml(this, new SnippetAppjSublistMessageSystem(), list, "message_1", mission.endsWith("_refresh"));
            hideLoadingNew("message_tip");

            // Ceiling division by the 30-row page size: tot = 45 gives (45 + 29) / 30 = 2 pages,
            // and tot = 0 gives 0.
            int totpage = (tot + 30 - 1) / 30;
            ArtJsonTool.requestData(dirname, mission, Tool.domainurl + "appi/listnew/messagelist.jsp?op_type=1&op_rownum=30&op_uid=" + uid);
            pa.reloadPageNewB("newpage_load_message_1", "body", Tool.domainurl + "appi/listnew/messagelist.jsp?op_type=1&op_rownum=30&op_uid=" + uid, "message_tip", totpage);
        } else if ( mission.startsWith("newpage_load_message_2") )
        {
            JSONObject obj = ((JSONObject) data).getJSONObject("data");
            int tot = obj.getInt("tot");
            JSONArray list = obj.getJSONArray("data");
            UITool.buildHtml(this, new SnippetAppjSublistMessageUser(), list, "message_2", mission.endsWith("_refresh"));
            hideLoadingNew("message_tip");

            // Same ceiling for the 20-row pages of tab 2: tot = 41 gives (41 + 19) / 20 = 3.
            int totpage = (tot + 20 - 1) / 20;
            ArtJsonTool.requestData(dirname, mission, Tool.domainurl + "appi/listnew/messagelist.jsp?op_type=2&op_rownum=20&op_uid=" + uid);
            pa.reloadPageNewB("newpage_load_message_2", "body", Tool.domainurl + "appi/listnew/messagelist.jsp?op_type=2&op_rownum=20&op_uid=" + uid, "message_tip", totpage);
        } else if ( mission.startsWith("notip_time_") )
        {
            // The part after notip_time_ is the id of the loading tip to switch to its no-data
            // state.
            String tipid = mission.substring("notip_time_".length());
            hideLoadingNewNoData(tipid);
        }
    }

    @Override
    public void error(String mission, Exception ex) throws Exception
    {
        super.error(mission, ex);
        // On a failed list request only the shared loading tip is hidden; the containers keep
        // whatever they already showed.
        if ( mission.startsWith("newpage_load_message_1") )
        {
            hideLoadingNew("message_tip");
        } else if ( mission.startsWith("newpage_load_message_2") )
        {
            hideLoadingNew("message_tip");
        } else if ( mission.startsWith("notip_time_") )
        {
            String tipid = mission.substring("notip_time_".length());
            hideLoadingNewNoData(tipid);
        }
    }
}
