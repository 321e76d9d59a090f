/*
 * Sends an image-text item's praise, like and share actions, comments, deletes, and add and edit
 * forms to server JSP endpoints, then updates page elements from the responses. Each request
 * carries a code string made of a fixed prefix, usually followed by the item id, and onComplete
 * branches on that prefix, parses the id back out and edits elements whose ids are built from the
 * same number (actimg_parise_, actimg_like_, act_hot_, acttypeallg_). onActionImgTxtAll is the
 * page entry point: it batches the state query for acttypeallg_ elements not yet tagged, and binds
 * touch handlers to the praise, like, share and delete buttons. Responses set attr_tag to "1" on
 * acttypeallg_ elements, so a later pass leaves those items out of the batch. showFriendAll builds
 * a list of user ids, and the allshow_friend response hides the add-friend elements of each user
 * whose has value is 1.
 */
package com.dalnera.artist.appj.action;

import android.os.Bundle;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.ConfirmHandler;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.ShareListener;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 图文展示专用行为，公共部分在此，其他的独特部分根据具体情况添加<br>
 *
 */
public class ImgTxtAllAction extends CommAction implements MissionListener {
	/**
	 * Kept here as well as in the base class so that requests and anonymous handlers can read uid
	 * and temuid from it.
	 */
	private ArtPage page = null;

	public ImgTxtAllAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	/**
	 * 展示用户是否赞过，转过，喜欢过某图文<br>
	 * @param actimg_id
	 * @throws Exception 
	 */
	public void showPraiseLikeShare_del(int actimg_id) throws Exception {
		// Nothing is sent unless the id is positive and at least one of uid or temuid is positive;
		// for example, uid 0 and temuid 0 returns at once.
		if (!(actimg_id > 0 ) ||!(page.uid > 0 || page.temuid > 0)) {
			return;
		}
		// The code "showimgtxtpls_<id>" lets onComplete recover the id by stripping the prefix.
		new ArtJsonRequestor(false, null, "showimgtxtpls_" + actimg_id,
				Tool.domainurl + "appi/action/showimgtxtpls.jsp?op_id=" + actimg_id
						+ "&op_uid=" + page.uid + "&op_temuid="
						+ page.temuid).go();
	}

	/**
	 * 批量的展示用户是否赞过，转过，喜欢过某图文<br>
	 * @param actimg_ids "1,2,32"
	 * @throws Exception 
	 */
	public void batchShowPraiseLikeShare(String actimg_ids) throws Exception {
		// actimg_ids must not be null, because length() is called on it; an empty string or a user
		// with neither id positive sends nothing.
		if (!(actimg_ids.length() > 0) || !(page.uid > 0 || page.temuid > 0)) {
			return;
		}
		// The comma list is encoded with Tool.encodeKey, and any trailing comma left by
		// onActionImgTxtAll is sent as is; the reply is handled by the batchshowimgtxtpls branch
		// of onComplete.
		new ArtJsonRequestor(false, null, "batchshowimgtxtpls",
				Tool.domainurl + "appi/action/showimgtxtplsall.jsp?op_ids="
						+ Tool.encodeKey(actimg_ids) + "&op_uid="
						+ page.uid + "&op_temuid="
						+ page.temuid).go();
	}

	/**
	 * 点赞，转发，喜欢用户对某图文的点赞，转发，喜欢
	 * <br>
	 * @param actimg_id
	 * @param optype type=1表示点赞parise，type=2表示喜欢like，type=3表示分享share
	 */
	public void opPraiseLikeShare(int actimg_id, int optype) {
		// The code carries both numbers, e.g. "action_imgtxt_praiselikeshare_42_2" for liking item
		// 42, and onComplete splits them back out with a regex.
		new ArtJsonRequestor(false, null, "action_imgtxt_praiselikeshare_" + actimg_id + "_" + optype,
				Tool.domainurl + "appi/action/op_imgtxtall_praiselikeshare.jsp?op_uid="
						+ page.uid + "&op_temuid=" + page.temuid + "&op_id="
						+ actimg_id + "&op_type=" + optype).go();
	}

	/**
	 * 删除对某图文的操作<br>
	 * 
	 * @param actimg_id
	 */
	public void opDelete(final int actimg_id) {
		// Confirmation is asked first; the delete code ends in the id and onComplete removes the
		// element "action_exhibition_delete_<id>" from its parent.
		page.confirm("艺宝", "确定要删除吗？", new ConfirmHandler(){
				public void confirm() {
					// Only op_uid is sent with the delete, not temuid.
					new ArtJsonRequestor(false, null, "action_exhibition_delete_"+actimg_id, Tool.domainurl
							+ "appi/action/op_imgtxtall_delete.jsp?op_uid="
							+ page.uid + "&op_id=" + actimg_id).go();
				}
				// Cancelling sends nothing and leaves the page as it is.
				public void cancel() {
				}
		});
	}

	/**
	 * 添加图文评论<br>
	 * 
	 * @param actimg_id
	 * @param note
	 *            评论的文字
	 */
	public void opPinglun(int actimg_id, String note) {
		// The comment text is URL-encoded; the matching onComplete branch reads the reply but
		// changes no element.
		new ArtJsonRequestor(false, null, "action_imgtxt_pinglun_"+actimg_id, Tool.domainurl
				+ "appi/action/op_imgtxtall_pinglun.jsp?op_uid="+page.uid+"&op_temuid="+page.temuid+"&op_id=" + actimg_id
				+ "&op_note=" + Tool.encodeKey(note)).go();
	}

	/**
	 * 添加图文<br>
	 * 
	 * @param bundle
	 *            提交的表单数据
	 */
	public void opAddImgTxt(Bundle bundle) {
		// The Bundle's fields are posted as form data under the code "action_addimgtxt".
		new FormSubmitAction("action_addimgtxt", bundle,
				Tool.domainurl + "appi/action/op_imgtxtall_add.jsp").go();
	}

	/**
	 * 图文编辑<br>
	 * 
	 * @param bundle
	 *            提交的表单数据
	 */
	public void opEditImgTxt(Bundle bundle) {
		new FormSubmitAction("action_editimgtxt", bundle,
				Tool.domainurl + "appi/action/op_imgtxtall_edit.jsp").go();
	}

	
	/**
	 * 展示页点分享<br>
	 * 
	 * @param actimg_id 
	 * @param type ：是图文赞 类型，分享
	 * @param title 
	 * @param content 
	 * @param url 
	 */
	public void onShare(final int actimg_id, final int type, final String title, final String content, final String url) {
		// Any exception here, such as a missing element or a failed cast, is swallowed, so a share
		// tap never throws out of this method.
		try {
			// The picture to share is the src of the element "attr_img_<id>".
			Image img_attr = (Image) Element.getById("attr_img_"+actimg_id);
			String imgpath=img_attr.getSrc();
			final Schema.Uri uri =Schema.parse(imgpath);
			// If the src parses to a Schema.Uri backed by an existing local file, the file Uri is
			// shared; otherwise the raw path string is passed.
			if (uri != null && uri.getFile() != null && uri.getFile().exists()) {
				page.share(title, content, url, uri, new ShareListener() {
					public void onSuccess() {
						// After a successful share, the same request as opPraiseLikeShare records
						// the share with the given type, so onComplete refreshes the icon and the
						// heat count.
						new ArtJsonRequestor(false, null, "action_imgtxt_praiselikeshare_" + actimg_id + "_" + type,
								Tool.domainurl + "appi/action/op_imgtxtall_praiselikeshare.jsp?op_uid="
								+ page.uid + "&op_temuid=" + page.temuid + "&op_id="
								+ actimg_id + "&op_type=" + type).go();
					}

					// A failed or cancelled share records nothing on the server.
					public void onFailure(int errCode, String errMsg) {

					}

					public void onCancel() {

					}
				});
			} else {
				// Fallback for a src that is not a readable local file.
				page.share(title, content, url, imgpath, new ShareListener() {
					public void onSuccess() {
						new ArtJsonRequestor(false, null, "action_imgtxt_praiselikeshare_" + actimg_id + "_" + type,
								Tool.domainurl + "appi/action/op_imgtxtall_praiselikeshare.jsp?op_uid="
								+ page.uid + "&op_temuid=" + page.temuid + "&op_id="
								+ actimg_id + "&op_type=" + type).go();
					}

					public void onFailure(int errCode, String errMsg) {

					}

					public void onCancel() {

					}
				});
			}
		} catch (Exception e) {
		}
	}

	@Override
	public void onError(String code, Exception e) throws Exception {	
		// Every branch is empty, so errors for these codes change nothing on the page.
		if(code.startsWith("action_imgtxt_praiselikeshare_")){
			
		}else if(code.startsWith("action_imgtxt_pinglun_")){
			
		}else if(code.startsWith("showimgtxtpls_")){
			
		}else if(code.startsWith("allshow_friend")){
			
		}else if(code.startsWith("batchshowimgtxtpls")){
			
		}
	}

	@Override
	public void onComplete(String code, Object c) throws Exception {
		if(code.startsWith("action_imgtxt_praiselikeshare_")){
			// replaceAll keeps only the captured number: "action_imgtxt_praiselikeshare_42_3"
			// gives 42 here and 3 on the next line.
			final int actimg_id=Tool.getNum(code.replaceAll("^action_imgtxt_praiselikeshare_(\\d+)_(\\d+)$","$1"));
			final int type=Tool.getNum(code.replaceAll("^action_imgtxt_praiselikeshare_(\\d+)_(\\d+)$","$2"));
			
			JSONObject dodata=(JSONObject)c;
			if(dodata!=null){
				// The reply is expected as {"data":{"tot":..,"has":..}}, where tot is the item's
				// heat total and has is 1 when the current user now holds that state.
				JSONObject data = dodata.getJSONObject("data");
				int tot=data.getInt("tot");
				int has=data.getInt("has");
				
				// Type 1 (praise) switches between a_3 and b_3, type 2 (like) between a_4 and b_4,
				// and type 3 (share) between a_2 and b_2, choosing the a_ image when has is 1.
				if(type==1){
					Image img=(Image)Element.getById("actimg_parise_"+actimg_id);
					if(img!=null){
						img.getSrc();
						//当前用户是赞过
						if(has==1){
							img.setSrc("res://a_3.png");		
						}else{
							img.setSrc("res://b_3.png");
						}
					}
				}else if(type==2){//喜欢
					Image img=(Image)Element.getById("actimg_like_"+actimg_id);
					 if(img!=null){
						img.getSrc();
						if(has==1){
							img.setSrc("res://a_4.png");
						}else{
							img.setSrc("res://b_4.png");
						}
					}
				}else if(type==3){//分享
					Image img=(Image)Element.getById("actimg_share_"+actimg_id);
					if(img!=null){
						img.getSrc();
						
						//当前用户是分享过
						if(has==1){
							img.setSrc("res://a_2.png");						
						}else{
							img.setSrc("res://b_2.png");
						}
					}
				}
				// The heat label shows the total followed by 热度; tot 17 gives "17热度".
				Span span=(Span)Element.getById("act_hot_"+actimg_id);				
				span.setText(tot+"热度");
			}
		}else if(code.startsWith("action_imgtxt_pinglun_")){
			// The id and counts are parsed but not applied to any element.
			Tool.getNum(code.replaceAll("^action_imgtxt_pinglun_(\\d+)$","$1"));
			
			JSONObject dodata=(JSONObject)c;
			if(dodata!=null){
				JSONObject data = dodata.getJSONObject("data");
				data.getInt("tot");
				data.getInt("has");
			}
		}else if(code.startsWith("action_exhibition_delete_")){
			// The id after the prefix is the one that opDelete's confirm handler appended.
			int actimg_id=Tool.getNum(code.substring("action_exhibition_delete_".length()));
			// The element whose id equals the request code is the item's container, and removing
			// it from its parent takes the item off the page; the tip appears only when a parent
			// exists.
			Element ele=Element.getById("action_exhibition_delete_"+actimg_id);
			if(ele!=null){
				Element pre=ele.getParentNode();
				if(pre!=null){
					pre.removeChild(ele);
					page.tip("删除成功");
				}
			}
		}else if(code.startsWith("showimgtxtpls_")){
			final int actimg_id=Tool.getNum(code.substring("showimgtxtpls_".length()));
			
			//收缩批量调用的tag标记
			Element ele_all=Element.getById("acttypeallg_"+actimg_id);			
			// Tagging with "1" makes onActionImgTxtAll skip this item in its next batch.
			ele_all.setAttribute("attr_tag", "1");
					
			JSONObject dodata=(JSONObject)c;
			JSONObject data=dodata.getJSONObject("data");
			
			int hot=data.getInt("hot");
			// The heat text is replaced only for a positive value, so 0 keeps the current text.
			if(hot>0){
				Span span=(Span) Element.getById("act_hot_"+actimg_id);
				if(span!=null) span.setText(hot+"热度");
			}
			
			int praise=data.getInt("praise");
			data.getInt("share");
			int like=data.getInt("like");
			
			// Icons only switch to the a_ images here, never back to b_; the share count is read
			// but not shown.
			if(praise>0){
				Image img = (Image) Element.getById("actimg_parise_"+actimg_id);
				img.setSrc("res://a_3.png");
			}
			if(like>0){
				Image img=(Image) Element.getById("actimg_like_"+actimg_id);
				img.setSrc("res://a_4.png");
			}
		}else if(code.startsWith("batchshowimgtxtpls")){
			final JSONObject dodata=(JSONObject)c;		
			// data is an array of {id, praise, share, like, hot}, and each entry with a positive
			// id gets the same updates as the single-item branch, with each element checked for
			// null first.
			final JSONArray list=dodata.getJSONArray("data");		
			if(list!=null && list.length()>0){
				int len=list.length();
				for(int i=0;i<len;i++){
					JSONObject tem=list.getJSONObject(i);
					int actimg_id=tem.getInt("id");
					final int praise=tem.getInt("praise");
					tem.getInt("share");
					final int like=tem.getInt("like");
					final int hot=tem.getInt("hot");
						
					if(actimg_id>0){
						//收缩批量调用的tag标记					
						if(Element.getById("acttypeallg_"+actimg_id)!=null){
							Element.getById("acttypeallg_"+actimg_id).setAttribute("attr_tag", "1");
						}
						
						if(hot>0){
							Span span=(Span) Element.getById("act_hot_"+actimg_id);
							if(span!=null) span.setText(hot+"热度");
						}
						
						if(praise>0){
							Image img = (Image) Element.getById("actimg_parise_"+actimg_id);
							if(img!=null) img.setSrc("res://a_3.png");
						}
						if(like>0){
							Image img=(Image) Element.getById("actimg_like_"+actimg_id);
							if(img!=null) img.setSrc("res://a_4.png");
						}
					}					
				}
			}							
		}else if(code.startsWith("allshow_friend")){
			try{
			final JSONObject dodata=(JSONObject)c;		
			final JSONArray list=dodata.getJSONArray("data");		
			if(list!=null && list.length()>0){
				int len=list.length();
				for(int i=0;i<len;i++){
					JSONObject tem=list.getJSONObject(i);
					final int fuid=tem.getInt("uid");
					// has 1 hides every element whose id matches addfriend_<uid>_<n>; for uid 7
					// that includes addfriend_7_3 but not addfriend_70_1.
					final int tag=tem.getInt("has");
					if(tag==1){
						page.traverse("^addfriend_"+fuid+"_(\\d+)$", new Executable() {							
							@Override
							public void modify(Element ele) {
								ele.vanish();
							}
						});
					}
				}
			}
			}catch(Exception e){e.printStackTrace();}
		}
		
	}
	/**
	 * 关注批量的人<br>
	 * @param arr 后台json返回的格式[{'uid':""},{'uid':""},{'uid':""}]
	 */
	public void showFriendAll(JSONArray arr){
		// The set drops repeated uid strings, so each user is sent once.
		Set<String> fuidset=new HashSet<String>();
		// A parse error stops collecting silently, and uids gathered before it are still sent.
		try{
			if(arr!=null && arr.length()>0){
				int len=arr.length();
				for(int i=0;i<len;i++){
					JSONObject tem=arr.getJSONObject(i);
					String fuid = tem.getString("uid");
					fuidset.add(fuid);
				}
			}
		}catch(Exception e){}
		
		if(fuidset!=null && fuidset.size()>0){
			showAddFriendALl(fuidset);
		}
	}
	
	/**
	 *批量的添加关注<br>
	 * @param set
	 */
	public void showAddFriendALl(Set set){
		// Only positive ids are kept, each followed by a comma, so {"5","9"} gives "5,9," or
		// "9,5," because a HashSet has no fixed order.
		if(set!=null && set.size()>0){
			Iterator<String> set_it=set.iterator();
			String  fuids="";		
			while(set_it.hasNext()){
				int tem=Tool.getNum(Tool.clearTrim(set_it.next()));
				if(tem>0){
					fuids=fuids+tem+",";
				}
			}
			// fuids is sent unencoded, and if no id was positive the request still goes out with
			// an empty op_fuids.
			new ArtJsonRequestor(false, null, "allshow_friend",
					Tool.domainurl + "appi/action/showfriendall.jsp?op_uid=" + page.uid
							+ "&op_fuids=" + fuids).go();
		}
	}
	
	/**
	 * 换班展示页需要批量调用的获取数据的入口<br>
	 * 
	 */
	public void onActionImgTxtAll(){
		// A StringBuffer is used because the anonymous callback cannot reassign a local variable
		// but can append to this one.
		final StringBuffer sb=new StringBuffer();
		page.traverse("acttypeallg_(\\d+)$", new Executable() {		
			@Override
			public void modify(Element ele) {
				int actimg_id=Tool.getNum(ele.getId().substring("acttypeallg_".length()));
				
				//图文去识别是否已经标记过
				int attr_tag=Tool.getNum(ele.getAttribute("attr_tag"));
				// An attr_tag that reads as 0 marks an item whose state has not been loaded; the
				// onComplete branches set it to "1".
				if(attr_tag==0){
					//表示没得标记，还需要调用后台的接口
					try {
						// Unloaded items 3 and 8 give "3,8,".
						sb.append(actimg_id).append(",");
					} catch (Exception e) {}
				}
			}
		});
		
		// At most one batch request goes out, and none when every item is already tagged.
		if(sb.length()>0){
			//批量的调用
			try {
				batchShowPraiseLikeShare(sb.toString());
			} catch (Exception e) {}				
		}
		
		//实现批量的点赞
		page.traverse("act_parise_(\\d+)", new Executable() {
			@Override
			public void modify(Element ele) {
				ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element ele) {
						// The id comes from the tapped element, and a fresh action bound to the
						// handler's page sends type 1.
						int actimg_id=Tool.getNum(ele.getId().substring("act_parise_".length()));
						
						ImgTxtAllAction action=new ImgTxtAllAction(page);
						action.opPraiseLikeShare(actimg_id, 1);
					}
				}));
			}
		});
		
		//实现批量的喜欢
		page.traverse("act_like_(\\d+)", new Executable() {		
			@Override
			public void modify(Element ele) {
				ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element ele) {
						int actimg_id=Tool.getNum(ele.getId().substring("act_like_".length()));
						
						ImgTxtAllAction action=new ImgTxtAllAction(page);
						action.opPraiseLikeShare(actimg_id, 2);
					}
				}));
				
			}
		});
		
		//实现批量的分享
		page.traverse("act_share_(\\d+)", new Executable() {		
			@Override
			public void modify(Element ele) {
				// The id is parsed when the handler is bound, while the title and content are read
				// from the share_title_ and share_content_ spans at tap time and stay empty if
				// those spans are absent.
				final int actimg_id=Tool.getNum(ele.getId().substring("act_share_".length()));
				ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element ele) {
						String title="",content="";
						Span titlespan = (Span) Element.getById("share_title_"+actimg_id);
						if(titlespan!=null) title=Tool.clearTrim(titlespan.getText());
						Span contentspan = (Span) Element.getById("share_content_"+actimg_id);
						if(contentspan!=null) content=Tool.clearTrim(contentspan.getText());
						String url = Tool.domainurl+"htmli/imgtxt.jsp?op_id="+actimg_id;
						
						ImgTxtAllAction action=new ImgTxtAllAction(page);
						action.onShare(actimg_id,3,title, content, url);
					}
				}));
				
			}
		});
		
		//实现批量删除
		page.traverse("act_delete_(\\d+)", new Executable() {
			@Override
			public void modify(Element ele) {
				ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element ele) {
						int actimg_id=Tool.getNum(ele.getId().substring("act_delete_".length()));
						
						ImgTxtAllAction action=new ImgTxtAllAction(page);
						// Deletion goes through opDelete's confirmation dialog before any request
						// is sent.
						action.opDelete(actimg_id);
					}
				}));			
			}
		});
	}
}
