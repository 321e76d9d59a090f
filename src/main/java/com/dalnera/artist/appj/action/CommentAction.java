/*
 * Sends praise, like, share, vote and comment requests for comment items to the server, then
 * updates the page's icons and heat counters from the replies. Each request is an ArtJsonRequestor
 * tagged with a mission string that carries the item id and often the action type. onComplete
 * reads that prefix back, and parses the numbers with regexes where needed, to pick which elements
 * to change. onActionCommentAll is the page-level entry point: it batches a stats request for
 * groups not yet loaded and binds touch handlers to the praise, like and share buttons. All
 * methods find elements by a prefix plus numeric id, such as act_hot_12.
 */
package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.ShareImage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.ShareListener;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class CommentAction extends CommAction implements MissionListener {
	/**
	 * Kept so every request can append the page's uid and temuid.
	 */
	private ArtPage page = null;

	public CommentAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	/**
	 * The type follows the icon mapping in onComplete: 1 is praise, 2 is like and 3 is share. For
	 * id 12 and type 1 the mission is action_comment_praiselikeshare_12_1, and onComplete recovers
	 * 12 and 1 from it.
	 */
	public void opPraiseLikeShare(int id, int type) {
		ArtJsonRequestor requestor = new ArtJsonRequestor(false,
				null,
				"action_comment_praiselikeshare_" + id + "_" + type,
				Tool.domainurl
						+ "appi/action/op_comment_praiselikeshare.jsp?op_uid="
						+ page.uid + "&op_temuid=" + page.temuid + "&op_id="
						+ id + "&op_type=" + type);
		requestor.go();
	}

	/**
	 * Uses op_comment.jsp with op_show=1, while onComment uses op_show=2 on the same endpoint.
	 */
	public void onVS(int id, int type) {
		ArtJsonRequestor requestor = new ArtJsonRequestor(false,
				null,
				"xaction_vs_" + id + "_" + type,
				Tool.domainurl
						+ "appi/action/op_comment.jsp?op_show=1&op_type="
						+ type + "&op_id=" + id + "&op_uid=" + page.uid
						+ "&op_temuid=" + page.temuid);
		requestor.go();
	}

	public void onShare(final int id, final int type, final String title,
			final String content, final String linkUrl) {
	 
		try {
			// The image source is read from the element attr_img_<id>. If that element is absent
			// or not an Image, the exception is caught below and nothing is shared.
			final String imgUrl = ((Image) Element.getById("attr_img_"
					+ id)).getSrc();

			// The source is parsed so that a local file can be shared in place of the remote url
			// when the file exists on disk.
			Schema.Uri img = Schema.parse(imgUrl);

			// share the local image file when it is available, otherwise the remote url
			if (img != null && img.getFile() != null && img.getFile().exists()) {
				page.share(title, content, linkUrl, img, new ShareListener() {
					
					@Override
					public void onSuccess() {
						// A successful share sends the same request as opPraiseLikeShare(id,
						// type), so the share icon and heat counter refresh through onComplete.
						ArtJsonRequestor requestor = new ArtJsonRequestor(false,
								null,
								"action_comment_praiselikeshare_" + id + "_" + type,
								Tool.domainurl
										+ "appi/action/op_comment_praiselikeshare.jsp?op_uid="
										+ page.uid + "&op_temuid=" + page.temuid + "&op_id="
										+ id + "&op_type=" + type);
						requestor.go();
					}
					
					@Override
					public void onFailure(final int errorCode, final String errorMessage) {
					}
					
					@Override
					public void onCancel() {
					}
				});
			} else {
				// This is the fallback when the source has no existing local file: the raw url
				// string is handed to the share call.
				page.share(title, content, linkUrl, imgUrl, new ShareListener() {
					
					@Override
					public void onSuccess() {
						ArtJsonRequestor requestor = new ArtJsonRequestor(false,
								null,
								"action_comment_praiselikeshare_" + id + "_" + type,
								Tool.domainurl
										+ "appi/action/op_comment_praiselikeshare.jsp?op_uid="
										+ page.uid + "&op_temuid=" + page.temuid + "&op_id="
										+ id + "&op_type=" + type);
						requestor.go();

					}
					
					@Override
					public void onFailure(final int errorCode, final String errorMessage) {
					}
					
					@Override
					public void onCancel() {
					}
				});
			}

		} catch (Exception e) {
		}
	}

	public void onComment(int id, int type, String note) {
		// The free-text note goes through Tool.encodeKey before it is appended to the query
		// string. Ids and types are appended as plain numbers.
		ArtJsonRequestor requestor = new ArtJsonRequestor(false,
				null,
				"xaction_comment_" + id + "_" + type,
				Tool.domainurl
						+ "appi/action/op_comment.jsp?op_show=2&op_type="
						+ type + "&op_id=" + id + "&op_uid=" + page.uid
						+ "&op_temuid=" + page.temuid + "&op_note="
						+ Tool.encodeKey(note));
		requestor.go();
	}

	@Override
	public void onComplete(String mission, Object data) throws Exception {
		// The regex keeps one capture group per call. For example,
		// action_comment_praiselikeshare_7_2 gives id 7 from $1 and type 2 from $2.
		if (mission.startsWith("action_comment_praiselikeshare_")) {
			int id = Tool.getNum(mission.replaceAll(
					"^action_comment_praiselikeshare_(\\d+)_(\\d+)$", "$1"));
			int type = Tool.getNum(mission.replaceAll(
					"^action_comment_praiselikeshare_(\\d+)_(\\d+)$", "$2"));
			JSONObject obj = (JSONObject) data;
			if (null != obj) {
				// The reply is expected to hold data.tot and data.has. When has is 1 the action is
				// on and the a_ icon is shown; any other value shows the b_ icon.
				obj = obj.getJSONObject("data");
				int tot = obj.getInt("tot");
				int has = obj.getInt("has");

				if (type == 1) {
					Image img = (Image) Element.getById("actimg_parise_" + id);
					if (img != null) {
						if (has == 1) {
							img.setSrc("res://a_3.png");
						} else {
							img.setSrc("res://b_3.png");
						}
					}
				} else if (type == 2) {
					Image img = (Image) Element.getById("actimg_like_" + id);
					if (img != null) {
						if (has == 1) {
							img.setSrc("res://a_4.png");
						} else {
							img.setSrc("res://b_4.png");
						}
					}
				} else if (type == 3) {
					Image img = (Image) Element.getById("actimg_share_" + id);
					if (img != null) {
						if (has == 1) {
							img.setSrc("res://a_2.png");
						} else {
							img.setSrc("res://b_2.png");
						}
					}
				}

				// tot is the new total heat for the item, written as a number followed by the heat
				// label.
				Span span = (Span) Element.getById("act_hot_" + id);
				span.setText(tot + "热度");
			}
		} else if (mission.startsWith("showcommentpls_")) {
			// This branch handles a single-item stats reply, where the id is everything after the
			// prefix.
			int id = Tool.getNum(mission.substring("showcommentpls_".length()));

			Element el = Element.getById("acttypeallg_" + id);
			// Setting attr_tag to 1 marks the group as loaded, so a later onActionCommentAll
			// leaves it out of its batch.
			el.setAttribute("attr_tag", "1");

			JSONObject obj = (JSONObject) data;
			obj = obj.getJSONObject("data");
			int hot = obj.getInt("hot");
			if (hot > 0) {
				Span span = (Span) Element.getById("act_hot_" + id);
				if (span != null) {
					span.setText(hot + "热度");
				}
			}

			int praise = obj.getInt("praise");
			obj.getInt("share");
			int like = obj.getInt("like");

			// Counts can only switch icons to the active image. A zero count leaves whatever icon
			// is already shown.
			if (praise > 0) {
				Image img = (Image) Element.getById("actimg_parise_" + id);
				img.setSrc("res://a_3.png");
			}

			if (like > 0) {
				Image img = (Image) Element.getById("actimg_like_" + id);
				img.setSrc("res://a_4.png");
			}
		} else if (mission.startsWith("batchshowcommentplsall")) {

			// The batch reply is expected to be a data array of objects, each with id, praise,
			// share, like and hot.
			JSONObject obj = (JSONObject) data;
			JSONArray list = obj.getJSONArray("data");

			if (list != null && list.length() > 0) {
				int len = list.length();

				for (int i = 0; i < len; i++) {

					JSONObject tem = list.getJSONObject(i);

					int id = tem.getInt("id");
					int praise = tem.getInt("praise");
					tem.getInt("share");
					int like = tem.getInt("like");
					int hot = tem.getInt("hot");

					// Entries with an id of zero or less are skipped. Each element lookup is
					// null-checked, so ids missing from the page do no harm.
					if (id > 0) {
						if (Element.getById("acttypeallg_" + id) != null) {
							Element.getById("acttypeallg_" + id).setAttribute(
									"attr_tag", "1");
						}

						if (hot > 0) {
							Span span = (Span) Element.getById("act_hot_" + id);
							if (span != null) {
								span.setText(hot + "热度");
							}
						}

						if (praise > 0) {
							Image img = (Image) Element.getById("actimg_parise_"
									+ id);
							if (img != null) {
								img.setSrc("res://a_3.png");
							}
						}

						if (like > 0) {
							Image img = (Image) Element.getById("actimg_like_"
									+ id);
							if (img != null) {
								img.setSrc("res://a_4.png");
							}
						}
					}

				}
			}
		}
	}

	@Override
	public void onError(String mission, Exception ex) throws Exception {
		if (mission.startsWith("showcommentpls_")) {

		} else if (mission.startsWith("batchshowcommentplsall")) {

		}
	}

	/**
	 * A request goes out only for a positive id when the page has a user id or a temporary user
	 * id.
	 */
	public void showPraiseLikeShare_del(int id) throws Exception {
		if (id > 0 && (page.uid>0 || page.temuid>0)) {
			ArtJsonRequestor requestor = new ArtJsonRequestor(false,
					null,
					"showcommentpls_" + id,
					Tool.domainurl
							+ "appi/action/showcommentpls.jsp?op_id=" + id
							+ "&op_uid=" + page.uid + "&op_temuid=" + page.temuid);
			requestor.go();
		}
	}

	public void showPraiseLikeShareAll(String ids) throws Exception {
		// ids is a comma-separated list; from onActionCommentAll it looks like 5,9, with a
		// trailing comma. An empty string, or no user id of either kind, sends nothing.
		if (ids.length() > 0 && (page.uid>0 || page.temuid>0)) {
			ArtJsonRequestor requestor = new ArtJsonRequestor(false,
					null,
					"batchshowcommentplsall",
					Tool.domainurl
							+ "appi/action/showcommentplsall.jsp?op_ids="
							+ Tool.encodeKey(ids) + "&op_uid=" + page.uid + "&op_temuid="
							+ page.temuid);
			requestor.go();
		}
	}

	public void onActionCommentAll() {
		 // This collector must be final so the anonymous traverse callback can append to it.
		 final StringBuffer sb = new StringBuffer();

		// collect the ids of comment groups whose stats have not been loaded yet
		page.traverse("acttypeallg_(\\d+)$", new Executable() {

			@Override
			public void modify(Element element) {

				int id = Tool.getNum(element.getId().substring(
						"acttypeallg_".length()));
				int attr_tag = Tool.getNum(element.getAttribute("attr_tag"));

				// A tag of 0 marks a group whose stats have not been fetched. Groups that
				// onComplete has set to 1 are left out.
				if (attr_tag == 0) {
					try {
						sb.append(id).append(",");
					} catch (Exception e1) {
					}
				}
			}

		});
		 
		// The batch request is skipped when no group is pending.
		if (sb.length() > 0){
			try {
				showPraiseLikeShareAll(sb.toString());
			} catch (Exception e) {
			}
		}
		
		// Each touch builds a new CommentAction for the page passed to the handler, then sends a
		// praise (type 1) for the id taken from the element's own id.
		page.traverse("act_parise_(\\d+)", new Executable() {
			@Override
			public void modify(Element element) {
				element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						int id = Tool.getNum(element.getId().substring(
								"act_parise_".length()));
						CommentAction action = new CommentAction(page);
						action.opPraiseLikeShare(id, 1);
					}
				}));
			}

		});

		// Works like the praise binding above, but with type 2 for like.
		page.traverse("act_like_(\\d+)", new Executable() {
			@Override
			public void modify(Element element) {
				element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						int id = Tool.getNum(element.getId().substring(
								"act_like_".length()));
						CommentAction action = new CommentAction(page);
						action.opPraiseLikeShare(id, 2);
					}
				}));
			}

		});

		page.traverse("act_share_(\\d+)", new Executable() {
			@Override
			public void modify(Element element) {
				// The id is read once when the handler is bound and captured for the share handler
				// below.
				final int id = Tool.getNum(element.getId().substring(
						"act_share_".length()));

				element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(ArtPage page, Element element) {
						Span titlespan = (Span) Element.getById("share_title_"
								+ id);
						// Title and content fall back to empty strings when their spans are
						// absent.
						String title = "";
						if (titlespan != null) {
							title = Tool.clearTrim(titlespan.getText());
						}

						Span contentspan = (Span) Element
								.getById("share_content_" + id);
						String content = "";
						if (contentspan != null) {
							content = Tool.clearTrim(contentspan.getText());
						}

						// The shared link points to the item's comment page on the same domain as
						// the API requests.
						String linkUrl = Tool.domainurl
								+ "htmli/comment.jsp?op_id=" + id;

						ShareImage.getShareImg(id);

						CommentAction action = new CommentAction(page);
						action.onShare(id, 3, title, content, linkUrl);
					}
				}));
			}

		});

	}
}
