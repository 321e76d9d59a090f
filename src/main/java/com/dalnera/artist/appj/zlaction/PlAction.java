/*
 * Add-comment page for the item in the id parameter. The header action reads 保存. Pressing it trims
 * the op_note text and rejects an empty note with a tip. Otherwise it sends the comment through
 * ZlAction.opPinglun and shows a loading message. A completed mission starting with
 * action_zl_pinglun_ returns to the Pl list with the same id.
 */
package com.dalnera.artist.appj.zlaction;

import android.os.Bundle;

import com.dalnera.artist.appj.action.QQAction;
import com.dalnera.artist.appj.action.ZlAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjZlactionPlAddpl;
import com.dalnera.xiaobao.page.PageManager;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

public class PlAction extends TopPage{

	int id = 0; 
	
	@Override
	public Element createBody() throws Exception {
		return HtmlAppjZlactionPlAddpl.generate();
	}
	
	@Override
	public void onLoad() throws Exception {
		setTop("评论",false);
		super.onLoad();
		// id is read before the touch handler is attached, because the handler and complete both
		// use it.
		this.id = Tool.getNum(getString("id"));
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span) Element.getById("op_actionname")).setText("保存");
		// Attaches QQAction to the op_note textarea that the save handler later reads.
		new QQAction(this).opAddQQ("op_note");
		Element.getById("op_action").onTouch(MyTouchEvent.highlight(new MyTouchEvent.EventHandler() {
			@Override
			public void showMethod(ArtPage page, Element element) {
				
				Textarea note_input = (Textarea) Element.getById("op_note");
				String note = Tool.clearTrim(note_input.getText());
				// If nothing is left after Tool.clearTrim, no request is sent and only the tip
				// appears.
				if(note.length() <= 0){
					PlAction.this.tip("请输入评论内容");
				}else{
					Bundle params = new Bundle();
					params.putString("op_note", note);
					params.putString("op_id", PlAction.this.id + "");
					params.putString("op_uid", PlAction.this.uid + "");
					Bundle postData = new Bundle();
					postData.putBundle("hidden", params);
					
					ZlAction action = new ZlAction(page);
					// Sends the page id with the trimmed note. complete and error recognise the
					// reply by the action_zl_pinglun_ prefix.
					action.opPinglun(PlAction.this.id,note);
					PlAction.this.showLoading("保存评论中...");
				}
			}
		}));
	}

	
	
	@Override
	public void complete(String mission, Object data) throws Exception {
		super.complete(mission, data);
		if(mission.startsWith("action_zl_pinglun_")){
			hideLoading();
			
			Bundle extra = new Bundle();
			extra.putString("id", id + "");
			// Goes back to the comment list for the same id, replacing this page.
			PageManager.getInstance().redirect(Pl.class, extra, true);
		}
	}
	
	@Override
	public void error(String mission, Exception ex) throws Exception {
		super.error(mission, ex);
		// On failure only the loading message is cleared. The page stays open, with the textarea
		// still holding the note.
		if(mission.startsWith("action_zl_pinglun_")){
			hideLoading();
		}
	}
}
