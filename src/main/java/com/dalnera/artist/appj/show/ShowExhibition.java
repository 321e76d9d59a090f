/*
 * Shows one exhibition: onLoad reads the id and title parameters, clears this exhibition's cache
 * directory, requests the exhibition header and binds the comment buttons. Every server reply
 * comes back through complete or error, keyed by the mission string given to each
 * ArtJsonRequestor. The load_exhibition reply fills the header, starts the opus-page and comment
 * requests, creates the PageAction and binds the footer and desk buttons. Like and collection
 * actions send the user to the login page when uid is not positive. Their replies then update the
 * matching counters and icons.
 */
package com.dalnera.artist.appj.show;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.FooterAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.CreateDesk;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooterExhibition;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopn;
import com.dalnera.xiaobao.gen.HtmlAppjShowShowexhibition;
import com.dalnera.xiaobao.gen.SnippetAppjPlPl;
import com.dalnera.xiaobao.gen.SnippetAppjShowExhibitionExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjShowExhibitionExhibitionOpus;
import com.dalnera.xiaobao.gen.SnippetAppjShowExhibitionExhibitionTag;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowExhibition extends TopPage {
	
	/**
	 * Numeric exhibition id from the "id" parameter; it goes into every request URL and into
	 * dirname.
	 */
	int id = 0;
	/**
	 * Page size sent as op_rownum, and also the divisor when the number of opus pages is worked
	 * out.
	 */
	int rownum = 30;
	
	String title = "";
	
	/**
	 * Base cache directory; onLoad appends "/"+id, so id 7 gives "show_exhibition/7".
	 */
	private String dirname = "show_exhibition";
	
	/**
	 * Assigned in the load_exhibition branch, which is also where the page_load_opus request is
	 * issued; the page_load_opus branch dereferences it.
	 */
	PageAction pa = null;
	
	@Override
	public Element createTitle() throws Exception {
		return HtmlAppjBaseTopn.generate();
	}
		
	@Override
	public Element createNavigator() throws Exception {
		return HtmlAppjBaseFooterExhibition.generate();
	}
	
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowShowexhibition.generate();
	}		

	
	@Override
	public void onLoad() throws Exception {
		
		// Title and id are read before setTop so that the top bar shows this exhibition's title.
		title = Tool.clearTrim(getString("title"));
		id = Tool.getNum(Tool.clearTrim(getString("id")));
		
		setTop(title,true);
		super.onLoad();
		
		dirname = dirname+"/"+id;
		
		// The cache under this directory is cleared before the load request that is given the same
		// dirname.
		CacheTool.clearCacheByDir(dirname);
		CreateDesk.createDeskNewExhibition();
			
		// op_type=1 asks for the exhibition header; complete handles the reply under
		// "load_exhibition".
		new ArtJsonRequestor(true,dirname,"load_exhibition",Tool.domainurl + "appi/show4/exhibition.jsp?op_id="+id+"&op_type=1").go();
		this.onShowLoading();
		
		// The comment list and the comment form both receive type=3 with this exhibition's id and
		// title.
		Element.getById("plmore").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(final ArtPage __page, final Element __control) {
						PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.pl.Pllist?type=3&id="+ShowExhibition.this.id+"&title="+ShowExhibition.this.title));
					}

				}));
		
		Element.getById("pl_send").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(final ArtPage __page, final Element __control) {
				PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.pl.PlAction?type=3&id="+ShowExhibition.this.id+"&title="+ShowExhibition.this.title));
			}

		}));
		
	}
	
	
	/**
	 * Likes all works of the exhibition (op_type=1 with the exhibition id); complete handles the
	 * reply under "action_likezpall_"+id.
	 */
	public void opLikeZpAll() {
		try {
			// A non-positive uid means no logged-in user. page-before-login points back to this
			// exhibition so that login can return here.
			if(uid <= 0) {
				tip("请先登陆或注册账号");
				PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")),
						parameter("page-before-login","page://com.dalnera.artist.appj.show.ShowExhibition?id="+id+"&title="+title),true);
				return;
			}
		} catch(Exception e) {			
		}
		
		new ArtJsonRequestor(false,null,"action_likezpall_"+id,Tool.domainurl+"appi/action2/op_exhibition_detail_praise.jsp?op_type=1&op_uid="+uid+"&op_id="+id).go();
				
	}
	
	
	/**
	 * Likes one work: op_type=0 with the work id. The id is also appended to the mission name so
	 * that complete can parse it back out.
	 */
	public void opLikeZpSingle(int zpid) {
		try {
			if(uid <= 0) {
				tip("请先登陆或注册账号");
				PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")),
						parameter("page-before-login","page://com.dalnera.artist.appj.show.ShowExhibition?id="+id+"&title="+title),true);
				return;
			}
		} catch(Exception e) {			
		}
		
		new ArtJsonRequestor(false,null,"action_likezpsingle_"+zpid,Tool.domainurl + "appi/action2/op_exhibition_detail_praise.jsp?op_type=0&op_uid="+uid+"&op_id="+zpid).go();
	}
	
	
	
	/**
	 * Toggles the collection state (op_type=2); the reply's "has" field decides which icon
	 * complete shows.
	 */
	public void opCollection() {
		
		try {
			if(uid <= 0) {
				tip("请先登陆或注册账号");
				PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")),
						parameter("page-before-login","page://com.dalnera.artist.appj.show.ShowExhibition?id="+id+"&title="+title),true);
				return;
			}
		} catch(Exception e) {			
		}
				
		new ArtJsonRequestor(false,null,"action_collection_"+id,Tool.domainurl+"appi/action2/op_exhibition_praiselikeshare.jsp?op_type=2&op_uid="+uid+"&op_id="+id).go();
		
	}
	
	
	
	/**
	 * Dispatches on the mission name. Prefix checks cover missions that carry an id suffix.
	 */
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		
		if(mission.equals("load_exhibition")) {
			
			// The reply wraps an object that holds tot, the data array, uid and sctotme.
			JSONObject obj = ((JSONObject)data).getJSONObject("data");
			
			int tot = obj.getInt("tot");
			
			JSONArray list = obj.getJSONArray("data");
			// The same list feeds both the detail snippet and the tag snippet.
			UIFactory.build(new SnippetAppjShowExhibitionExhibition(),list,Element.getById("exhibition"));
			UIFactory.build(new SnippetAppjShowExhibitionExhibitionTag(),list,Element.getById("tag_exhibition"));

			this.hideLoading();		
			
			// Only the first entry drives the detail fields; with an empty list, org.json's
			// getJSONObject(0) throws.
			JSONObject obj1 = list.getJSONObject(0);
			
			String visitor = Tool.clearTrim(obj1.getString("visitor"));
			if(visitor.length()<=0) {
				Element.getById("op_visitor").vanish();
			}
			String zltime = Tool.clearTrim(obj1.getString("zltime"));
			if(zltime.length()<=0) {
				Element.getById("op_zltime").vanish();
			}
			// zlstate 1 hides the status badge, 2 shows the end image and 3 shows the pre image;
			// any other value leaves the badge as it was.
			int zlstate = obj1.getInt("zlstate");
			if(zlstate == 1){
				Element.getById("showzlstate").vanish();
			}else{
				if(zlstate == 2){
					Image img = (Image)Element.getById("imgshowzlstate");
					img.setSrc("res://exh_end.png");
					Element.getById("showzlstate").show();
				}else{
					if(zlstate == 3){
						Image img = (Image)Element.getById("imgshowzlstate");
						img.setSrc("res://exh_pre.png");
						Element.getById("showzlstate").show();
					}
				}
			}

			String authors = Tool.clearTrim(obj1.getString("authors"));
			if (authors.length() <= 0) {
				Element.getById("op_authors").vanish();
			}
			String unitname = Tool.clearTrim(obj1.getString("unitname"));
			if (unitname.length() <= 0) {
				Element.getById("op_unitname").vanish();
			}
			String organizer = Tool.clearTrim(obj1.getString("organizer"));
			if (organizer.length() <= 0) {
				Element.getById("op_organizer").vanish();
			}
			
			// Shows the total count in parentheses, e.g. tot 12 gives "(12)".
			if(Element.getById("zptot")!=null)
				((Span)Element.getById("zptot")).setText("("+tot+")");		
			
			if(Element.getById("indexhome")!=null) {
				// The indexhome element is shown only when the reply's uid is positive.
				if(obj.getInt("uid")<=0) {
					Element.getById("indexhome").vanish();
				} else {
					Element.getById("indexhome").show();
				}
			}
			
			
			Browser bro = (Browser) Element.getById("bro_content");
			if(bro!=null) {				
				bro.setWidth(-3);
				// The note is inserted as raw HTML inside a styled div.
				bro.setHtml("<div style=\"font-size:14px;color:#666666;line-height:20px;text-indent:30px;\">"+obj1.getString("note") +"</div>");
				
			}
			
			// Copied into a final local so the touch handler can use it to open the gallery page.
			final String bimgurl = obj1.getString("bimgurl");
			Element.getById("showbigimgaction").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				@Override
				public void showMethod(ArtPage __page, Element __control) {
					PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.xiaobao.page.Gallery?url=" + bimgurl));	

				}
			}));
							
			// op_type=2 requests works in pages of rownum. The reply is handled under the
			// page_load_opus prefix and fills "exhibition_opus".
			new ArtJsonRequestor(true,dirname,"page_load_opus",Tool.domainurl + "appi/show4/exhibition.jsp?op_id="+id+"&op_type=2&op_rownum="+rownum).go();
			this.showLoadingNew("exhibition_opus");
			
			// Comments are requested without a cache directory; the reply fills "pldata".
			new ArtJsonRequestor(false,null,"load_pldata",Tool.domainurl + "appi/pl/listpl.jsp?op_type=3&op_id="+id).go();
			this.showLoadingNew("pldata");
			
			pa = new PageAction(dirname);
			
			
			// A positive sctotme marks the exhibition as already collected: the icon switches to
			// the selected image and the text turns blue. The desk copies are updated only when
			// they exist.
			int sctotme = obj.getInt("sctotme");
			if(sctotme > 0) {
				((Image)Element.getById("imgfooter_collection")).setSrc("res://footer_sc_sel.png");
				((Span)Element.getById("txtfooter_collection")).setColor(0xff005dc7);

				if((Image)Element.getById("imgdesk_collection")!=null) {
				((Image)Element.getById("imgdesk_collection")).setSrc("res://footer_sc_sel.png");
				((Span)Element.getById("txtdesk_collection")).setColor(0xff005dc7);
				}
				
			} else {
				((Image)Element.getById("imgfooter_collection")).setSrc("res://footer_sc.png");
				((Span)Element.getById("txtfooter_collection")).setColor(0xff1a1a1a);
				
				if((Image)Element.getById("imgdesk_collection")!=null) {
				((Image)Element.getById("imgdesk_collection")).setSrc("res://footer_sc.png");
				((Span)Element.getById("txtdesk_collection")).setColor(0xff1a1a1a);
				}
				
			}
			
			// Both the footer and the desk collection buttons call opCollection; the two like-all
			// buttons below likewise both call opLikeZpAll.
			Element.getById("footer_collection").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				@Override
				public void showMethod(ArtPage __page, Element __control) {
					opCollection();
				}
			}));
			
			Element.getById("desk_collection").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				@Override
				public void showMethod(ArtPage __page, Element __control) {
					opCollection();
				}
			}));
			

			Element.getById("footer_likezpall").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				@Override
				public void showMethod(ArtPage __page, Element __control) {
					opLikeZpAll();
				}
			}));
			
			Element.getById("desk_likezpall").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				@Override
				public void showMethod(ArtPage __page, Element __control) {
					opLikeZpAll();
				}
			}));
			
			// Type 3 is the same type passed to the comment pages in onLoad. The share call
			// reports to the praise/like/share endpoint with op_type=3.
			FooterAction footeraction = new FooterAction(this);
			footeraction.opPl(id,title,3);
			
			String content = obj1.getString("subnote");
			String linkUrl = "http://m.gallery.example/exhibition.jsp?id="+id;
			String imageUrl = obj1.getString("simg")+"?t=55";
			footeraction.opShare(id,Tool.domainurl+"appi/action2/op_exhibition_praiselikeshare.jsp?op_id="+id+"&op_uid="+uid+"&op_type=3",title,content,linkUrl,imageUrl);
			
			//桌面按钮：显示或隐藏顶部面板
			Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
				@Override
				public void showMethod(ArtPage __page, Element __control) {
					Element ele = Element.getById("topdiv_desk");
					
					// A getVisibility value of 0 makes the tap hide the panel; any other value
					// shows it.
					if(ele.getVisibility() == 0) {
						ele.vanish();
					} else {
						ele.show();
					}
					
				}
			}));

			
		} else if(mission.startsWith("page_load_opus")) {
			
			
			// A reply for a page of works; the work snippets are appended into "exhibition_opus".
			JSONObject data1 = (JSONObject) data;
			JSONObject obj = data1.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");
			
			UITool.buildHtml(this,new SnippetAppjShowExhibitionExhibitionOpus(), list, "exhibition_opus");
			
			//注册zp事件
			this.traverse("^exhibition_opusdiv_tot_(\\d+)$", new Executable() {
				@Override
				public void modify(final Element element) {
					element.onTouch(
							MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

								@Override
								public void showMethod(final ArtPage __page, final Element __control) {
										
									int opusid = Tool.getNum(element.getId().substring("exhibition_opusdiv_tot_".length()));
									opLikeZpSingle(opusid);
									
								}
							}));
				}
			});
			
			this.hideLoadingNew("exhibition_opus");
			
			
			// Ceiling division: with tot=65 and rownum=30 this gives (30+65-1)/30 = 3, and with
			// tot=0 it gives 0.
			int totpage = (rownum+tot-1)/rownum;
			
			ArtJsonTool.requestData(dirname, mission, Tool.domainurl + "appi/show4/exhibition.jsp?op_id="+id+"&op_type=2&op_rownum="+rownum);
			// Hands the same mission, URL and page count to pa so that later pages load into
			// "exhibition_opus".
			pa.reloadPageNewC(mission,"body",Tool.domainurl + "appi/show4/exhibition.jsp?op_id="+id+"&op_type=2&op_rownum="+rownum,"exhibition_opus",totpage);
			
			
		} else if(mission.equals("desk_home")) {
			// complete and error handle desk_home the same way, by hiding the right-hand desk
			// panel.
			Element.getById("rightdiv_desk").vanish();
		} else if(mission.equals("load_pldata")) {
			
			// Unlike the exhibition reply, the comment reply has its "data" array at the top
			// level.
			JSONObject data1 = (JSONObject) data;
			
			JSONArray list = data1.getJSONArray("data");
			UIFactory.build(new SnippetAppjPlPl(),list,Element.getById("pldata"));
			
			this.hideLoadingNew("pldata");
			
		} else if(mission.startsWith("action_collection_")) {
			JSONObject data1 = (JSONObject) data;
			JSONObject obj = data1.getJSONObject("data");
			obj.getInt("tot");
			// has == 1 shows the selected icon with blue text; any other value shows the normal
			// icon with dark text.
			int has = obj.getInt("has");
			if(has == 1) {
				((Image)Element.getById("imgfooter_collection")).setSrc("res://footer_sc_sel.png");
				((Span)Element.getById("txtfooter_collection")).setColor(0xff005dc7);

				if((Image)Element.getById("imgdesk_collection")!=null) {
				((Image)Element.getById("imgdesk_collection")).setSrc("res://footer_sc_sel.png");
				((Span)Element.getById("txtdesk_collection")).setColor(0xff005dc7);
				}
			} else {
				((Image)Element.getById("imgfooter_collection")).setSrc("res://footer_sc.png");
				((Span)Element.getById("txtfooter_collection")).setColor(0xff1a1a1a);
				
				if((Image)Element.getById("imgdesk_collection")!=null) {
				((Image)Element.getById("imgdesk_collection")).setSrc("res://footer_sc.png");
				((Span)Element.getById("txtdesk_collection")).setColor(0xff1a1a1a);
				}
			}
		} else if(mission.startsWith("action_likezpsingle_")) {
			// The work id comes back from the mission suffix. The new count is read at the top
			// level and written into that work's counter span.
			int zpid = Tool.getNum(mission.substring("action_likezpsingle_".length()));
			JSONObject obj = (JSONObject) data;
			int tot = obj.getInt("tot");
			((Span)Element.getById("spanexhibition_opusdiv_tot_"+zpid)).setText(tot+"");
		} else if(mission.startsWith("action_likezpall_")) {
			
			JSONObject data1 = (JSONObject) data;
			JSONArray list = data1.getJSONArray("data");
			
			// Each entry carries a work id and a count as strings; the count is written into that
			// work's span.
			int len = list.length();
			
			for(int i=0;i<len;i++) {
				JSONObject obj = list.getJSONObject(i);
				String oid = obj.getString("id");
				String tot = obj.getString("tot");
				((Span)Element.getById("spanexhibition_opusdiv_tot_"+oid)).setText(tot);
			}
			
		}
		
	}
	
	
	/**
	 * Mirrors complete: it hides the matching loading indicator or shows a tip. Like-all failures
	 * get no handling here.
	 */
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		
		if(mission.equals("load_exhibition")) {
			this.hideLoading();
		} else if(mission.startsWith("page_load_opus")) {
			this.hideLoadingNew("exhibition_opus");
		} else if(mission.startsWith("action_likezpsingle_")) {
			// An error whose text contains "点过" gets a fixed tip; any other error shows the
			// exception text itself.
			if(ex.toString().indexOf("点过")>-1) {
				tip("您已经点过了");
			} else {
				tip(ex.toString());
			}
		} else if(mission.equals("desk_home")) {
			Element.getById("rightdiv_desk").vanish();
		} else if(mission.equals("load_pldata")) {
			this.hideLoadingNew("pldata");
		} else if(mission.startsWith("action_collection_")) {
			tip("收藏失败");
		}
		
	}

}
