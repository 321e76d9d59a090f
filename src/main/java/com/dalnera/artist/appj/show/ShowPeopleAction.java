/*
 * Shows the current user's profile for editing and sends each change to the server. onLoad
 * requests the profile JSON. complete builds the page from it and wires each edit_ row to open
 * ShowPeopleSingle with request code 9905. onResult turns the bundle that page returns into a
 * UserAction call, whose reply comes back to complete under the mission "action_user". Head-image
 * picks return through onResult under two other request codes and go out through the same
 * opEditUser call. All callbacks look up the element ids created in complete, so that markup must
 * exist before any result is handled.
 */
package com.dalnera.artist.appj.show;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.UserAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.SnippetAppjShowPeoplePeopleEdit;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowPeopleAction extends TopPage {
    
	/**
	 * True when the page was opened with rtag "1". complete reads it to open the tags editor as
	 * soon as the profile has loaded.
	 */
	boolean isfrom = false;
	
	public Element createBody() throws Exception {
		return new Div().setId("body");
	}

	protected void onLoad() throws Exception {
		setTop("编辑个人信息", false);
		super.onLoad();
		isfrom = "1".equals(this.getString("rtag"));
		// The reply reaches complete or error under the mission name "load_peopleedit". uid is not
		// declared in this class and comes from the base page.
		new ArtJsonRequestor(false, null,"load_peopleedit",
				Tool.domainurl+"appi/show/author.jsp?op_show=1&op_tag=1&op_id="+ uid).go();

		this.onShowLoading();
	}

	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// Only a failed save gets a message here; a failed profile load goes through super.error
		// alone.
		if(mission.equals("action_user")){
			hideLoading();
			tip("保存失败");
		}
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if (mission.equals("load_peopleedit")) {
			hideLoading();
			final JSONArray list = ((JSONObject) data).getJSONArray("data");
			// The handlers below look up ids such as imgop_head, img_head, op_<name> and
			// span_<name> inside the markup built here from the "data" array.
			UIFactory.build(new SnippetAppjShowPeoplePeopleEdit(), list,
					Element.getById("body"));
			Element.getById("imgop_head").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
				@Override
				public void showMethod(final ArtPage page, Element ele) {
					 choosePictures(1);
				}
			}
		 ));		
			// Every element with an id of the form edit_<name> opens the single-field editor. For
			// edit_school, name is "school", the title comes from op_school and the current value
			// from span_school. The reply returns to onResult with code 9905.
			traverse("^edit_(.*?)$", new Executable() {
				@Override
				public void modify(Element ele) {
					final String name = ele.getId().substring(
							"edit_".length());
					ele
							.onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
								@Override
								public void showMethod(ArtPage page, Element ele) {
									String title=((Span) Element
										.getById("op_"+name)).getText();
									String value=((Span) Element
											.getById("span_"+name)).getText();
									Bundle bundle = new Bundle();
									bundle.putString("title", title);
									bundle.putString("value", value);
									bundle.putString("name", name);
									PageManager.getInstance().request(
											ShowPeopleSingle.class, 9905, bundle);
								}
							}));
				}
			});
			
			// With rtag "1" the tags editor opens at once with an empty value, as if the tags row
			// had been touched.
			if(isfrom){
				Bundle bundle = new Bundle();
				bundle.putString("title", "标签");
				bundle.putString("value", "");
				bundle.putString("name", "tags");
				PageManager.getInstance().request(
						ShowPeopleSingle.class, 9905, bundle);
			}
		}else if(mission.equals("action_user")){
			hideLoading();
			JSONObject obj=((JSONObject) data).getJSONObject("data");
			
			// hasimg 1 means the reply carries a new head image in simg. Any other value leaves
			// the picture and its touch handler as they are.
			if(obj.getInt("hasimg")==1){
				Image img=(Image) Element.getById("img_head");
				img.setSrc((obj.getString("simg")));
				// once a head image is set, touching it no longer opens the picker
				Element.getById("imgop_head").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
					@Override
					public void showMethod(final ArtPage page, Element ele) {
					}
				}
			 ));		
			}
			tip("保存成功");
		}
	}

	@Override
	public void onResult(int requestCode, Bundle result) {
		try {
			if (requestCode == 9905) {
				UserAction useraction=new UserAction(this);
				// op_name is the field name that ShowPeopleSingle received as "name". op_value is
				// the text, label or tag id it chose.
				final String op_name = result.getString("op_name");
				final String op_value = result.getString("op_value");
			    Bundle useradmin = new Bundle();
			    useradmin.putString("op_uid", uid+"");
			    // The fields sent to the server are op_uid plus field-specific keys. Province also
			    // sends its area id. Sex sends a code: the first label gives "1", the second "2",
			    // anything else "0". Any other field goes out as op_<name>, so school becomes
			    // op_school.
			    if(op_name.equals("province")){
			    	final String op_provinceid = result.getString("op_provinceid");
			    	useradmin.putString("op_provinceid", op_provinceid);
			    	useradmin.putString("op_province", op_value);
			    }else if(op_name.equals("sex")){
			    	if("男".equals(op_value))useradmin.putString("op_sex","1");
			    	else if("女".equals(op_value))useradmin.putString("op_sex","2");
			    	else useradmin.putString("op_sex","0");
				}else{
			    	useradmin.putString("op_"+op_name, op_value);
			    }
			    
			    // op_tags is what span_<name> will show. For fields other than tags it is simply
			    // the new value.
			    String op_tags=op_value;
			    if(op_name.equals("tags")){
			    	String opt_type = result.getString("op_type");
			    	// A delete goes through opDeleteUser with the tag id in op_value and returns
			    	// early. No opEditUser call is made, no loading indicator is shown, and the
			    	// span switches to the remaining tags at once.
			    	if("delete".equals(opt_type)){
			    		useraction.opDeleteUser(op_value);
			    		op_tags = result.getString("op_tags");
			    		((Span) Element
							.getById("span_"+op_name)).setText(op_tags);
			    		return;
			    	}else{
			    		// For an added tag the request still carries op_tags set to the new tag
			    		// text. The span, however, shows the full list built by
			    		// ShowPeopleSingle.showInput.
			    		op_tags = result.getString("op_tags");
			    	}
			    }			    
			    
			    Bundle useraction1=new Bundle();
			    // Edits are wrapped under "hidden". The head-image upload below uses the same
			    // shape with an extra "file" bundle.
			    useraction1.putBundle("hidden", useradmin);
			    useraction.opEditUser(useraction1);
			    // The span changes before the server replies. A failed save only shows a tip in
			    // error, so the new text stays in place.
			    this.onShowLoading();
				((Span) Element
						.getById("span_"+op_name)).setText(op_tags);
			}
			// several images picked: only the first becomes the head image
			if(requestCode==61442){
				// An empty array sends nothing, and nothing is sent when img_head is absent.
				final String[] ipaths = result.getStringArray("selected-images");
		        for(int i=0;i<ipaths.length;i++){
		            if(i==0){
		            	Image img=(Image) Element.getById("img_head");
		            	if(img!=null){
		            		UserAction useraction=new UserAction(this);
		        			Bundle bundle = new Bundle();
		        			bundle.putString("op_head", ipaths[i]);
		        			
		            		Bundle hidbundle = new Bundle();
		        			hidbundle.putString("op_uid", uid+"");
		        			Bundle all = new Bundle();
		        			all.putBundle("file", bundle);
		        			all.putBundle("hidden", hidbundle);
		        			useraction.opEditUser(all);
		            		this.onShowLoading();
		            	}
		            }
		        }
			}else if(requestCode==61441){
				// a single image picked
				final String ipath = result.getString("selected-image");
            	// Sends the same request as the multi-image branch, with the single path as
            	// op_head.
            	Image img=(Image) Element.getById("img_head");
            	if(img!=null){
            		UserAction useraction=new UserAction(this);
        			Bundle bundle = new Bundle();
        			bundle.putString("op_head", ipath);
        			
            		Bundle hidbundle = new Bundle();
        			hidbundle.putString("op_uid", uid+"");
        			Bundle all = new Bundle();
        			all.putBundle("file", bundle);
        			all.putBundle("hidden", hidbundle);
        			useraction.opEditUser(all);
            		this.onShowLoading();
            	}
			}
		} catch (Throwable e) {
			// Any failure in this handler, such as a missing key, is printed and otherwise
			// ignored. Whatever changed before the failure stays changed.
			e.printStackTrace();
		}
	}

}
