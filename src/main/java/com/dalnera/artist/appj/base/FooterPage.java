/*
 * Page base whose navigator is the generated footer markup; it supplies no body or title, runs the
 * inherited footer setup after the base load, and lets a page mark the artist tab as current.
 */
package com.dalnera.artist.appj.base;

import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.gen.HtmlAppjBaseFooter;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

public class FooterPage extends ArtPage {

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
		return HtmlAppjBaseFooter.generate();
	}

	@Override
	protected void onLoad() throws Exception {
		super.onLoad();
		doFooterExecute();
	}

	public void setTagTop(String title) {
		Span s = (Span)Element.getById("top_middleid");
		if(s != null) {
			s.setText(title);
		}
		
		// The message badge is hidden only while the stored flag equals 1, and the flag is then
		// reset to 0, so later calls leave the badge alone.
		Element ele = Element.getById("a_tagartist_mes");
		if(ele != null) {
			
			Configuration conf = Configuration.getInstance();
			int tip = conf.getInt("messagelocaltip_a_tagartist", 0);
			if(tip==1){
				ele.vanish();
				conf.put("messagelocaltip_a_tagartist", 0);
			}
	
		}
		
		Image img = (Image)Element.getById("a_tagartist_img");
		if(img != null) {
			img.setSrc("res://a_tagartist_sel.png");
		}
	}
	
}
