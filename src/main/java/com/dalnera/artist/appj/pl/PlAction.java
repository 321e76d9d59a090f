/*
 * Shows a comment-entry page with a text box and a pageable list of tags. Tapping a tag appends
 * its text to the box, and the save action posts the note and then redirects to Pllist with the
 * same id, type and title. onLoad reads those three values from the page arguments, wires the save
 * button and sends the first tag request. complete and error then branch on the mission string
 * each request was started with. The id, type, title and rownum fields feed both the request URLs
 * and the redirect bundle.
 */
package com.dalnera.artist.appj.pl;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjPlAddpl;
import com.dalnera.xiaobao.gen.SnippetAppjPlAddplDetail;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

import org.json.JSONArray;
import org.json.JSONObject;

public class PlAction extends TopPage{
	/**
	 * Parsed from the page arguments in onLoad and reused in every URL and in the redirect bundle.
	 */
	int id = 0;
	int type = 0;
	String title= "";
	/**
	 * Tags per page; also the divisor in the page-count arithmetic in complete.
	 */
	int rownum = 15;
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjPlAddpl.generate();
	}

	@Override
	public void onLoad() throws Exception {
		this.id = Tool.getNum(this.getString("id"));
		this.type = Tool.getNum(this.getString("type"));
		this.title = Tool.clearTrim(this.getString("title"));
		this.setTop(this.title+"评论", false);
		super.onLoad();
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span)Element.getById("op_actionname")).setText("保存");
		
		Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

			@Override
			public void showMethod(ArtPage ap, Element e) {
				Textarea plititle = (Textarea)Element.getById("op_pl");
				final String note = Tool.clearTrim(plititle.getText());
				// Empty or whitespace-only input stops here with a tip and sends nothing.
				if(note.length()<=0){
					tip("请输入评论内容");
					return;
				}
				opPinglun(note);
				showLoading("保存评论中...");
			}
		}));
		
		// The first tag load carries no op_p; the paging handler reuses the same mission name, so
		// both responses land in one branch of complete.
		new ArtJsonRequestor(false, null, "load_tagdata_refresh", 
				Tool.domainurl+"appi/pl/plinfo.jsp?op_type="+this.type+"&op_rownum="+this.rownum).go();
		showLoadingNew("tagdata");
	}

	/**
	 * The mission embeds id and type, e.g. action_pl_pinglun_12_3, and complete and error match it
	 * by prefix; the note goes through Tool.encodeKey before entering the query string.
	 */
	public void opPinglun(String note){
		new ArtJsonRequestor(false, null, "action_pl_pinglun_"+this.id+"_"+this.type, 
				Tool.domainurl+"appi/action2/op_pl.jsp?op_type="+this.type
				+"&op_uid="+this.uid
				+"&op_id="+this.id
				+"&op_note="+Tool.encodeKey(note)
		).go();
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.equals("load_tagdata_refresh")){
			final JSONObject jo = ((JSONObject)data).getJSONObject("data");
			final int tot = jo.getInt("tot");
			final int currentp = jo.getInt("currentp");
			// Ceiling division: with rownum 15 and tot 31, (15+31-1)/15 = 3 pages; tot 0 gives 0.
			final int totpage = (this.rownum+tot-1)/this.rownum;
			JSONArray ja = jo.getJSONArray("data");
			UITool.buildHtml(this, new SnippetAppjPlAddplDetail(), ja, "tagdata");
			// Every rendered tag whose id matches singletag_ followed by digits gets a tap
			// handler.
			traverse("^singletag_\\d+$", new Executable() {
				public void modify(Element e) {
					e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

						@Override
						public void showMethod(ArtPage ap, Element e) {
							// For id singletag_7 this yields 7, which names the matching span
							// tag_7.
							String eleid = e.getId().substring("singletag_".length());
							Span eletitle = ((Span)Element.getById("tag_"+eleid));
							String tagtitle = Tool.clearTrim(eletitle.getText());
							Textarea plititle = (Textarea)Element.getById("op_pl");
							String note = Tool.clearTrim(plititle.getText());
							// Joining with a space and trimming means an empty box receives just
							// the tag text, with no leading space.
							plititle.setText((note+" "+tagtitle).trim());
						}
					}));
				}
			});
			hideLoadingNew("tagdata");
			// This runs on every tag load, so onTouch is called again on each refresh, using that
			// response's currentp and totpage.
			if(Element.getById("ophottags")!=null){
				Element.getById("ophottags").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage ap, Element e) {
						// Cycles pages: from currentp 2 of 3 it asks for 3, and at or past the
						// last page it wraps to 1; with totpage 0 it always asks for 1.
						int nowp = currentp>=totpage?1:(currentp+1);
						new ArtJsonRequestor(false, null, "load_tagdata_refresh", 
								Tool.domainurl+"appi/pl/plinfo.jsp?op_type="+type+"&op_rownum="+rownum
								+"&op_p="+nowp
						).go();
					}
				}));
			}
		}else if(mission.startsWith("action_pl_pinglun_")){
			hideLoading();
			// After a successful save, the same id, type and title are handed to Pllist.
			Bundle b = new Bundle();
			b.putString("id", this.id+"");
			b.putString("type", this.type+"");
			b.putString("title", this.title);
			PageManager.getInstance().redirect(Pllist.class,b,true);
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Only the save spinner is hidden here; tag-load errors get only super.error.
		if(mission.startsWith("action_pl_pinglun_")){
			hideLoading();
		}
	}
	
}
