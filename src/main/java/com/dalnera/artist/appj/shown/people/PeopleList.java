/*
 * Lists one person's data of the kind chosen by type, with subtype choosing the kind of saved
 * items when type is 7, under a header built from the person fields passed in. onLoad reads the
 * parameters and renders the header into body1 from a one-element JSON array and an HTML asset. It
 * then sends one request whose mission, "loaddata_<type>" or "loaddata_7_<subtype>", picks the
 * branch in complete. Each branch renders the rows into "dataing" with its own snippet and hides
 * the loading indicator. It also computes the page count from tot and rownum and hands the paging
 * URL to pa. error clears the indicator for any loaddata mission.
 */
package com.dalnera.artist.appj.shown.people;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.ListShowNoZeroAction;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.SnippetAppjShownPeoplePl;
import com.dalnera.xiaobao.gen.SnippetAppjSublistCardCard;
import com.dalnera.xiaobao.gen.SnippetAppjSublistExhibitionExhibition;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnArtistListDetail;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnImgtxtListDetail;
import com.dalnera.xiaobao.gen.SnippetAppjSublistnOpusListDetail;
import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人中心 - 某某人的这些数据
 */
public class PeopleList extends TopPage {
	String author = "";
	String title = "";
	int id = 0;
	String headimg = null;
	String layerimg = null;
	int rownum = 30;
	int type = 0; // 类型，1=图文；2=看过TA的；3=展赛；4=作品；5=好友；6=粉丝；7=收藏；8=评论
	int subtype = 0; // type=7时的子数据：1=展赛；2=作品；3=图文；4=卡片
	PageAction pa = null;

	private String dirname = "peoplelistshow";

	/**
	 * 获得第一层内容
	 * 
	 * @return 页面主体
	 * @throws Exception
	 */
	public Element createBody() throws Exception {
		// body1 is the container that onLoad fills with the header template.
		Div page = new Div().setId("body1").setHeight(1.0f);

		return page;
	}

	/**
	 * 页面加载回调方法
	 */
	@Override
	protected void onLoad() throws Exception {

		this.type = Tool.getNum(this.getString("type"));
		this.subtype = Tool.getNum(this.getString("subtype"));
		this.id = Tool.getNum(this.getString("id"));
		this.title = this.getString("title");
		this.author = this.getString("author");
		this.headimg = this.getString("headimg");
		this.layerimg = this.getString("layerimg");

		this.setTop(this.title, false);

		super.onLoad();

		// The header template gets its values from the keys simg, layerimg, name and uid of this
		// single object.
		JSONArray list = new JSONArray();
		JSONObject sobj = new JSONObject();
		sobj.put("simg", this.headimg);
		sobj.put("layerimg", this.layerimg);
		sobj.put("name", this.author);
		sobj.put("uid", this.id);

		list.put(sobj);
		UIFactory.build(Schema.parse("assets://appj/shown/people_list.html"), list, Element.getById("body1"));

		// A type outside 1 to 8 matches no branch, so no request is sent, but the code after the
		// chain still runs.
		if (this.type == 1) {
			// The first request asks for page 1 explicitly; the URL later given to pa leaves out
			// op_p.
			new ArtJsonRequestor(true, this.dirname, "loaddata_1", Tool.domainurl + "appi/show2/people_imgtxt.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum + "&op_p=1").go();
		}
		else if (this.type == 2) {
			new ArtJsonRequestor(true, this.dirname, "loaddata_2", Tool.domainurl + "appi/show2/people_viewuserdata.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum + "&op_p=1").go();
		}
		else if (this.type == 3) {
			new ArtJsonRequestor(true, this.dirname, "loaddata_3", Tool.domainurl + "appi/show2/people_exhibition.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum + "&op_p=1").go();
		}
		else if (this.type == 4) {
			new ArtJsonRequestor(true, this.dirname, "loaddata_4", Tool.domainurl + "appi/show2/people_opus.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum + "&op_p=1").go();
		}
		else if (this.type == 5) {
			new ArtJsonRequestor(true, this.dirname, "loaddata_5", Tool.domainurl + "appi/show2/people_friend.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum + "&op_p=1").go();
		}
		else if (this.type == 6) {
			new ArtJsonRequestor(true, this.dirname, "loaddata_6", Tool.domainurl + "appi/show2/people_fans.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum + "&op_p=1").go();
		}
		else if (this.type == 7) {
			// For a subtype outside 1 to 4 the method returns before the loading indicator is
			// shown and before pa is created.
			if (this.subtype != 1 && this.subtype != 2 && this.subtype != 3 && this.subtype != 4) {
				return;
			}

			// The subtype is part of the mission, e.g. subtype 3 gives "loaddata_7_3", which
			// complete matches against the current subtype.
			new ArtJsonRequestor(true, this.dirname, "loaddata_7_" + this.subtype, Tool.domainurl + "appi/show2/people_cang.jsp?op_id=" + this.id + "&op_fromto=1&op_subtype=" + this.subtype
					+ "&op_rownum=" + this.rownum + "&op_p=1").go();
		}
		else if (this.type == 8) {
			// Type 8 uses the comment list endpoint with op_type=1 and, unlike the other types,
			// sends no op_p.
			new ArtJsonRequestor(true, this.dirname, "loaddata_8", Tool.domainurl + "appi/pl/listpl.jsp?op_type=1&op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum).go();
		}

		this.showLoadingNew("dataing");

		this.pa = new PageAction(this.dirname);
	}

	public void complete(final String mission, final Object data) throws Exception {
		super.complete(mission, data);

		// startsWith lets suffixed missions such as "loaddata_1_refresh" reach this branch; only a
		// "_refresh" ending passes true to buildHtml.
		if (mission.startsWith("loaddata_1")) {
			JSONObject odata = (JSONObject) data;
			JSONObject obj = odata.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");

			UITool.buildHtml(this, new SnippetAppjSublistnImgtxtListDetail(), list, "dataing", mission.endsWith("_refresh"));

			this.hideLoadingNew("dataing");

			// Ceiling division: tot 61 with rownum 30 gives 90/30 = 3 pages, tot 60 gives 89/30 =
			// 2, and tot 0 gives 0.
			int totpage = (tot + this.rownum - 1) / this.rownum;

			this.pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/show2/people_imgtxt.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum, "dataing", totpage);
		}
		else if (mission.startsWith("loaddata_2")) {
			JSONObject odata = (JSONObject) data;
			JSONObject obj = odata.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");

			// Types 2, 5 and 6 share this artist-list snippet and differ only in endpoint.
			UITool.buildHtml(this, new SnippetAppjSublistnArtistListDetail(), list, "dataing", mission.endsWith("_refresh"));
			ListShowNoZeroAction.opChoiceZero(this);

			this.hideLoadingNew("dataing");

			int totpage = (tot + this.rownum - 1) / this.rownum;

			this.pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/show2/people_viewuserdata.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum, "dataing", totpage);
		}
		else if (mission.startsWith("loaddata_3")) {
			JSONObject odata = (JSONObject) data;
			JSONObject obj = odata.getJSONObject("data");
			int tot = obj.getInt("tot");
			JSONArray list = obj.getJSONArray("data");

			UITool.buildHtml(this, new SnippetAppjSublistExhibitionExhibition(), list, "dataing", mission.endsWith("_refresh"));
			ListShowNoZeroAction.opChoiceZero(this);

			// Visits every element whose id has the form wxshow_note_12, wxshow_zpaa_12 or
			// wxshow_tags_12, which the exhibition rows contain.
			this.traverse("^wxshow_(note|zpaa|tags)_\\d+$", new Executable() {
				@Override
				public void modify(final Element element) {
					// The $1 replacement keeps only the middle word, e.g. "wxshow_zpaa_7" becomes
					// "zpaa".
					String tag = element.getId().replaceAll("^wxshow_(note|zpaa|tags)_\\d+$", "$1");
					// attr-tag holds a count; a count above 0 shows the element whatever its tag
					// word is, and 0 or less removes it.
					int num = Tool.getNum(element.getAttribute("attr-tag"));

					if (num > 0) {
						if ("note".equals(tag)) {
							element.show();
						}
						else if ("zpaa".equals(tag)) {
							element.show();
						}
						else if ("tags".equals(tag)) {
							element.show();
						}
					}
					else {
						element.vanish();
					}
				}
			});

			this.hideLoadingNew("dataing");

			int totpage = (tot + this.rownum - 1) / this.rownum;

			this.pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/show2/people_exhibition.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum, "dataing", totpage);
		}
		else if (mission.startsWith("loaddata_4")) {
			JSONObject odata = (JSONObject) data;
			JSONObject obj = odata.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");

			UITool.buildHtml(this, new SnippetAppjSublistnOpusListDetail(), list, "dataing", mission.endsWith("_refresh"));
			ListShowNoZeroAction.opChoiceZero(this);

			this.hideLoadingNew("dataing");

			int totpage = (tot + this.rownum - 1) / this.rownum;

			this.pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/show2/people_opus.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum, "dataing", totpage);
		}
		else if (mission.startsWith("loaddata_5")) {
			JSONObject odata = (JSONObject) data;
			JSONObject obj = odata.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");

			UITool.buildHtml(this, new SnippetAppjSublistnArtistListDetail(), list, "dataing", mission.endsWith("_refresh"));
			ListShowNoZeroAction.opChoiceZero(this);

			this.hideLoadingNew("dataing");

			int totpage = (tot + this.rownum - 1) / this.rownum;

			this.pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/show2/people_friend.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum, "dataing", totpage);
		}
		else if (mission.startsWith("loaddata_6")) {
			JSONObject odata = (JSONObject) data;
			JSONObject obj = odata.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");

			UITool.buildHtml(this, new SnippetAppjSublistnArtistListDetail(), list, "dataing", mission.endsWith("_refresh"));
			ListShowNoZeroAction.opChoiceZero(this);

			this.hideLoadingNew("dataing");

			int totpage = (tot + this.rownum - 1) / this.rownum;

			this.pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/show2/people_fans.jsp?op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum, "dataing", totpage);
		}
		else if (mission.startsWith("loaddata_7_" + this.subtype)) {
			Snippet sp = null;

			if (this.subtype == 1) {
				sp = new SnippetAppjSublistExhibitionExhibition();
			}
			else if (this.subtype == 2) {
				sp = new SnippetAppjSublistnOpusListDetail();
			}
			else if (this.subtype == 3) {
				sp = new SnippetAppjSublistnImgtxtListDetail();
			}
			else if (this.subtype == 4) {
				sp = new SnippetAppjSublistCardCard();
			}
			else {
				// onLoad sends no request for these subtypes, so this only clears the indicator
				// and skips parsing.
				this.hideLoadingNew("dataing");
				return;
			}

			JSONObject odata = (JSONObject) data;
			JSONObject obj = odata.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");

			UITool.buildHtml(this, sp, list, "dataing", mission.endsWith("_refresh"));

			// Only the exhibition and card snippets get the zero-value handling.
			if (this.subtype == 1 || this.subtype == 4) {
				ListShowNoZeroAction.opChoiceZero(this);
			}

			this.hideLoadingNew("dataing");

			int totpage = (tot + this.rownum - 1) / this.rownum;

			// The paging URL keeps op_subtype so later pages stay in the same kind of saved item.
			this.pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/show2/people_cang.jsp?op_id=" + this.id + "&op_fromto=1&op_subtype=" + this.subtype + "&op_rownum=" + this.rownum, "dataing", totpage);
		}
		else if (mission.startsWith("loaddata_8")) {
			JSONObject odata = (JSONObject) data;
			JSONObject obj = odata.getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");

			// Comment rows use their own snippet and skip the zero-value handling.
			UITool.buildHtml(this, new SnippetAppjShownPeoplePl(), list, "dataing", mission.endsWith("_refresh"));

			this.hideLoadingNew("dataing");

			int totpage = (tot + this.rownum - 1) / this.rownum;

			this.pa.reloadPageNewB(mission, "body", Tool.domainurl + "appi/pl/listpl.jsp?op_type=1&op_id=" + this.id + "&op_fromto=1&op_rownum=" + this.rownum, "dataing", totpage);
		}

		else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

	public void error(final String mission, final Exception ex) throws Exception {
		super.error(mission, ex);

		// The prefix covers every data mission, including "loaddata_7_<subtype>" and suffixed
		// ones, since all of them render into "dataing".
		if (mission.startsWith("loaddata_")) {
			this.hideLoadingNew("dataing");
		}

		else if (mission.startsWith("notip_time_")) {
			// The id comes after the prefix, e.g. "notip_time_dataing" yields "dataing".
			String tipid = mission.substring("notip_time_".length());
			this.hideLoadingNewNoData(tipid);
		}
	}

}
