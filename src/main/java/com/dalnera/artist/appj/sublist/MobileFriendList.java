/*
 * Lists the phone's contacts and lets the user send each one a fixed SMS invitation. onLoad starts
 * a Mission named load_mobiledata whose handle returns getPhoneData, and shows a loading tip.
 * complete receives that JSONArray, renders it into mobilefriend and hides the tip. It then binds
 * every element whose id starts with sendsms_ to send the SMS. On error the tip is only hidden.
 */
package com.dalnera.artist.appj.sublist;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Device;
import com.dalnera.xiaobao.gen.HtmlAppjSublistMobilefriendlist;
import com.dalnera.xiaobao.gen.SnippetAppjSublistMobileFriend;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.mission.Mission;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class MobileFriendList extends TopPage
{

    @Override
    public Element createBody() throws Exception
    {
        return HtmlAppjSublistMobilefriendlist.generate();
    }

    @Override
    public void onLoad() throws Exception
    {
        setTop("通讯录好友", false);
        super.onLoad();

        new Mission("load_mobiledata", this) {
            @Override
            public Object handle() throws Exception
            {
                // The returned JSONArray is what complete later casts for this mission name.
                return getPhoneData();
            }
        }.go();
        showLoadingNew("mobilefriend");
    }

    @Override
    public void complete(String mission, Object data) throws Exception
    {
        super.complete(mission, data);
        if ( "load_mobiledata".equals(mission) )
        {
            JSONArray list = (JSONArray) data;
            UIFactory.build(new SnippetAppjSublistMobileFriend(), list, Element.getById("mobilefriend"));
            hideLoadingNew("mobilefriend");

            // The pattern matches ids like sendsms_12345. The text after the prefix is used as the
            // recipient number, so the snippet has to place the phone number in that id.
            traverse("^sendsms_(.*?)$", new Executable() {
                @Override
                public void modify(Element ele)
                {
                    // Final so the nested handler can capture it; each matched element gets its
                    // own number.
                    final String mobile = ele.getId().toString().substring("sendsms_".length());
                    ele.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
                        @Override
                        public void showMethod(ArtPage page, Element ele)
                        {
                            String text = "我正在玩艺宝，这里有超多画家，美协会员，一级美术师，藏家等以及精美画作，名家和影，一起来玩吧。下载地址：" + "http://downloads.example/apk/weiyi.apk?type=sms" + "   ，记得安装后关注我的艺宝";
                            try
                            {
                                // A failure to send is caught here and does not reach the page's
                                // error method.
                                Device.sendSms(mobile, text);
                            } catch (Exception ex)
                            {
                            }
                        }
                    }));
                }
            });
        }
    }

    @Override
    public void error(String mission, Exception ex) throws Exception
    {
        super.error(mission, ex);

        if ( "load_mobiledata".equals(mission) )
        {
            hideLoadingNew("mobilefriend");
        }
    }


    /**
     * Reads two sources in order, device contacts then SIM contacts, and appends each entry with a
     * non-blank number as {name, phone}. A number found in both sources appears twice. A source
     * whose query returns a null cursor is skipped.
     */
    public JSONArray getPhoneData() throws Exception
    {
        ContentResolver resolver = getContentResolver();
        // Projection order fixes the indexes used below: 0 name, 1 number, 2 photo id, 3 contact
        // id.
        Cursor phoneCursor = resolver.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER,
                    ContactsContract.CommonDataKinds.Phone.PHOTO_ID,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID
                }, null, null, null);

        JSONArray list = new JSONArray();
        if ( phoneCursor != null )
        {
            while (phoneCursor.moveToNext())
            {
                String phoneNumber = phoneCursor.getString(1);
                // Rows with a null or whitespace-only number are dropped; the name may still be
                // null.
                if ( phoneNumber != null && phoneNumber.trim().length() > 0 )
                {
                    String contactName = phoneCursor.getString(0);
                    Long contactid = phoneCursor.getLong(3);
                    Long photoid = phoneCursor.getLong(2);
                    if ( photoid > 0 )
                    {
                        String uri = ContentUris.withAppendedId(ContactsContract.Contacts.CONTENT_URI, contactid).toString();
                    }
                    JSONObject obj = new JSONObject();
                    obj.put("name", contactName);
                    obj.put("phone", phoneNumber);
                    list.put(obj);
                }
            }

            // Closed before the cursor variable is reused for the SIM query.
            phoneCursor.close();
        }


        // contacts stored on the SIM card
        phoneCursor = resolver.query(Uri.parse("content://icc/adn"), new String[]{
                    ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME,
                    ContactsContract.CommonDataKinds.Phone.NUMBER
                }, null, null, null);

        // Only name and number are read here, at indexes 0 and 1 of this second projection.
        if ( phoneCursor != null )
        {
            while (phoneCursor.moveToNext())
            {
                String phoneNumber = phoneCursor.getString(1);
                if ( phoneNumber != null && phoneNumber.trim().length() > 0 )
                {
                    String contactName = phoneCursor.getString(0);
                    JSONObject obj = new JSONObject();
                    obj.put("name", contactName);
                    obj.put("phone", phoneNumber);
                    list.put(obj);
                }
            }

            phoneCursor.close();
        }

        // An empty array, not null, comes back when neither source yields a number.
        return list;
    }
}
