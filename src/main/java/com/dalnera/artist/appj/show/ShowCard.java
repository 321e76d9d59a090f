/*
 * Shows one business card chosen by the id and title page parameters. onLoad sets up the top bar
 * and footer according to whether the viewer owns the card, clears the card's cache directory and
 * requests the card data as mission load_card. complete builds the card markup from the returned
 * array into the showcard container and wires its buttons. Those buttons redirect to other pages
 * or hand work to CardAction, CardMeAction and FeedbackAction, whose replies return through
 * complete and error as missions action_cardme and action_yibaofeedback. The id and title fields
 * are set in onLoad, and the touch handlers read them later.
 */
package com.dalnera.artist.appj.show;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.action.CardAction;
import com.dalnera.artist.appj.action.CardMeAction;
import com.dalnera.artist.appj.action.FeedbackAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.event.MyTouchEvent.EventHandler;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Device;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooterCard;
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooterCardMe;
import com.dalnera.xiaobao.gen.HtmlAppjShowCardmeCardZx;
import com.dalnera.xiaobao.gen.SnippetAppjShowShowcard;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowCard extends TopPage {
	/**
	 * Cache directory for the card request. onLoad extends it and clears it before the request,
	 * which is given the same directory.
	 */
	private String dirname="show_card";
	/**
	 * Parsed from the id parameter in onLoad. It is compared with uid to decide ownership and is
	 * put into share links, redirects, collection and feedback requests.
	 */
	int id=0;///名片id
	String title="";
	@Override
	public Element createBody() throws Exception {
		// Full-width scrollable body whose inner showcard div is where complete builds the card
		// markup.
		return new Div().append(
				new Div().setId("showcard")
		)
		  .setBackgroundColor(0xffdfdfdf)
		  .setScrollable(true)
		  .setWidth(1.0f)
		  .setId("body");
	}
	@Override
	public Element createNavigator() throws Exception {
		// Navigator 40 high, left empty here; onLoad appends the owner footer or the visitor
		// footer to it once ownership is known.
		return new Div()
				.setId("footer_card")
				.setHeight(40);
	};
	@Override
	public void onLoad() throws Exception {
		 // The trimmed title feeds the top bar text, share captions and the query strings of
		 // redirects.
		 title=Tool.clearTrim(this.getString("title"));
		 
		 // Tool.getNum turns the trimmed id parameter into the int card id that is compared with
		 // uid below.
		 id=Tool.getNum(Tool.clearTrim(this.getString("id")));
		 setTop(title+"的名片",false);
		super.onLoad();
		 // Owner branch, taken when the logged-in uid equals the card id. The top bar reads "My
		 // card", the right slot is hidden, the action button becomes Edit and opens
		 // ShowCardAction, and the owner footer is appended.
		 if (uid==id) {
	        	((Span)Element.getById("top_middleid")).setText("我的名片");
	        	Element.getById("top_rightid").vanish();
	        	Element.getById("op_actionnamediv").show();
	        	((Span)Element.getById("op_actionname")).setText("编辑");
	        	Element.getById("op_action").onTouch(MyTouchEvent.highlight(new EventHandler(){
	        		@Override
	        		public void showMethod(ArtPage page, Element el) {
				    	PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.show.ShowCardAction"));
					}
	        	}));
	        	
	        	Element.getById("footer_card").append(HtmlAppjBaseFooterCardMe.generate());
	        	
	        }else{
		        	 // Visitor branch: the action button becomes Share and the visitor footer is
		        	 // appended instead.
		        	 Element.getById("top_rightid").vanish();
			         Element.getById("op_actionnamediv").show();
			         ((Span)Element.getById("op_actionname")).setText("分享");
			         Element.getById("op_action").onTouch(MyTouchEvent.highlight(new EventHandler(){
			        		@Override
			        		public void showMethod(ArtPage page, Element el) {
			        			Image img=(Image)Element.getById("op_headimg");
			        			// The share tap does nothing until an op_headimg element exists,
			        			// because its image source is sent as the share picture.
			        			if (img==null) {
			        				return;
			        			}
					           	  String imgurl=img.getSrc();
					           	  
					           	  
					           	  // The share link carries the card id, so id 42 gives a link
					           	  // ending in card.jsp?id=42.
					           	  String url="http://www.card-site.example/weixin/card/card.jsp?id="+id;
						           	 
						          CardAction temparticaction=new CardAction(page);
						          // onShare receives the card id, the fixed value 3, the same
						          // "name's card" caption twice, the link and the image source.
						          temparticaction.onShare(id,3,title+"的名片",title+"的名片",url,imgurl);
					        	  
						    	
							}
			        	}));
			         Element.getById("footer_card").append(HtmlAppjBaseFooterCard.generate());
	        }
		
		  
		  dirname=dirname+"/id";
		  // The directory is cleared before the request below, which is given that directory, so
		  // each page load fetches the card again.
		  CacheTool.clearCacheByDir(dirname);
	      String url = Tool.domainurl+"appi/show/card.jsp?op_id="+id;
	      // The reply arrives in complete or error as mission load_card, where the loading
	      // indicator shown next is hidden.
	      new ArtJsonRequestor(true, dirname, "load_card", url).go();
	      this.onShowLoading();
		   
		 
	}
	
	@Override
	public void complete(String mission, Object data) throws Exception{
		// super.complete runs first for every mission; the branches below handle only this page's
		// missions.
		super.complete(mission, data);
		if ("load_card".equals(mission)){
			this.hideLoading();
			// The data array must hold at least one object, because its first object supplies
			// layer and collectiontot below.
			JSONArray thisarray=((JSONObject)data).getJSONArray("data");
			UIFactory.build(new SnippetAppjShowShowcard(), thisarray, Element.getById("showcard"));
			
			 // A layer of 1 hides the artist and price sections and tints nav_exhibition; any
			 // other value shows both sections.
			 if (thisarray.getJSONObject(0).getInt("layer")==1) {
		        	Element.getById("show_artist").vanish();
		        	((Div)Element.getById("nav_exhibition")).setBackgroundColor(0x33dedede);
		        	Element.getById("show_priceall").vanish();
		        }else {
		        	 Element.getById("show_artist").show();
		        	 Element.getById("show_priceall").show();
		        }
			 
			 // Only the owner sees showme_all, whose cardmore button opens ShowCardMe for this
			 // card with type=1 and the title.
			 if (uid==id) {
				 Element.getById("showme_all").show();
				 Element.getById("cardmore").onTouch(MyTouchEvent.highlight(new EventHandler(){
		        		@Override
		        		public void showMethod(ArtPage page, Element el) {
		        			PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.show.ShowCardMe?id="+id+"&type=1&title="+title));
						}
		        	}));
			 } else {
				 Element.getById("showme_all").vanish();
			 }
			 // These buttons come from the card markup, so each one is wired only if the markup
			 // produced it.
			 if (Element.getById("card_share")!=null) {
				 Element.getById("card_share").onTouch(MyTouchEvent.highlight(new EventHandler(){
		        		@Override
		        		public void showMethod(ArtPage page, Element el) {
		        			Image img=(Image)Element.getById("op_headimg");
				           	  String imgurl=img.getSrc();
				           	  
				           	  
				           	  String url="http://www.card-site.example/weixin/card/card.jsp?id="+id;
				           	 
				           	  
					          CardAction temparticaction=new CardAction(page);
					          // Unlike the top-bar share, this one passes the bare title as the
					          // first caption and title plus "card" as the second.
					          temparticaction.onShare(id,3,title,title+"名片",url,imgurl);
					        	  
					          
						}
		        	}));
			 }
			 if (Element.getById("card_collection")!=null) {
				 
				 // Any positive collectiontot shows the collected label; zero or less shows the
				 // "collect card" prompt.
				 int collectiontot=thisarray.getJSONObject(0).getInt("collectiontot");
				 if (collectiontot>0) {
					 ((Span)Element.getById("collectname")).setText("已收藏");
				 }else{
				 
					 ((Span)Element.getById("collectname")).setText("收藏名片");
				 }
			    
				 Element.getById("card_collection").onTouch(MyTouchEvent.highlight(new EventHandler(){
			        		@Override
			        		public void showMethod(ArtPage page, Element el) {
			        			CardMeAction cardmeaction=new CardMeAction(page);
							    // The reply returns as mission action_cardme, and its has value
							    // updates this same collectname label.
							    cardmeaction.opMeAction(id+"",6);
							}
			        	}));
			 }
			 
			 if (Element.getById("card_me")!=null) {
				 Element.getById("card_me").onTouch(MyTouchEvent.highlight(new EventHandler(){
					        @Override
					        public void showMethod(ArtPage page, Element el) {
							
								// A uid of zero or less counts as not logged in. A tip is shown
								// and the login page class named in configuration is opened, with
								// page-before-login pointing back to this card; any exception from
								// the lookup or redirect is dropped.
								if(page.uid<=0){
						            ShowCard.this.tip("请先登陆或注册账号");
						            try {
										PageManager.getInstance().redirect(
										java.lang.Class.forName(Configuration.getInstance().getProperty("user_login_page")),
								        ShowCard.parameter("page-before-login",
								        "page://com.dalnera.artist.appj.show.ShowCard?id="+id+"&title="+title), true);
									} catch (Exception e) {
									}
						        }else{
						        	 // A logged-in visitor is sent to their own card, built from
						        	 // page.uid and the user's name.
						        	 PageManager.getInstance().redirect(Schema.parse("page://com.dalnera.artist.appj.show.ShowCard?id="+page.uid+"&title="+page.artuser.getName()));
								 
						        } 
								}	
				}));
			 }
			 
			 // The consult panel is attached to the parent of mask-layer, and only while
			 // card_kfall is absent, so a second load adds no second copy.
			 Element app=Element.getById("mask-layer").getParentNode();
			 if (Element.getById("card_kfall")==null) {
				   app.append(HtmlAppjShowCardmeCardZx.generate());
		      }
			 if (Element.getById("card_kf")!=null) {
				 Element.getById("card_kf").onTouch(MyTouchEvent.highlight(new EventHandler(){
					        @Override
					        public void showMethod(ArtPage page, Element el) {
					        	
					        	try {
					        		// Tapping card_kf toggles the panel. If it is GONE it is shown
					        		// and its save and cancel buttons are wired; otherwise it is
					        		// hidden. Each opening wires those buttons again.
					        		if (Element.getById("card_kfall").getVisibility() == View.GONE) {
					        		  
					        		  Element.getById("card_kfall").show();
					        		  Element.getById("card_kfall").show();
					        		  
					        		 
					        		  Element.getById("saveop").onTouch(MyTouchEvent.highlight(new EventHandler(){
					   			        @Override
					   			        public void showMethod(ArtPage page, Element el) {
					   						 
					   			        	Bundle hiddenbundle=new Bundle();
					   						String note=Tool.clearTrim(((Input)Element.getById("note")).getText());
										       //判断是否为空
										       if(note.length()<=0){
													ShowCard.this.tip("请填写您的需求");
													return;
									        }
										        // The push ids fall back to empty strings when
										        // configuration has no value for them.
										        hiddenbundle.putString("op_bd_user_id",Configuration.getInstance().getString("baidu-push-user-id",""));
									            hiddenbundle.putString("op_bd_channel_id",Configuration.getInstance().getString("baidu-push-channel-id",""));
									           
									            hiddenbundle.putString("op_os_version",Build.VERSION.RELEASE);
									            hiddenbundle.putString("op_device_type", "android");
									            hiddenbundle.putString("op_note", note);
									            hiddenbundle.putString("op_app_version",
									            		Configuration.getInstance().getProperty("app_name"));
									            hiddenbundle.putString("op_app_package", page.getPackageName());
									            hiddenbundle.putString("op_model", Build.MODEL);
									            // The device phone number is used when one is
									            // available. Otherwise the typed mobile must be
									            // digits only: "13800000000" passes, while
									            // "138-0000" or an empty field stops with a prompt.
									            String phonenumber=Device.getPhoneNumber();
									            if (null!=phonenumber && phonenumber.length()>0) {
									               hiddenbundle.putString("op_mobile", phonenumber);
									            }else{
									              String mobile=Tool.clearTrim(((Input)Element.getById("mobile")).getText());
									              if (mobile.matches("^\\d+$")) {
									            	hiddenbundle.putString("op_mobile", mobile);
												  }else{
													ShowCard.this.tip("请填写您的手机号码，以方便我们联系您"); 
													return ;
													
												  }
									            }
									        	// The request shape is the form fields under key
									        	// hidden inside an outer bundle, the same shape
									        	// ShowCardAction sends for card edits.
									        	Bundle filebundle=new Bundle();
									        	filebundle.putBundle("hidden", hiddenbundle);
									        	
									        
									        	hiddenbundle.putString("op_id",id+"");
									            hiddenbundle.putString("op_uid",page.uid+"");
									            hiddenbundle.putString("op_temuid",page.temuid+"");
									             
									            FeedbackAction feedbackaction=new FeedbackAction(page);
								                // The outcome returns as mission
								                // action_yibaofeedback in complete or error.
								                feedbackaction.opAddFeedbackYibao(filebundle);
					   			        	
					   			        
					   			        }
					   			  }));
									  
									  // Every element whose id is cacelop_ followed by digits,
									  // such as cacelop_1, becomes a button that closes the panel.
									  page.traverse("^cacelop_\\d+$", new Executable(){
											@Override
											public void modify(Element el) {
												
												el.onTouch(MyTouchEvent.highlight(new EventHandler(){
											        @Override
											        public void showMethod(ArtPage page, Element el) {
											        	
											        	
											        	Element.getById("card_kfall").vanish();
											        	
											        }
											  }));
											}
									  });
					        		}else{
					        			
					        			Element.getById("card_kfall").vanish();
					        		}
								} catch (Exception e) {
									// Any failure while toggling, such as a missing element, is
									// only printed.
									e.printStackTrace();
								}
					        	
					        }
		           }));
		      }
			
			
	  }else if("action_cardme".equals(mission)){
		  
		  JSONObject obj=((JSONObject)data).getJSONObject("data");
		  // A has of 4 sets the collected label and a has of 5 sets the collect prompt; other
		  // values leave the label unchanged.
		  int has=obj.getInt("has");
		  if (has==4) {
			 ((Span)Element.getById("collectname")).setText("已收藏");
		  } else if (has==5) {
			 ((Span)Element.getById("collectname")).setText("收藏名片");
		  }
	  }else if("action_yibaofeedback".equals(mission)){
		        tip("保存成功");
				// After a save, art_loading is shown if present, the panel is hidden and
				// mask-layer is hidden; error repeats these steps on failure.
				Div maskdiv=(Div)Element.getById("mask-layer");
				if (Element.getById("art_loading")!=null) {
					Element.getById("art_loading").show();
				}
	  			if (Element.getById("card_kfall")!=null) {
			  	   Element.getById("card_kfall").vanish();
		  		}
				maskdiv.vanish();
	  }
		  
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception{
		super.error(mission, ex);
		// A failed card load only hides the spinner. A failed collection shows a tip, and a failed
		// feedback also closes the panel as a successful one does.
		if ("load_card".equals(mission)){
			this.hideLoading();
		}else if ("action_cardme".equals(mission)){
			tip("收藏失败");
		 
		}else if ("action_yibaofeedback".equals(mission)){
	        tip("保存失败");
			Div maskdiv=(Div)Element.getById("mask-layer");
			if (Element.getById("art_loading")!=null) {
				Element.getById("art_loading").show();
			}
  			if (Element.getById("card_kfall")!=null) {
		  	   Element.getById("card_kfall").vanish();
	  		}
			maskdiv.vanish();
	  }
		 
	}
	 
}
