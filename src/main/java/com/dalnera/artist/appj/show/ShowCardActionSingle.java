/*
 * Single-field editor. onLoad reads the title, value and name parameters, titles the page "Edit"
 * plus the field label, fills the text input with the current value and turns the top-bar action
 * into a Save button. Save trims the input; an empty result shows a prompt naming the field, and
 * anything else is handed back with setResult as op_name and op_value to the page that requested
 * this one.
 */
package com.dalnera.artist.appj.show;

import android.os.Bundle;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.artist.appj.event.MyTouchEvent.EventHandler;
import com.dalnera.xiaobao.gen.HtmlAppjShowCardCardEditOp;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Span;

public class ShowCardActionSingle extends TopPage {
	 
	/**
	 * These are kept as fields because the Save handler runs later and needs the label for its
	 * prompt and the name for the result.
	 */
	String title="";
	String value="";
	String name="";
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowCardCardEditOp.generate();
	}
	@Override
	protected void onLoad() throws Exception {
		 title=getString("title");
		 value=getString("value");
		 name=getString("name");
		 setTop("编辑"+title,false);
		 
		super.onLoad();
		
		  Element.getById("top_rightid").vanish();
		  Element.getById("op_actionnamediv").show();
		  Span span=((Span)Element.getById("op_actionname"));
		  span.setText("保存");
		  ((Input)Element.getById("text")).setText(value);
		  span.onTouch(MyTouchEvent.highlight(new EventHandler(){
		        @Override
		        public void showMethod(ArtPage page, Element el) {
				          
						  String tintvalue=Tool.clearTrim(((Input)Element.getById("text")).getText());
						 
						  if (tintvalue.length()<=0) {
							ShowCardActionSingle.this.tip("请填写"+title);
						  }else{
							  Bundle bundle=new Bundle();
							  bundle.putString("op_name",name);
							  bundle.putString("op_value",tintvalue);
							  page.setResult(bundle);  
						  }
		        	
		        	
				}
		  }));
		
	}
	
	
	 
}
