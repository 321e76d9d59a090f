/*
 * Lets the user answer a web login request identified by the "sckid" page parameter, with one
 * button to confirm and one to cancel, each sending that sckid to the portal. Only the confirm
 * reply is handled: it shows a tip and moves to the index list on success.
 */
package com.dalnera.artist.appj.setting;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.indexlist.NewArtistIndexList;
import com.dalnera.xiaobao.gen.HtmlAppjSettingWeblogin;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONObject;

public class WebLogin extends TopPage {

	@Override
	public Element createBody() throws Exception {
		
		return HtmlAppjSettingWeblogin.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		setTop("", false);
		// sckid is read once, captured by both handlers and appended to the query string as is.
		final String sckid=this.getString("sckid");
		super.onLoad();
		
		Element.getById("saveLoginweb").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element e) {
						new ArtJsonRequestor(false, null,
								"load_webloginchkartist", "http://portal.example/user/usermobile.jsp?"
								+"type=login&op=loginok&sckid=" + sckid).go();

					}
				}));
		
		
		
		Element.getById("saveLoginoutweb").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element e) {
						new ArtJsonRequestor(false, null,
								"load_webcancelchkartist", "http://portal.example/user/usermobile.jsp?"
								+"type=login&op=cancelok&sckid=" + sckid).go();
						// The cancel request is sent and the page closes at once, without waiting
						// for its reply.
						page.finish();

					}
				}));

	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if ("load_webloginchkartist".equals(mission)) {
			// Success is decided by data.tag: 1 means the login was accepted, and any other value
			// shows the failure tip and stays on this page.
			int tag=((JSONObject)data).getJSONObject("data").getInt("tag");
			if(tag==1){	
			tip("登录成功");
			
			PageManager.getInstance().redirect(NewArtistIndexList.class, true);
			}else{
				tip("登录失败");
			}
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Only the confirm request shows an error tip; after a cancel the page has already
		// closed.
		if ("load_webloginchkartist".equals(mission)) {
			tip("登录失败:" + ex.toString());
		}
	}

}
