/*
 * Edits one profile field, chosen by the name passed in the bundle, and hands the new value back
 * through setResult. onLoad picks a template by name. Plain text fields only show an input. Some
 * text fields add touchable suggestions that append to a ";"-separated list. Province and sex are
 * pick-one lists. The tags editor first fetches the user's tags and is finished in complete. Every
 * result carries op_name and op_value, plus op_provinceid for province and op_type/op_tags for
 * tags, matching the keys ShowPeopleAction.onResult reads. title, value and name are set once in
 * onLoad and read later by the touch handlers and showInput.
 */
package com.dalnera.artist.appj.show;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditArtkindtypeOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditArtworktypeOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditBioOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditHonourOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditKindnameOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditNoteOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditProvinceOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditSchoolOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditSexOp;
import com.dalnera.xiaobao.gen.HtmlAppjShowPeoplePeopleEditWorknameOp;
import com.dalnera.xiaobao.gen.SnippetAppjShowPeoplePeopleEditTagsOp;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import java.util.HashSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowPeopleSingle extends TopPage {

	/**
	 * Field label shown in the top bar and in the empty-input tip.
	 */
	String title = "";
	/**
	 * Value of the field as passed in, used to pre-fill the input or pre-select a choice.
	 */
	String value = "";
	/**
	 * Field key: it selects the branch in onLoad and is returned as op_name.
	 */
	String name = "";

	public Element createBody() throws Exception {
		return new Div().setId("body");
	}

	protected void onLoad() throws Exception {
		title = Tool.clearTrim(getString("title"));
		value = Tool.clearTrim(getString("value"));
		name = Tool.clearTrim(getString("name"));
		// While right stays true, the generic save button at the end of onLoad is installed and
		// reads #text. The tags, province and sex branches clear it because they return results on
		// their own.
		boolean right=true;
		setTop("编辑" + title, false);
		super.onLoad();
		// note, bio and the final else only show a text input pre-filled with value.
		if ("note".equals(name)) {
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditNoteOp.generate());
			((Input) Element.getById("text")).setText(value);
		}else if ("bio".equals(name)) {
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditBioOp.generate());
			((Input) Element.getById("text")).setText(value);
		}else if ("workname".equals(name)) {
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditWorknameOp.generate());
				((Input) Element.getById("text")).setText(value);
			
			// Each suggestion item appends its label to the input unless the label is already one
			// of the ";"-separated entries. With input "oil;ink;", touching "clay" gives
			// "oil;ink;clay;", and touching "ink" changes nothing. With an empty input, split
			// yields one empty entry, so the first label gives "clay;".
			traverse("^artwork_add_\\d+$", new Executable() {
				@Override
				public void modify(Element ele) {
					ele.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(
										ArtPage page, Element ele) {
									// The label is the span three levels down the first-child
									// chain of the touched item. The template must keep that
									// nesting or this lookup fails.
									Element ele1=(Element) ele.getChildren().get(0);
									Element ele2=(Element) ele1.getChildren().get(0);
									Element ele3=(Element) ele2.getChildren().get(0);
									String txt = ((Span) ele3).getText();
									Input input=((Input) Element.getById("text"));
									String value = Tool.clearTrim(input
											.getText());
									
									Set<String> nameSet = new HashSet<String>();
									String[] stringArr = value.split(";");
									for (String str : stringArr)
										nameSet.add(str);
									if (!nameSet.contains(txt)) {
										input.setText(value
												+ txt + ";");
										nameSet.clear();
									}
								}
							}));
				}
			});
		}else if ("kindname".equals(name)) {
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditKindnameOp.generate());
				((Input) Element.getById("text")).setText(value);
			
			// Same append-if-absent rule as the workname suggestions, for artkind_add_ items.
			traverse("^artkind_add_\\d+$", new Executable() {
				@Override
				public void modify(Element ele) {
					ele.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(
										ArtPage page, Element ele) {
									Element ele1=(Element) ele.getChildren().get(0);
									Element ele2=(Element) ele1.getChildren().get(0);
									Element ele3=(Element) ele2.getChildren().get(0);
									String txt = ((Span) ele3).getText();
									Input input=((Input) Element.getById("text"));
									String value = Tool.clearTrim(input
											.getText());
									
									Set<String> nameSet = new HashSet<String>();
									String[] stringArr = value.split(";");
									for (String str : stringArr)
										nameSet.add(str);
									if (!nameSet.contains(txt)) {
										input.setText(value
												+ txt + ";");
										nameSet.clear();
									}
								}
							}));
				}
			});
		}else if ("school".equals(name)) {
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditSchoolOp.generate());
				((Input) Element.getById("text")).setText(value);
			
			// Same append-if-absent rule, for artschool_add_ items.
			traverse("^artschool_add_\\d+$", new Executable() {
				@Override
				public void modify(Element ele) {
					ele.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(
										ArtPage page, Element ele) {
									Element ele1=(Element) ele.getChildren().get(0);
									Element ele2=(Element) ele1.getChildren().get(0);
									Element ele3=(Element) ele2.getChildren().get(0);
									String txt = ((Span) ele3).getText();
									Input input=((Input) Element.getById("text"));
									String value = Tool.clearTrim(input
											.getText());
									
									Set<String> nameSet = new HashSet<String>();
									String[] stringArr = value.split(";");
									for (String str : stringArr)
										nameSet.add(str);
									if (!nameSet.contains(txt)) {
										input.setText(value
												+ txt + ";");
										nameSet.clear();
									}
								}
							}));
				}
			});
		}else if ("honour".equals(name)) {
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditHonourOp.generate());
				((Input) Element.getById("text")).setText(value);
			
			// Same append-if-absent rule, for arthonour_add_ items.
			traverse("^arthonour_add_\\d+$", new Executable() {
				@Override
				public void modify(Element ele) {
					ele.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(
										ArtPage page, Element ele) {
									Element ele1=(Element) ele.getChildren().get(0);
									Element ele2=(Element) ele1.getChildren().get(0);
									Element ele3=(Element) ele2.getChildren().get(0);
									String txt = ((Span) ele3).getText();
									Input input=((Input) Element.getById("text"));
									String value = Tool.clearTrim(input
											.getText());
									
									Set<String> nameSet = new HashSet<String>();
									String[] stringArr = value.split(";");
									for (String str : stringArr)
										nameSet.add(str);
									if (!nameSet.contains(txt)) {
										input.setText(value
												+ txt + ";");
										nameSet.clear();
									}
								}
							}));
				}
			});
		}else if ("artworktype".equals(name)) {
			// Unlike the branches above, the input is not pre-filled with value. The id pattern
			// has no end anchor, so any id starting with artwork_add_ and digits is wired.
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditArtworktypeOp.generate());
			
			traverse("^artwork_add_(\\d+)", new Executable() {
				@Override
				public void modify(Element ele) {
					ele.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(
										ArtPage page, Element ele) {
									Element ele1=(Element) ele.getChildren().get(0);
									Element ele2=(Element) ele1.getChildren().get(0);
									Element ele3=(Element) ele2.getChildren().get(0);
									String txt = ((Span) ele3).getText();
									Input input=((Input) Element.getById("text"));
									String value = Tool.clearTrim(input
											.getText());
									
									Set<String> nameSet = new HashSet<String>();
									String[] stringArr = value.split(";");
									for (String str : stringArr)
										nameSet.add(str);
									if (!nameSet.contains(txt)) {
										input.setText(value
												+ txt + ";");
										nameSet.clear();
									}
								}
							}));
				}
			});
		}else if ("artkindtype".equals(name)) {
			// Same as artworktype: no pre-filled value, and the pattern is matched as a prefix on
			// artkind_add_ ids.
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditArtkindtypeOp.generate());
			
			traverse("^artkind_add_(\\d+)", new Executable() {
				@Override
				public void modify(Element ele) {
					ele.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(
										ArtPage page, Element ele) {
									Element ele1=(Element) ele.getChildren().get(0);
									Element ele2=(Element) ele1.getChildren().get(0);
									Element ele3=(Element) ele2.getChildren().get(0);
									String txt = ((Span) ele3).getText();
									Input input=((Input) Element.getById("text"));
									String value = Tool.clearTrim(input
											.getText());
									
									Set<String> nameSet = new HashSet<String>();
									String[] stringArr = value.split(";");
									for (String str : stringArr)
										nameSet.add(str);
									if (!nameSet.contains(txt)) {
										input.setText(value
												+ txt + ";");
										nameSet.clear();
									}
								}
							}));
				}
			});
		}else if ("tags".equals(name)){
			// The tags page is built only after the tag list arrives in complete, which also
			// installs its own save button.
			right=false;
			new ArtJsonRequestor(false, null,"edit_tags",
					Tool.domainurl+"appi/action/showusertag.jsp?op_uid="+ uid).go();

			this.onShowLoading();
		}else if ("province".equals(name)){
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditProvinceOp.generate());
			right=false;
			// Each area row has the id idarea_<area id>. Its name is the span that is the first
			// child of the row's first child. The tick inside the row's second child is shown only
			// for the row whose name matches the current value.
			traverse("^idarea_\\d+$", new Executable() {
				@Override
				public void modify(Element ele) {
					final String idarea=ele.getId().substring("idarea_".length());
					Element ele1=(Element) ele.getChildren().get(0);
					Element ele2=(Element) ele1.getChildren().get(0);
					final String txt = ((Span) ele2).getText();
					if(value.equals(txt)){
						Element ele3=(Element) ((Element) ele.getChildren().get(1)).getChildren().get(0);
						ele3.show();
					}else{
						Element ele3=(Element) ((Element) ele.getChildren().get(1)).getChildren().get(0);
						ele3.vanish();
					}
					ele.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(
										final ArtPage page, Element ele) {
									// Touching a row shows its tick without hiding the others. It
									// returns the row's name together with its area id as
									// op_provinceid.
									Element ele3=(Element) ((Element) ele.getChildren().get(1)).getChildren().get(0);
									ele3.show();
									Bundle bundle = new Bundle();
									bundle.putString("op_name", name);
									bundle.putString("op_value", txt);
									bundle.putString("op_provinceid", idarea);
									page.setResult(bundle);
								}
							}));
				}
			});
		}else if ("sex".equals(name)){
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditSexOp.generate());
			// Pre-selects the marker that matches the current label. Any other value leaves both
			// markers as the template made them.
			if("男".equals(value)){
				Element.getById("sex_1").show();
			}else if("女".equals(value)){
				Element.getById("sex_2").show();
			}
			
			right=false;
			traverse("^xb\\d+$", new Executable() {
				@Override
				public void modify(Element ele) {
					ele.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(
										ArtPage page, Element ele) {
									// Ids are xb followed by digits, and the text after the first
									// two characters decides the choice. xb1 and xb2 each show
									// their own marker, hide the other and return the matching
									// label. Any other digit does nothing.
									String id=ele.getId().substring(2);
									if("1".equals(id)){
										Element.getById("sex_1").show();
										Element.getById("sex_2").vanish();			
										Bundle bundle = new Bundle();
										bundle.putString("op_name", name);
										bundle.putString("op_value", "男");
										page.setResult(bundle);
									}else if("2".equals(id)){
										Element.getById("sex_2").show();
										Element.getById("sex_1").vanish();	
										Bundle bundle = new Bundle();
										bundle.putString("op_name", name);
										bundle.putString("op_value", "女");
										page.setResult(bundle);
									}
								}
							}));
				}
			});
		}else {
			Element.getById("body").append(
					HtmlAppjShowPeoplePeopleEditOp.generate());
			((Input) Element.getById("text")).setText(value);
		}
		
		// Generic save: hides the top-right element, shows the action span as the save button, and
		// returns the trimmed #text as op_value. A blank input only shows a tip and returns
		// nothing.
		if(right){
			Element.getById("top_rightid").vanish();
			Element.getById("op_actionnamediv").show();
			final Span span = (Span) Element.getById("op_actionname");
			span.setText("保存");
			span.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				public void showMethod(ArtPage page, Element ele) {
					String value = Tool.clearTrim(((Input) Element
							.getById("text")).getText());
					if (value.length() == 0) {
						tip("请填写" + title);
						return;
					} else {
						Bundle bundle = new Bundle();
						bundle.putString("op_name", name);
						bundle.putString("op_value", value);
						page.setResult(bundle);
					}
				}
			}));
		}
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("edit_tags")) {
			// The handlers below capture list. Its first object's taguiddata array holds the
			// user's current tags, each with a title.
			final JSONArray list = ((JSONObject) data).getJSONArray("data");
			hideLoading();
			UIFactory.build(new SnippetAppjShowPeoplePeopleEditTagsOp(), list,
				Element.getById("body"));
			Element.getById("top_rightid").vanish();
			Element.getById("op_actionnamediv").show();
			final Span span = (Span) Element.getById("op_actionname");
			span.setText("保存");
			// A typed tag goes through the same duplicate check as a touched suggestion.
			span.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				public void showMethod(final ArtPage page, Element ele) {
					String value = Tool.clearTrim(((Input) Element
							.getById("text")).getText());
					showInput(value, list, page);
				}
			}));
			
			// Tag items have ids of the form tagsel_delete_<id> or tagsel_add_<id>.
			traverse("^tagsel_(.*?)$", new Executable() {
				@Override
				public void modify(final Element ele) {
					ele.onTouch(MyTouchEvent
							.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(
										final ArtPage page, Element ele) {
									// replaceAll with group references pulls out the type and the
									// id, so tagsel_delete_12 gives type "delete" and id 12. An id
									// that does not match comes back unchanged, and then neither
									// branch runs.
									String type=ele.getId().replaceAll(
													"^tagsel_(delete|add)_(\\d+)$",
													"$1");
									int id=Tool.getNum(ele.getId().replaceAll(
													"^tagsel_(delete|add)_(\\d+)$",
													"$2"));
									if ("delete".equals(type)) {										
										// The item is removed from the page before its label is
										// read from its own child chain.
										ele.getParentNode().removeChild(ele);
										Element ele1=(Element) ele.getChildren().get(0);
										Element ele2=(Element) ele1.getChildren().get(0);
										Element ele3=(Element) ele2.getChildren().get(0);
										String txt=((Span) ele3).getText();
										
										// remaining tags, comma separated, without the deleted one
										String tvalue="";
										try {
											JSONArray udata = list
												.getJSONObject(0)
												.getJSONArray("taguiddata");
											// i counts the titles already written, so commas go
											// only between them. With titles a, b, c and b
											// deleted, tvalue becomes "a,c".
											int i=0;
											int len=udata.length();
											for(int in=0;in<len;in++){								
												JSONObject temo = udata.getJSONObject(in);
												if(!txt.equals(temo.get("title")))
												{
													if(i>0)tvalue+=",";
													tvalue+=Tool.clearTrim(temo.get("title"));
													i++;
												}
											}
										} catch (Exception e2) {
											// If taguiddata cannot be read, the delete is still
											// returned, with an empty tag list.
											tvalue="";
										}
										Bundle bundle = new Bundle();
										bundle.putString("op_name", name);
										// op_value carries the numeric tag id, not its text, and
										// ShowPeopleAction passes it to opDeleteUser.
										bundle.putString("op_value", id+"");
										bundle.putString("op_type", "delete");
										bundle.putString("op_tags", tvalue);
										page.setResult(bundle);
									}else if ("add".equals(type)) {
										Element ele1=(Element) ele.getChildren().get(0);
										Element ele2=(Element) ele1.getChildren().get(0);
										Element ele3=(Element) ele2.getChildren().get(0);
										String txt=((Span) ele3).getText();
										
										// A suggested tag is submitted as if it had been typed, so
										// it is rejected when the user already has it.
										showInput(txt, list, page);
									}
								}
							}));
				}
			});
		}
	}

	/**
	 * Validates a new tag and returns it together with the full tag list. A blank value, or a
	 * value equal to an existing title, ends with a tip and no result. Otherwise, a value "d" with
	 * existing titles a and b returns op_value "d" and op_tags "d,a,b".
	 */
	public void showInput(String value, final JSONArray list,
			final ArtPage page) {
		if (value.length() == 0) {
			tip("请填写" + title);
			return;
		} else {
			// new tag first, followed by the existing ones
			String tvalue=value;
			try {
				JSONArray udata = list.getJSONObject(0).getJSONArray(
						"taguiddata");
				int len=udata.length();
				for(int in=0;in<len;in++){								
					JSONObject temo = udata.getJSONObject(in);
					// The duplicate check runs while the list is being built, so a match anywhere
					// stops the result even after earlier titles were appended.
					if(value.equals(temo.get("title")))
					{
						tip("标签已存在");
						return;
					}
					tvalue+=",";
					tvalue+=Tool.clearTrim(temo.get("title"));
				}
			} catch (Exception e2) {
				// If the tag data cannot be read, the new tag is still returned, but with an empty
				// op_tags.
				tvalue="";
			}
			Bundle bundle = new Bundle();
			bundle.putString("op_name", name);
			bundle.putString("op_value", value);
			bundle.putString("op_tags", tvalue);
			page.setResult(bundle);
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// In this page only the tag fetch shows a loading indicator, so only that mission needs it
		// hidden on failure.
		if (mission.equals("edit_tags")) {
			hideLoading();
		}
	}
	

}
