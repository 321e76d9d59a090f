/*
 * Builds the app's home page inside a footer-navigated frame and fills its sections from the
 * server. onLoad binds the search and scanner controls, reports the device location at most once
 * per stored day, and starts five JSON requests. The requests carry mission names, and complete
 * and error branch on those same names to render or report each result. onNotification routes push
 * payloads by the prefix of their "extra" field, and onResult handles what the scanner returns.
 * The inherited uid and temuid decide whether location and web-login requests are made.
 */
package com.dalnera.artist.appj.list;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.FooterPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.setting.WebLogin;
import com.dalnera.artist.appj.show.ShowExhibition;
import com.dalnera.artist.appj.shown.ImgtxtShow;
import com.dalnera.artist.appj.shown.PeopleSHow;
import com.dalnera.artist.appj.sublist.MessageList;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Location;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooterIndex;
import com.dalnera.xiaobao.gen.HtmlAppjBaseTopIndex;
import com.dalnera.xiaobao.gen.HtmlAppjListIndex;
import com.dalnera.xiaobao.gen.SnippetAppjListIndexArtist;
import com.dalnera.xiaobao.gen.SnippetAppjListIndexDayhot;
import com.dalnera.xiaobao.gen.SnippetAppjListIndexDayhotDetail;
import com.dalnera.xiaobao.gen.SnippetAppjListIndexExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjListIndexTag;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.mission.Timeout;
import com.dalnera.xiaobao.page.Explorer;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.google.zxing.client.android.CaptureActivity;

import org.json.JSONArray;
import org.json.JSONObject;

public class Index extends FooterPage
{
	/**
	 * Passed as the second argument of every section-loading request in onLoad; the location and
	 * scan requests pass null instead.
	 */
	private String dirname = "index";

	/**
	 * Returns the generated tree for the footer navigator; createTitle and createBody do the same
	 * for the top bar and the body.
	 */
	@Override
	protected Element createNavigator() throws Exception
	{
		return HtmlAppjBaseFooterIndex.generate();
	}

	@Override
	public Element createTitle() throws Exception
	{
		return HtmlAppjBaseTopIndex.generate();
	}

	@Override
	public Element createBody() throws Exception
	{
		return HtmlAppjListIndex.generate();
	}

	@Override
	public int exitTransition()
	{
		return 0;
	}

	@Override
	public void onLoad() throws Exception
	{
		// Runs the base page load before this page looks up and binds its own elements.
		super.onLoad();
		
		// Touching the search key highlights it and then redirects to the SearchAll page by schema
		// string.
		Element.getById("searchallkeynav").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler(){
			@Override
			public void showMethod(ArtPage page, Element element)
			{
				PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.list.SearchAll"));
			}
		}));
		
		// Copied into final locals so the anonymous listener can capture them, which fixes the ids
		// at their values when the page loaded.
		final int loc_uid = uid;
		final int loc_temuid = temuid;
		// Location is reported only when a user id or a temporary id is positive.
		if(loc_uid > 0 || loc_temuid > 0)
		{
			String daystr = Tool.getDay();
			String starttagstr = Configuration.getInstance().getString("location_starttagstr", null);
			// The day string is saved before any fix arrives, so a day with no usable fix still
			// counts as done; if the stored string already equals today's, no listener is
			// registered.
			if(!daystr.equals(starttagstr))
			{
				Configuration.getInstance().put("location_starttagstr", Tool.getDay());
				registerLocationListener(new Page.LocationListener(){
					@Override
					public void onLocationChanged(Location location)
					{
						// A longitude of exactly 0.0 is taken as no fix and nothing is stored or
						// sent.
						if(location.getLongitude() != 0.0)
						{
							String locstr = "&op_longitude="+location.getLongitude()+"&op_latitude="+location.getLatitude()+"&op_altitude="+location.getAltitude();
							// Coordinates are stored narrowed to float, so the stored values can
							// differ slightly from the ones sent in the request.
							Configuration.getInstance().put("location_starttag_longitude", (float)location.getLongitude());
							Configuration.getInstance().put("location_starttag_latitude", (float)location.getLatitude());
							// Both loc_uid and loc_temuid are sent, so a guest with only a
							// temporary id is still identified.
							new ArtJsonRequestor(false, null, "location_uid_temuid", Tool.domainurl+"appi/action/op_location.jsp?op_uid="+loc_uid+"&op_temuid="+loc_temuid+locstr).go();
						}
					}
				});
			}
		}

		// Only with the parameter showmess equal to "1", and the stored flag equal to 1, is the
		// a_index_mes marker hidden; the flag is then reset to 0.
		String showmess = getString("showmess");
		if(showmess != null && showmess.equals("1"))
		{
			Element ele = Element.getById("a_index_mes");
			if(ele != null)
			{
				Configuration conf = Configuration.getInstance();
				int tag = conf.getInt("messagelocaltip_a_index", 0);
				if(tag == 1)
				{
					ele.vanish();
					conf.put("messagelocaltip_a_index", 0);
				}
			}
		}

		// Shows loading, starts a timer mission named "loading_timeout", then fires the five
		// section loads whose mission names are handled in complete and error.
		onShowLoading();
		new Timeout("loading_timeout", 1000).go();
		new ArtJsonRequestor(true, dirname, "load_slide", Tool.domainurl+"appi/index/slide.jsp").go();
		new ArtJsonRequestor(true, dirname, "load_dayhot", Tool.domainurl+"appi/index/hot.jsp").go();
		new ArtJsonRequestor(true, dirname, "newload_exhibition", Tool.domainurl+"appi/index/exhibition.jsp").go();
		new ArtJsonRequestor(true, dirname, "newload_tag", Tool.domainurl+"appi/index/opustag.jsp").go();
		new ArtJsonRequestor(true, dirname, "newload_user", Tool.domainurl+"appi/index/artist.jsp").go();
		// Starts the scanner activity with the request code that onResult checks.
		Element.getById("scaner").onClick(new ClickEvent()
		{
			@Override
			public void on(Page page, Element me)
			{
				PageManager.getInstance().request(CaptureActivity.class, 9910, null);
			}
		});
	}

	@Override
	public void onNotification(String customContent)
	{
		try
		{
			// getString throws when "extra" is missing; the catch at the end swallows that and
			// nothing is opened.
			JSONObject content = new JSONObject(customContent);
			String extra = content.getString("extra");
			if(extra == null)
				return;
			// Example "imgtxt:42title: Spring " gives strid "42" and strtitle " Spring ", which
			// clearTrim then processes; if the pattern does not match, replaceAll returns extra
			// unchanged, and only an id above 0 redirects.
			if(extra.startsWith("imgtxt:"))
			{
				String strid = extra.replaceAll("^imgtxt:(\\d+)title:(.*?)$", "$1");
				String strtitle = extra.replaceAll("^imgtxt:(\\d+)title:(.*?)$", "$2");
				int id = Tool.getNum(strid);
				String title = Tool.clearTrim(strtitle);
				if(id > 0)
				{
					Bundle bundle = new Bundle();
					bundle.putString("id", ""+id);
					bundle.putString("title", ""+title);
					PageManager.getInstance().redirect(ImgtxtShow.class, bundle, true);
				}
			}
			else if(extra.startsWith("exhibition:"))
			{
				String strid = extra.replaceAll("^exhibition:(\\d+)title:(.*?)$", "$1");
				String strtitle = extra.replaceAll("^exhibition:(\\d+)title:(.*?)$", "$2");
				int id = Tool.getNum(strid);
				String title = Tool.clearTrim(strtitle);
				if(id > 0)
				{
					Bundle bundle = new Bundle();
					bundle.putString("id", ""+id);
					bundle.putString("title", ""+title);
					PageManager.getInstance().redirect(ShowExhibition.class, bundle, true);
				}
			}
			else if(extra.startsWith("friend:"))
			{
				String strid = extra.replaceAll("^friend:(\\d+)title:(.*?)$", "$1");
				String strtitle = extra.replaceAll("^friend:(\\d+)title:(.*?)$", "$2");
				int id = Tool.getNum(strid);
				String title = Tool.clearTrim(strtitle);
				if(id > 0)
				{
					Bundle bundle = new Bundle();
					bundle.putString("id", ""+id);
					bundle.putString("title", ""+title);
					PageManager.getInstance().redirect(PeopleSHow.class, bundle, true);
				}
			}
			else if(extra.startsWith("message:"))
			{
				// "message:2" gives type 2; any value outside 1 to 2, including an unparsable one,
				// becomes 1.
				int type = Tool.getNum(extra.replaceAll("^message:(\\d+)$", "$1"));
				if(type < 1 || type > 2)
					type = 1;
				Bundle bundle = new Bundle();
				bundle.putString("type", ""+type);
				PageManager.getInstance().redirect(MessageList.class, bundle, true);
			}
			else if(extra.startsWith("page://"))
			{
				PageManager.getInstance().redirect(Schema.parse(extra), true);
			}
			else if(extra.startsWith("http://"))
			{
				PageManager.getInstance().redirect(Schema.parse(extra), true);
			}
			else if(extra.startsWith("ieurl://"))
			{
				PageManager.getInstance().redirect(Explorer.class, parameter("url", extra.substring("ieurl://".length())), true);
			}
		}
		catch(Exception ignore)
		{}
	}

	@Override
	protected void onResult(int requestCode, Bundle resultBundle)
	{
		// 9910: result of the QR code scanner started from "scaner"
		if(requestCode == 9910)
		{
			String str = Tool.clearTrim(resultBundle.getString("scan-result"));
			if(str.startsWith("http://"))
			{
				Uri url = Uri.parse(str);
				Intent intent= new Intent(Intent.ACTION_VIEW, url);
				startActivity(intent);
			}
			else if(str.matches("^arts(\\d+)$"))
			{
				// A code of "arts" plus digits is sent as sckid only when logged in; otherwise a
				// tip is shown and the login page class named in configuration is opened, with the
				// page to return to after login.
				if(uid > 0)
				{
					new ArtJsonRequestor(false, null, "load_webartist", "http://artist.example/user/usermobile.jsp?type=login&op=update&sckid="+str).go();
				}
				else
				{
					tip("请先登陆或注册账号");
					try
					{
						PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")), parameter("page-before-login", "page://com.dalnera.artist.appj.indexlist.NewArtistIndexList"), true);
					}
					catch (Exception e)
					{}
				}
			}
			else
			{
				// Any other scanned text is just shown as a tip.
				tip(str);
			}
		}
	}

	@Override
	public void complete(String mission, Object data) throws Exception
	{
		// The base complete runs first, then the branch whose mission name matches.
		super.complete(mission, data);
		if(mission.equals("load_webartist"))
		{
			// state 1 opens WebLogin carrying the returned sckid; any other state shows a failure
			// tip.
			JSONObject obj = ((JSONObject)data).getJSONObject("data");
			int state = obj.getInt("state");
			String sckid = obj.getString("sckid");
			if(state == 1)
			{
				Bundle bundle = new Bundle();
				bundle.putString("sckid", sckid);
				PageManager.getInstance().redirect(WebLogin.class, bundle, false);
			}
			else
			{
				tip("扫描失败");
			}
		}
		else if(mission.equals("load_slide"))
		{
			// An empty slide list hides the slideshow's parent; otherwise one image per item is
			// built from its bimg and url fields.
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			if(list == null || list.length() <= 0)
				Element.getById("index_slideshow").getParentNode().vanish();
			else
				UIFactory.build("<img src=\"{$bimg}\" href=\"{$url}\" />", list, Element.getById("index_slideshow"));
		}
		else if(mission.equals("load_dayhot"))
		{
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			// The first item fills the main daily-hot snippet; items 2 and 3, when present, fill
			// the detail snippet. With five items, indices 0, 1 and 2 are shown and the rest
			// unused.
			if(list != null && list.length() > 0)
			{
				JSONArray xlist = new JSONArray();
				xlist.put(list.get(0));
				UIFactory.build(new SnippetAppjListIndexDayhot(), xlist, Element.getById("index_dayhot"));
			}
			JSONObject object = (JSONObject)list.get(0);
			if(list != null && list.length() >= 2)
			{
				JSONArray xlist = new JSONArray();
				xlist.put(list.get(1));
				if(list.length() >= 3)
					xlist.put(list.get(2));
				UIFactory.build(new SnippetAppjListIndexDayhotDetail(), xlist, Element.getById("index_dayhot_detail"));
			}
		}
		else if(mission.equals("newload_exhibition"))
		{
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			// Exhibitions, tags and artists each bind their whole array to their own container.
			UIFactory.build(new SnippetAppjListIndexExhibition(), list, Element.getById("index_exhibition"));
		}
		else if(mission.equals("newload_tag"))
		{
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			UIFactory.build(new SnippetAppjListIndexTag(), list, Element.getById("index_tag"));
		}
		else if(mission.equals("newload_user"))
		{
			JSONArray list = ((JSONObject)data).getJSONArray("data");
			UIFactory.build(new SnippetAppjListIndexArtist(), list, Element.getById("index_artist"));
		}
	}

	@Override
	public void error(String mission, Exception ex) throws Exception
	{
		// A failed scan login shows the fixed failure tip; a failed section load shows the
		// exception text.
		super.error(mission, ex);
		if(mission.equals("load_webartist"))
		{
			tip("扫描失败");
		}
		else if(mission.equals("load_slide"))
		{
			tip(ex.toString());
		}
		else if(mission.equals("load_dayhot"))
		{
			tip(ex.toString());
		}
		else if(mission.equals("newload_exhibition"))
		{
			tip(ex.toString());
		}
		else if(mission.equals("newload_tag"))
		{
			tip(ex.toString());
		}
		else if(mission.equals("newload_user"))
		{
			tip(ex.toString());
		}
	}

}
