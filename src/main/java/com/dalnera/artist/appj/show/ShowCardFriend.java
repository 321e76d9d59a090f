/*
 * Lists visitors to a card. onLoad reads the id parameter and requests the first page of at most
 * 30 rows with op_type=5 as mission cardfriend. complete writes the total count into friendtot and
 * builds one snippet per returned row into friendlist; on error the spinner is hidden and the
 * exception message is shown.
 */
package com.dalnera.artist.appj.show;

import com.dalnera.artist.appj.action.ArtJsonRequestor;
import com.dalnera.artist.appj.base.TopPage;
import com.dalnera.artist.appj.common.Tool;
import com.dalnera.xiaobao.gen.HtmlAppjShowCardmeCardmeFriend;
import com.dalnera.xiaobao.gen.SnippetAppjShowCardmeCardmeFriendsub;
import com.dalnera.xiaobao.html.UIFactory;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Span;

import org.json.JSONArray;
import org.json.JSONObject;

public class ShowCardFriend extends TopPage {
	  String id="";
	  
	  @Override 
	  public Element createBody() throws Exception {
		 return HtmlAppjShowCardmeCardmeFriend.generate(); 
		}
		
		@Override
		protected void onLoad() throws Exception{
			setTop("朋友来访",false);
			id=getString("id");
			super.onLoad();
			// Only page 1 is requested, so a card with more than 30 entries lists only the first
			// 30, while friendtot still shows the full tot from the reply.
			String url = Tool.domainurl+"appi/list/cardmelist.jsp?op_id="+id+"&op_type=5&op_p="+1+"&op_rownum=30";
			new ArtJsonRequestor(false, null, "cardfriend", url).go();
			this.onShowLoading();
		}
	
		@Override
		public void complete(String mission, Object data) throws Exception{
			super.complete(mission, data);
			if(mission.equals("cardfriend")){
				this.hideLoading();
				JSONObject picjsonarray=((JSONObject)data).getJSONObject("data");
				    JSONArray jsonarray=picjsonarray.getJSONArray("data");
				    int tot=picjsonarray.getInt("tot");
				    ((Span)Element.getById("friendtot")).setText(tot+"");
					UIFactory.build(new SnippetAppjShowCardmeCardmeFriendsub(), jsonarray, Element.getById("friendlist"));
					
					 
				
			}
		}
		@Override
		public void error(String mission, Exception ex) throws Exception{
			super.error(mission, ex);
			if(mission.equals("cardfriend")){
				this.hideLoading();
				tip(ex.getMessage());
			}
		}
}
