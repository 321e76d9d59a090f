/*
 * Static helpers that run after a list page is rendered and hide or show elements according to
 * their text or state attribute, using element ids that pair each marker with a companion element
 * ("div" or "img" followed by the same id).
 */
package com.dalnera.artist.appj.action;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.xiaobao.page.Executable;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

/**
 * 列表页上根据数据内容隐藏或显示相应元素<br>
 *
 */
public class ListShowNoZeroAction {

	/**
	 * 配合列表页上对于数字是否为0的判断和处理， 如果等于0显示空白，否则显示数据<br>
	 * 
	 * @param page
	 */
	public static void opChoiceZero(ArtPage page) {
		page.traverse("^choice_zero_\\d_\\d+$", new Executable() {

			public void modify(Element ele) {
				// Each choice_zero_<d>_<n> span whose trimmed text is "0" hides its wrapper;
				// choice_zero_1_15 showing "0" hides divchoice_zero_1_15.
				String szero = Tool.clearTrim(((Span) ele).getText());
				if ("0".equals(szero)) {
					Element.getById("div" + ele.getId()).vanish();
				}
			}
		});
		page.traverse("^zlstate_img_\\d+$", new Executable() {

			public void modify(Element ele) {//zlstate_img_
				//1表示暂无，不显示,2表示已结束，使用exh_end.png，3表示即将开始，使用exh_pre.png
				final int zlstate = Tool.getNum(ele.getAttribute("attr_state"));				
				if(zlstate==2){
					((Image) Element.getById("img" + ele.getId())).setSrc("res://exh_end.png");
					ele.show();
				}else if(zlstate==3){
					((Image) Element.getById("img" + ele.getId())).setSrc("res://exh_pre.png");
					ele.show();
				}else{
					ele.vanish();
				}
			}
		});
	
	}

	/**
	 * 联系人页，配合后台那边对于img和text同时为空时，他们展示为空白的黑色消息页<br>
	 * 
	 * @param page
	 */
	public static void opBlackNoInfo(ArtPage page) {
		page.traverse("^cellchoice_\\d+_nd_\\d+$", new Executable() {
			public void modify(Element ele) {
				String stext = Tool.clearTrim(((Span) ele).getText());
				// An empty trimmed text hides the wrapper "div" plus the span's id.
				if ("".equals(stext)) {
					Element.getById("div" + ele.getId()).vanish();
				}
			}
		});
	}
}
