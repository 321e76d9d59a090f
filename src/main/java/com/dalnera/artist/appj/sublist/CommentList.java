/*
 * Shows the comment list with a separate hot-comment block at the top. onLoad sets the title and
 * sends two requests, one for a single hot item and one for the first page of comments, then shows
 * the loading state. complete renders the hot item and sizes its two bars from their comment_width
 * attributes. For each comment page, it renders the page, attaches comment actions and sets up
 * paging through PageAction.
 */
package com.dalnera.artist.appj.sublist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.CommentAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.gen.HtmlAppjSublistCommentlist;
import com.dalnera.xiaobao.gen.SnippetAppjSublistCommentComment;
import com.dalnera.xiaobao.gen.SnippetAppjSublistCommentCommentHot;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentList extends TopPage {
    /**
     * Page size for the list requests and for the page-count division in complete.
     */
    int rownum = 20;
    PageAction pa = null;
    private String dirname = "list_comment";
    
    @Override
    public Element createBody() throws Exception {
        return HtmlAppjSublistCommentlist.generate();
    }
    
    @Override
    public void onLoad() throws Exception {
        this.setTop("观点", false);
        super.onLoad();
        
        //取得热评
        ArtJsonRequestor json0 = new ArtJsonRequestor(true, dirname,
                "newload_comment_hot", 
                Tool.domainurl+"appi/listnew/commentlist.jsp?op_rownum=1&op_show=1"
                );
        json0.go();

        ArtJsonRequestor json = new ArtJsonRequestor(true, dirname,
                "newpage_load_comment_data", 
                Tool.domainurl+"appi/listnew/commentlist.jsp?op_rownum="+rownum+"&op_p=1"
                );
        json.go();

        showLoadingNew("comment_list");
        
        this.pa = new PageAction(dirname);
    }

    @Override
    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);
        
        if(mission.equals("newload_comment_hot")) { //热评列表
            JSONArray list = ((JSONObject)data).getJSONArray("data");
            
            UIFactory.build(new SnippetAppjSublistCommentCommentHot(), list, Element.getById("comment_hot"));
        
            // Each comment_width attribute is divided by 100 before setWidth, e.g. 65 becomes
            // 0.65.
            float rightf = Tool.getNum(Element.getById("commet_hot_width_right").getAttribute("comment_width"))/100F;
            float wrongf = Tool.getNum(Element.getById("commet_hot_width_wrong").getAttribute("comment_width"))/100F;
            
            Element.getById("commet_hot_width_right").setWidth(rightf);
            Element.getById("commet_hot_width_wrong").setWidth(wrongf);
        } else if(mission.startsWith("newpage_load_comment_data")) { //评论数据

            JSONObject obj = ((JSONObject)data).getJSONObject("data");       
            
            int tot = obj.getInt("tot"); //总记录数量
            
            JSONArray list = obj.getJSONArray("data");

            UITool.buildHtml(this, 
                    new SnippetAppjSublistCommentComment(), 
                    list, "comment_list", mission.endsWith("_refresh"));

            this.hideLoadingNew("comment_list");
                        
            // Ceiling division: tot=41 with rownum=20 gives (20+41-1)/20 = 3 pages.
            int totpage = (rownum+tot-1)/rownum;
            
            //开始动作监听
            CommentAction action = new CommentAction(this); 
            action.onActionCommentAll();
            
            
            // The base URL without op_p is used both for caching and for loading later pages.
            ArtJsonTool.requestData(dirname, 
                    mission,
                    Tool.domainurl+"appi/listnew/commentlist.jsp?op_rownum="+rownum //缓存数据
                    );
            pa.reloadPageNewB("newpage_load_comment_data", "body", 
                    Tool.domainurl+"appi/listnew/commentlist.jsp?op_rownum="+rownum,
                    "comment_list", totpage);
            
        } else if(mission.startsWith("notip_time_")) {
            // The text after the prefix is the id of the loading area to clear.
            String tipid = mission.substring("notip_time_".length());
            this.hideLoadingNewNoData(tipid);
        }
    }

    @Override
    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        
        if("load_comment_hot".equals(mission)) {
            //没有数据,不提示什么
            
        } else if(mission.startsWith("newpage_load_comment_data")) { //评论数据
            // A failed list load still removes the loading state of comment_list.
            this.hideLoadingNew("comment_list");
        }  else if(mission.startsWith("notip_time_")) {
            String tipid = mission.substring("notip_time_".length());
            this.hideLoadingNewNoData(tipid);
        }
    }

}
