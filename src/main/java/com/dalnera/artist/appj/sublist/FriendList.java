/*
 * Builds the invite page and binds each of five share buttons, found by element id, to a
 * ShareFriendAction for its own share target. Every target gets the same fixed title, message,
 * download link and icon.
 */
package com.dalnera.artist.appj.sublist;

import com.dalnera.artist.appj.action.ShareFriendAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjSublistFriendlist;
import com.dalnera.xiaobao.ui.Element;

public class FriendList extends TopPage
{

    @Override
    public Element createBody() throws Exception
    {
        return HtmlAppjSublistFriendlist.generate();
    }

    @Override
    public void onLoad() throws Exception
    {
        setTop("邀请好友", false);
        super.onLoad();

        workInviteFriend("friend_qq", "qqfriend");
        workInviteFriend("friend_weixin", "weixin");
        workInviteFriend("friend_sina", "sinaweibo");
        workInviteFriend("friend_friend", "weixinfriend");
        workInviteFriend("friend_zone", "qqzone");
    }

    /**
     * Looks up the element by id and, on a highlighted touch, shares through the target named by
     * friendid. friendid is final so the anonymous handler can capture it.
     */
    public void workInviteFriend(String id, final String friendid)
    {
        Element eleqq = Element.getById(id);
        eleqq.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
            @Override
            public void showMethod(ArtPage page, Element ele)
            {
                new ShareFriendAction(page, friendid).shareSingle("艺宝", "最近在玩艺宝,有超多画家与藏家...", "http://downloads.example/download.jsp?app=yibao&stype=share", "http://downloads.example/apk/appicon.png");
            }
        }));
    }
}
