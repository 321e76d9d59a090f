/*
 * Edit page for writing a reply: it swaps the header's right button for a save button, reads the
 * id and type passed in, and attaches QQAction to the op_note field. Tapping save returns a bundle
 * with op_id, op_type and the note text through setResult, which ShowComment handles in onResult.
 */
package com.dalnera.artist.appj.show;

import android.os.Bundle;

import com.dalnera.artist.appj.action.QQAction;
import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.event.MyTouchEvent;
import com.dalnera.xiaobao.gen.HtmlAppjShowCommentCommentAction;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;
import com.dalnera.xiaobao.ui.Textarea;

/**
 * 观点评论
 */
public class ShowCommentAction extends TopPage {
	int id = 0;
	int type = 0;

	@Override
	public Element createBody() throws Exception {
		return HtmlAppjShowCommentCommentAction.generate();
	}

	@Override
	public void onLoad() throws Exception {
		setTop("观点", false);
		super.onLoad();
		/* 保存显示 */
		Element.getById("top_rightid").vanish();
		Element.getById("op_actionnamediv").show();
		((Span) Element.getById("op_actionname")).setText("保存");

		// Values come from the bundle that ShowComment passes with request 9901.
		id = getInt("id");
		type = getInt("type");

		new QQAction(this).opAddQQ("op_note");

		Div save = ((Div) Element.getById("op_action"));
		if (save != null)
			save.onTouch(MyTouchEvent
					.highlight(new MyTouchEvent.EventHandler() {

						@Override
						public void showMethod(ArtPage page, Element element) {
							Textarea text = (Textarea) Element
									.getById("op_note");
							Bundle bundle = new Bundle();
							bundle.putInt("op_id", id);
							bundle.putInt("op_type", type);
							bundle.putString("op_note", text.getText());
							page.setResult(bundle);
						}

					}));
	}

}
