/*
 * Shows a paged list of exhibitions, 30 per page, filtered by key and hpt. onLoad sets the top bar
 * from sexkey, key or a default label and requests the first page. complete marks the tag as read
 * when a key returned results, renders the page, and shows or hides each item's note, zpaa and
 * tags elements by their attr-tag counts. It then hides the loading state and passes the base URL
 * and page count to PageAction. Missions starting with notip_time_ clear a loading indicator by
 * id.
 */
package com.dalnera.artist.appj.sublist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListShowNoZeroAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.action.ReadTagAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopSearchbase;
import com.dalnera.xiaobao.gen.HtmlAppjSublistExhibitionlist;
import com.dalnera.xiaobao.gen.SnippetAppjSublistExhibitionExhibition;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class ExhibitionList extends TopPage {
    int hpt = 0;
    String key = "";
    private int p = 1;
    private int rownum = 30;
    PageAction pa = null;
    private String dirname = "list_exhibition";
    @Override
    
    public Element createTitle() throws Exception {
        return HtmlAppjBaseTopSearchbase.generate();
    }
    
    @Override
    public Element createBody() throws Exception {
        return HtmlAppjSublistExhibitionlist.generate();
    }
    
    @Override
    public void onLoad() throws Exception {
        hpt = Tool.getNum(Tool.clearTrim(this.getString("hpt")));
        key = Tool.clearTrim(this.getString("key"));
        
        String sexkey = Tool.clearTrim(this.getString("sexkey")); //性别
        
        if(sexkey.length() > 0) {
            this.setTop(sexkey, false);
        }else {
            this.setTop((key.length()<=0 ? "微展览":key), false);
        }
        super.onLoad();
        
        ArtJsonRequestor json = new ArtJsonRequestor(true, dirname,
                "newpage_load_exhibition_data", 
                Tool.domainurl+"appi/list1/exhibitionlist.jsp?op_key="
        		+ Tool.encodeKey(key)
                +"&op_hpt="+hpt+"&op_rownum="+rownum+"&op_p="+1
                );
        json.go();

        showLoadingNew("exhibition_list");
        
        this.pa = new PageAction(dirname);
    }

    @Override
    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);

        if(mission.startsWith("newpage_load_exhibition_data")) { //展览数据
            JSONObject obj = ((JSONObject)data).getJSONObject("data");       
            
            int tot = obj.getInt("tot"); //总记录数量
            
            JSONArray list = obj.getJSONArray("data");

            if(list != null && list.length() > 0) {
                // The read-tag request is sent only when a key is set and the page returned at
                // least one item.
                if(key.length() > 0) { //有标签的情况下,要进行已读动作
                    ReadTagAction action = new ReadTagAction(this, key, 3);
        
                    action.onRequestReadTag(); 
                }
            }

            UITool.buildHtml(this, 
                    new SnippetAppjSublistExhibitionExhibition(), 
                    list, "exhibition_list", mission.endsWith("_refresh"));
            
            ListShowNoZeroAction.opChoiceZero(this);
            
            // Matches ids such as wxshow_zpaa_17; replaceAll keeps only the middle group, so tag
            // becomes zpaa.
            this.traverse("^wxshow_(note|zpaa|tags)_\\d+$", new Executable() {
                @Override
                public void modify(Element element) {
                    String tag = element.getId().replaceAll("^wxshow_(note|zpaa|tags)_\\d+$", "$1");
                    // attr-tag holds a count: above 0 shows the element, and 0 or anything
                    // Tool.getNum turns into 0 hides it with vanish. Because the pattern admits
                    // only the three tags, every matching element with a positive count is shown.
                    int num = Tool.getNum(element.getAttribute("attr-tag"));
                    
                    if(num > 0) {
                        if("note".equals(tag)) {
                            element.show();
                        } else if("zpaa".equals(tag)) {
                            element.show();
                        } else if("tags".equals(tag)) {
                            element.show();
                        }
                    } else {
                        element.vanish();
                    }
                }
            });

            
            this.hideLoadingNew("exhibition_list");
                        
            // Ceiling division: tot=61 with rownum=30 gives (30+61-1)/30 = 3, while tot=60 gives
            // 89/30 = 2.
            int totpage = (rownum+tot-1)/rownum;
            ArtJsonTool.requestData(dirname,
                    mission, 
                    Tool.domainurl+"appi/list1/exhibitionlist.jsp?op_key="+ Tool.encodeKey(key) +"&op_hpt="+hpt+"&op_rownum="+rownum
                    ); //缓存数据
            // Later pages are loaded from the base URL without op_p, using the page count just
            // computed.
            pa.reloadPageNewB("newpage_load_exhibition_data", "body", 
                    Tool.domainurl+"appi/list1/exhibitionlist.jsp?op_key="+ Tool.encodeKey(key) +"&op_hpt="+hpt+"&op_rownum="+rownum,
                    "exhibition_list", totpage);
            
        } else if(mission.startsWith("notip_time_")) {
            // The text after the prefix is the id of the loading area to clear.
            String tipid = mission.substring("notip_time_".length());
            this.hideLoadingNewNoData(tipid);
        } 
    }
    
    @Override
    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        if(mission.startsWith("newpage_load_exhibition_data")) { //展览数据
            // A failed load still removes the loading state of exhibition_list.
            this.hideLoadingNew("exhibition_list");
        } else if(mission.startsWith("notip_time_")) {
            String tipid = mission.substring("notip_time_".length());
            this.hideLoadingNewNoData(tipid);
        }
    }
}
