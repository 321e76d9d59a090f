/*
 * Lets the user edit a work's tags in one of four modes, chosen by the "name" page argument:
 * free-text tags with hot-tag suggestions ("tags"), a kind-tag picker ("kindtags"), and two
 * drill-down levels of kind-tag info ("kindtagsinfo", "kindtagsinfodetail"). onLoad reads the
 * arguments, builds the body for the mode and fires an ArtJsonRequestor whose mission string later
 * routes the reply to complete, or to error, which hides the loading indicator. complete renders
 * the JSON into snippets and wires touch handlers that edit the "text" input or the kinddata set,
 * or return a Bundle of op_name and op_value through setResult. The info level opens a nested
 * OpusTags with request code 9905, and onResult passes that page's result back up.
 */
package com.dalnera.artist.appj.list.tags;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjListOptagsEditKindtagsOp;
import com.dalnera.xiaobao.gen.HtmlAppjListOptagsEditTagsOp;
import com.dalnera.xiaobao.gen.SnippetAppjListOptagsEditKindtagsDetailinfoOp;
import com.dalnera.xiaobao.gen.SnippetAppjListOptagsEditKindtagsDetailinfodetailOp;
import com.dalnera.xiaobao.gen.SnippetAppjListOptagsEditTagsDetial;
import com.dalnera.xiaobao.gen.SnippetAppjListOptagsEditTagsExistsDetial;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class OpusTags extends TopPage{
	String title="";
	String value="";
	String name="";
	/**
	 * Page size sent as op_rownum for hot tags, and the divisor used to work out the total page
	 * count in complete.
	 */
	int rownum=15;
	int id=0;
    public HashSet kinddata=new HashSet();//已选中的标签标题
	public OpusTags() {
		super();
	}
	
	@Override
	public Element createBody() throws Exception {
		return new Div().setId("body");
	}

	@Override
	protected void onLoad() throws Exception {
		title=Tool.clearTrim(getString("title"));
		value=Tool.clearTrim(getString("value"));
		name=Tool.clearTrim(getString("name"));
		// Parsed category id; in kindtags mode 0 is replaced by 1 before use.
		this.id=Tool.getNum(getString("id"));
		setTop(this.title, false);
		super.onLoad();
		if(name.equals("tags")){
			final Element body = Element.getById("body");
			body.append(HtmlAppjListOptagsEditTagsOp.generate());
			// A trailing comma is ensured so the input always ends with a separator: "a,b" becomes
			// "a,b,", while an empty value stays empty.
			if(this.value.length()>0){
				if(this.value.endsWith(",")==false){
					this.value=this.value+",";
				}
			}
			// Blank pieces are skipped and ids are numbered only over kept tags, so "a,,b," yields
			// ids 1 "a" and 2 "b".
			String[] existsdata=(this.value.split(","));
			int index=0;
			JSONArray hastagdataArray=new JSONArray();
			for(String str:existsdata){
				str=Tool.clearTrim(str);
				if(str.length()>0){
					JSONObject hastagdata = new JSONObject();
					index++;
					hastagdata.put("id",""+index);
					hastagdata.put("title",str);
					hastagdataArray.put(hastagdata);
				}
			}
			UIFactory.build(new SnippetAppjListOptagsEditTagsExistsDetial(), hastagdataArray, Element.getById("hastagdata"));
			Input input=(Input) Element.getById("text");
			input.setText(this.value);
			// The first hot-tag page is requested without op_p; the reply arrives in complete
			// under edit_tags_opus_refresh.
			new ArtJsonRequestor(false,null,"edit_tags_opus_refresh",Tool.domainurl + "appi/nav/discover_hot_tag_opus.jsp?op_rownum="+rownum).go();
			showLoadingNew("hottagdata");
			// The top-right area is swapped for the save button in the same ids the kindtags
			// handlers later toggle.
			Element.getById("top_rightid").vanish();
			Element.getById("op_actionnamediv").show();
			Span op_actionname=(Span) Element.getById("op_actionname");
			op_actionname.setText("保存");
			op_actionname.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(ArtPage page, Element ele) {
					// Save reads whatever is in the input at tap time, normalises the trailing
					// comma the same way as onLoad, and returns it with op_name "tags".
					Input  input=(Input) Element.getById("text");
					String text=Tool.clearTrim(input.getText());
					if(text.length()>0){
						if(text.endsWith(",")==false){
							text=text+",";
						}
					}
					Bundle result = new Bundle();
					result.putString("op_name", name);
					result.putString("op_value", text);
					page.setResult(result);
				}
			}));
		}else if(name.equals("kindtags")){
			// A missing or zero id falls back to category 1, so navtag_1 is shown and the request
			// uses op_refid=1.
			if(id==0){
				id=1;
			}
			final Element body = Element.getById("body");
			body.append(UIFactory.build(Schema.parse("assets://appj/list/imgtxt/opuskind.html")));
			Element.getById("navtag_" + id).show();
			new ArtJsonRequestor(false,null,"edit_kindtags_data",Tool.domainurl + "appi/actiontag/nopus.jsp?op_refid="+id).go();
			showLoadingNew("loadkinddata");
		}else if(name.equals("kindtagsinfo")){
			// Both info modes build the same body and call the same URL with refid; only the
			// mission differs, so complete picks a different snippet and handlers for each.
			final Element body = Element.getById("body");
			body.append(HtmlAppjListOptagsEditKindtagsOp.generate());
			int refid=Tool.getNum(getString("refid"));
			new ArtJsonRequestor(false,null,"edit_kindtagsinfo_data",Tool.domainurl + "appi/actiontag/opus.jsp?op_type=1&op_refid="+ refid).go();
			showLoadingNew("loadkinddata");
		}else if(name.equals("kindtagsinfodetail")){
			final Element body = Element.getById("body");
			body.append(HtmlAppjListOptagsEditKindtagsOp.generate());
			int refid=Tool.getNum(getString("refid"));
			new ArtJsonRequestor(false,null,"edit_kindtagsinfodetail_data",Tool.domainurl + "appi/actiontag/opus.jsp?op_type=1&op_refid="+ refid).go();
			showLoadingNew("loadkinddata");
		}
		
	}
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.equals("edit_tags_opus_refresh")){
			JSONObject d=((JSONObject)data).getJSONObject("data");
			final int tot=d.getInt("tot");
			final int currentp=d.getInt("currentp");
			// Ceiling division: tot 31 with rownum 15 gives (15+31-1)/15 = 3 pages; tot 0 gives 0,
			// so the paging handler always goes back to page 1.
			final int totpage=(this.rownum+tot-1)/this.rownum;
			JSONArray hottagdata=d.getJSONArray("data");
			UITool.buildHtml(this,new SnippetAppjListOptagsEditTagsDetial(),hottagdata,"hottagdata");
			hideLoadingNew("hottagdata");
			// Each tagsel_delete_N or tagsel_add_N element gets a handler that pulls the action
			// back out of its own id with the same pattern; the tag text comes from the span whose
			// id is "txt" plus the button id.
			traverse("^tagsel_(delete|add)_(\\d+)$", new Executable(){
				public void modify(final Element ele) {
					ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element ele) {
							final String action=ele.getId().replaceAll("^tagsel_(delete|add)_(\\d+)$", "$1");
							final int tagsid=Tool.getNum(ele.getId().replaceAll("^tagsel_(delete|add)_(\\d+)$", "$2"));
							if("delete".equals(action)){
								String text=((Span)Element.getById("txt"+ele.getId())).getText();
								Input input=(Input) Element.getById("text");
								String tem=Tool.clearTrim(input.getText());
								// Delete splits the input into a set, and if the label is absent
								// nothing changes. Otherwise the rest are rejoined in HashSet
								// order, so order may differ from the input and duplicates
								// collapse, and then the tapped button is removed from its parent.
								Set set=new HashSet();
								String[] ss= tem.split(",");
								for(String s:ss){
									set.add(s);
								}
								if(set.contains(text)){
									set.remove(text);
								}else{
									return;
								}
								Iterator it=set.iterator();
								String result="";
								while(it.hasNext()){
									if(result.length()>0){
										result+=",";
									}
									result+=it.next();
								}
								if(result.length()>0){
									if(result.endsWith(",")==false){
										result=result+",";
									}
								}
								((Input)Element.getById("text")).setText(result);
								ele.getParentNode().removeChild(ele);
							}else if("add".equals(action)){
								String text=((Span)Element.getById("txt"+ele.getId())).getText();
								Input input=(Input) Element.getById("text");
								String tem=Tool.clearTrim(input.getText());
								// Add appends the label only if it is not already listed, after
								// making sure the current text ends in a comma: "a" plus "b" gives
								// "a,b,".
								Set set=new HashSet();
								String[] ss= tem.split(",");
								for(String s:ss){
									set.add(s);
								}
								if(set.contains(text)==false){
									if(tem.length()>0){
										if(tem.endsWith(",")==false){
											tem=tem+",";
										}
									}
									input.setText(tem+text+",");
									set.clear();
								}
							}
						}
					}));
				}
			});
			// The paging control is optional in the snippet. Its handler uses currentp and totpage
			// from this reply: on page 3 of 3 it asks for page 1, otherwise for currentp+1, and
			// the reply re-enters this branch.
			if(Element.getById("ophottags")!=null){
				Element.getById("ophottags").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element ele) {
						int nowp;
						if(currentp>=totpage){
							nowp=1;
						}else{
							nowp=currentp+1;
						}
						new ArtJsonRequestor(false,null,"edit_tags_opus_refresh",Tool.domainurl + "appi/nav/discover_hot_tag_opus.jsp?op_rownum="+rownum+"&op_p="+nowp).go();
					}
				}));
			}
		}else if(mission.equals("edit_kindtags_data")){
			JSONObject j = (JSONObject) data;
			JSONArray kindtagsdataArray=j.getJSONArray("data");
			UIFactory.build(Schema.parse("assets://appj/list/imgtxt/opuskind_ele.html"),kindtagsdataArray,Element.getById("loadkinddata"));
			hideLoadingNew("loadkinddata");
			// showele_N markers whose attr-name parses to 0 are hidden.
			traverse("^showele_\\d+$", new Executable() {
				public void modify(Element ele) {
					String attrName=ele.getAttribute("attr-name");
					int isend=Tool.getNum(attrName);
					if(isend==0){
						ele.vanish();
					}
				}
			});
			// Parent tags toggle by the visibility of their img marker and add or remove their
			// trimmed title in kinddata, so a title shared by several tags is stored once.
			traverse("^parenttag_\\d+$", new Executable() {
				public void modify(final Element ele) {
					ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element ele2) {
							String ktitle=Tool.clearTrim(((Span)Element.getById("txt"+ele2.getId())).getText());
							// 8 = 隐藏(GONE)
							if(Element.getById("img"+ele2.getId()).getVisibility()==8){
								kinddata.add(ktitle);
								Element.getById("img"+ele2.getId()).show();
							}else{
								kinddata.remove(ktitle);
								Element.getById("img"+ele2.getId()).vanish();
							}
							// Save is offered only while kinddata is non-empty, and its handler
							// returns getParseSet under the current name; when the set empties,
							// both the top-right area and the save button are hidden.
							if(kinddata.size()>0){
								Element.getById("top_rightid").vanish();
								Element.getById("op_actionnamediv").show();
								Span op_actionname=(Span) Element.getById("op_actionname");
								op_actionname.setText("保存");
								op_actionname.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
									@Override
									public void showMethod(ArtPage page, Element ele3) {
										String text=getParseSet();
										Bundle result = new Bundle();
										result.putString("op_name", name);
										result.putString("op_value", text);
										page.setResult(result);
									}
								}));
							}else{
								Element.getById("top_rightid").vanish();
								Element.getById("op_actionnamediv").vanish();
							}
						}
					}));
				}
			});
			// Child tags toggle by background colour instead, but write to the same kinddata, so
			// parent and child selections are returned together.
			traverse("^tag_\\d+_\\d+$", new Executable() {
				public void modify(final Element ele) {
					ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element ele2) {
							Div div=(Div) ele2;
							String ktitle=Tool.clearTrim(((Span)Element.getById("txt"+ele2.getId())).getText());
							// 白色背景表示未选中
							if(div.getBackgroundColor()==-1){
								div.setBackgroundColor(0x809ac600);
								kinddata.add(ktitle);
							}else{
								div.setBackgroundColor(-1);
								kinddata.remove(ktitle);
							}
							if(kinddata.size()>0){
								Element.getById("top_rightid").vanish();
								Element.getById("op_actionnamediv").show();
								Span op_actionname=(Span) Element.getById("op_actionname");
								op_actionname.setText("保存");
								op_actionname.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
									@Override
									public void showMethod(ArtPage page, Element ele3) {
										String text=getParseSet();
										Bundle result = new Bundle();
										result.putString("op_name", name);
										result.putString("op_value", text);
										page.setResult(result);
									}
								}));
							}else{
								Element.getById("top_rightid").vanish();
								Element.getById("op_actionnamediv").vanish();
							}
						}
					}));
				}
			});
		}else if(mission.equals("edit_kindtagsinfo_data")){
			JSONObject j = (JSONObject) data;
			JSONArray kindtagsdataArray=j.getJSONArray("data");
			UIFactory.build(new SnippetAppjListOptagsEditKindtagsDetailinfoOp(), kindtagsdataArray, Element.getById("loadkinddata"));
			hideLoadingNew("loadkinddata");
			// attr_send "1" marks entries that have a further level, and only those show the
			// marker image.
			traverse("^kindinfo_\\d+$", new Executable() {
				public void modify(Element ele) {
					String attrName=ele.getAttribute("attr_send");
					if("1".equals(attrName)){
						Element.getById("img"+ele.getId()).show();
					}else{
						Element.getById("img"+ele.getId()).vanish();
					}
					ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element ele2) {
							// The attribute is read again at tap time. A further-level entry opens
							// a nested detail page whose title is extended with this entry, whose
							// value is the entry text and whose refid is the digits after
							// "kindinfo_". Any other entry returns title plus entry: "A" and "B"
							// give "A,B".
							String attrName=ele2.getAttribute("attr_send");
							if("1".equals(attrName)){
								String titleinfo=Tool.clearTrim(((Span)Element.getById("txt"+ele2.getId())).getText());
								Bundle bundle=new Bundle();
								bundle.putString("title", title+","+titleinfo);
								bundle.putString("value", titleinfo);
								bundle.putString("name", "kindtagsinfodetail");
								bundle.putString("refid", ele2.getId().substring("kindinfo_".length()));
								PageManager.getInstance().request(OpusTags.class, 9905,bundle);
							}else{
								String titleinfo=Tool.clearTrim(((Span)Element.getById("txt"+ele2.getId())).getText());
								Bundle result = new Bundle();
								result.putString("op_name", "kindtags");
								result.putString("op_value", title+","+titleinfo);
								page.setResult(result);
							}
						}
					}));
				}
			});
		}else if(mission.equals("edit_kindtagsinfodetail_data")){
			JSONObject j = (JSONObject) data;
			JSONArray kindtagsdataArray=j.getJSONArray("data");
			// The parent entry itself is appended, with refid as id and value as title, so it can
			// be picked as the final choice.
			JSONObject hastagdata = new JSONObject();
			hastagdata.put("id",Tool.clearTrim(this.getString("refid")));
			hastagdata.put("title",value);
			kindtagsdataArray.put(hastagdata);
			UIFactory.build(new SnippetAppjListOptagsEditKindtagsDetailinfodetailOp(), kindtagsdataArray, Element.getById("loadkinddata"));
			hideLoadingNew("loadkinddata");
			traverse("^kindinfo_\\d+$", new Executable() {
				public void modify(Element ele) {
					ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element ele2) {
							String titleinfo=Tool.clearTrim(((Span)Element.getById("txt"+ele2.getId())).getText());
							String result=title+","+titleinfo;
							// Picking the parent returns title alone, because title already ends
							// with it: with title "A,B" and value "B", tapping "B" gives "A,B" and
							// tapping "C" gives "A,B,C".
							if(value.equals(titleinfo)){
								result=title;
							}
							Bundle bundle=new Bundle();
							bundle.putString("op_name", "kindtags");
							bundle.putString("op_value", result);
							page.setResult(bundle);
						}
					}));
				}
			});
		}
	}
	/**
	 * Each trimmed title is followed by a comma, in HashSet iteration order; an empty set gives
	 * "".
	 */
	public String getParseSet(){
		Iterator it=this.kinddata.iterator();
		StringBuffer stringbuffer = new StringBuffer();
		while (it.hasNext()) {
			String t= Tool.clearTrim(it.next());
			stringbuffer.append(t);
			stringbuffer.append(",");
		}
		return stringbuffer.toString();
	}
	@Override
	protected void onResult(int requestCode, Bundle result) {
		// Only the nested detail page's code is forwarded, so a pick two levels deep becomes this
		// page's result unchanged.
		if(requestCode==9905){
			setResult(result);
		}
	}
	@Override
	public void error(String mission, Exception ex) throws Exception {
		// Each known mission only hides the loading indicator of the container it filled; the base
		// handler runs first.
		super.error(mission, ex);
		if(mission.equals("edit_tags_opus_refresh")){
			hideLoadingNew("hottagdata");
		}else if(mission.equals("edit_kindtags_data")){
			hideLoadingNew("loadkinddata");
		}else if(mission.equals("edit_kindtagsinfo_data")){
			hideLoadingNew("loadkinddata");
		}else if(mission.equals("edit_kindtagsinfodetail_data")){
			hideLoadingNew("loadkinddata");
		}
		
	}
	@Override
	public int enterTransition() {
		return 0;
	}
	
	@Override
	public int exitTransition() {
		return 0;
	}
}
