/*
 * Sends exhibition and exhibition-work requests to server pages under Tool.domainurl and updates
 * the current page from their results. Form adds and edits go through FormSubmitAction. Praise,
 * like, share, comment, delete and status queries go through ArtJsonRequestor, each tagged with a
 * mission name that embeds the ids involved. onComplete and onError route results by mission-name
 * prefix, parse the ids back out, and look up page elements whose ids are built from the same
 * numbers. onActionExhibitionAll and pageEditDeleteAll bind touch handlers to elements found by id
 * patterns, and those handlers call the request methods on a new instance for the touched page.
 */
package com.dalnera.artist.appj.action;

import android.os.Bundle;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.list.ExhibitionOpusEdit;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.ConfirmHandler;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.page.ShareListener;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 微展览Action
 */
public class ExhibitionAction extends CommAction implements MissionListener{	
	
	/**
	 * Typed page reference kept so the class can read uid and temuid and call traverse, confirm,
	 * tip and share on it.
	 */
	private ArtPage page = null;
	
	public ExhibitionAction(ArtPage page) {
		super(page);
		this.page = page ;
	}
	

	/**
	 * 添加微展览
	 * @param bundle
	 */
	public void opAddExhibtion(Bundle bundle){
		new FormSubmitAction("action_addexhibition", bundle, Tool.domainurl + "appi/action/op_exhibition_add.jsp") .go();
	}
	
	/**
	 * 添加微展览细节
	 * @param bundle
	 */
	public void opAddExhibtionOpus(Bundle bundle){
		new FormSubmitAction("action_addexhibitionopus", bundle, Tool.domainurl + "appi/action/op_exhibition_detail_add.jsp").go();
	}	
	
	/**
	 * 编辑微展览
	 * @param bundle
	 */
	public void opEditExhibtion(Bundle bundle){
		new FormSubmitAction("action_editexhibition", bundle, Tool.domainurl + "appi/action/op_exhibition_edit.jsp") .go();
	}
	
	/**
	 * 编辑微展览细节
	 * @param bundle
	 */
	public void opEditExhibtionOpus(Bundle bundle){
		new FormSubmitAction("action_editexhibitionopus", bundle, Tool.domainurl + "appi/action/op_exhibition_detail_edit.jsp") .go();
	}	
	
	/**
	 * 批量编辑微展览作品
	 * */
	public void pageEditDeleteAll(final int id) {	
		// Each element whose id is act_edit_ plus digits carries the work id in those digits, e.g.
		// act_edit_15 gives 15; touching it opens ExhibitionOpusEdit with request code 9904,
		// passing the exhibition id as refid and the work id as id.
		page.traverse("^act_edit_(\\d+)$", new Executable() {
			public void modify(Element element) {	
				final int opusid = Tool.getNum(element.getId().substring("act_edit_".length()));
				element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					public void showMethod(ArtPage page, Element element) {
						Bundle bundle = new Bundle();
						bundle.putInt("refid", id);
						bundle.putInt("id", opusid);
						PageManager.getInstance().request(ExhibitionOpusEdit.class, 9904, bundle);							
					}
				}));
			}
		});
		
		// Delete buttons use the same act_delete_ id scheme, and the touch goes through
		// opDeleteDetail, so nothing is sent until the user confirms.
		page.traverse("^act_delete_(\\d+)$", new Executable() {
			public void modify(Element element) {	
				final int opusid = Tool.getNum(element.getId().substring("act_delete_".length()));		
				element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					public void showMethod(ArtPage page, Element element) {
						ExhibitionAction action = new ExhibitionAction(page);
						action.opDeleteDetail(id, opusid);
					}
				}));		
			}
		});
	}
	
	
	/**
	 * Shares an exhibition using the src of image attr_img_ plus id as the picture. If Schema
	 * resolves that src to a local file that exists, the Uri is shared; otherwise the raw src
	 * string is passed on. Only a successful share reports back to the server, through the same
	 * praise/like/share request as opPraiseLikeShare with the given type; failure and cancel do
	 * nothing.
	 */
	public void onShare(final int id, final int type, String title, String content, String linkUrl) {
		String tmp =null;
		// Exceptions from the image lookup or from either share call are caught and dropped here.
		try{
			tmp = ((Image) Element.getById("attr_img_" + id)).getSrc();
			Schema.Uri u=Schema.parse(tmp);
			if (u!=null&&u.getFile()!=null && u.getFile().exists()) {
				page.share(title, content, linkUrl, u, new ShareListener() {
					
					@Override
					public void onSuccess() {
						new ArtJsonRequestor(false, null, "action_exhibition_praiselikeshare_" + id + "_" + type,
								Tool.domainurl
								+ "appi/action/op_exhibition_praiselikeshare.jsp?"
								+ "op_uid=" + page.uid
								+ "&op_temuid=" + page.temuid
								+ "&op_id=" + id
								+ "&op_type=" + type).go();
					}
					
					@Override
					public void onFailure(int errorCode, String errorMessage) {
					}
					
					@Override
					public void onCancel() {
					}
				}) ;
			}else {
				
				page.share(title, content, linkUrl, tmp, new ShareListener() {
					
					@Override
					public void onSuccess() {
						new ArtJsonRequestor(false, null, "action_exhibition_praiselikeshare_" + id + "_" + type,
								Tool.domainurl
								+ "appi/action/op_exhibition_praiselikeshare.jsp?"
								+ "op_uid=" + page.uid
								+ "&op_temuid=" + page.temuid
								+ "&op_id=" + id
								+ "&op_type=" + type).go();
					}
					
					@Override
					public void onFailure(int errorCode, String errorMessage) {
					}
					
					@Override
					public void onCancel() {
					}
				}) ;
			}
		}catch (Exception e) {
			
		}
		
	}
	
	/**
	 * 微展览点赞，喜欢，分享
	 * */
	public void opPraiseLikeShare(int id, int type) {
		// Type 1 is praise, 2 like and 3 share, as bound in onActionExhibitionAll; the mission
		// name carries both values, e.g. id 12 and type 2 give
		// action_exhibition_praiselikeshare_12_2, which onComplete splits to pick the icon to
		// update.
		new ArtJsonRequestor(false, null, "action_exhibition_praiselikeshare_" + id + "_" + type,
				Tool.domainurl
				+ "appi/action/op_exhibition_praiselikeshare.jsp?"
				+ "op_uid=" + page.uid
				+ "&op_temuid=" + page.temuid
				+ "&op_id=" + id
				+ "&op_type=" + type).go();
	}
	
	/**
	 * 微展览-作品 删除
	 * */
	public void opDeleteDetail(final int refid, final int id) {
		// The request is only built inside confirm(), so cancelling the dialog sends nothing;
		// refid is the exhibition and id the work, and only the work id goes into the mission name
		// that onComplete uses to find the row to remove.
		page.confirm("艺宝", "确定要删除吗？", new ConfirmHandler() {
			@Override
			public void confirm() {
				new ArtJsonRequestor(false, null, "action_opusexhibition_delete_" + id,
						Tool.domainurl
						+ "appi/action/op_exhibition_detail_delete.jsp?"
						+ "op_uid=" + page.uid
						+ "&op_refid=" + refid
						+ "&op_id=" + id).go();
			}
			public void cancel() {}
		});
	}
	
	/**
	 * 微展览列表 删除
	 * */
	public void opDelete(final int id) {
		// Same confirm-first flow for a whole exhibition; the mission name
		// action_exhibition_delete_ plus id is also the element id that onComplete removes.
		page.confirm("艺宝", "确定要删除吗？", new ConfirmHandler() {
			@Override
			public void confirm() {
				new ArtJsonRequestor(false, null, "action_exhibition_delete_" + id,
						Tool.domainurl
						+ "appi/action/op_exhibition_delete.jsp?"
						+ "op_uid=" + page.uid
						+ "&op_id=" + id).go();
			}
			public void cancel() {}
		});
	}
	
	/**
	 * 微展览 评论
	 * */
	public void opPinglun(int id, String note) {
		// The note goes through Tool.encodeKey before being placed in the query string; the other
		// values are numbers and are appended as they are.
		new ArtJsonRequestor(false, null, "action_exhibition_pinglun_" + id,
				Tool.domainurl
				+ "appi/action/op_exhibition_pinglun.jsp?"
				+ "op_uid=" + page.uid
				+ "&op_temuid=" + page.temuid
				+ "&op_id=" + id
				+ "&op_note=" + Tool.encodeKey(note)).go();
	}
	
	@Override
	public void onError(String mission, Exception ex) throws Exception {
		
		// Only the two delete missions and the detail-praise mission give feedback; errors for
		// every other mission are ignored. For detail praise a tip appears only when the error
		// text contains the already-praised message, so other failures stay silent.
		if (mission.startsWith("action_exhibition_praiselikeshare_")) {
			
		}
		else if (mission.startsWith("action_exhibition_pinglun_")) {
			
		}
		
		else if (mission.startsWith("action_opusexhibition_delete_")) {
			page.tip("作品删除失败:" + ex.toString());		
		}
		
		else if (mission.startsWith("action_exhibition_delete_")) {
			page.tip("微展览删除失败:" + ex.toString());		
		}
		
		else if (mission.startsWith("showexhibitionpls_")) {
			
		}
		
		else if (mission.startsWith("action_exhibition_detail_praise_")) {
			if(ex.toString().indexOf("您已经点过了") > -1)
			{
				page.tip("您已经点过了");
			}
		}
		
		else if (mission.startsWith("batchshowexhibitionplsall")) {
			
		}	
	}
	
	
	public void opDetailParise(int id) {
		// Praises a single work; onComplete reads tot from the reply and writes it into span
		// spanexhibition_opusdiv_tot_ plus id.
		new ArtJsonRequestor(false, null, "action_exhibition_detail_praise_" + id,
				Tool.domainurl
				+ "appi/action/op_exhibition_detail_praise.jsp?"
				+ "op_id=" + id
				+ "&op_uid=" + page.uid
				+ "&op_temuid=" + page.temuid).go();
	}
	
	
	@Override
	public void onComplete(String mission, Object obj) throws Exception {
		JSONObject jo;
		if (mission.startsWith("action_exhibition_praiselikeshare_")) {
			// Both numbers come from one anchored pattern: for
			// action_exhibition_praiselikeshare_12_3 the first replace yields 12 and the second
			// yields 3.
			int id = Tool.getNum(mission.replaceAll("^action_exhibition_praiselikeshare_(\\d+)_(\\d+)$", "$1"));
			int type = Tool.getNum(mission.replaceAll("^action_exhibition_praiselikeshare_(\\d+)_(\\d+)$", "$2"));
			jo = (JSONObject)obj;
			if (jo != null) {
				jo = jo.getJSONObject("data");
				int tot = jo.getInt("tot");
				int has = jo.getInt("has");		
				// has equal to 1 selects the a_ icon and any other value the b_ icon for the
				// action named by type; the total in tot is then written to act_hot_ plus id
				// whatever the type.
				if (type == 1) {
					Image img = (Image) Element.getById("actimg_" + "parise_" + id);
					if (img != null) {
						if(has == 1)
						{
							img.setSrc("res://a_3.png");
						}
						else
						{
							img.setSrc("res://b_3.png");
						}
						
					}
				}
				else if (type == 2) {
					Image img = (Image) Element.getById("actimg_" + "like_" + id);
					if (img != null) {	
						if(has == 1)
						{
							img.setSrc("res://a_4.png");
						}
						else
						{
							img.setSrc("res://b_4.png");
						}
					}
				}
				else if (type == 3) {	
					Image img = (Image) Element.getById("actimg_" + "share_" + id);
					if (img != null) {		
						if(has == 1)
						{
							img.setSrc("res://a_2.png");
						}
						else
						{
							img.setSrc("res://b_2.png");
						}
					}
				}	
				((Span)Element.getById("act_hot_" + id)).setText(tot + "热度");
			}
		}
		
		else if (mission.startsWith("action_exhibition_detail_praise_")) {
			int id = Tool.getNum(mission.replaceAll("^action_exhibition_detail_praise_(\\d+)$", "$1"));
			jo = (JSONObject)obj;
			if (jo != null) {
				jo = jo.getJSONObject("data");
				int tot = jo.getInt("tot");
				// A tot of zero or less leaves the span unchanged.
				if(tot > 0)
				{
					Span span = (Span) Element.getById("spanexhibition_opusdiv_tot_" + id);
					span.setText(tot + "");
				}
			}
		}
		
		else if (mission.startsWith("action_exhibition_delete_")) {
			int id = Tool.getNum(mission.substring("action_exhibition_delete_".length()));
			// The user confirms before the request is sent, so the row is removed once the
			// server has answered.
			// The removable row must carry the same id as the mission name,
			// "action_exhibition_delete_" plus the exhibition id.
			Element ele = Element.getById("action_exhibition_delete_" + id);
			if (ele != null) {
				Element pre = ele.getParentNode();
				if (pre != null) {
					pre.removeChild(ele);
					page.tip("删除成功");
				}
			}
		}		
		
		else if (mission.startsWith("action_opusexhibition_delete_")) {
			int id = Tool.getNum(mission.substring("action_opusexhibition_delete_".length()));
			// As in the exhibition case, the row to remove must have the id
			// action_opusexhibition_delete_ plus the work id; the tip appears only when both the
			// row and its parent were found.
			Element ele = Element.getById("action_opusexhibition_delete_" + id);
			if (ele != null) {
				Element pre = ele.getParentNode();
				if (pre != null) {
					pre.removeChild(ele);
					page.tip("删除成功");
				}
			}
		}
		
		else if (mission.startsWith("showexhibitionpls_")) {
			final int id = Tool.getNum(mission.substring("showexhibitionpls_".length()));
			// Setting attr_tag to 1 marks this exhibition as loaded, so later
			// onActionExhibitionAll passes leave it out of the batch query.
			Element.getById("acttypeallg_" + id).setAttribute("attr_tag", "1");
			jo = (JSONObject)obj;
			jo = jo.getJSONObject("data");			
			int hot = jo.getInt("hot");
			// Only positive counts touch the page: hot replaces the heat text, and praise or like
			// switch to the a_ icon; zero leaves the existing display as it is.
			if(hot > 0)
			{
				Span span = (Span) Element.getById("act_hot_" + id);
				if(span != null)
				{
					span.setText(hot + "热度");
				}
			}
			int praise = jo.getInt("praise");
			int share = jo.getInt("share");
			int like = jo.getInt("like");
			if(praise > 0)
			{
				Image image = (Image) Element.getById("actimg_parise_" + id);
				image.setSrc("res://a_3.png");
			}
			if(like > 0)
			{
				Image image = (Image) Element.getById("actimg_like_" + id);
				image.setSrc("res://a_4.png");
			}
		}
		
		else if (mission.startsWith("batchshowexhibitionplsall")) {
			jo = (JSONObject)obj;
			JSONArray jarray = null;
			jarray = jo.getJSONArray("data");
			// Applies the same updates as the single query to each entry; entries with id 0 or
			// less are skipped, and each element is checked for null because the page may not
			// contain every returned id.
			if (jarray != null && jarray.length() > 0) {
				JSONObject tem;
				int len = jarray.length();
				for (int i = 0; i < len; i++) {
					tem = jarray.getJSONObject(i);
					
					int id = tem.getInt("id");
					int praise = tem.getInt("praise");
					int share = tem.getInt("share");
					int like = tem.getInt("like");
					int hot = tem.getInt("hot");
					
					if (id > 0) {
						if (Element.getById("acttypeallg_" + id) != null) {
							Element.getById("acttypeallg_" + id).setAttribute("attr_tag", "1");
						}
						
						if(hot > 0)
						{
							Span span = (Span) Element.getById("act_hot_" + id);
							if(span != null)
							{
								span.setText(hot + "热度");
							}
						}
						
						if(praise > 0)
						{
							Image image = (Image) Element.getById("actimg_parise_" + id);
							if(image != null)
							{
								image.setSrc("res://a_3.png");
							}
						}
						if(like > 0)
						{
							Image image = (Image) Element.getById("actimg_like_" + id);
							if(image != null)
							{
								image.setSrc("res://a_4.png");
							}
						}
					}
				}
			}
		}	
		
	}

	public void showPraiseLikeShare_del(int id) throws Exception {		
    	// Nothing is sent unless the id is positive and either the user id or the temporary user
    	// id is positive.
    	if (id > 0 && (page.uid > 0 || page.temuid > 0)) {
    		new ArtJsonRequestor(false, null,  "showexhibitionpls_" + id,
    				Tool.domainurl
    				+ "appi/action/showexhibitionpls.jsp?"
    				+ "op_id=" + id
    				+ "&op_uid=" + page.uid
    				+ "&op_temuid=" + page.temuid).go();
    		
    	}
	}
	
	public void showPraiseLikeShareall(String ids) throws Exception {		
    	// ids is the comma list built by onActionExhibitionAll, e.g. "3,8," with its trailing
    	// comma, sent encoded as one query value; an empty string sends nothing.
    	if (ids.length() > 0 && (page.uid > 0 || page.temuid > 0)) {
    		new ArtJsonRequestor(false, null,  "batchshowexhibitionplsall",
    				Tool.domainurl
    				+ "appi/action/showexhibitionplsall.jsp?"
    				+ "op_ids=" + Tool.encodeKey(ids)
    				+ "&op_uid=" + page.uid
    				+ "&op_temuid=" + page.temuid).go();
    		
    	}
	}
	
	/**
	 * 绑定微展览列表的点赞、喜欢、分享、删除事件
	 * */
	public void onActionExhibitionAll() {	
		final StringBuffer sb = new StringBuffer();
		//1).all
		page.traverse("acttypeallg_(\\d+)$", new Executable() {
            public void modify(Element element){
            	int id = Tool.getNum(element.getId().substring("acttypeallg_".length()));
            	int attr_tag = Tool.getNum(element.getAttribute("attr_tag"));
            	if(attr_tag == 0)
            	{
            		try{sb.append(id).append(",");}catch(Exception e){}	
            	}
            }
        });
		
		// A single batch request covers all collected ids, and any exception from it is dropped.
		if(sb.length() > 0)
		{
			try {
				showPraiseLikeShareall(sb.toString());
			} catch (Exception e) {
				
			}
		}
		
		//2).parise
		page.traverse("act_parise_(\\d+)", new Executable() {
            public void modify(Element element){		
            	element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					
					@Override
					public void showMethod(ArtPage page, Element element) {
						// The id is read from the touched element when it is touched, and type 1
						// marks a praise.
						int id = Tool.getNum(element.getId().substring("act_parise_".length()));
						new ExhibitionAction(page).opPraiseLikeShare(id, 1);
					}
				}));
            }
        });
		
		//3).like
		page.traverse("act_like_(\\d+)", new Executable() {
            public void modify(Element element){
            	element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					
					@Override
					public void showMethod(ArtPage page, Element element) {
						int id = Tool.getNum(element.getId().substring("act_like_".length()));
						new ExhibitionAction(page).opPraiseLikeShare(id, 2);
					}
				}));      
            }
        });
		
		page.traverse("act_share_(\\d+)", new Executable() {
            public void modify(Element element) {	
            	// Unlike praise and like, the id is taken once at binding time. On touch, title
            	// and content come from spans share_title_ and share_content_ plus id, trimmed, or
            	// stay empty when a span is absent, and the link points at htmli/exhibition.jsp
            	// for that id.
            	final int id = Tool.getNum(element.getId().substring("act_share_".length()));            			
            	element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
    				
    				@Override
    				public void showMethod(ArtPage page, Element element) {
    					Span titlespan = (Span) Element.getById("share_title_" + id);
						String title = "";
						if(titlespan != null)
						{
							title = Tool.clearTrim(titlespan.getText());					
						}
						
						Span contentspan = (Span) Element.getById("share_content_" + id);
						String content = "";
						if(contentspan != null)
						{
							content = Tool.clearTrim(contentspan.getText());	
						}	   						
						String linkUrl = null;	
						linkUrl= Tool.domainurl+ "htmli/exhibition.jsp?op_id=" + id;						
    					ExhibitionAction action = new ExhibitionAction(page);
						action.onShare(id, 3, title, content, linkUrl);
    				}
    			}));   
            }
        });
		
		//4).delete
		page.traverse("act_delete_(\\d+)", new Executable() {
            public void modify(Element element){	
            	element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					
					@Override
					public void showMethod(ArtPage page, Element element) {
						// Goes through opDelete, which asks for confirmation before anything is
						// sent.
						int id = Tool.getNum(element.getId().substring("act_delete_".length()));
						ExhibitionAction action = new ExhibitionAction(page);
						action.opDelete(id);
					}
				}));
            }
        });
	}
}
