/*
 * Lets the user pick pictures from the device's MediaStore images and returns their content URIs
 * in a Bundle under selected-images. onLoad reads the limit and calls loadAlbums, whose
 * album-loader Mission queries albums off the UI thread. complete then routes that result to
 * showAlbums by task name. Tapping an album calls loadAlbumPictures, and its picture-loader
 * Mission feeds showAlbumPictures. Picture taps toggle selectedImages and the thumbnail tray, and
 * the OK button hands the selection to setResult. Element ids set in createBody, such as albums,
 * pictures, select-box and select-images, tie these methods to the layout.
 */
package com.dalnera.xiaobao.page;

import android.content.ContentResolver;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;

import com.dalnera.xiaobao.event.ClickEvent;
import com.dalnera.xiaobao.mission.Mission;
import com.dalnera.xiaobao.ui.Button;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Hr;
import com.dalnera.xiaobao.ui.Image;
import com.dalnera.xiaobao.ui.Span;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;

/**
 * 相册选择操作Activity<br>
 * 
 * <p>
 * 该Activity会扫面用户手机内的所有相册和相片，以供用户选择 
 */
public class AlbumSelector extends Page {

	/**
	 * True while the album grid is shown; onBack reads it to decide whether back returns to the
	 * albums.
	 */
	private boolean isShowAlbums = true;
	/**
	 * Keyed by select-images- plus the picture's index in the current album's list, valued by its
	 * content URI; only the values are returned.
	 */
	private HashMap<String, String> selectedImages = new HashMap<String, String>();
	//最多选择多少张照片
	private int maxPictures = 20;
	
	/**
	 * Shared by every picture block: the block's image attribute, its index, finds the check mark
	 * and the tray thumbnail, and datasrc gives the picture's URI.
	 */
	private ClickEvent clickEvent = new ClickEvent() {
		@Override
		public void on(Page activity, Element element) {
			Image check = (Image) Element.getById("check-" + element.getAttribute("image"));
			// This branch ends by showing the check mark, so it handles an unselected picture; the
			// else branch hides the mark and undoes the selection.
			if(check.getVisibility() == 8){
				boolean rst = ((AlbumSelector)activity).addImage("select-images-" + element.getAttribute("image"), element.getAttribute("datasrc"));
				if(rst){
					Image img = new Image();
					img.setSrcLazyLoad(element.getAttribute("datasrc") + "?type=micro");
					img.setWidth(0.8f).setHeight(0.8f);
					// The select-image-<index> id lets the else branch find and remove this tray
					// thumbnail.
					Element sltImage = new Div().setWidth(80).setHeight(80).setAlign(5, 2).append(img
									).setId("select-image-"+element.getAttribute("image"));
					Element.getById("select-images").append(sltImage);
					check.show();
					
					Button btn = (Button) Element.getById("btn_ok");
					// The count is read after addImage, so it already includes this picture.
					btn.setTextSize(12);
					btn.setText("己选择(" + selectedImages.size() + ")");
				}
			}else{
				check.vanish();
				Element sltImage = Element.getById("select-image-"+element.getAttribute("image"));
				sltImage.getParentNode().removeChild(sltImage);
				((AlbumSelector)activity).removeImage("select-images-" + element.getAttribute("image"));
				Button btn = (Button) Element.getById("btn_ok");
				// With nothing left selected, the button goes back to the 确定 label at size 18, as
				// set in createBody.
				if (selectedImages.size() == 0) {
					btn.setTextSize(18);
					btn.setText("确定");
				}else{
					btn.setText("己选择(" + selectedImages.size() + ")");
				}
			}
		}};

	@Override
	protected Element createBody() throws Exception {
		 // Holds the thumbnail tray and the OK button, and stays hidden until a picture view
		 // opens.
		 Div selectBox = (Div) new Div().setHeight(80).setBottom(0).setLeft(0).setId("select-box");
		 selectBox.append(
				
				 new Div().setWidth(0.8f).setHeight(1.0f).append(
						 
						new Div().setWidth(240).setScrollDirection(0).append(
										
								new Div().setWidth(-2).setHeight(80).setId("select-images"))						 
			)
		);
		
		selectBox.append(
				new Button().setHeight(60).setWidth(-3).setText("确定").setTextSize(18).setTextColor(0xffffffff).setBackgroundColor(0xffff3300).setId("btn_ok").onClick(new ClickEvent() {
					
					@Override
					public void on(Page activity, Element element) {
						Log.e("images-count", "" + selectedImages.size());
						((AlbumSelector)activity).doResponse();
						
					}
				}));		
			selectBox.setBackgroundColor(0xee000000).vanish();
			// The trailing Div is 80 high, the same as the select box, so the end of the scrolled
			// list can sit above the box.
			return new Div().setHeight(1.0f).setId("main-body").append(
					
					new Div().setHeight(1.0f).setScrollable(true).append(
						new Div().setId("albums").setMargin(10, 0, 0, 5)
					).append(
						new Div().setId("pictures").vanish()
					).append(
						new Div().setHeight(80)
					)
				
			).append(
				selectBox	
			);
	}

	@Override
	protected Element createTitle() throws Exception {
		return new Div().setHeight(40).setBackgroundColor(0xff666666).setAlign(5, 2)
				.append(
						new Span().setColor(0xffffffff).setSize(18).setText("从相册里选择图片")
				)
				.append(new Hr().setSize(2).setBottom(0).setLeft(0));
	}

	@Override
	protected Element createNavigator() throws Exception {
		return null;
	}
	
	/**
	 * Returns true only when leaving the picture view, after switching back to the albums; in the
	 * album view it returns false.
	 */
	@Override
	protected boolean onBack() {
		boolean rst = false;
		if(!isShowAlbums){
			loadAlbums();
			rst = true;
		}
		return rst;
	}
	
	@SuppressWarnings("unchecked")
	public void doResponse(){
		Bundle result = new Bundle();
		result.putStringArray("selected-images", selectedImages.values().toArray(new String[]{}));
		setResult(result);
	}
	
	/**
	 * Walks from the last child to the first, so indexes still to be visited stay valid even if
	 * removeChild shortens this same list.
	 */
	protected void clear(Element element){
		LinkedList<Element> children = element.getChildren();
		for(int i = children.size() - 1; i >= 0; i--){
			element.removeChild(children.get(i));
		}
	}
	
	/**
	 * Checks the count before inserting. With the limit at 20, a map holding 19 entries accepts
	 * the put; at 20 entries the tip is shown and false returned.
	 */
	public boolean addImage(String image, String path){
		boolean rst = false;
		if(selectedImages.size() < this.maxPictures){
			selectedImages.put(image, path);
			rst = true;
		}else{
			tip("您最多只能选择" + this.maxPictures + "张照片");
		}
		return rst;
	}
	
	public void removeImage(String image){
		selectedImages.remove(image);
	}
	
	protected void showAlbumPictures(ArrayList<String> pics){
		Element tip = Element.getById("pics_loading_tip");
		tip.getParentNode().removeChild(tip);
		// Index i becomes the block's image attribute and the check id check-i, which clickEvent
		// and the selection keys rely on; the URI is built from the MediaStore _ID.
		for(int i = 0; i < pics.size(); i++){
			Div block = new Div();
			block.setWidth(80).setHeight(80);
			block.setAlign(5, 2).append(
					new Image().setSrcLazyLoad("content://media/external/images/media/" + pics.get(i) + "?type=thumbnail").setWidth(1.0f).setHeight(1.0f).setMargin(3)
				);
			block.setAttribute("datasrc", "content://media/external/images/media/" + pics.get(i));
			block.setAttribute("image", i + "");
			block.append(new Image().setSrc("res://album_check.png").setWidth(15).setHeight(15).setTop(-100002).setLeft(-100001).setId("check-" + i).vanish());
			block.onClick(clickEvent);
			Element.getById("pictures").append(block);
		}
	}
	
	/**
	 * Clears the previous selection because its keys are indexes into the previous album's list;
	 * the tray itself was emptied by loadAlbums.
	 */
	protected void loadAlbumPictures(final String albumName){
		isShowAlbums = false;
		selectedImages.clear();
		Element.getById("albums").vanish();
		Div selectBox = (Div) Element.getById("select-box");
		selectBox.show();
		Element pictures = Element.getById("pictures");
		pictures.show();
		clear(pictures);
		
		Div main = (Div) pictures.getParentNode();
		
		main.scrollToTop();
		pictures.append(new Div().setAlign(5, 2).setHeight(100).setId("pics_loading_tip").append(
				new com.dalnera.xiaobao.ui.Gif().setWidth(60).setHeight(60)
					));
		Div body = (Div)Element.getById("main-body");
		body.setBackgroundColor(0xff000000);
		
		
		(new Mission("picture-loader", this){
			@SuppressWarnings("deprecation")
			@Override
			public Object handle() throws Exception {
				ArrayList<String> pics=new ArrayList<String>();
		    	ContentResolver contentResolver = PageManager.getInstance().getCurrent().getContentResolver();
				Cursor cursor = contentResolver.query(
						MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
						new String[] { 
								MediaStore.Images.Media.BUCKET_DISPLAY_NAME, 					
								MediaStore.Images.Media.DATA,
								MediaStore.Images.Media._ID }, 
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?",
						new String[] {String.valueOf(albumName)}, 
						
						MediaStore.Images.Media.DATE_MODIFIED + " desc");
				int i = 0;
				while (cursor.moveToNext()) { 
					pics.add(cursor.getString(2));
					i++;
				}
				cursor.close();
				
				return pics;
			}}).go();
		
	}
	
	/**
	 * Returns to the album grid: hides the picture view and the select box, empties the album list
	 * and the thumbnail tray, then reloads the albums.
	 */
	protected void loadAlbums(){
		isShowAlbums = true;
		Element.getById("pictures").vanish();
		Element.getById("select-box").vanish();
		Element albums = Element.getById("albums");
		clear(albums);
		clear(Element.getById("select-images"));
		albums.show();
		albums.append(new Div().setAlign(5, 2).setHeight(100).setId("album_loading_tip").append(
				new com.dalnera.xiaobao.ui.Gif().setWidth(60).setHeight(60)
					));
		Div main = (Div) albums.getParentNode();
		main.scrollToTop();
		Div body = (Div)Element.getById("main-body");
		body.setBackgroundColor(0xffffffff);
		
		(new Mission("album-loader", this){
			@SuppressWarnings("deprecation")
			@Override
			public Object handle() throws Exception {
				ArrayList<HashMap<String,String>> albums=new ArrayList<HashMap<String,String>>();
		    	ContentResolver contentResolver = PageManager.getInstance().getCurrent().getContentResolver();
				Cursor cursor = contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
						new String[] { 
						MediaStore.Images.Media.BUCKET_DISPLAY_NAME, 					
						MediaStore.Images.Media.DATA,
						MediaStore.Images.Media._ID }, 
						null,
						null, MediaStore.Images.Media.DATE_MODIFIED + " desc");
				HashSet<String> albumSet = new HashSet<String>(20); 
				int i = 0;
				while (cursor.moveToNext()) { 
					String _albumName = cursor.getString(0); 
					String _albumPath = cursor.getString(1); 	
					long _id = cursor.getLong(2);
					if(!albumSet.contains(_albumName)){
						albumSet.add(_albumName);
						int count = getImgCount(contentResolver, _albumName);
						HashMap<String,String> album = new HashMap<String,String>();
						album.put("id", _id + "");
						album.put("name", _albumName);
						album.put("count", count + "");
						album.put("path", _albumPath);
						
						albums.add(album);					
					}
					
					i++;
				}
				cursor.close();
				albumSet.clear();
				return albums;
			}}).go();
		
	}
	
	/**
	 * Removes the loading Gif, then adds one block per album; tapping a cover passes its
	 * album-name attribute to loadAlbumPictures.
	 */
	protected void showAlbums(ArrayList<HashMap<String,String>> albums){
		Element tip = Element.getById("album_loading_tip");
		tip.getParentNode().removeChild(tip);
		for(int i = 0; i < albums.size(); i++){
			final HashMap<String, String> info = albums.get(i);
			String albumName = info.get("name");
			long albumId = Long.parseLong(info.get("id"));
			int count = Integer.parseInt(info.get("count"));
			
			Div bg = new Div().onClick(new ClickEvent() {
				@Override
				public void on(Page activity, Element element) {
					((AlbumSelector)activity).loadAlbumPictures(element.getAttribute("album-name"));
				}
			});
			bg.setAttribute("album-name", albumName);
			bg.setBackgroundImage("res://album_bg.png").setBackgroundRepeat(false, false)
					.setBackgroundSize(-1, -1).setAlign(5, 2).setWidth(150).setHeight(150);			
			bg.append(new Image().setSrcLazyLoad("content://media/external/images/media/" + albumId + "?type=micro").setHeight(90).setWidth(90))
					.setId("album-" + albumId);
			
			// The regex cuts names of 10 or more characters to their first 10, then the count is
			// appended: CameraRollPhotos with 42 images shows CameraRoll(42). Shorter names stay
			// whole.
			Div albmBlock = (Div) new Div().setWidth(0.5f).setAlign(5, 2).append(
					bg
					).append(
						new Div().setWidth(0.9f).setAlign(5, 2).append(
							new com.dalnera.xiaobao.ui.Span().setText(new StringBuilder(albumName.replaceAll("^([\\s\\S]{10})[\\s\\S]*$", "$1")).append("(").append(count).append(")").toString()).setMargin(5, 0, 0, 0)
								)
							);
			Element.getById("albums").append(albmBlock);
		}
	}
	
	@Override
	protected void onLoad() throws Exception {
		// A max-pictures value of 0 falls back to 20; a caller passing 5 limits the selection to
		// 5.
		maxPictures = getInt("max-pictures");
		maxPictures = maxPictures == 0 ? 20 : maxPictures;
		loadAlbums();
	}
	
	/**
	 * Dispatches on the task names given to the two Missions, and each cast matches the list type
	 * that Mission's handle returns.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public void complete(String task, Object data) throws Exception {
		if("album-loader".equals(task)){
			ArrayList<HashMap<String,String>> albums = (ArrayList<HashMap<String, String>>) data;
			showAlbums(albums);
		}
		if("picture-loader".equals(task)){
			showAlbumPictures((ArrayList<String>)data);
		}
		
	}
	/**
	 * Counts images whose bucket display name equals path. If the query throws, the trace is
	 * printed and 0 is returned; a failing close, including on a null cursor, is ignored.
	 */
	@SuppressWarnings("deprecation")
	public static int getImgCount(ContentResolver contentResolver, String path) { 
		int count = 0; 
		Cursor cur = null; 
		try {
			cur = contentResolver.query(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 
					new String[] { 
							MediaStore.Images.Media.BUCKET_DISPLAY_NAME, 					
							MediaStore.Images.Media.DATA,
							MediaStore.Images.Media._ID }, 
					MediaStore.Images.Media.BUCKET_DISPLAY_NAME + "=?",
					new String[] {path}, 
					null);
			count = cur.getCount();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				cur.close();
			} catch (Exception e2) {
			}
		}
		return count; 
	} 
}
