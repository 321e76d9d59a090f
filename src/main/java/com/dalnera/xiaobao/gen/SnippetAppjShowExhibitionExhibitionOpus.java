/*
 * Builds one display card per record: a linked picture on top, then a footer row with the title
 * beside an icon and a counter. The copy method returns the whole tree in one chained expression.
 * Every text, image source, link target and id comes from a format template whose {$...} parts
 * name fields of the record.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.A;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONObject;

public class SnippetAppjShowExhibitionExhibitionOpus extends Snippet {

	@Override
	public Element copy(int i,Object o) throws Exception {
		// The cast throws ClassCastException unless o is a JSONObject, so this snippet accepts
		// only such records.
		JSONObject jo=(JSONObject)o;
		// The picture link passes bimgurl to the Gallery page as url, where the post card passes
		// it as datasrc. The footer splits its width 0.7 to 0.3, and the counter's three ids all
		// end in {$id}.
		return new Div().append(
             new A().append(
                     new Div().append(
        			         new Image().setSrc(format(i,o,"{$simg}?t=exhoswop")).setWidth(1f).setMargin(5,5,0,5)
        			         ).setWidth(1.0f)
                     ).setHref(format(i,o,"page://com.dalnera.xiaobao.page.Gallery?url={$bimgurl}"))
        ).append(
        		 new Div().append(
                         new Div().append(
                              new Span().setText(format(i,o,"{$title}")).setColor(0xff777777).setSize(14).setMarginLeft(5)
                                 ).setHeight(25).setWidth(0.7f).setValign(2)
                        )
                        .append(
                    		  new Div().append(
                    				  new Image().setHeight(20).setSrc(format(i,o,"res://bbdz.png")).setId(format(i,o,"imgexhibition_opusdiv_tot_{$id}"))
                    				  )
                    		  .append(
  		                              new Span().setText(format(i,o,"{$parisetot}")).setColor(0xff999999).setSize(12).setMarginLeft(1).setId(format(i,o,"spanexhibition_opusdiv_tot_{$id}"))
                    		    		  )
                              .setHeight(25).setWidth(0.3f).setId(format(i,o,"exhibition_opusdiv_tot_{$id}")).setAlign(5,2)
		                  )
		          .setHeight(25).setWidth(1f).setAlign(5,2)
		       )
		       .setBorderColor(0xffdfdfdf).setBorderWidth(1).setMargin(0,5,5,5).setWidth(0.5f).setAlign(5,2);
	}
}
