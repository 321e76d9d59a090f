/*
 * Page base for the index lists that wires the footer's publish button. A tap first makes sure a
 * user is logged in, sending anyone else to the configured login page along with the list to come
 * back to. It then dims the screen with a mask and shows a menu of post types chosen by user type.
 * Each menu entry redirects to its editor page and restores the mask and loading state, and so
 * does the cancel button.
 */
package com.dalnera.artist.appj.base;

import android.os.Bundle;

import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseAddimg;
import com.dalnera.xiaobao.gen.HtmlAppjBaseAddimgNo;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;

public class FooterindexPage extends ArtPage {

	@Override
	protected Element createBody() throws Exception {
		return null;
	}

	@Override
	protected Element createTitle() throws Exception {
		return null;
	}

	@Override
	protected Element createNavigator() throws Exception {
		return null;
	}

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
	}

	/**
	 * The return target is picked by matching the lowercased subclass name, so a subclass named
	 * NewMeIndexList yields the NewMeIndexList page; names that match none keep the artist list
	 * default.
	 */
	public void opaddPublishImgtxtAll() throws Exception {
		final String classname = getClass().getSimpleName().toLowerCase();
		String requeststr = "page://com.dalnera.artist.appj.indexlist.NewArtistIndexList";
		if (classname.indexOf("newartistindexlist") > -1) {
			requeststr = "page://com.dalnera.artist.appj.indexlist.NewArtistIndexList";
		} else if (classname.indexOf("newimgtxtindexlist") > -1) {
			requeststr = "page://com.dalnera.artist.appj.indexlist.NewImgTxtIndexList";
		} else if (classname.indexOf("newmeindexlist") > -1) {
			requeststr = "page://com.dalnera.artist.appj.indexlist.NewMeIndexList";
		} else if (classname.indexOf("newpaihangindexlist") > -1) {
			requeststr = "page://com.dalnera.artist.appj.indexlist.NewPaiHangIndexList";
		}
		doFooterColor(classname);
		doFooterMessage();

		// page to return to after logging in
		final String backstr = requeststr;

		Element.getById("addimgtxtall").onTouch(
				MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

					@Override
					public void showMethod(ArtPage page, Element element) {
						
						// A uid of zero or less means no user is known yet, so the login user is
						// fetched once; any failure is swallowed and the page stays treated as
						// logged out.
						if (page.uid <= 0) {
							try {
								page.artuser = UserTool.getLoginUser();
								page.uid = page.artuser.getUserId();
							} catch (Exception e1) {
							}
						}

						if (page.uid <= 0) {
							FooterindexPage.this.tip("\u8bf7\u5148\u767b\u9646\u6216\u6ce8\u518c\u8d26\u53f7");
							try {
								Bundle bundle = new Bundle();
								bundle.putString("page-before-login", backstr);
								// The login page class name comes from configuration; if that
								// class cannot be loaded, the redirect is skipped and execution
								// continues below.
								PageManager.getInstance().redirect(
										Class.forName(Configuration
												.getInstance().getProperty(
														"user_login_page")), bundle,
										true);
								return;
							} catch (ClassNotFoundException e) {
							}

						}

						// The menu is appended to the parent of the mask element, so mask and menu
						// share one container, which is shown once the menu is ready.
						Div layer = (Div) Element.getById("mask-layer")
								.getParentNode();
						if (Element.getById("art_loading") != null) {
							Element.getById("art_loading").vanish();
						}

						// 0x66000000 is ARGB black with alpha 0x66, about 40 percent opaque,
						// dimming the page behind the menu.
						Element.getById("mask-layer").setBackgroundColor(
								0x66000000).show();
						try {
							// User type 1 gets the full menu markup and any other type the reduced
							// one; the markup is appended only the first time and just shown again
							// on later taps, found by the people_addimgtxtall id.
							if (page.artuser.getUsertype() == 1) {
								if (Element.getById("people_addimgtxtall") == null) {
									layer.append(HtmlAppjBaseAddimg.generate());
								} else {
									Element.getById("people_addimgtxtall")
											.show();
								}
							} else {
								if (Element.getById("people_addimgtxtall") == null) {
									layer.append(HtmlAppjBaseAddimgNo.generate());
								} else {
									Element.getById("people_addimgtxtall")
											.show();
								}
							}

							// Every element whose id is people_imgtxttype_ followed by digits gets
							// its own tap handler.
							page.traverse("^people_imgtxttype_\\d+$",
									new Executable() {

										@Override
										public void modify(
												final Element element) {
											element.onTouch(
													MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

														@Override
														public void showMethod(
																final ArtPage page,
																Element element) {

															final String ptype_str = "people_imgtxttype_";
															// The number after the 18-character prefix selects
															// the target; for id people_imgtxttype_3 the suffix
															// 3 gives ty 3 and opens the ImgTxt list with
															// type=3.
															int ty = Tool.getNum(element.getId()
																	.substring(
																			ptype_str.length()));
															if (ty == 1
																	|| ty == 3
																	|| ty == 4) {
																PageManager
																		.getInstance()
																		.redirect(
																				Schema.parse("page://com.dalnera.artist.appj.list.ImgTxt?type="
																						+ ty),
																				false);

															} else if (ty == 2) {
																PageManager
																		.getInstance()
																		.redirect(
																				Schema.parse("page://com.dalnera.artist.appj.list.Opus?type="
																						+ ty),
																				false);
															} else if (ty == 5) {

																// Entry 5 depends on the user type again, opening
																// the exhibition list for type 1 and the artist
																// action page otherwise; other numbers redirect
																// nowhere but still close the menu.
																if (page.artuser
																		.getUsertype() == 1) {
																	PageManager
																			.getInstance()
																			.redirect(
																					Schema.parse("page://com.dalnera.artist.appj.list.Exhibition"),
																					false);
																} else {
																	PageManager
																			.getInstance()
																			.redirect(
																					Schema.parse("page://com.dalnera.artist.appj.people.AppArtistAction"),
																					false);
																}

															}

															// Here the mask element itself is hidden, not its
															// parent, after the loading indicator is restored
															// and the menu is hidden.
															Div layer = (Div) Element
																	.getById("mask-layer");
															if (Element
																	.getById("art_loading") != null) {
																Element.getById(
																		"art_loading")
																		.show();
															}
															if (Element
																	.getById("people_addimgtxtall") != null) {
																Element.getById(
																		"people_addimgtxtall")
																		.vanish();
															}
															layer.vanish();

														}
													}));

										}

									});

						} catch (Exception e) {
							e.printStackTrace();
						}
						// The container is shown even when building the menu failed, since the
						// exception above is only printed.
						layer.show();

						// Cancel undoes the same state as choosing an entry, bringing back the
						// loading indicator and hiding menu and mask, with no redirect.
						Element.getById("addimg_cencel").onTouch(
								MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {

									@Override
									public void showMethod(ArtPage ao,
											Element element) {
										Div layer = (Div) Element
												.getById("mask-layer");
										if (Element.getById("art_loading") != null) {
											Element.getById("art_loading")
													.show();
										}
										if (Element.getById("people_addimgtxtall") != null) {
											Element.getById(
													"people_addimgtxtall")
													.vanish();
										}
										layer.vanish();
									}

								}));

					}
				}));
	}
}
