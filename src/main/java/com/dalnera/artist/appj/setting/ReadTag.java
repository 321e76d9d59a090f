/*
 * Shows a two-column subscription page: the left column lists categories from one of three JSON
 * endpoints chosen by type, and the right column lists the items of the selected category. onLoad
 * sets the title, sends the request and shows spinners on both columns. complete builds both
 * columns, highlights entry 0 and wires taps that rebuild the right column and move the highlight.
 * error only hides the spinners. sel keeps the highlighted index between taps.
 */
package com.dalnera.artist.appj.setting;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ReadTag extends TopPage
{
	/**
	 * Selects the endpoint: 1 artist, 2 opus, 3 exhibition; any other value sends no request.
	 */
	int type = 1;
	/**
	 * Inserted into the top bar text, e.g. "X" gives "我的X订阅".
	 */
	String title = "";
	/**
	 * Index of the highlighted left entry; it matches the "left_"+sel and "leftspan_"+sel ids.
	 */
	int sel = 0;

	@Override
	public Element createBody() throws Exception
	{
		return UIFactory.build(Schema.parse("assets://appj/readtag/readtag.html"));
	}

	@Override
	public void onLoad() throws Exception
	{
		setTop("我的"+title+"订阅", false);
		super.onLoad();
		if (type == 1) {
			// The mission name routes the response to complete or error.
			new ArtJsonRequestor(false, null, "data_artist",Tool.domainurl + "appi/nav/artist.jsp").go();
		} else if (type == 2) {
			new ArtJsonRequestor(false, null, "data_opus",
					Tool.domainurl + "appi/nav/opus.jsp").go();
		} else if (type == 3) {
			new ArtJsonRequestor(false, null, "data_exhibition",
					Tool.domainurl + "appi/nav/exhibition.jsp").go();
		}
		
		// Spinners for both columns start here. complete or error hides them.
		showLoadingNew("left_data");
		showLoadingNew("show_data");
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception
	{
		super.complete(mission, data);
		// The artist, opus and exhibition responses share one layout.
		if (mission.equals("data_artist") || mission.equals("data_opus") || mission.equals("data_exhibition")) {
			// Each element of "data" is a category that holds its own "data" array of items for
			// the right column.
			final JSONArray list = ((JSONObject)data).getJSONArray("data");
			UIFactory.build(Schema.parse("assets://appj/readtag/tag_left.html"), list, Element.getById("left_data"));
			hideLoadingNew("left_data");
			((Div) Element.getById("left_0")).setBackgroundColor(0xFFFE6249);
			((Span) Element.getById("leftspan_0")).setColor(0xFFFFFFFF);
			// Reset because entry 0 was just highlighted; an empty list throws at the next line
			// before the right column is built.
			sel=0;
			JSONArray temlist = list.getJSONObject(0).getJSONArray("data");
			UITool.buildHtml(this, "assets://appj/readtag/tag_show.html", temlist, "show_data");
			hideLoadingNew("show_data");
			// Applies modify to every element whose id is "left_" followed by digits.
			traverse("^left_\\d+$", new Executable() {
				@Override
				public void modify(final Element div) {
					div.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element e) {
							showLoadingNew("show_data");
							// Takes the index from the id, e.g. "left_3" gives "3" and then 3.
							int i = Tool.getNum(div.getId().substring(("left_").length()));
							((Div) div).setBackgroundColor(0xFFFE6249);
							((Span) Element.getById("leftspan_" + i)).setColor(0xFFFFFFFF);
							// A failed build is swallowed, leaving the previous right column in
							// place.
							try {
								JSONArray temlist = list.getJSONObject(i).getJSONArray("data");
								UITool.buildHtml(page,
										"assets://appj/readtag/tag_show.html", temlist, "show_data");
							} catch (Exception e2) {
							}
							hideLoadingNew("show_data");
							// 取消上一个选中项的高亮
							if (sel != i) {
								((Div) Element.getById("left_" + sel)).setBackgroundColor(0xFFFFFFFF);
								((Span) Element.getById("leftspan_"+sel)).setColor(0xFF333333);
							}
							// Stored only after the old entry is reset; tapping the selected entry
							// again skips the reset, so it stays highlighted.
							sel = i;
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
		// Hides the spinners for the same requests that complete handles.
		if (mission.equals("data_artist") || mission.equals("data_opus") || mission.equals("data_exhibition")) {
			// Without this, a failed request would leave both spinners showing.
			hideLoadingNew("left_data");
			hideLoadingNew("show_data");
		}
	}
}
