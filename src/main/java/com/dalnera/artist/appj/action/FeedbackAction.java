/*
 * Submits feedback forms: each method passes the given Bundle to a FormSubmitAction tagged with
 * its own mission name and aimed at one of two feedback pages under Tool.domainurl.
 */
package com.dalnera.artist.appj.action;

import android.os.Bundle;

import com.dalnera.artist.appj.base.ArtPage;
import com.dalnera.artist.appj.common.Tool;

/**
 * 意见反馈Action
 */
public class FeedbackAction extends CommAction implements MissionListener{	
	
	private ArtPage page = null;
	
	public FeedbackAction(ArtPage page) {
		super(page);
		this.page = page ;
	}
	

	/**
	 * 意见反馈提交
	 * @param bundle
	 */
	public void opAddFeedback(Bundle bundle){
		new FormSubmitAction("action_feedback", bundle, Tool.domainurl + "recomment/op_feedbackall.jsp") .go();
	}
	
	/**
	 * 艺宝意见反馈提交
	 * @param bundle
	 */
	public void opAddFeedbackYibao(Bundle bundle){
		new FormSubmitAction("action_yibaofeedback", bundle, Tool.domainurl + "recomment/op_feedbackyibao.jsp") .go();
	}
}
