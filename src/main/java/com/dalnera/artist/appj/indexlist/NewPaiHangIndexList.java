/*
 * Shows a ranking entry page whose title, footer and body all come from static HTML assets, with
 * no data request. onLoad only attaches a highlighted touch handler to the searchallkeynav
 * element, which opens the full-text search page.
 */
package com.dalnera.artist.appj.indexlist;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.FooterindexPage;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;

public class NewPaiHangIndexList extends FooterindexPage {

    public Element createTitle() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/base/topbase/top_paihang.html"));
    }

    public Element createNavigator() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/base/footerbase/footer_newpaihang.html"));
    }

    public Element createBody() throws Exception {
        return UIFactory.build(Schema.parse("assets://appj/indexlist/newpaihangindexlist.html"));
    }

    /**
     * The body asset must contain an element with id searchallkeynav, because the lookup result is
     * used without a null check.
     */
    protected void onLoad() throws Exception {
        super.onLoad();
        // 全文搜索入口的点击事件挂接
        Element.getById("searchallkeynav").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
            @Override
            public void showMethod(ArtPage page, Element element) {
                // 跳转到全文搜索页面
                PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.list.SearchAll"));
            }
        }));

    }

    public int exitTransition() {
        return 0;
    }
}
