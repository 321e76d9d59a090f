/*
 * Builds one list row for a JSON item: a delete icon in the left tenth of the row and the item's
 * title in the remaining nine tenths, above a bottom border. copy passes the row index and the
 * item to format along with each template, and format fills the {$...} placeholders.
 */
package com.dalnera.xiaobao.gen;

import com.dalnera.xiaobao.html.Snippet;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import org.json.JSONObject;

public class SnippetAppjSublistnSearchkeysDetail extends Snippet {

	@Override
	//@formatter:off
	public Element copy(int index, Object object) throws Exception {
		JSONObject json = (JSONObject) object;

		return new Div().append( 
				new Div().append(
						new Div().append(
								new Image().setHeight(20).setSrc(format(index, object, "res://jjsz.png?type=del"))
									).setHeight(30).setWidth(0.1f).setAlign(5, 2)
									
								).append(
										new Div().append(
												new com.dalnera.xiaobao.ui.Span().setText(format(index, object, "{$title}")).setColor(0xff555555).setSize(16).setMarginLeft(5)
											).setHeight(30).setAttribute("hover:background-color", format(index, object, "#dedede'")).setWidth(0.9f).setValign(2)
								)	
								
								.setHoverBackgroundColor(0xffcccccc).setAttribute("sextitle", format(index, object, "{$title}")).setId(format(index, object, "navlist_{$id}"))
								
							   ).setBackgroundColor(0xffffffff).setBorderColor(0xffbbbbbb).setBorderWidth(0, 0, 1, 0).setHeight(30).setWidth(1.0f).setValign(2);
	}
	//@formatter:on

}
