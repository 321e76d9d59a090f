/*
 * Shows a two-pane tag browser for either artists (type 1) or works (type 2). onLoad normalizes
 * the page parameters and fires one request per pane, and each request is named by a mission
 * string. complete routes each response by that name: it builds the matching snippet into leftdata
 * or rightdata, then highlights the selected left entry or wires up the right entries. For works,
 * tapping a right entry either reopens this page in detail mode for that tag or opens a work
 * search. error only hides the spinner of the pane that failed.
 */
package com.dalnera.artist.appj.list;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopSearchbase;
import com.dalnera.xiaobao.gen.HtmlAppjListTags;
import com.dalnera.xiaobao.gen.SnippetAppjListNtagsArtistTagsLeft;
import com.dalnera.xiaobao.gen.SnippetAppjListNtagsArtistTagsRight;
import com.dalnera.xiaobao.gen.SnippetAppjListNtagsOpusTagsLeft;
import com.dalnera.xiaobao.gen.SnippetAppjListNtagsOpusTagsRight;
import com.dalnera.xiaobao.gen.SnippetAppjListNtagsOpusTagsRightDetail;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 寻找标签
 */
public class FindTags extends TopPage{
     /**
      * Selects the list family, 1 for artists and 2 for works; onLoad turns any other value,
      * including a missing one, into 1.
      */
     int type=0;
     int rownum = 12;
     /**
      * Selected left-pane entry, matched against the numeric suffix of each left_N element id to
      * decide which row is highlighted.
      */
     int id=0;
     /**
      * Sent only with the works right-pane request, next to id.
      */
     int did=0;
     /**
      * When 1, the works right pane uses the detail snippet and gets no touch handlers; the
      * redirect at the end-tag branch sets it.
      */
     int html=0;
     /**
      * Sent only with the artist right-pane request.
      */
     String stable = "";
     private String dirname = "listfindtags";
     @Override
    public Element createTitle() throws Exception{
        return HtmlAppjBaseTopSearchbase.generate();
    }
    @Override
    public Element createBody() throws Exception{
        return HtmlAppjListTags.generate();
    }

    @Override
    public void onLoad() throws Exception{
        // Each parameter is trimmed and then read as a number, and the code below treats 0 as
        // meaning "not given".
        this.type = Tool.getNum(Tool.clearTrim(this.getString("type")));
        this.id = Tool.getNum(Tool.clearTrim(this.getString("id")));
        this.did = Tool.getNum(Tool.clearTrim(this.getString("did")));
        this.html = Tool.getNum(Tool.clearTrim(this.getString("html")));
         this.stable = Tool.clearTrim(this.getString("stable"));
        // For example, type 0 or 3 becomes 1, and 2 stays 2.
        if(this.type==0)this.type=1;
        if((this.type==1)||(this.type==2)){
        }else{
            this.type=1;
        }
        // The title is chosen after type is normalized, so an unknown type gets the artist title.
        this.setTop(type==1?"艺术家类别":"作品类别",false);
        super.onLoad();
        // Defaults apply only when no id was given: works get id=1 and did=1, and artists get id=1
        // with stable forced to "artwork"; a given id keeps the passed stable, even an empty one.
        if(this.type==2){
            if(this.id==0){
                this.id=1;
                this.did=1;
            }
        }else{
            if(this.id==0){
                this.id=1;
                this.stable="artwork";
            }
        }
        if(this.type==1){
            // The extra argument, 1*24*3600*1000, is 86,400,000 ms (one day); only the left-pane
            // requests pass it.
            new ArtJsonRequestor(true,dirname,"data_artist_left",Tool.domainurl+"appi/nav/nartist.jsp?op_pos=0",1*24*3600*1000).go();
            // The spinner for each pane is hidden again in complete or error once that pane's
            // mission finishes.
            this.showLoadingNew("leftdata");
            new ArtJsonRequestor(true,dirname,"data_artist_right",Tool.domainurl+"appi/nav/nartist.jsp?op_pos=1&op_stable="+this.stable).go();
            this.showLoadingNew("rightdata");
        }else{
            new ArtJsonRequestor(true,dirname,"data_opus_left",Tool.domainurl+"appi/nav/nopus.jsp?op_pos=0",1*24*3600*1000).go();
            this.showLoadingNew("leftdata");
            new ArtJsonRequestor(true,dirname,"data_opus_right",Tool.domainurl+"appi/nav/nopus.jsp?op_pos=1&op_id="+this.id+"&op_did="+this.did).go();
            this.showLoadingNew("rightdata");
        }
    }
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.equals("data_artist_left")){
			// The response must be a JSON object with a "data" array; any other shape makes the
			// cast or the lookup throw.
			JSONArray list = ((JSONObject)data).getJSONArray("data");
            UITool.buildHtml(this,new SnippetAppjListNtagsArtistTagsLeft(),list,"leftdata");
            // Runs over every element whose id is left_ followed by digits. For example, with
            // id=3, left_3 gets the highlight background and its text span "txtleft_3" turns
            // white, while every other row is reset to a white background with dark text.
            this.traverse("^left_\\d+$", new Executable(){
                @Override
                public void modify(Element e){
                    int sid = Tool.getNum(e.getId().substring("left_".length()));
                    if(sid ==FindTags.this.id){
                        ((Div)e).setBackgroundColor(0xfffe6249);
                        ((Span)Element.getById("txt"+e.getId())).setColor(0xffffffff);
                    }else{
                        ((Div)e).setBackgroundColor(0xffffffff);
                        ((Span)Element.getById("txt"+e.getId())).setColor(0xff333333);
                    }
                }
            });
            // The left spinner is hidden only after the rows have been highlighted.
            this.hideLoadingNew("leftdata");
		}else if(mission.equals("data_artist_right")){
			JSONArray list = ((JSONObject)data).getJSONArray("data");
            UITool.buildHtml(this,new SnippetAppjListNtagsArtistTagsRight(),list,"rightdata");
            this.hideLoadingNew("rightdata");
		}else if(mission.equals("data_opus_left")){
			JSONArray list = ((JSONObject)data).getJSONArray("data");
            UITool.buildHtml(this,new SnippetAppjListNtagsOpusTagsLeft(),list,"leftdata");
            // Same highlighting as the artist left pane, keyed by the same id.
            this.traverse("^left_\\d+$", new Executable(){
                @Override
                public void modify(Element e){
                    int sid = Tool.getNum(e.getId().substring("left_".length()));
                    if(sid ==FindTags.this.id){
                        ((Div)e).setBackgroundColor(0xfffe6249);
                        
                        ((Span)Element.getById("txt"+e.getId())).setColor(0xffffffff);
                    }else{
                        ((Div)e).setBackgroundColor(0xffffffff);
                        ((Span)Element.getById("txt"+e.getId())).setColor(0xff333333);
                    }
                }
            });
            this.hideLoadingNew("leftdata");
		}else if(mission.equals("data_opus_right")){
            JSONArray list = ((JSONObject)data).getJSONArray("data");
            // In detail mode the entries are only rendered; nothing is made tappable.
            if(this.html==1){
            	UITool.buildHtml(this,new SnippetAppjListNtagsOpusTagsRightDetail(),list,"rightdata");
            }else{
            	UITool.buildHtml(this,new SnippetAppjListNtagsOpusTagsRight(),list,"rightdata");
                // Each detail_N entry carries attr_end, attr_refid, attr_did and attr_title, and
                // its touch handler reads them.
                this.traverse("^detail_\\d+$", new Executable(){
                    @Override
                    public void modify(Element e){
                        e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
                            @Override
                            public void showMethod(ArtPage page,Element sender){
                             // An end tag reopens this page as type 2, with id taken from
                             // attr_refid and html=1, so the next page renders the detail snippet;
                             // any other tag opens a work search keyed by its title.
                             if("1".equals(sender.getAttribute("attr_end"))){//如果此标签是结尾标签，查看子标签
                                 String srefid = sender.getAttribute("attr_refid");
                                 String sdid = sender.getAttribute("attr_did");
                                 PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.list.FindTags?type=2&id="+srefid+"&did="+sdid+"&html=1"));
                             }else{//如果不是结尾的，搜索作品列表
                                 String stitle = sender.getAttribute("attr_title");
                                 PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.OpusList?key="+stitle));
                             }
                            }
                        }));
                    }
                });
            }
            this.hideLoadingNew("rightdata");//隐藏加载数据页面
        }
	}
    @Override
    public void error(String mission, Exception ex) throws Exception{
    	super.error(mission, ex);
    	// Routing by prefix hides only the spinner of the failed pane; a mission matching neither
    	// prefix hides nothing.
    	if(mission.startsWith("data_opus_left")||mission.startsWith("data_artist_left")){
    		this.hideLoadingNew("leftdata");
		}else if(mission.startsWith("data_opus_right")||mission.startsWith("data_artist_right")){
			this.hideLoadingNew("rightdata");//隐藏加载数据页面
        }
    }
    @Override
    public int exitTransition() {
        return 0;
    }
     @Override
    public int enterTransition() {
        return 0;
    }
}
