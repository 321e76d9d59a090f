/*
 * Shows a login-only payment cashier in an embedded browser, loaded with the user's id and the
 * "amount" page parameter, with a thin load progress bar and a bottom bar holding close, refresh
 * and finish buttons. onLoad wires the browser: load progress drives updateProgressBar, redirects
 * with page:, sms: or tel: schemes go to PageManager, and script messages "success" and "exit"
 * call markSuccess or exit. isSuccess is the state they share. exit reports "succeed" or "failed"
 * through setResult, tryToExit asks for confirmation while it is still false, and the back key
 * reports "cancel" instead.
 */
package com.dalnera.xiaobao.page;

import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.event.JavascriptInterface;
import com.dalnera.xiaobao.event.ProgressChangedEvent;
import com.dalnera.xiaobao.event.RedirectEvent;
import com.dalnera.xiaobao.event.TouchEvent;
import com.dalnera.xiaobao.ui.Attribute;
import com.dalnera.xiaobao.ui.Browser;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class Cashier extends Page {
    /**
     * Set only by markSuccess when the page script sends "success" and never reset, so once true
     * every later exit reports "succeed".
     */
    boolean isSuccess = false;

    /*
     * 这个页面需要登录后使用
     * */
    @Override
    public boolean isLogin() {
        return true;
    }

    /**
     * The browser and the bar must keep the ids "browser" and "progress-bar", because onLoad,
     * reload and updateProgressBar look them up by id and cast them; the bar starts hidden at
     * width 0.
     */
    protected Element createBody() throws Exception {
        return new Div().setHeight(1f)
                        .append(new Browser().setHref("about:blank").setWidth(1f).setHeight(1f).setId("browser"))
                        .append(new Hr().setColor(Attribute.color(0x32b25d)).setSize(3).setTop(0)
                                        .setLeft(0).setWidth(0).setDisplay("none").setId("progress-bar"));
    }

    @Override
    protected Element createTitle() throws Exception {
        return null;
    }

    /*
     * 在这里添加navigator
     *      */
    protected Element createNavigator() throws Exception {
        return new Div().setHeight(50).setBorderWidth(1, 0, 0, 0)
                       .setBorderColor(0xffcccccc).setAlign(5, 2)
                       .append(
                               new Div().setHeight(1f).setAlign(4, 2)
                                        .append(//添加关闭按钮
                                                new Image().setSrc("res://browser_close.png").setWidth(40)
                                                           .setMargin(0, 5, 0, 5).setId("btn_close"))
                                        .append(new Image().setSrc("res://browser_refresh.png").setWidth(40).setMargin(0, 5, 0, 5)
                                                           .setId("btn_refresh")))
                       .append(//拼接完成按钮
                               new Div().setRadius(2).setBackgroundColor(0xff0066ff).setAlign(5, 2).setWidth(60)
                                        .setHeight(35).setTop(-100002).setRight(10).setId("btn_finish")
                                        .append(new Span().setText("完成").setSize(14).setColor(0xffffffff)));
    }

    /**
     * Both 0 and 100 hide the bar, so it is visible only while a load is in progress; for example,
     * 40 shows it and sets its float width to 0.4f.
     */
    public void updateProgressBar(int percent) {
        Hr progressbar = (Hr) Element.getById("progress-bar");
        if (percent == 0 || percent == 100) progressbar.vanish();
        else {
            progressbar.show();
            progressbar.setWidth(percent / 100f);
        }
    }

    public void exit() {
        setResult(parameter("result", isSuccess ? "succeed" : "failed"));
    }

    public void markSuccess() {
        isSuccess = true;
    }
    /*
    * 尝试从本页面退出
    *      */
    public void tryToExit() {
        // After a "success" message the page leaves without asking; otherwise the user must
        // confirm, and cancel does nothing, so the page stays open.
        if (isSuccess) exit();
        else confirm("温馨提示", "您的充值还未完成，确定要退出？", new ConfirmHandler() {
            public void confirm() {
                exit();
            }

            public void cancel() {
            }
        });
    }

    /*
    * 处理后退事件
    *      */
    @Override
    protected boolean onBack() {
        // The result is "cancel" even after a successful payment, because isSuccess is not checked
        // here.
        setResult(parameter("result", "cancel"));
        return true;
    }

    /*
     * 页面整个界面加载好之后被调用的函数
     *      */
    @Override
    protected void onLoad() throws Exception {
        // reload builds the same URL from these two values, so any change to the query must be
        // made in both places.
        int uid = user.getUserId();//获取用户ID
        String amount = getString("amount");//获取用户充值的金额

        Browser browser = (Browser) Element.getById("browser");
        browser.onLoading(new ProgressChangedEvent() {
            public void on(int percent) {
                Cashier.this.updateProgressBar(percent);
            }
        });
        browser.onRedirect(new RedirectEvent() {
            public void on(String url) {
                // Only these three schemes are passed to PageManager; other URLs get no handling
                // here.
                if (url.startsWith("page:") || url.startsWith("sms:") || url.startsWith("tel:"))
                    PageManager.getInstance().redirect(Schema.parse(url));
            }
        });
        browser.setInterface(new JavascriptInterface() {
            public void handle(String message) {
                // Other messages are ignored; "exit" reports "failed" unless "success" has arrived
                // before it.
                if ("success".equals(message)) markSuccess();
                if ("exit".equals(message)) exit();
            }
        });
        browser.setHref("http://user.payment.example/mobile/finance/cashier.jsp?uid=" + uid + "&amount=" + amount);
        Element.getById("btn_refresh").onClick(new ClickEvent() {//注册刷新事件
            @Override
            public void on(Page page, Element element) {
                Cashier.this.reload();
            }
        });
        Element.getById("btn_close").onClick(new ClickEvent() {//关闭事件
            public void on(Page page, Element element) {
                Cashier.this.tryToExit();
            }
        });
        /*
        * 完成按钮添加相对应的触摸事件
        *      */
        Element.getById("btn_finish").onTouch(new TouchEvent() {
            // down darkens the button; up first restores the normal color by calling cancel and
            // then tries to exit.
            public void down(Page page, Element element) {
                ((Div) element).setBackgroundColor(0xff0033ff);
            }
            public void up(Page page, Element element) {
                cancel(page, element);
                Cashier.this.tryToExit();
            }
            public void move(Page page, Element element) {
            }

            public void cancel(Page page, Element element) {
                ((Div) element).setBackgroundColor(0xff0066ff);
            }
        });
    }

    /**
     * Sets the href again instead of refreshing, so the browser returns to the start URL built
     * from the current uid and amount, whatever page it had moved to.
     */
    public void reload() {
        int uid = user.getUserId();
        String amount = getString("amount");
        ((Browser) Element.getById("browser")).setHref("http://user.payment.example/mobile/finance/cashier.jsp?uid=" + uid + "&amount=" + amount);
    }

    public int enterTransition() {
        return 6;
    }

    public int exitTransition() {
        return 7;
    }
}
