/*
 * Shows and toggles whether the current user follows each listed user. The two notice methods walk
 * isuidme_<id> elements, show or hide the matching ok and no elements by attr_vid, and bind taps
 * to opCollection. opCollection first sends a user without a login to the configured login page;
 * otherwise it requests op_friend.jsp with the code action_collection_<id>, and onComplete reads
 * has from the reply to toggle the same ok and no elements. opLikeCollection sends the same
 * request under a different code and returns to a different page after login.
 */
package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONObject;

/**
 * 艺术家专用公用操作(用户是否收藏过当前艺术家等)<br>
 *
 */

public class ListUserTagAction extends CommAction implements MissionListener {
	private ArtPage page = null;

	public ListUserTagAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	/**
	 * 提醒相关联的艺术家<br>
	 */
	public void opArtistNotice(){
		page.traverse("^isuidme_\\d+$", new Executable() {
			
			@Override
			public void modify(Element ele) {
				final int is_vid=Tool.getNum(ele.getAttribute("attr_vid"));
				final int id=Tool.getNum(ele.getId().substring("isuidme_".length())); 
				 
				// attr_vid 1 shows okisuidme_<id> and hides noisuidme_<id>, any other value does
				// the reverse, and the element is tappable in both cases.
				if(is_vid==1){//是当前用户收藏过的，显示this,隐藏这个提示
					Element.getById("ok"+ele.getId()).show(); 
					Element.getById("no"+ele.getId()).vanish(); 
				}else{
					Element.getById("no"+ele.getId()).show(); 
					Element.getById("ok"+ele.getId()).vanish();
				}
				
				ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					
					@Override
					public void showMethod(ArtPage page, Element ele) {
						opCollection(id);
					}
				}));
			}
		});
	}
	
	/**
	 * 提醒关注和取消关注<br>
	 */
	public void opArtistNoticeArtistIndex(){
		page.traverse("^isuidme_\\d+$", new Executable() {
			
			@Override
			public void modify(Element ele) {
				final int is_vid=Tool.getNum(ele.getAttribute("attr_vid"));
				final int id=Tool.getNum(ele.getId().substring("isuidme_".length())); 
				 
				// The ok element is always hidden here, and only a user not yet followed gets a
				// tap handler.
				Element.getById("ok"+ele.getId()).vanish(); 
				if(is_vid!=1){//当前用户未收藏过的，显示提示并可点击关注
					Element.getById("no"+ele.getId()).show(); 
					ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						
						@Override
						public void showMethod(ArtPage page, Element ele) {
							opCollection(id);
						}
					}));
				}
			}
		});
	}

	/**
	 * 执行请求的操作<br>
	 * 
	 * @param fuid 要关注的用户id
	 */
	public void opCollection(int fuid) {		
		try {
			// Without a positive uid the user sees a tip and is redirected to the login page class
			// named by the user_login_page property, with TagArtist as the return page; if the
			// redirect throws, the exception is swallowed and the method continues to the request
			// below.
			if (!(page.uid > 0)) {
				page.tip("请先登陆或注册账号");
				PageManager.getInstance().redirect(
						(Class<? extends ArtPage>) Class
								.forName(Configuration.getInstance().getProperty(
										"user_login_page")),
						ArtPage.parameter("page-before-login",
								"page://com.dalnera.artist.appj.discover.TagArtist"),
						true);
				return;
			}
		} catch (Exception e1) {
		}
		
		// A non-positive fuid sends nothing.
		if (fuid > 0) {
			new ArtJsonRequestor(false, null, "action_collection_" + fuid,
					Tool.domainurl + "appi/action2/op_friend.jsp?op_uid="
							+ page.uid + "&op_id=" + fuid).go();
		}
	}
	

	/**
	 * 喜欢人---关注 执行请求的操作<br>
	 * @param fuid 要关注的用户id
	 */
	public void opLikeCollection(int fuid) {		
		try {
			if (!(page.uid > 0)) {
				// The same login check as opCollection, returning to LikePeople after login.
				page.tip("请先登陆或注册账号");
				PageManager.getInstance().redirect(
						(Class<? extends ArtPage>) Class
								.forName(Configuration.getInstance().getProperty(
										"user_login_page")),
						ArtPage.parameter("page-before-login",
								"page://com.dalnera.artist.appj.like.LikePeople"),
						true);
					return;
				}
		} catch (Exception e1) {
		}
		if (fuid > 0) {
			// This code does not start with action_collection_, so the onComplete branch below
			// does not update any element for it.
			new ArtJsonRequestor(false, null, "action_likecollection_" + fuid,
					Tool.domainurl + "appi/action2/op_friend.jsp?op_uid="
							+ page.uid + "&op_id=" + fuid).go();
		}
	}

	@Override
	public void onComplete(String code, Object c) throws Exception {
		// The base class handles the reply first.
		super.onComplete(code, c);
		if (code.startsWith("action_collection_")) {
			// fuid stays a string, and the element ids are rebuilt as "ok" or "no" followed by
			// isuidme_ and the fuid.
			String fuid=code.substring("action_collection_".length());
			
			JSONObject obj = (JSONObject) c;
			JSONObject obj_data = obj.getJSONObject("data");
			
			obj_data.getInt("tot");
			int has=obj_data.getInt("has");
			
			if(has==1){//当前用户收藏过的，显示this,隐藏这个提示
				Element.getById("ok"+"isuidme_"+fuid).show(); 
				Element.getById("no"+"isuidme_"+fuid).vanish(); 
			}else{
				Element.getById("no"+"isuidme_"+fuid).show(); 
				Element.getById("ok"+"isuidme_"+fuid).vanish();
			}
		}
	}

	@Override
	public void onError(String code, Exception c) throws Exception {
		super.onError(code, c);
		if (code.startsWith("action_collection_")) {
			// Only failures of the action_collection_ request show a tip.
			page.tip("关注失败");
		}
	}

}
