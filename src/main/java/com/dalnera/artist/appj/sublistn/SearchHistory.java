/*
 * Builds the search history page for one search category, picked by the "type" page parameter.
 * onLoad starts two JSON requests: one for hot tags and, when uid is positive, one for the user's
 * saved search keys. complete and error tell the replies apart by mission name, fill "index_tag"
 * or "listkeyhistory", and hide their loading indicators. Taps on a rendered tag or history row
 * redirect to the list page for the current type. The fields type and url are set in onLoad and
 * read later by touch handlers, so they must be set before any reply arrives.
 */
package com.dalnera.artist.appj.sublistn;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopSearchsecond;
import com.dalnera.xiaobao.gen.HtmlAppjSublistnSearchhistory;
import com.dalnera.xiaobao.gen.SnippetAppjListindexTagTag;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnSearchhistoryDetail;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索-历史记录
 */
public class SearchHistory extends TopPage{

	/**
	 * Category code parsed from the "type" page parameter; only 1, 2, 3 and 5 load data, and
	 * redirects read it at tap time.
	 */
	int type=0;
	/**
	 * Hot-tag page size, sent as op_rownum and reused to compute the page count in complete.
	 */
	int rownum=18;
	/**
	 * Hot-tag endpoint chosen in onLoad; the refresh handler appends op_p to it, so it must stay
	 * without a page number.
	 */
	String url=null;
    private String dirname = "list_searchhistory";

	@Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopSearchsecond.generate();
	}

	@Override
	public Element createBody() throws Exception {
        return HtmlAppjSublistnSearchhistory.generate();
	}

    @Override
    protected void onLoad() throws Exception {
    	setTop("历史搜索", false);
        super.onLoad();

        type = Tool.getNum(Tool.clearTrim(getString("type")));
        Element.getById("searchsecond").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(ArtPage page, Element element) {
				PageManager.getInstance().redirect(
						Schema.parse("page://com.dalnera.artist.appj.sublistn.SearchKeys?type="+
								type),true);
			}
		}));
		
		// Any other type returns here, so no hot tags, no history request and no loading indicator
		// are shown.
		if(type==1){//作者
			url=Tool.domainurl+"appi/nav/discover_hot_tag_artist.jsp?op_rownum="+rownum;
		}else if(type==2){//作品
			url=Tool.domainurl+"appi/nav/discover_hot_tag_opus.jsp?op_rownum="+rownum;
		}else if(type==3){//展览
			url=Tool.domainurl+"appi/nav/discover_hot_tag_exhibition.jsp?op_rownum="+rownum;
		}else if(type==5){//卡片
			url=Tool.domainurl+"appi/nav/discover_hot_tag_card.jsp?op_rownum="+rownum;
		}else{
			return;
		}
		// The mission name "load_hot_refresh" routes the reply to its branch in complete and
		// error.
		new ArtJsonRequestor(false,dirname,"load_hot_refresh", url).go();
		showLoadingNew("index_tag");
		
		// History is requested only for a positive uid; otherwise "listkeyhistory" keeps its
		// generated content.
		if(uid>0){//读取历史记录
			new ArtJsonRequestor(false,dirname,"load_history_keydata", Tool.domainurl+"appi/history/keylist.jsp?op_type="+type+"&op_rownum=100"	).go();
			showLoadingNew("listkeyhistory");
		}
    	
    }
 
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("load_hot_refresh")){
			JSONObject jsondata = ((JSONObject) data).getJSONObject("data");
			final int tot = jsondata.getInt("tot");
			final int currentp = jsondata.getInt("currentp"); 
			// Ceiling division: with rownum 18, tot 40 gives 57/18 = 3 pages, tot 36 gives 2, and
			// tot 0 gives 0.
			final int totpage = (rownum+tot-1)/rownum;
			JSONArray jsonarray = jsondata.getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjListindexTagTag(), jsonarray ,"index_tag");		
			hideLoadingNew("index_tag");
			
			// Each rendered tag has id singletag_N, and its text sits in the span key_N with the
			// same N.
			this.traverse("^singletag_\\d+$", new Executable() {
				@Override
				public void modify(Element e) {
					e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						public void showMethod(ArtPage page, Element element) {
							String key=Tool.clearTrim(((Span)Element.getById("key_"+element.getId().substring("singletag_".length()))).getText());
							if(type==1){//作者
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.ArtistList?key="+key));
							}else if(type==2){//作品
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.OpusList?key="+key));
							}else if(type==3){//展览
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.ExhibitionList?key="+key));
							}else if(type==5){//卡片
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.Cardist?key="+key));
							}
						}
					}));
				}
			});	
			
			// Each reply registers a new handler that captures this reply's currentp; at the last
			// page it wraps to 1, e.g. currentp 3 of totpage 3 requests op_p=1, and with totpage 0
			// it also requests page 1.
			if(Element.getById("ophottags")!=null){
				Element.getById("ophottags").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						int nowp;
						if(currentp>=totpage){
							nowp=1;
						}else{
							nowp=currentp+1;
						}					
						new ArtJsonRequestor(false,dirname,"load_hot_refresh", url+"&op_p="+nowp).go();	
					}
				}));		
			}

		}else if (mission.startsWith("load_history_keydata")){//读取历史记录
			// The history reply carries its array directly under "data", unlike the hot-tag reply,
			// which nests it one level deeper.
			JSONArray jsondata = ((JSONObject) data).getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjSublistnSearchhistoryDetail(), jsondata, "listkeyhistory");	
			
			// The clear button appears only for a non-empty list and a positive uid; otherwise it
			// is vanished.
			if(jsondata!=null&&jsondata.length()>0&&uid>0){
				Element.getById("clearhistory").show();
				Element.getById("clearhistory").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					public void showMethod(ArtPage page, Element element) {
						// Sending null as the directory name with op_h=1 marks this as the clear
						// request; success is handled in the clear_history_keydata branch.
						new ArtJsonRequestor(false,null,"clear_history_keydata", Tool.domainurl+"appi/history/keylist.jsp?op_h=1&op_type="+type+"&op_rownum=100").go();	
					}
				}));
			}else{
				Element.getById("clearhistory").vanish();
			}
			
			// History rows have ids history_N; the key text is read from the span whose id is
			// "txt" followed by the row id.
			this.traverse("^history_\\d+$", new Executable() {
				@Override
				public void modify(Element e) {
					e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element element) {
							String key=Tool.clearTrim(((Span)Element.getById("txt"+element.getId())).getText());
							if(type==1){//作者
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.ArtistList?key="+key));
							}else if(type==2){//作品
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.OpusList?key="+key));
							}else if(type==3){//展览
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.ExhibitionList?key="+key));
							
							}else if(type==5){//卡片
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.Cardist?key="+key));
							
							}
						}
					}));
				}
			});	
			
			hideLoadingNew("listkeyhistory");
		}else if(mission.equals("clear_history_keydata")){//清除所有历史记录
			
			// The list may never have been built, so the template child is removed only if it
			// exists.
			if(Element.getById("listkeyhistory_tem")!=null){
				Element.getById("listkeyhistory").removeChild(Element.getById("listkeyhistory_tem"));
			}				
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		// Each failed load hides its own indicator so it does not keep spinning; a failed clear
		// shows a tip instead.
		super.error(mission, ex);		
		if(mission.equals("load_hot_refresh")){			
			hideLoadingNew("index_tag");
		}else if(mission.startsWith("load_history_keydata")){
			hideLoadingNew("listkeyhistory");
		}else if(mission.equals("clear_history_keydata")){
			this.tip("清除失败");
		}
	}
	
	@Override
	public int enterTransition() {
		// Both transitions return 0, for entering and for leaving.
		return 0;
	}

	@Override
	public int exitTransition() {
		return 0;
	}
    
    


}
