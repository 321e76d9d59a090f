/*
 * Builds a four-tab tools page with one search box. onLoad wires the four tab buttons and the
 * search button, then requests three index lists that complete renders into loading_1 to
 * loading_3. Tab 4 gets its content only when selected, from a local HTML asset. navType records
 * the active tab in the hidden op_type field, and searchKey reads it back to choose which page to
 * open with the typed key.
 */
package com.dalnera.artist.appj.sublist;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.show.toolshow.ShowPrice;
import com.dalnera.artist.appj.sublist.toollist.JgList;
import com.dalnera.artist.appj.sublist.toollist.PmList;
import com.dalnera.artist.appj.sublist.toollist.ZlList;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjSublistToolindexIndex;
import com.dalnera.xiaobao.gen.SnippetAppjSublistToolindexPm;
import com.dalnera.xiaobao.gen.SnippetAppjSublistToolindexPrice;
import com.dalnera.xiaobao.gen.SnippetAppjSublistToolindexZl;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.mission.Timeout;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hidden;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ToolList extends TopPage
{
    private String dirname = "list_tool";
    /**
     * Indexed by tab number 1..4, with an empty slot 0 so the tab number maps straight to its
     * entry. html names a tab's asset and text holds its search-box placeholder.
     */
    public String html[] =
    {
        "", "price", "pm", "zl", "jg"
    };
    public String text[] =
    {
        "", "艺术指数查询", "拍卖", "展览查询", "找美术馆"
    };

    @Override
    public Element createBody() throws Exception
    {
        return HtmlAppjSublistToolindexIndex.generate();
    }

    @Override
    public void onLoad() throws Exception
    {
        setTop("小工具", false);
        super.onLoad();

        // Tabs are numbered 1 to 4, matching the element ids g1..g4 and the arrays above.
        for (int i = 1; i <= 4; i++)
        {
            clickType(i);
        }
        searchKey();
        // The three requests run independently and each mission name selects its container in
        // complete. Tab 4 has no request.
        new ArtJsonRequestor(true, dirname, "load_tool_price", Tool.domainurl + "appi/list/tool_priceindex.jsp").go();
        new ArtJsonRequestor(true, dirname, "load_tool_pm", Tool.domainurl + "appi/list/tool_pmindex.jsp").go();
        new ArtJsonRequestor(true, dirname, "load_tool_zl", Tool.domainurl + "appi/list/tool_zlindex.jsp").go();
        onShowLoading();
        new Timeout("loading_timeout", 1000).go();
    }

    @Override
    public void complete(String mission, Object data) throws Exception
    {
        super.complete(mission, data);
        // Mission names map one-to-one onto the containers loading_1, loading_2 and loading_3. Any
        // other mission is handled only by the superclass.
        if ( mission.equals("load_tool_price") )
        {
            JSONArray list = ((JSONObject) data).getJSONArray("data");
            UIFactory.build(new SnippetAppjSublistToolindexPrice(), list, Element.getById("loading_1"));
        } else if ( mission.equals("load_tool_pm") )
        {
            JSONArray list = ((JSONObject) data).getJSONArray("data");
            UIFactory.build(new SnippetAppjSublistToolindexPm(), list, Element.getById("loading_2"));
        } else if ( mission.equals("load_tool_zl") )
        {
            JSONArray list = ((JSONObject) data).getJSONArray("data");
            UIFactory.build(new SnippetAppjSublistToolindexZl(), list, Element.getById("loading_3"));
        }
    }

    @Override
    public void error(String mission, Exception ex) throws Exception
    {
        super.error(mission, ex);
        if ( mission.startsWith("load_tool") )
        {
        }
    }

    public void searchKey()
    {
        Element.getById("seach_go").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
            @Override
            public void showMethod(ArtPage page, Element ele)
            {
                // The tab number comes from the hidden field set by navType, so the search opens
                // the page of the last tab chosen.
                int type = Tool.getNum(((Hidden) Element.getById("op_type")).getValue());
                String key = Tool.clearTrim(((Input) Element.getById("seach_typeall")).getText());
                Bundle bundle = new Bundle();
                bundle.putString("type", type + "");
                bundle.putString("key", key);
                // Values outside 1..4 open nothing, though the bundle is still filled with type
                // and the trimmed key.
                if ( type == 1 )
                {
                    PageManager.getInstance().redirect(ShowPrice.class, bundle, false);
                } else if ( type == 2 )
                {
                    PageManager.getInstance().redirect(PmList.class, bundle, false);
                } else if ( type == 3 )
                {
                    PageManager.getInstance().redirect(ZlList.class, bundle, false);
                } else if ( type == 4 )
                {
                    PageManager.getInstance().redirect(JgList.class, bundle, false);
                }
            }
        }));
    }

    public void clickType(final int type)
    {
        Element.getById("g" + type).onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
            @Override
            public void showMethod(ArtPage page, Element ele)
            {
                navType(type);
            }
        }));
    }

    public void navType(int type)
    {
        for (int i = 1; i <= 4; i++)
        {
            // The label span is the first child of the tab element's first child, so the tab
            // markup must keep that nesting.
            Span span = (Span) ((Element) Element.getById("g" + i).getChildren().get(0)).getChildren().get(0);
            span.setColor(0xFF000000);
            Image img = (Image) Element.getById("gimg" + i);
            img.setSrc("res://gb1.png");
            // Only the selected tab gets the highlight colour and icon back after the reset above.
            if ( i == type )
            {
                span.setColor(0xFFFD6149);
                img.setSrc("res://ga1.png");
            }
            Div showdiv = (Div) Element.getById("show_" + i);
            showdiv.vanish();
            if ( type == i )
            {
                // Switching tabs clears the typed key and sets the placeholder from text; tab 2,
                // for example, shows text[2].
                Input seinput = (Input) Element.getById("seach_typeall");
                seinput.setDefaultText(text[i]);
                seinput.setText("");
                Hidden hidden = (Hidden) Element.getById("op_type");
                hidden.setValue(i + "");
                showdiv.show();
                // Only tab 4 builds its body here. Tabs 1 to 3 are filled by the requests started
                // in onLoad.
                if ( i == 4 )
                {
                    try
                    {
                        // The old tem_4 wrapper is removed before a new one is appended, so
                        // tapping tab 4 again replaces its content instead of stacking a copy.
                        Div tem = (Div) Element.getById("tem_" + i);
                        if ( tem != null )
                        {
                            Element.getById("loading_" + i).removeChild(tem);
                        }
                        Div tem1 = new Div();
                        tem1.setId("tem_" + i);
                        Element.getById("loading_" + i).append(tem1);
                        // For tab 4 the asset path ends in jg.html, taken from html[4].
                        Element.getById("tem_" + i).append(UIFactory.build(Schema.parse("assets://appj/sublist/toolindex/" + html[i] + ".html")));
                    } catch (Exception ex)
                    {
                        // A failure loading or parsing the asset is printed, and the tab stays
                        // shown without that content.
                        ex.printStackTrace();
                    }
                }
            }
        }
    }
}
