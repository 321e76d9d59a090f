/*
 * Builds the signed-in user's own menu page from one profile request. onLoad sends users without a
 * uid to the login page and otherwise requests me.jsp for that uid under mission load_me. complete
 * picks one of two generated menus by the profile's type. For type 1 it also walks the op_
 * elements to show status markers and attach click targets, drawing both from the same profile
 * object. complete and error both clear the loading indicator for load_me, so a failed request
 * does not leave it showing.
 */
package com.dalnera.artist.appj.indexlist;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.FooterindexPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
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

public class NewMeIndexList extends FooterindexPage {

    private String dirname = "indexme";

    // 底部菜单
    public Element createNavigator() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/base/footerbase/footer_newme.html"));
    }

    public Element createBody() throws Exception {
        // An empty container; complete builds the menu into it by looking up the id body, so the
        // two must stay in step.
        return new Div().setId("body");
    }

    public void onLoad() throws Exception {
        super.onLoad();
        // 未登录时转到登录页，登录成功后返回本页
        if (uid <= 0) {
            tip("请先登陆或注册账号");
            PageManager.getInstance().redirect(
                    Class.forName(Configuration.getInstance().getProperty("user_login_page")),
                    parameter("page-before-login", "page://com.dalnera.artist.appj.indexlist.NewMeIndexList"), true);
        } else {
            // The same uid checked above becomes the op_id of the profile request.
            new ArtJsonRequestor(true, dirname, "load_me", Tool.domainurl + "appi/show/me.jsp?op_id=" + uid).go();
            onShowLoading();
        }
    }

    public int exitTransition() {
        return 0;
    }

    public void complete(String mission, Object data) throws Exception {
        super.complete(mission, data);
        // 加载数据
        if (mission.equals("load_me")) {
            final JSONArray list = ((JSONObject) data).getJSONArray("data");
            // Only the first record is read as the profile; an empty data array makes
            // getJSONObject throw, and complete then stops before hideLoading.
            final JSONObject obj = list.getJSONObject(0);
            // 按用户类型构建不同的菜单
            if (obj.getInt("type") == 1) {
                UIFactory.build(new SnippetAppjListShowmenav(), list, Element.getById("body"));
                // Visits elements whose id is op_ followed by lowercase letters, and substring(3)
                // drops that prefix, so op_weiindex yields the tag weiindex used to find
                // okop_weiindex and errop_weiindex.
                traverse("^op_[a-z]+$", new Executable() {
                    @Override
                    public void modify(Element element) {
                        final String tag = element.getId().substring(3);
                        // A missing field, or a missing marker element, throws inside this try and
                        // is caught for the current element only, so traversal goes on with the
                        // remaining op_ elements.
                        try {
                            if ("weiindex".equals(tag)) {
                                // Read once while the menu is built and captured by the click
                                // handler, so a click uses the values from this load.
                                final int wtype = obj.getInt("wtype");
                                final int wid = obj.getInt("weixinaid");
                                // A positive weixinaid shows the okop_ marker and hides errop_,
                                // while zero or less does the reverse; the click below branches on
                                // the same test.
                                if (wid > 0) {
                                    Element.getById("okop_" + tag).show();
                                    Element.getById("errop_" + tag).vanish();
                                } else {
                                    Element.getById("errop_" + tag).show();
                                    Element.getById("okop_" + tag).vanish();
                                }
                                // 功能点击事件挂接
                                element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
                                    @Override
                                    public void showMethod(ArtPage page, Element element) {
                                        if (wid > 0) {
                                            // The page URL puts wtype in the path and wid in the
                                            // artid query, so wtype 3 and wid 42 give
                                            // .../m/3/index.html?artid=42.
                                            PageManager.getInstance().redirect(
                                                    Explorer.class,
                                                    NewMeIndexList.parameter("url",
                                                            "http://app.example/weixin/gw/m/" + wtype
                                                                    + "/index.html?artid=" + wid), false);
                                        } else {
                                            PageManager.getInstance().redirect(
                                                    Explorer.class,
                                                    NewMeIndexList.parameter("url",
                                                            "http://app.example/artcenter/weixin/weixin_slide.jsp"),
                                                    false);
                                        }
                                    }
                                }));
                            } else if ("meexhibition".equals(tag)) {
                                final int exhibitiontot = obj.getInt("exhibitiontot");
                                // The same ok/err marker rule as above, keyed on how many
                                // exhibitions the profile reports.
                                if (exhibitiontot > 0) {
                                    Element.getById("okop_" + tag).show();
                                    Element.getById("errop_" + tag).vanish();
                                } else {
                                    Element.getById("errop_" + tag).show();
                                    Element.getById("okop_" + tag).vanish();
                                }

                                element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
                                    @Override
                                    public void showMethod(ArtPage page, Element element) {
                                        if (exhibitiontot > 0) {
                                            // With exhibitions, this opens the card list with this
                                            // page's uid as id and a fixed title; with none, it
                                            // opens the exhibition list instead.
                                            PageManager
                                                    .getInstance()
                                                    .redirect(
                                                            Schema.parse("page://com.dalnera.artist.appj.show.ShowCardList?type="
                                                                    + 5 + "&id=" + NewMeIndexList.this.uid + "&title=我的微展览"), false);
                                        } else {
                                            PageManager.getInstance().redirect(
                                                    Schema.parse("page://com.dalnera.artist.appj.list.Exhibition"),
                                                    false);
                                        }
                                    }
                                }));
                            }
                        } catch (Exception e) {
                        }
                    }
                });
            } else {
                UIFactory.build(new SnippetAppjListShowmenavCang(), list, Element.getById("body"));
            }
            // Reached after either menu is built.
            hideLoading();
        }
    }

    public void error(String mission, Exception ex) throws Exception {
        super.error(mission, ex);
        if (mission.equals("load_me")) {
            hideLoading();
        }
    }

}
