/*
 * Builds the full card for one image-and-text post: an author header with an add-friend icon, a
 * large linked picture with a count overlay, the title and note, a tag row, and a five-cell action
 * bar. The single copy method nests everything in one chained expression. An anonymous Snippet,
 * passed to foreach with the record's tags, builds each tag chip. Texts, sources, links and ids
 * come from format templates whose {$...} parts name record fields such as id, uid and bimg.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShowImgtxtImgtxt extends Snippet {

	/**
	 * Sections stack top to bottom. In the header, the avatar, author name and layer image form
	 * one link to the PeopleSHow page with uid and author. Beside that link, the add-friend Div
	 * sits 5 from the top and right, and its ids join uid and id. The big picture links to the
	 * Gallery page with bimgurl, and the {$tot} span is pinned at right 0 and bottom 0 over it.
	 */
	@Override
	public Element copy(int i,Object o) throws Exception {
		// Casting fails unless o is a JSONObject. jo is needed below to read the tags value, and
		// jo.get throws JSONException if that key is missing.
		JSONObject jo=(JSONObject)o;
		// In the action bar the hot link is 0.4 wide and the four icon cells are 0.15 each, so 0.4
		// + 4 × 0.15 = 1.0 fills the row, and widening one cell means shrinking another. The share
		// cell's icon carries bimg in attr_img, and beside it sits a hidden 40 by 40 copy of bimg
		// with id attr_img_{$id}. The bar starts with attr_tag 0. The action ids use the prefixes
		// act_hot_, act_pl_, act_share_, act_parise_ and act_like_ plus {$id}, the same ones the
		// exhibition cards use.
		return new Div().append(
		  new Div().append(
              new Div().append(
                      new A().append(
                           new Div().append(
                        		   new Image().setHeight(35).setSrc(format(i,o,"{$head}?t=imgtxthead")).setWidth(35)
                                  )
                           .append(
                        		   new Span().setText(format(i,o,"{$author}")).setColor(0xff000000).setSize(14).setMargin(5,0,0,10)
                                  )
                           .append(
                        		   new Image().setHeight(15).setSrc(format(i,o,"{$layerimg}")).setWidth(15).setMargin(5,0,0,5)
                                 )
                           .setHeight(40).setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f).setValign(2).setMarginLeft(5)
		                 ).setHref(format(i,o,"page://com.dalnera.artist.appj.shown.PeopleSHow?id={$uid}&title={$author}"))
                  ).setHeight(40).setHoverBackgroundColor(0xffeeeeee).setWidth(1.0f)
               ).append(
            		   new Div().append(
    			   		     new Image().setHeight(20).setSrc(format(i,o,"res://hotfriend.png")).setWidth(20).setId(format(i,o,"addimgfriend_{$uid}_{$id}")))
    		               .setHoverBackgroundColor(0xffeeeeee).setWidth(20).setTop(5).setRight(5).setId(format(i,o,"addfriend_{$uid}_{$id}"))
            		   ).setHeight(40).setWidth(1.0f)
          ).append(
            		  new Div().append(
            				  new A().append(
            						  new Div().append(
            								  new Image().setSrc(format(i,o,"{$bimg}?t=imgtxtbg")).setWidth(1.0f)
            								  )
            						  ).setHref(format(i,o,"page://com.dalnera.xiaobao.page.Gallery?datasrc={$bimgurl}"))
            				       ).append(
		            				 new Span().setText(format(i,o,"{$tot}")).setBackgroundColor(0xa0000000).setColor(0xffffffff).setSize(16).setRight(0).setPadding(3,5).setBottom(0)
		            				 )
		            		  .setMargin(5,0,0,0).setWidth(1f)
          ).append(
            		    new Div().append(
            		    		new Span().setText(format(i,o,"{$title}")).setSize(16).setPadding(5,0,0,10).setId(format(i,o,"share_title_{$id}"))
	            		    )
	            		    .setMargin(5,0).setWidth(1.0f)
          )
          .append(
            		  new Div().append(
  		            		new Span().setText(format(i,o,"{$note}")).setSize(14).setWidth(1.0f).setPadding(5,0,0,10).setId(format(i,o,"share_content_{$id}"))
  	  		            	)
  	  		            	.setMargin(5,0).setWidth(1.0f)
          )
          .append(
            		  ((Div)foreach(new Div().append(
            				  new Image().setHeight(15).setSrc(format(i,o,"res://w3a2.png")).setWidth(15).setMargin(0,5,0,5)
            				  ),new Snippet(){

  						// The Div handed to foreach already holds a static 15 by 15 icon ahead of
  						// the chips. This inner copy builds one chip, and its i and o shadow the
  						// outer ones, so {$title} reads the tag entry.
  						@Override
						public Element copy(int i, Object o) throws Exception {
							// Each chip shows only the tag entry's title, in light grey, inside a
							// Div with corner radius 1.
							return new Div().append(
									new Span().setText(format(i,o,"{$title}")).setColor(0xffcccccc).setSize(16).setMargin(2)
									).setRadius(1).setWidth(-2);
							}
          			  },jo.get("tags"))).setMargin(5,0,10,0).setWidth(1.0f)
          ).append(
        		  new Div().append(
        				  new A().append(
        						  new Div().append(
      		                    		 new Span().setText(format(i,o,"{$hot}热度")).setColor(0xff333333).setHeight(20).setSize(16).setMarginTop(1).setId(format(i,o,"act_hot_{$id}")).setAlign(5,2)
      		                     		)
      		                     		.setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,1).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.4f).setAlign(5,2)
		                     		  ).setHref(format(i,o,"page://com.dalnera.artist.appj.imgtxtaction.HotList?id={$id}"))
        			        ).append(
        			          new A().append(
        					    		new Div().append(
        					    			    new Image().setHeight(20).setSrc(format(i,o,"res://b_1.png")).setWidth(20).setMarginTop(5).setId(format(i,o,"actimg_pl_{$id}")).setAlign(5,2)
        					    			   )
                            		       .setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(i,o,"act_pl_{$id}")).setAlign(5,2)
                            		       ).setHref(format(i,o,"page://com.dalnera.artist.appj.imgtxtaction.Pl?id={$id}"))
        			    	).append(
        			    			new Div().append(
        							        new Image().setHeight(20).setSrc(format(i,o,"res://b_2.png")).setWidth(20).setMarginTop(5).setId(format(i,o,"actimg_share_{$id}")).setAttribute("attr_img",format(i,o,"{$bimg}")).setAlign(5,2)
        							      ).append(
        					    		new Image().setHeight(40).setSrc(format(i,o,"{$bimg}?type=attr_img_showimgtxt")).setWidth(40).setId(format(i,o,"attr_img_{$id}")).setDisplay(format(i,o,"none"))
        					    		)
        					    		.setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(i,o,"act_share_{$id}")).setAlign(5,2)

        			    	).append(
        			    			new Div().append(
        			    					new Image().setHeight(20).setSrc(format(i,o,"res://b_3.png")).setWidth(20).setMarginTop(5).setId(format(i,o,"actimg_parise_{$id}")).setAlign(5,2)
        						          )
        					    		  .setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(i,o,"act_parise_{$id}")).setAlign(5,2)
        					    	).append(
        					    			new Div().append(
        			    					         new Image().setHeight(20).setSrc(format(i,o,"res://b_4.png")).setWidth(20).setMarginTop(5).setId(format(i,o,"actimg_like_{$id}")).setAlign(5,2)
        			    					      )
        			    					      .setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(i,o,"act_like_{$id}")).setAlign(5,2)
	    					        ).setWidth(1.0f).setId(format(i,o,"acttypeallg_{$id}")).setAttribute("attr_tag",format(i,o,"0")).setAlign(5,2)
          ).setBackgroundColor(0xffffffff).setMargin(5,0,0,0).setWidth(1.0f);
	}
}
