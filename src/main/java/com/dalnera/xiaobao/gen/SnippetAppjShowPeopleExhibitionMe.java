/*
 * Builds the owner's version of the exhibition card: the same cover, title and subnote linked to
 * ShowExhibition. Its action bar ends in edit and delete cells in place of the public card's last
 * two icon cells. copy returns everything in one chained expression, filling texts, sources, links
 * and ids through format from {$...} templates that name record fields.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShowPeopleExhibitionMe extends Snippet {
	@Override
	public Element copy(int i,Object o) throws Exception {
		// The cast throws ClassCastException unless o is a JSONObject.
		JSONObject jo=(JSONObject) o;
		// The edit cell links to ExhibitionEdit with the record id. The delete cell has no link of
		// its own, only the ids act_delete_{$id} and actimg_delete_{$id}. The outer Div is the
		// only root among these cards given an id, action_exhibition_delete_{$id}, which names the
		// whole card per record. The bar widths still sum to 0.4 + 4 × 0.15 = 1.0. The share
		// cell's hidden 40 by 40 image uses the type value attr_img_exhibitionme, where the public
		// card uses attr_img_peopleexhibition.
		return new Div().append(
					   	   new A().append(
					   			 new Div().append(
					   					 new Image().setHeight(300).setSrc(format(i,o,"{$bimg}?t=exhobg")).setWidth(1.0f).setMargin(5,5)
					   			   )
					   			  .append(
					   					 new Div().append(
					   							   new Span().setText(format(i,o,"{$title}")).setBold(true).setColor(0xff000000).setSize(16).setId(format(i,o,"share_title_{$id}"))
					   					        )
					   					        .append(new Span().setText(format(i,o,"{$subnote}")).setColor(0xff555555).setSize(12).setWidth(1.0f).setMarginTop(5).setId(format(i,o,"share_content_{$id}"))
					   					        		)
					   						.setMargin(5,5,0,5).setWidth(1.0f)
					   					)
					   			 )
					   					.setHref(format(i,o,"page://com.dalnera.artist.appj.show.ShowExhibition?id={$id}&title={$title}"))
					   	    ).append(
					   	    	new Div().append(
					   					new A().append(
					   								new Div().append(
					   								         new Span().setText(format(i,o,"{$hot}热度")).setColor(0xff333333).setHeight(20).setSize(12).setMarginTop(1).setId(format(i,o,"act_hot_{$id}")).setAlign(5,2)
					   					                  	      )
					   									   .setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,1).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.4f).setAlign(5,2)
					   					   				).setHref(format(i,o,"page://com.dalnera.artist.appj.exhibitionaction.HotList?id={$id}"))
					   	    						).append(
					   	    								new A().append(
					   	    										  new Div().append(
					   	    												    new Image().setHeight(20).setSrc(format(i,o,"res://b_1.png")).setWidth(20).setMarginTop(5).setId(format(i,o,"actimg_pl_{$id}")).setAlign(5,2)
					   	    												  )
					   	    												  .setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(i,o,"act_pl_{$id}")).setAlign(5,2)
					   	    				                          ).setHref(format(i,o,"page://com.dalnera.artist.appj.exhibitionaction.Pl?id={$id}"))	
					   	    						).append(
					   	    								new Div().append(
					   	    										  new Image().setHeight(20).setSrc(format(i,o,"res://b_2.png")).setWidth(20).setMarginTop(5).setId(format(i,o,"actimg_share_{$id}")).setAttribute("attr_img",format(i,o,"{$bimg}")).setAlign(5,2)
					   	    												).append(
					   	    														 new Image().setHeight(40).setSrc(format(i,o,"{$bimg}?type=attr_img_exhibitionme")).setWidth(40).setId(format(i,o,"attr_img_{$id}")).setDisplay(format(i,o,"none"))
					   	    												)
					   	    												.setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(i,o,"act_share_{$id}")).setAlign(5,2)
					   	    								).append(
					   	    										new A().append(
					   	    												new Div().append(
					   	    														  new Image().setHeight(20).setSrc(format(i,o,"res://b_6.png")).setWidth(20).setMarginTop(5).setId(format(i,o,"actimg_edit_{$id}")).setAlign(5,2)
					   	    														)
					   	    													    .setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(i,o,"act_edit_{$id}")).setAlign(5,2)
					   	    													).setHref(format(i,o,"page://com.dalnera.artist.appj.list.ExhibitionEdit?id={$id}"))
					   	    						).append(
					   	    								new Div().append(
					   	    										   new Image().setHeight(20).setSrc(format(i,o,"res://b_5.png")).setWidth(20).setMarginTop(5).setId(format(i,o,"actimg_delete_{$id}")).setAlign(5,2)
					   	    				    					).setBackgroundColor(0xffdfdfdf).setBorderColor(0xffcccccc).setBorderWidth(1,1,1,0).setHeight(30).setHoverBackgroundColor(0xffeeeeee).setWidth(0.15f).setId(format(i,o,"act_delete_{$id}")).setAlign(5,2)
					   	    				                 ).setWidth(1.0f).setMarginTop(10).setId(format(i,o,"acttypeallg_{$id}")).setAttribute("attr_tag",format(i,o,"0")).setAlign(5,2)
					   	).setBackgroundColor(0xffffffff).setMargin(5,5,5,5).setWidth(1.0f).setPaddingBottom(5).setId(format(i,o,"action_exhibition_delete_{$id}"));
	}
}
