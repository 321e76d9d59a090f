/*
 * Shows a paged list of cards filtered by the key and hpt page arguments. onLoad sets the top bar
 * from sexkey, then key, then a default label, requests the first page and shows a loading state.
 * complete renders each returned page into the card container, hides the loading state, and passes
 * the base URL and total page count to PageAction for further pages. Missions starting with
 * notip_time_ clear a loading indicator by id, whether they succeed or fail.
 */
package com.dalnera.artist.appj.sublist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListShowNoZeroAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopSearchbase;
import com.dalnera.xiaobao.gen.HtmlAppjSublistCardlist;
import com.dalnera.xiaobao.gen.SnippetAppjSublistCardCard;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class Cardist extends TopPage {
    int hpt = 0;
    /**
     * Trimmed search key from the page arguments. An empty key means no filter and a default
     * title, and the key is encoded with Tool.encodeKey in every list request.
     */
    String key = "";
    private int p = 1;
    private int rownum = 20;
    PageAction pa = null;
    private String dirname = "list_card";
    
    @Override
    
    public Element createTitle() throws Exception {
        return HtmlAppjBaseTopSearchbase.generate();
    }
    
    @Override
    public Element createBody() throws Exception {
        return HtmlAppjSublistCardlist.generate();
    }
    
    @Override
    public void onLoad() throws Exception {
        hpt = Tool.getNum(Tool.clearTrim(this.getString("hpt")));
        
        key = Tool.clearTrim(this.getString("key"));
        
        String sexkey = Tool.clearTrim(this.getString("sexkey")); //性别
        
        if(sexkey.length() > 0) {
            this.setTop(sexkey, false);
        }else {
            this.setTop((key.length()<=0 ? "名片" : key), false);
        }
        
        super.onLoad();
        
        ArtJsonRequestor json = new ArtJsonRequestor(true, dirname,
                "newpage_load_card", 
                Tool.domainurl+"appi/list1/cardlist.jsp?op_key="
        		+ Tool.encodeKey(key)
                +"&op_hpt="+hpt+"&op_rownum="+rownum+"&op_p="+1
                );
        json.go();

        showLoadingNew("card");
        
        this.pa = new PageAction(dirname);
    }

    @Override
    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);

        // startsWith also matches suffixed variants such as the _refresh mission; whether the
        // suffix is present is passed to buildHtml as a flag.
        if(mission.startsWith("newpage_load_card")) { //名片数据
            JSONObject obj = ((JSONObject)data).getJSONObject("data");       
            
            int tot = obj.getInt("tot"); //总记录数量
            
            JSONArray list = obj.getJSONArray("data");

            UITool.buildHtml(this, 
                    new SnippetAppjSublistCardCard(), 
                    list, "card", mission.endsWith("_refresh"));
            
            ListShowNoZeroAction.opChoiceZero(this);
            
            this.hideLoadingNew("card");
                        
            // Ceiling division for the page count: tot=45 with rownum=20 gives (20+45-1)/20 = 3,
            // and tot=0 gives 0.
            int totpage = (rownum+tot-1)/rownum;
            // Unlike the first request in onLoad, this URL has no op_p parameter; the cache helper
            // and PageAction both receive this base URL.
            ArtJsonTool.requestData(dirname,
                    mission, 
                    Tool.domainurl+"appi/list1/cardlist.jsp?op_key="+ Tool.encodeKey(key) +"&op_hpt="+hpt+"&op_rownum="+rownum
                    ); //缓存数据
            
            pa.reloadPageNewB("newpage_load_card", "body", 
                    Tool.domainurl+"appi/list1/cardlist.jsp?op_key="+ Tool.encodeKey(key) +"&op_hpt="+hpt+"&op_rownum="+rownum,
                    "card", totpage);
        } else if(mission.startsWith("notip_time_")) {
            // The text after the prefix names the loading area, e.g. notip_time_card gives card.
            String tipid = mission.substring("notip_time_".length());
            this.hideLoadingNewNoData(tipid);
        } 
    }
    
    @Override
    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        if(mission.startsWith("newpage_load_card")) { //名片数据
            this.hideLoadingNew("card");
        } else if(mission.startsWith("notip_time_")) {
            String tipid = mission.substring("notip_time_".length());
            this.hideLoadingNewNoData(tipid);
        } 
    }
}
