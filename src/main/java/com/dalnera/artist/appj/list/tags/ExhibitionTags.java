/*
 * Shows a tag editor in which the caller's comma-separated tags are listed and put into the "text"
 * input, and the Save button returns that input's content as the result. When the page's "name"
 * extra is "tags", onLoad requests one page of hot tags. complete() builds buttons for them that
 * add a tag to the input or remove it from the input, and it wires a refresh button that requests
 * the next page. Both the add and delete handlers and Save read and write the shared "text" input.
 */
package com.dalnera.artist.appj.list.tags;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjListOptagsEditTagsOp;
import com.dalnera.xiaobao.gen.SnippetAppjListOptagsEditTagsDetial;
import com.dalnera.xiaobao.gen.SnippetAppjListOptagsEditTagsExistsDetial;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 热门标签编辑页面
 */
public class ExhibitionTags extends TopPage {

	/**
	 * Filled in onLoad from the page's string extras "title", "value" and "name"; name is sent
	 * back unchanged as "op_name".
	 */
	String title = "", value = "", name = "";

	/**
	 * Page size for the hot-tag request and for the page count computed in complete().
	 */
	int rownum = 15; // 热门标签显示的条数

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjListOptagsEditTagsOp.generate();
	}

	@Override
	protected void onLoad() throws Exception {

		title = Tool.clearTrim(this.getString("title"));
		value = Tool.clearTrim(this.getString("value"));
		name = Tool.clearTrim(this.getString("name"));

		this.setTop(title, false);
		super.onLoad();

		// 如果已经选择了一些标签，要预先显示出来

		if (value.length() > 0 && !value.endsWith(",")) {
			value = value + ",";
		}

		// Because value ends with a comma, split drops the trailing empty piece; blank pieces are
		// skipped, and ids count up from 1 over the kept tags only, so "a, ,b," gives ids 1 and 2.
		String hastags[] = value.split(",");
		int index = 0;
		JSONArray entityarr = new JSONArray();
		for (String tag : hastags) {
			tag = Tool.clearTrim(tag);
			if (tag.length() > 0) {
				JSONObject entity = new JSONObject();
				entity.put("id", "" + (++index));
				entity.put("title", tag);
				entityarr.put(entity);
			}
		}

		UIFactory.build(new SnippetAppjListOptagsEditTagsExistsDetial(), entityarr, Element.getById("hastagdata"));

		((Input) Element.getById("text")).setText(value);

		// 如果是热门标签要加载
		if ("tags".equals(name)) {

			// Hot tags are requested only when name is "tags"; complete() builds their buttons
			// after this response arrives.
			new ArtJsonRequestor(false, null, "edit_tags_exhibition_refresh", Tool.domainurl + "appi/nav/discover_hot_tag_exhibition.jsp?op_rownum=" + rownum).go();

			// The loading indicator is hidden again by complete() or error() for the same mission.
			this.showLoadingNew("hottagdata");
		}

		// 右侧的按钮
		Element.getById("top_rightid").vanish();

		Element.getById("op_actionnamediv").show();

		Span savespan = (Span) Element.getById("op_actionname");

		savespan.setText("保存");
		// Save normalizes the input the same way as onLoad, so "a,b" is returned as "a,b,", and an
		// empty input is returned as an empty string.
		savespan.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(ArtPage page, Element clickobj) {
				String input = Tool.clearTrim(((Input) Element.getById("text")).getText());
				if (input.length() > 0 && !input.endsWith(",")) {
					input = input + ",";
				}

				Bundle bun = new Bundle();
				bun.putString("op_name", name);
				bun.putString("op_value", input);

				page.setResult(bun);
			}
		}));

	}

	@Override
	public void complete(String mission, Object response) throws Exception {
		super.complete(mission, response);

		if (mission.equals("edit_tags_exhibition_refresh")) {
			// 只显示一定的数量
			JSONObject data = ((JSONObject) response).getJSONObject("data");
			// tot is the total number of hot tags and currentp is the page this response holds.
			final int tot = data.getInt("tot");
			final int currentp = data.getInt("currentp");
			// Ceiling division: tot 32 with rownum 15 gives 46/15 = 3 pages, and tot 0 gives 0.
			final int totpage = (rownum + tot - 1) / rownum;

			JSONArray entityarr = data.getJSONArray("data");

			UITool.buildHtml(this, new SnippetAppjListOptagsEditTagsDetial(), entityarr, "hottagdata");

			this.hideLoadingNew("hottagdata");

			// 要为每个按钮添加事件

			this.traverse("^tagsel_(delete|add)_(\\d+)$", new Executable() {

				@Override
				public void modify(Element element) {
					element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
						@Override
						public void showMethod(ArtPage page, Element clickobj) {
							// Button ids look like "tagsel_add_7"; group 1 is the action, and the
							// matching label has the same id prefixed with "txt".
							String type = clickobj.getId().replaceAll("^tagsel_(delete|add)_(\\d+)$", "$1");
							Tool.getNum(clickobj.getId().replaceAll("^tagsel_(delete|add)_(\\d+)$", "$2"));

							if ("delete".equals(type)) {
								// 要看看当前的内容里有没有这个标签，如果有则删除
								String seltag = ((Span) Element.getById("txt" + clickobj.getId())).getText();

								Input textinput = (Input) Element.getById("text");
								String hascontent = Tool.clearTrim(textinput.getText());

								// A set is used so the membership test is exact per tag; duplicate
								// tags in the input collapse to one.
								Set<String> tagcheck = new HashSet<String>();

								String hastags[] = hascontent.split(",");
								for (String tag : hastags) {
									tagcheck.add(tag);
								}

								if (!tagcheck.contains(seltag)) {
									return;
								}

								tagcheck.remove(seltag);

								// The remaining tags are rejoined in HashSet iteration order,
								// which need not match their order in the input.
								Iterator<String> tagstrs = tagcheck.iterator();
								hascontent = "";
								while (tagstrs.hasNext()) {
									if (hascontent.length() > 0) {
										hascontent = hascontent + ",";
									}
									hascontent = hascontent + tagstrs.next();
								}

								if (hascontent.length() > 0 && !hascontent.endsWith(",")) {
									hascontent = hascontent + ",";
								}

								((Input) Element.getById("text")).setText(hascontent);

								// 界面上要删除掉
								clickobj.getParentNode().removeChild(clickobj);

							} else if ("add".equals(type)) {

								// 要看看当前的内容里有没有这个标签，如果没有就添加
								String seltag = ((Span) Element.getById("txt" + clickobj.getId())).getText();

								Input textinput = (Input) Element.getById("text");
								String hascontent = Tool.clearTrim(textinput.getText());

								Set<String> tagcheck = new HashSet<String>();
								String hastags[] = hascontent.split(",");
								for (String tag : hastags) {
									tagcheck.add(tag);
								}

								// If the tag is already present, the input is left untouched.
								if (!tagcheck.contains(seltag)) {// 如果不包含这个标签
									if (hascontent.length() > 0 && !hascontent.endsWith(",")) {
										hascontent = hascontent + ",";
									}
									hascontent = hascontent + seltag + ",";
									textinput.setText(hascontent);

									tagcheck.clear();
								}

							}
						}
					}));
				}
			});

			// 刷新按钮
			if (Element.getById("ophottags") != null) {
				Element.getById("ophottags").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element clickobj) {

						// currentp and totpage are those of the response that built this handler;
						// paging wraps, so page 3 of 3 goes to page 1 and page 1 goes to page 2.
						int nowp = 0;

						if (currentp >= totpage) {
							nowp = 1;
						} else {
							nowp = currentp + 1;
						}

						// The response reuses the same mission, so complete() rebuilds the list
						// and rebinds these handlers with the new page numbers.
						new ArtJsonRequestor(false, null, "edit_tags_exhibition_refresh", Tool.domainurl + "appi/nav/discover_hot_tag_exhibition.jsp?op_rownum=" + rownum + "&op_p=" + nowp).go();

					}

				}));
			}

		}
	}

	@Override
	public void error(String mission, Exception exception) throws Exception {
		super.error(mission, exception);

		// Only the hot-tag request shows a loading indicator on this page, so only it needs one
		// cleared on failure.
		if (mission.equals("edit_tags_exhibition_refresh")) {
			this.hideLoadingNew("hottagdata");
		}

	}
}
