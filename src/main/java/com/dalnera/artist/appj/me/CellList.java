/*
 * Shows a paged list of the user's own published entries of one kind, chosen by the "type" and
 * "state" page parameters. On load it requests a count summary, and when that arrives complete
 * builds a nav header, shows only the tab for the current state and then requests the first page
 * of entries. The data response renders rows with a snippet picked by type, hands paging to
 * PageAction, and batchAll binds share and delete touch handlers to elements whose ids carry an
 * entry id. The type field is shared by mission names, URLs and snippet choice, so it must be set
 * before any request goes out.
 */
package com.dalnera.artist.appj.me;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.PageAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UITool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjMeCelllist;
import com.dalnera.xiaobao.gen.SnippetAppjMeCelllistExhibitionDetail;
import com.dalnera.xiaobao.gen.SnippetAppjMeCelllistImgtxtDetail;
import com.dalnera.xiaobao.gen.SnippetAppjMeCelllistNav;
import com.dalnera.xiaobao.gen.SnippetAppjMeCelllistOpusDetail;
import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.ConfirmHandler;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.ShareListener;
import com.dalnera.xiaobao.ui.Element;

import org.json.JSONArray;
import org.json.JSONObject;

public class CellList extends TopPage {

	/**
	 * Rows per page, sent as op_rownum and used to compute the page count.
	 */
	int rownum = 30;
	int type = 0;
	int state = 0;
	String title = "";
	/**
	 * Created at the end of onLoad; the load_data branch of complete relies on it.
	 */
	PageAction pa = null;

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjMeCelllist.generate();
	}

	/**
	 * Directory key given to the load requests and to PageAction.
	 */
	private String dirname = "mecell";

	/**
	 * Parameters are read before any request so that the mission name "load_state_" + type matches
	 * what complete and error compare against; a missing type or state becomes whatever
	 * Tool.getNum returns for it.
	 */
	protected void onLoad() throws Exception {

		title = Tool.clearTrim(this.getString("title"));
		type = Tool.getNum(this.getString("type"));
		state = Tool.getNum(this.getString("state"));

		this.setTop(title, false);

		super.onLoad();
		// The entry list is not requested here; complete requests it only after this count
		// response arrives, so the nav is built first.
		new ArtJsonRequestor(false, dirname,
				"load_state_" + type,
				Tool.domainurl + "appi/listme/listmecount.jsp?op_type=" + type)
				.go();
		showLoadingNew("loadnav");
		pa = new PageAction(dirname);
	}

	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("load_state_" + type)) {
			JSONObject obj = (JSONObject) data;
			obj = obj.getJSONObject("data");
			// type and title are added to the returned data object so the nav snippet receives
			// them together.
			obj.put("type", type);
			obj.put("title", title);
			// The single object is wrapped in an array because UIFactory.build takes a list.
			JSONArray list = new JSONArray();
			list.put(obj);
			UIFactory
					.build(new SnippetAppjMeCelllistNav(), list,
							Element.getById("loadnav"));
			// only the tab matching the current state is visible
			for (int i = 0; i <= 2; i++) {
				// The tabs are nav0 to nav2, so a state outside 0 to 2 hides all three.
				if (state == i) {
					Element.getById("nav" + i).show();
				} else {
					Element.getById("nav" + i).vanish();
				}
			}
			hideLoadingNew("loadnav");
			new ArtJsonRequestor(false, dirname,
					"load_data_" + type,
					Tool.domainurl + "appi/listme/listme.jsp?op_type=" + type
							+ "&op_state=" + state + "&op_rownum=" + rownum)
					.go();
			showLoadingNew("loaddata");
			return;
		}

		// startsWith also matches paging missions that extend this name, such as ones ending in
		// "_refresh".
		if (mission.startsWith("load_data_" + type)) {
			Object json = (JSONObject) data;
			JSONObject obj = ((JSONObject) json).getJSONObject("data");
			int tot = obj.getInt("tot");
			obj.getInt("currentp");
			JSONArray list = obj.getJSONArray("data");
			// Type 2 uses the opus snippet, type 5 the exhibition snippet, and any other type the
			// image-text snippet.
			Snippet snippet = new SnippetAppjMeCelllistImgtxtDetail();
			if (type == 2) {
				snippet = new SnippetAppjMeCelllistOpusDetail();
			} else if (type == 5) {
				snippet = new SnippetAppjMeCelllistExhibitionDetail();
			} 
			// The flag is true only for missions ending in "_refresh".
			UITool.buildHtml(this, snippet, list, "loaddata",
					mission.endsWith("_refresh"));
			hideLoadingNew("artistdata");
			// page count, rounded up
			int totpage = (rownum + tot - 1) / rownum;
			// Later pages reuse the same list URL, with this mission as their base name.
			pa.reloadPageNewB(mission, "body", Tool.domainurl
					+ "appi/listme/listme.jsp?op_type=" + type + "&op_state=" + state
					+ "&op_rownum=" + rownum, "loaddata", totpage);
			hideLoadingNew("loaddata");
			// Handlers are bound after the rows are rendered so the new actshare_ and actdelete_
			// elements exist; this runs again on every data response.
			batchAll(type);
		} else if (mission.startsWith("actdelete_")) {
			// The entry id comes from the mission suffix; a non-positive id is reported as a
			// failure without reading the data.
			int id = Tool.getNum(mission.substring("actdelete_".length()));
			if (id > 0) {
				Object json = (JSONObject) data;
				int tot = ((JSONObject) json).getInt("data");
				// a non-positive result means the entry was deleted
				if (tot <= 0) {
					// The row element show_<id> is removed from its parent; the differing trailing
					// dots on the failure tips tell which check failed.
					com.dalnera.xiaobao.ui.Element ele = com.dalnera.xiaobao.ui.Element
							.getById("show_" + id);
					if (ele != null) {
						Element pre = ele.getParentNode();
						if (pre != null) {
							pre.removeChild(ele);
							tip("删除成功");
						} else {
							tip("删除失败..");
						}
					} else {
						tip("删除失败...");
					}
				} else {
					tip("删除失败");
				}
			} else {
				tip("删除失败.");
			}
		} else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}

	}

	/**
	 * Mirrors the missions of complete so loading indicators are hidden and delete failures are
	 * reported when a request fails.
	 */
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if (mission.equals("load_state_" + type)) {
			hideLoadingNew("loadnav");
		} else if (mission.startsWith("load_data")) {
			hideLoadingNew("loaddata");
		} else if (mission.startsWith("actdelete_")) {
			tip("删除失败");
		} else if (mission.startsWith("notip_time_")) {
			String tipid = mission.substring("notip_time_".length());
			hideLoadingNewNoData(tipid);
		}
	}

	/**
	 * On touch, reads the entry id from the element id after "actshare_", gathers image, title and
	 * note from the shareimg_, sharetitle_ and sharenote_ elements of that id, and picks a link by
	 * type: 2 opus, 5 exhibition, else image-text.
	 */
	public void opShareBase(Element element, final int type) {
		element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

			@Override
			public void showMethod(ArtPage page, Element element) {
				element.getId();
				final int id = Tool.getNum(element.getId().substring(
						"actshare_".length()));

				String imageUrl = null;
				com.dalnera.xiaobao.ui.Image imgx = (com.dalnera.xiaobao.ui.Image) com.dalnera.xiaobao.ui.Element
						.getById("shareimg_" + id);
				if (imgx != null) {
					imageUrl = imgx.getSrc() + "?t=55";
				}
				String title = "";
				com.dalnera.xiaobao.ui.Span titlespan = (com.dalnera.xiaobao.ui.Span) com.dalnera.xiaobao.ui.Element
						.getById("sharetitle_" + id);
				if (titlespan != null) {
					title = Tool.clearTrim(titlespan.getText());
				}

				String content = "";
				com.dalnera.xiaobao.ui.Span contentspan = (com.dalnera.xiaobao.ui.Span) com.dalnera.xiaobao.ui.Element
						.getById("sharenote_" + id);
				if (contentspan != null) {
					content = Tool.clearTrim(contentspan.getText());
				}

				String linkUrl;
				if (type == 2) {
					linkUrl = "http://m.gallery.example/opus.jsp?id=" + id;
				} else if (type == 5) {
					linkUrl = "http://m.gallery.example/exhibition.jsp?id=" + id;
				} else {
					linkUrl = "http://m.artsite.example/imgtxt.jsp?id=" + id;
				}

				try {
					// share the locally cached image when available, otherwise the URL
					Schema.Uri img = Schema.parse(imageUrl);
					// A null or unparsable image URL falls through to the URL-based share below.
					if (img != null && img.getFile() != null
							&& img.getFile().exists()) {
						page.share(title, content, linkUrl, img,
								new ShareListener() {
									@Override
									public void onSuccess() {
										// After a successful share, the share is reported to the
										// server with op_type=3; type 5 uses the exhibition
										// endpoint and all other types the image-text endpoint.
										String auctionUrl;
										if (type == 2) {
											auctionUrl = Tool.domainurl
													+ "appi/action2/op_imgtxtall_praiselikeshare.jsp?op_id="
													+ id
													+ "&op_uid="
													+ uid
													+ "&op_type=3";
										} else if (type == 5) {
											auctionUrl = Tool.domainurl
													+ "appi/action2/op_exhibition_praiselikeshare.jsp?op_id="
													+ id
													+ "&op_uid="
													+ uid
													+ "&op_type=3";
										} else {
											auctionUrl = Tool.domainurl
													+ "appi/action2/op_imgtxtall_praiselikeshare.jsp?op_id="
													+ id
													+ "&op_uid="
													+ uid
													+ "&op_type=3";
										}

										// The mission "action_share_" + id has no branch in
										// complete, so its response only reaches super.complete.
										new ArtJsonRequestor(false, null,
												"action_share_" + id,
												auctionUrl).go();
									}

									@Override
									public void onFailure(
											int errorCode,
											String errorMessage) {
									}

									@Override
									public void onCancel() {
									}

								});
					} else {
						// Here imageUrl may be null when no shareimg_ element exists for the id.
						page.share(title, content, linkUrl, imageUrl,
								new ShareListener() {
									@Override
									public void onSuccess() {
										String auctionUrl;
										if (type == 2) {
											auctionUrl = Tool.domainurl
													+ "appi/action2/op_imgtxtall_praiselikeshare.jsp?op_id="
													+ id
													+ "&op_uid="
													+ uid
													+ "&op_type=3";
										} else if (type == 5) {
											auctionUrl = Tool.domainurl
													+ "appi/action2/op_exhibition_praiselikeshare.jsp?op_id="
													+ id
													+ "&op_uid="
													+ uid
													+ "&op_type=3";
										} else {
											auctionUrl = Tool.domainurl
													+ "appi/action2/op_imgtxtall_praiselikeshare.jsp?op_id="
													+ id
													+ "&op_uid="
													+ uid
													+ "&op_type=3";
										}
										new ArtJsonRequestor(false, null,
												"action_share_" + id,
												auctionUrl).go();
									}

									@Override
									public void onFailure(
											int errorCode,
											String errorMessage) {
									}

									@Override
									public void onCancel() {
									}

								});

					}
				} catch (Exception e) {

				}
			}
		}));

	}

	/**
	 * On touch, takes the id after "actdelete_" and, only if the user confirms, sends the delete
	 * request; its result is handled in complete under the same mission name.
	 */
	public void opDelBase(Element element, final int type) {
		element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

			@Override
			public void showMethod(ArtPage page, Element element) {
				final int id = Tool.getNum(element.getId().substring(
						"actdelete_".length()));

				CellList.this.confirm("艺宝", "确定要删除吗？", new ConfirmHandler() {
					@Override
					public void confirm() {
						String jsp;
						if (type == 2) {
							// Type 5 deletes through the exhibition endpoint, and every other type
							// through the image-text endpoint.
							jsp = "op_imgtxtall_delete.jsp";
						} else if (type == 5) {
							jsp = "op_exhibition_delete.jsp";
						} else {
							jsp = "op_imgtxtall_delete.jsp";
						}

						new ArtJsonRequestor(false, null, "actdelete_" + id,
								Tool.domainurl + "appi/action2/" + jsp 
										+ "?op_id=" + id + "&op_uid=" + uid)
								.go();
					}

					@Override
					public void cancel() {
					}
				});
			}
		}));
	}

	/**
	 * Binds share handlers to elements with ids like actshare_12 and delete handlers to ids like
	 * actdelete_12, passing the list type through.
	 */
	public void batchAll(final int type) {

		traverse("^actshare_(\\d+)$", new Executable() {
			@Override
			public void modify(Element element) {
				opShareBase(element, type);
			}
		});
		traverse("^actdelete_(\\d+)$", new Executable() {
			@Override
			public void modify(Element element) {
				opDelBase(element, type);
			}
		});
	}

	@Override
	public int exitTransition() {
		return 0;
	}

	@Override
	public int enterTransition() {
		return 0;
	}
}
