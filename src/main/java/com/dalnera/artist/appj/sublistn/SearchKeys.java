/*
 * Provides a search page where typing a keyword suggests matching tags for the category given by
 * the "type" parameter. Each non-empty text change sends a tag search, creates a new PageAction
 * for paging and, for a positive uid, saves the key to history. complete renders the suggestions
 * into "keysdata", wires each row to redirect to the category's list page, and passes the page
 * count to the PageAction. Pressing one of two accepted key codes redirects directly with the
 * typed key. The fields key and pa are shared between the input handlers and complete, so complete
 * relies on a prior text change.
 */
package com.dalnera.artist.appj.sublistn;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.event.ChangeEvent;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.event.KeyEvent;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopSearch;
import com.dalnera.xiaobao.gen.HtmlAppjSublistnSearchkeys;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnSearchkeysDetail;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 搜索-关键字列表
 */
public class SearchKeys extends TopPage{
	/**
	 * Category code from the "type" parameter; 1 to 5 each map to a list page, and other values
	 * make submissions do nothing.
	 */
	int type=0;
	/**
	 * Suggestion page size, sent as op_rownum and used for the page count.
	 */
	int rownum=50;
	/**
	 * Replaced on every non-empty text change; complete calls it for paging.
	 */
	PageAction pa =null;
	/**
	 * Last trimmed input text; complete reuses it to rebuild the paging URL.
	 */
	String key="";
    private String dirname = "list_searchkeys";

    @Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopSearch.generate();
	}

	@Override
	public Element createBody() throws Exception {
        return HtmlAppjSublistnSearchkeys.generate();
	}

    @Override
    protected void onLoad() throws Exception {
        super.onLoad();
        ((Input) Element.getById("key")).setSearchType();
        
        type = Tool.getNum(Tool.clearTrim(getString("type")));
		
		Element.getById("key").onKeyPress(new KeyEvent() {
			@Override
			public void up(Page page, Element element, int keycode) {
				// Only these two key codes submit; text that is empty after trimming shows a tip
				// instead of redirecting.
				if(keycode == 84 || keycode == 66){
					key=Tool.clearTrim(((Input) element).getText());
					if(key.length()<=0){
						tip("请输入内容");
					}else{
						if(type==1){//作者
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.ArtistList?key="+key));
						}else if(type==2){//作品
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.OpusList?key="+key));
						}else if(type==3){//展览
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.ExhibitionList?key="+key));
							
						}else if(type==4){//图文
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.ImgTxtList?key="+key));
							
						}else if(type==5){//卡片
							PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.Cardist?key="+key));
							
						}
					}					
				}
			}

			@Override
			public boolean down(Page page, Element element, int keyCode) {
				return false;
			}
		});
		
		((Input) Element.getById("key")).onChange(new ChangeEvent() {
			@Override	
			public void on(Page page, Element element) {
				// Keeps the soft keyboard shown while the text changes.
				page.getWindow().setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
				key=Tool.clearTrim(((Input)element).getText());
				
				// Empty text clears the current suggestions instead of searching.
				if(key.length()>0){
					new ArtJsonRequestor(false,dirname,"searchkey_refresh", Tool.domainurl+"appi/tag2/tagslist.jsp?op_type="+type+"&op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum).go();
					
					showLoadingNew("keysdata");
					
					pa = new PageAction(dirname);
					
					if(uid>0){//保存历史记录					
						// The key is saved to history on each non-empty change, not only on
						// submit.
						new ArtJsonRequestor(false,dirname,"action_history_key", Tool.domainurl+"appi/action2/op_historykey.jsp?op_type="+type+"&op_uid="+uid+"&op_key="+Tool.encodeKey(key)).go();
					}
				}else{
					if(Element.getById("keysdata_tem")!=null){
						Element.getById("keysdata").removeChild(Element.getById("keysdata_tem"));
					}
				}
			}

		});
		
		// The cancel button empties the input and removes any rendered suggestions.
		Element.getById("cancelkey").onClick(new ClickEvent() {
			@Override
			public void on(Page page, Element element) {
				((Input)(Element.getById("key"))).setText("");
				if(Element.getById("keysdata_tem")!=null){
					Element.getById("keysdata").removeChild(Element.getById("keysdata_tem"));
				}
			}
		});

    }

        
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// Matches every mission starting with "searchkey"; the last argument is true only when the
		// mission ends with "_refresh".
		if(mission.startsWith("searchkey")){
			JSONObject jsondata = ((JSONObject) data).getJSONObject("data");
			int tot = jsondata.getInt("tot");
			JSONArray jsonarray = jsondata.getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjSublistnSearchkeysDetail(), jsonarray ,"keysdata",mission.endsWith("_refresh"));
			this.traverse("^navlist_\\d+$", new Executable() {
				@Override
				public void modify(Element e) {
					e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						public void showMethod(ArtPage page, Element element) {
							// The redirect key comes from the row's "sextitle" attribute; this
							// local shadows the field.
							String key=Tool.clearTrim(element.getAttribute("sextitle"));
							if(type==1){//作者
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.ArtistList?key="+key));
							}else if(type==2){//作品
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublistn.OpusList?key="+key));
							}else if(type==3){//展览
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.ExhibitionList?key="+key));
								
							}else if(type==4){//图文
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.ImgTxtList?key="+key));
								
							}else if(type==5){//卡片
								PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.sublist.Cardist?key="+key));
								
							}
						}
					}));
				}
			});
			
			this.hideLoadingNew("keysdata");
			
			
			// For example, tot 101 gives (50+100)/50 = 3 pages, and tot 0 gives 0.
			final int totpage = (rownum+tot-1)/rownum;
			pa.reloadPageNewB(mission, "body", Tool.domainurl+"appi/tag2/tagslist.jsp?op_type="+type+"&op_key="+Tool.encodeKey(key)+"&op_rownum="+rownum, "keysdata", totpage);	

		}else if(mission.startsWith("notip_time_")) {
			// The text after the "notip_time_" prefix is an element id, e.g. "notip_time_keysdata"
			// yields "keysdata".
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		} 
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);		
		if(mission.startsWith("searchkey")){
			hideLoadingNew("keysdata"); 
		}
		else if(mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid); 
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
