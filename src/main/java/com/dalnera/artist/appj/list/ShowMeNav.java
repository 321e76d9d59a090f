/*
 * A personal-centre footer page that needs a logged-in user. Without a positive uid it sends the
 * user to the configured login page, with a return address pointing back here. With a user it
 * clears a one-time reminder marker and requests "load_me" data for that uid. complete uses the
 * first row's type to pick one of two snippets and builds it into the empty body div. For type 1
 * it also wires op_ elements to show ok or error markers and open related pages, while error only
 * hides the loading indicator.
 */
package com.dalnera.artist.appj.list;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.FooterPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooterMe;
import com.dalnera.xiaobao.gen.SnippetAppjListShowmenav;
import com.dalnera.xiaobao.gen.SnippetAppjListShowmenavCang;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.Explorer;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowMeNav extends FooterPage {
	
	/**
	 * Passed, together with true, as the first two ArtJsonRequestor arguments of the load_me
	 * request.
	 */
	private String dirname="showme";
	
	@Override
	public Element createTitle() throws Exception {
		return null;
	}

	@Override
	public Element createNavigator() throws Exception {
		return HtmlAppjBaseFooterMe.generate();
	}

	@Override
	public Element createBody() throws Exception {
		// The body starts as an empty div, and complete finds it by the id "body" to build the
		// loaded snippet into it.
		return new Div().setId("body");
	}
	@Override
	public void onLoad() throws Exception {
		super.onLoad();
		
		// A uid of zero or less means no user. The page-before-login parameter names this page so
		// that login can come back here.
		if (uid<=0) {
			tip("请先登陆或注册账号");
			PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")),
					parameter("page-before-login","page://com.dalnera.artist.appj.list.ShowMeNav"), true);
		}else {
			//取消提醒信息
			Element ele = Element.getById("a_showmenav_mes");
			if (ele!=null) {
				Configuration conf = Configuration.getInstance();
				// The reminder element is hidden only when the stored flag is 1, and the flag is
				// then reset to 0, so later loads leave the element alone until the flag is set
				// again. A missing key reads as 0.
				int tag=conf.getInt("messagelocaltip_a_showmenav", 0);
				if (tag==1) {
					ele.vanish();
					conf.put("messagelocaltip_a_showmenav", 0);
				}
			}
			//获取个人中心信息
			ArtJsonRequestor requestor_me = new ArtJsonRequestor(true, dirname, "load_me", Tool.domainurl+"appi/show/me.jsp?op_id="+uid);
			requestor_me.go();
			onShowLoading();
		}
			
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("load_me")) {
			// Only the first row of the data array decides the layout. An empty array makes
			// getJSONObject(0) throw a JSONException out of complete.
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			JSONObject obj = list.getJSONObject(0);
			if (obj.getInt("type")==1) {//艺术家量后台
				UIFactory.build(new SnippetAppjListShowmenav(), list, Element.getById("body"));
				// Ids like op_weiindex match, and substring(3) drops the "op_" prefix to give the
				// tag. Each handled tag has matching okop_ and errop_ elements to toggle, and tags
				// other than weiindex and meexhibition get nothing.
				traverse("^op_[a-z]+$", new Executable() {
					@Override
					public void modify(Element e) {
						String tag = e.getId().substring(3);
						// A failure inside one element is caught here so the traversal goes on to
						// the next element, and that element gets no touch handler. Such failures
						// include a missing wtype, weixinaid or exhibitiontot field, or a missing
						// okop_ or errop_ element.
						try{
							if ("weiindex".equals(tag)) {//微信
								final int wtype = obj.getInt("wtype");
								final int wid = obj.getInt("weixinaid");
								// When weixinaid is above 0, the ok marker shows and the touch
								// opens a page in Explorer built from wtype and that id. Otherwise
								// the error marker shows and the touch opens a fixed page.
								if (wid>0) {
									Element.getById("okop_"+tag).show();
									Element.getById("errop_"+tag).vanish();
								}else {
									Element.getById("errop_"+tag).show();
									Element.getById("okop_"+tag).vanish();
								}
								e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
									@Override
									public void showMethod(ArtPage page, Element e) {
										if (wid>0) {
											PageManager.getInstance().redirect(Explorer.class,ShowMeNav.parameter("url", "http://app.site.example/weixin/gw/m/"+wtype+"/index.html?artid="+wid),false);
										}else {
											PageManager.getInstance().redirect(Explorer.class,ShowMeNav.parameter("url", "http://app.site.example/artcenter/weixin/weixin_slide.jsp"),false);
										}
									}
								}));
							}else if ("meexhibition".equals(tag)) {//微展览
								final int exhibitiontot = obj.getInt("exhibitiontot");
								// When exhibitiontot is above 0, the touch opens the user's own
								// card list (type=5, id=uid). At 0 or less it opens the Exhibition
								// page instead.
								if (exhibitiontot>0) {
									Element.getById("okop_"+tag).show();
									Element.getById("errop_"+tag).vanish();
								}else {
									Element.getById("errop_"+tag).show();
									Element.getById("okop_"+tag).vanish();
								}
								e.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
									@Override
									public void showMethod(ArtPage page, Element e) {
										if (exhibitiontot>0) {
											PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.show.ShowCardList?type=5&id="+uid+"&title=我的微展览"),false);
										}else {
											PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.list.Exhibition"),false);
										}
									}
								}));
							}
						}catch (Exception e2) {
						}
					}
				});
			}else {//收藏夹
				// Any type other than 1 builds the other snippet with no extra wiring.
				UIFactory.build(new SnippetAppjListShowmenavCang(), list, Element.getById("body"));
			}
			hideLoading();
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.equals("load_me")) {
			// Only load_me failures hide the loading indicator that onLoad showed.
			hideLoading();
		}
	}

	@Override
	public int exitTransition() {
		return 0;
	}

}
