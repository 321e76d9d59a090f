/*
 * Form for writing a comment on an image-text post. onLoad reads the post id and turns the top-bar
 * action into "保存". Its handler checks the textarea, shows a tip when it is empty, and otherwise
 * sends the text through ImgTxtAllAction.opPinglun under a loading message. A successful reply
 * hides the loading message and redirects to Pl for the same id. An error only hides it, so the
 * typed text stays for another try.
 */
package com.dalnera.artist.appj.imgtxtaction;

import android.os.Bundle;

import com.dalnera.artist.appj.action.ImgTxtAllAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjImgtxtactionPlAddpl;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

/**
 * Add-comment page of an image-text post; after saving, it returns to Pl for the same id.
 */
public class PlAction extends TopPage{

	/**
	 * Used both for the submission and for the redirect back to Pl; 0 until onLoad parses the
	 * parameter.
	 */
	int id = 0; 
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjImgtxtactionPlAddpl.generate();
	}
	
	@Override
	public void onLoad() throws Exception {
		setTop("评论",false);
		super.onLoad();
		this.id = Tool.getNum(getString("id"));
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span) Element.getById("op_actionname")).setText("保存");
		Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(ArtPage page, Element element) {
				
				Textarea note_input = (Textarea) Element.getById("op_note");
				// Emptiness is judged on the text after Tool.clearTrim, and that same text is what
				// gets sent.
				String note = Tool.clearTrim(note_input.getText());
				if(note.length() <= 0){
					PlAction.this.tip("请输入评论内容");
				}else{
					ImgTxtAllAction action = new ImgTxtAllAction(page);
					action.opPinglun(PlAction.this.id,note);
					// The loading message is shown after the request has been started; complete or
					// error removes it.
					PlAction.this.showLoading("保存评论中...");
				}
			}
		}));
	}

	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		// Matched by prefix, so any mission name that continues after "action_imgtxt_pinglun_"
		// counts as the save reply.
		if(mission.startsWith("action_imgtxt_pinglun_")){
			hideLoading();
			
			Bundle extra = new Bundle();
			extra.putString("id", id + "");
			// Redirecting to Pl reloads the comment list, so the new comment can appear there.
			PageManager.getInstance().redirect(Pl.class, extra, true);
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		if(mission.startsWith("action_imgtxt_pinglun_")){
			hideLoading();
		}
	}
}
