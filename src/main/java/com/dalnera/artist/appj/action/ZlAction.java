/*
 * Drives the praise, like and share marks shown next to items on an ArtPage, and posts comments.
 * Each request method builds a server URL carrying the page's uid and temuid and sends it under a
 * mission string that encodes the item id and, where needed, the action type. onComplete parses
 * that mission back to find which on-page elements to update. onActionZlAll is the entry point
 * once a page has rendered: it sends one batch status request for every item not yet loaded, then
 * attaches touch handlers that call back into fresh ZlAction instances. Elements are found by
 * global id with a numeric item suffix, so every lookup depends on those id conventions.
 */
package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;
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

public class ZlAction extends CommAction implements MissionListener {
	private ArtPage page = null;

	public ZlAction(ArtPage page) {
		super(page);
		this.page = page;
	}

	public void opPinglun(int id, String note) {
		// The comment text goes through Tool.encodeKey before entering the query string, and the
		// mission "action_zl_pinglun_<id>" is what onComplete and onError match on.
		new ArtJsonRequestor(false, null, "action_zl_pinglun_" + id, Tool.domainurl + "appi/action/op_zl_pinglun.jsp?op_uid=" + page.uid + "&op_temuid=" + this.page.temuid + "&op_id=" + id + "&op_note=" + Tool.encodeKey(note)).go();
	}

	public void onComplete(String mission, Object data) throws Exception {
		// Dispatch is by mission string, so each prefix tested here must match what the request
		// methods in this class build.
		if (mission.matches("^action_zl_pinglun_(\\d+)$")) {
			int id = Tool.getNum(mission.replaceAll("^action_zl_pinglun_(\\d+)$", "$1"));
		}else if (mission.startsWith("action_zl_praiselikeshare_")) {
			// A mission such as "action_zl_praiselikeshare_42_3" yields id 42 from the first regex
			// group and type 3 from the second.
			int id = Tool.getNum(mission.replaceAll("^action_zl_praiselikeshare_(\\d+)_(\\d+)$", "$1"));
			int type = Tool.getNum(mission.replaceAll("^action_zl_praiselikeshare_(\\d+)_(\\d+)$", "$2"));
			JSONObject obj = (JSONObject) data;
			if (obj != null) {
				// The reply's "data" object holds tot, the new total shown in act_hot_<id>, and
				// has, where 1 selects the a_ icon and any other value the b_ icon.
				obj = obj.getJSONObject("data");
				int tot = obj.getInt("tot");
				int has = obj.getInt("has");
				// Type 1 is praise, 2 is like and 3 is share, matching the values sent by the
				// praise and like handlers and by the share flow.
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
				((Span)(Element.getById("act_hot_" + id))).setText(tot + "热度");
			}
		}else if (mission.startsWith("showzlpls_")) {
			int id = Tool.getNum(mission.substring("showzlpls_".length()));
			// Setting attr_tag to "1" on acttypeallg_<id> marks the item as loaded, so later
			// onActionZlAll passes leave it out of the batch request.
			Element.getById("acttypeallg_" + id).setAttribute("attr_tag", "1");
			JSONObject obj = (JSONObject) data;
			obj = obj.getJSONObject("data");
			int hot = obj.getInt("hot");
			// Counts of zero leave the element as rendered; only positive values replace the hot
			// text or switch to the a_ icons.
			if (hot > 0) {
				Span span = (Span) Element.getById("act_hot_" + id);
				if (span != null) {
					span.setText(hot + "热度");
				}
			}
			int praise = obj.getInt("praise");	
			int share = obj.getInt("share");	
			int like = obj.getInt("like");	
			if (praise > 0) {
				Image img =(Image) Element.getById("actimg_parise_" + id);
				img.setSrc("res://a_3.png");
			}
			if (like > 0) {
				Image img =(Image) Element.getById("actimg_like_" + id);
				img.setSrc("res://a_4.png");
			}
		} else if (mission.startsWith("batchshowzlplsall")){
			JSONObject obj  = (JSONObject) data;
			// Batch reply: "data" is an array of per-item objects with the same fields; entries
			// whose id is 0 or less are skipped, and elements that are absent are passed over by
			// the null checks.
			JSONArray list = obj.getJSONArray("data");
			if (list != null && list.length() > 0) {
				int len = list.length();
				for(int i=0;i<len;i++) {
					JSONObject tem = list.getJSONObject(i);
					int id = tem.getInt("id");
					int praise = tem.getInt("praise");	
					int share = tem.getInt("share");	
					int like = tem.getInt("like");	
					int hot = tem.getInt("hot");
					if (id > 0) {
						if (Element.getById("acttypeallg_" + id) != null) {
							Element.getById("acttypeallg_" + id).setAttribute("attr_tag", "1");
						}
						if (hot > 0) {
							Span span = (Span) Element.getById("act_hot_" + id);
							if (span != null) {
								span.setText(hot + "热度");
							}
						}
						if (praise > 0) {
							Image img =(Image) Element.getById("actimg_parise_" + id);
							if (img != null) {
								img.setSrc("res://a_3.png");
							}
						}
						if (like > 0) {
							Image img =(Image) Element.getById("actimg_like_" + id);
							if (img != null) {
								img.setSrc("res://a_4.png");
							}
						}
					}
				}
			}
		}
	}

	public void onError(String mission, Exception ex) throws Exception {
		if (mission.startsWith("action_zl_praiselikeshare_") || mission.startsWith("action_zl_pinglun_")) {

		} else if (mission.startsWith("batchshowzlplsall")){

		}
	}

	/**
	 * Shares item id through page.share, attaching the picture from element attr_img_<id>: the
	 * parsed Uri when its src resolves to an existing local file, otherwise the src string itself.
	 * Only a successful share records the action on the server with the given type, and that reply
	 * then flows through onComplete. Any exception, including a missing image element, ends the
	 * method without sharing.
	 */
	public void onShare(final int id, final int type, String title, String content, String linkUrl) {
		try {
			String imgUrl = ((Image) Element.getById("attr_img_" + id)).getSrc();
			Schema.Uri img = Schema.parse(imgUrl);
			if (img != null && img.getFile() != null && img.getFile().exists()) {
				page.share(title, content, linkUrl, img, new ShareListener() {
					public void onSuccess() {
						new ArtJsonRequestor(false, null, "action_zl_praiselikeshare_" + id + "_" + type, Tool.domainurl + "appi/action/op_zl_praiselikeshare.jsp?op_uid=" + page.uid + "&op_temuid=" + ZlAction.this.page.temuid + "&op_id=" + id + "&op_type=" + type).go();
					}
					public void onFailure(int errorCode, String errorMessage) {
					}
					public void onCancel() {
					}
				});
			} else {
				page.share(title, content, linkUrl, imgUrl, new ShareListener() {
					public void onSuccess() {
						new ArtJsonRequestor(false, null, "action_zl_praiselikeshare_" + id + "_" + type, Tool.domainurl + "appi/action/op_zl_praiselikeshare.jsp?op_uid=" + page.uid + "&op_temuid=" + ZlAction.this.page.temuid + "&op_id=" + id + "&op_type=" + type).go();
					}
					public void onFailure(int errorCode, String errorMessage) {
					}
					public void onCancel() {
					}
				});
			}
		} catch (Exception e) {
		}
	}

	/**
	 * The mission carries both id and type so that onComplete can update the matching icon and the
	 * hot counter.
	 */
	public void opPraiseLikeShare(int id, int type) {
		new ArtJsonRequestor(false, null, "action_zl_praiselikeshare_" + id + "_" + type, Tool.domainurl + "appi/action/op_zl_praiselikeshare.jsp?op_uid=" + page.uid + "&op_temuid=" + this.page.temuid + "&op_id=" + id + "&op_type=" + type).go();
	}

	public void showPraiseLikeShare_del(int id) throws Exception {
		// Nothing is requested unless the id is positive and the page has a uid or temuid.
		if (id > 0) {
			if (page.uid > 0 || this.page.temuid > 0) {
				new ArtJsonRequestor(false, null, "showzlpls_" + id, Tool.domainurl + "appi/action/showzlpls.jsp?op_id=" + id + "&op_uid=" + page.uid + "&op_temuid=" + this.page.temuid).go();
			} 
		}
	}

	public void showPraiseLikeShareAll(String ids) throws Exception {
		// ids is a comma-separated list such as "5,9," built by onActionZlAll; it is encoded
		// before being placed in the URL.
		if (ids.length() > 0) {
			if (page.uid > 0 || this.page.temuid > 0) {
				new ArtJsonRequestor(false, null, "batchshowzlplsall", Tool.domainurl + "appi/action/showzlplsall.jsp?op_ids=" + Tool.encodeKey(ids) + "&op_uid=" + page.uid + "&op_temuid=" + this.page.temuid).go();
			}
		}
	}

	public void onActionZlAll() {
		// Collects the ids of items whose attr_tag still reads as 0, that is, items no status
		// reply has filled yet.
		final StringBuffer sb = new StringBuffer();
		page.traverse("acttypeallg_(\\d+)$",
				new Executable() {
					public void modify(Element element) {
						int id = Tool.getNum(element.getId().substring("acttypeallg_".length()));
						int attr_tag = Tool.getNum(element.getAttribute("attr_tag"));
						if (attr_tag == 0) {
							try {
								sb.append(id).append(",");
							} catch (Exception e1) {}
						}
					}
			});
		// A single request covers every pending id, and exceptions from it are ignored so the
		// handler wiring below still runs.
		if (sb.length() > 0) {
			try { showPraiseLikeShareAll(sb.toString()); } catch (Exception e) { }
		}
		// Each handler creates a new ZlAction for the page passed to the callback and reads the id
		// from the tapped element's own id.
		page.traverse("act_parise_(\\d+)",
				new Executable() {
					public void modify(Element element) {
						element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
								public void showMethod(ArtPage page, Element element) {
									int id = Tool.getNum(element.getId().substring("act_parise_".length()));
									new ZlAction(page).opPraiseLikeShare(id, 1);
								}
						}));
					}
		});
		page.traverse("act_like_(\\d+)",
				new Executable() {
					public void modify(Element element) {
						element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
								public void showMethod(ArtPage page, Element element) {
									int id = Tool.getNum(element.getId().substring("act_like_".length()));
									new ZlAction(page).opPraiseLikeShare(id, 2);
								}
						}));
					}
		});
		page.traverse("act_share_(\\d+)",
				new Executable() {
					public void modify(Element element) {
						// The id is taken once during wiring, while the share title and text are
						// read at tap time from share_title_<id> and share_content_<id>, falling
						// back to empty strings when those spans are absent.
						final int id = Tool.getNum(element.getId().substring("act_share_".length()));
						element.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
							public void showMethod(ArtPage page, Element element) {
								Span titlespan = (Span) Element.getById("share_title_" + id);
								String title = "";
								if (titlespan != null) {
									title = Tool.clearTrim(titlespan.getText());
								}
								Span contentspan = (Span) Element.getById("share_content_" + id);
								String content = "";
								if (contentspan != null) {
									content = Tool.clearTrim(contentspan.getText());
								}
								String linkUrl = Tool.domainurl + "htmli/zl.jsp?op_id=" + id;
								ZlAction action = new ZlAction(page);
								action.onShare(id, 3, title, content, linkUrl);
							}
						}));
					}
					});
	}
}
