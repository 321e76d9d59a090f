/*
 * Shows the works filed under one tag title, in one of two list layouts chosen by type, next to a
 * list of authors for the same tag. onLoad reads title and type from the page parameters and wires
 * the nav images. The author nav redirects to the author list, and the two tab images reopen this
 * page with type 0 or 1. It then starts two JSON requests under dirname. Their results come back
 * through complete, keyed by mission name: the works fill "tagdata" and hand paging to pa, and the
 * authors fill "tagauthordata". error only clears the matching loading indicator.
 */
package com.dalnera.artist.appj.shown;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListShowNoZeroAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.action.ReadTagAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.ArtJsonTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjShownTag;
import com.dalnera.xiaobao.gen.SnippetAppjShownTagAuthordetail;
import com.dalnera.xiaobao.gen.SnippetAppjShownTagDetail;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnOpusListDetail;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 标签作品页
 */
public class TagOpusShow extends TopPage {
	String title = "";
	int type = 0; // 0 或 1，决定作品列表使用的片段
	PageAction pa = null;

	/**
	 * Used as the first argument for both requestors and for PageAction, so all requests from this
	 * page are grouped under one name.
	 */
	private String dirname = "show_show_tagopus";

	/**
	 * 获得第一层内容
	 * 
	 * @return 页面主体
	 * @throws Exception
	 */
	public Element createBody() throws Exception {
		Element page = HtmlAppjShownTag.generate();

		return page;
	}

	/**
	 * 页面加载回调方法
	 */
	protected void onLoad() throws Exception {
		this.title = Tool.clearTrim(this.getString("title"));
		this.type = Tool.getNum(this.getString("type"));

		this.setTop(this.title, false);

		super.onLoad();

		Div nav = (Div) Element.getById("navauthor");
		nav.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(final ArtPage parent, final Element orig) {
				PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.shown.tag.TagAuthorlist?title=" + TagOpusShow.this.title));
			}
		}));

		Image n0 = (Image) Element.getById("nav_0");
		Image n1 = (Image) Element.getById("nav_1");

		// Any type other than 0 gets the second pair of images, the same way complete treats any
		// nonzero type as the second layout.
		if (this.type == 0) {
			n0.setSrc("res://haimg22.png");
			n1.setSrc("res://haimg1.png");
		}
		else {
			n0.setSrc("res://haimg2.png");
			n1.setSrc("res://haimg11.png");
		}

		n0.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(final ArtPage parent, final Element orig) {
				// Reopens this page with the same title and type forced to 0.
				PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.shown.TagOpusShow?title=" + TagOpusShow.this.title + "&type=0"), true);
			}
		}));

		n1.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(final ArtPage parent, final Element orig) {
				PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.shown.TagOpusShow?title=" + TagOpusShow.this.title + "&type=1"), true);
			}
		}));

		// rownum sets the page size here, and complete uses the same value to count pages, so the
		// two must stay in step.
		new ArtJsonRequestor(true, this.dirname, "load_opusdata", Tool.domainurl + "appi/tag2/opus/taglist.jsp?op_key=" + Tool.encodeKey(this.title) + "&op_rownum=" + this.rownum
				+ "&op_type=" + this.type).go();

		new ArtJsonRequestor(true, this.dirname, "load_artistdata", Tool.domainurl + "appi/tag2/opus/taglistauthor.jsp?op_key=" + Tool.encodeKey(this.title)).go();

		// Each indicator is hidden later by complete or error for its own mission.
		this.showLoadingNew("tagdata");
		this.showLoadingNew("tagauthordata");

		// Stored for the works branch of complete, which passes it the paging data.
		this.pa = new PageAction(this.dirname);
	}

	/**
	 * A field initializer runs at construction, so this value of 21 is already set when onLoad
	 * builds the first request URL.
	 */
	int rownum = 21;

	public void complete(final String mission, final Object data) throws Exception {
		super.complete(mission, data);

		// startsWith also accepts suffixed missions such as "load_opusdata_refresh"; only those
		// ending in "_refresh" pass true as the last buildHtml argument.
		if (mission.startsWith("load_opusdata")) {
			JSONObject odata = (JSONObject) data;
			JSONObject obj = odata.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");

			// The tag is marked as read only when results came back and the title is not empty.
			if (list != null && list.length() > 0 && this.title.length() > 0) {
				new ReadTagAction(this, this.title, 2).onRequestReadTag();
			}

			if (this.type == 0) {
				UITool.buildHtml(this, new SnippetAppjShownTagDetail(), list, "tagdata", mission.endsWith("_refresh"));
			}
			else {
				UITool.buildHtml(this, new SnippetAppjSublistnOpusListDetail(), list, "tagdata", mission.endsWith("_refresh"));
				ListShowNoZeroAction.opChoiceZero(this);
			}

			// tot is the full match count from the server, not the number of rows in this page.
			Span span = (Span) Element.getById("opus_tot");
			span.setText(tot + "参与");

			this.hideLoadingNew("tagdata");

			// Ceiling division: tot 43 with rownum 21 gives 63/21 = 3 pages, tot 42 gives 62/21 =
			// 2, and tot 0 gives 0.
			int totpage = (tot + this.rownum - 1) / this.rownum;

			ArtJsonTool.requestData(this.dirname, mission, Tool.domainurl + "appi/tag2/opus/taglist.jsp?op_key=" + Tool.encodeKey(this.title) + "&op_rownum=" + this.rownum + "&op_type=" + this.type);

			// The base URL carries no page number; pa receives the mission, the "tagdata"
			// container and the page count.
			this.pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/tag2/opus/taglist.jsp?op_key=" + Tool.encodeKey(this.title) + "&op_rownum=" + this.rownum + "&op_type=" + this.type, "tagdata", totpage);
		}
		else if (mission.equals("load_artistdata")) {

			// The author response keeps its list in a top-level "data" array, unlike the nested
			// object of the works response, and it has no paging.
			JSONObject odata = (JSONObject) data;
			JSONArray list = odata.getJSONArray("data");

			UIFactory.build(new SnippetAppjShownTagAuthordetail(), list, Element.getById("tagauthordata"));

			this.hideLoadingNew("tagauthordata");

		}
		else if (mission.startsWith("notip_time_")) {
			// The id comes after the prefix, e.g. "notip_time_tagdata" yields "tagdata".
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

	public void error(final String mission, final Exception ex) throws Exception {
		super.error(mission, ex);

		if (mission.startsWith("load_opusdata")) {
			this.hideLoadingNew("tagdata");

		}
		else if (mission.equals("load_artistdata")) {
			this.hideLoadingNew("tagauthordata");
		}

		else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

}
