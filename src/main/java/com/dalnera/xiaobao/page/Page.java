/*
 * Base activity for pages. onCreate makes the page current in PageManager and loads the stored
 * user. A page that requires login but has no user ID is sent to the configured login page;
 * otherwise the element tree is built and onLoad is called. Background tasks report through echo,
 * which moves to the main thread and routes to Image.onLoaded, error or complete. Further helpers
 * cover intent parameters, toasts and dialogs, enter and exit animations chosen by numeric codes,
 * results of pages opened for a result (including camera and gallery picks), the social share
 * panel and one-shot location.
 */
package com.dalnera.xiaobao.page;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import com.baidu.frontia.Frontia;
import com.baidu.frontia.api.FrontiaAuthorization;
import com.baidu.frontia.api.FrontiaSocialShare;
import com.baidu.frontia.api.FrontiaSocialShareContent;
import com.baidu.frontia.api.FrontiaSocialShareListener;
import com.dalnera.artist.R;
import com.dalnera.xiaobao.bean.User;
import com.dalnera.xiaobao.common.Configuration;
import com.dalnera.xiaobao.common.Global;
import com.dalnera.xiaobao.common.Location;
import com.dalnera.xiaobao.common.Schema;
import com.dalnera.xiaobao.mission.Callbackable;
import com.dalnera.xiaobao.ui.Div;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Image;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

/**
 * 页面基类<br>
 * 
 * <p>
 * 页面由createTitle、createBody、createNavigator组成，body占满两者之间的空间，
 * 上面覆盖一个隐藏的遮罩层mask-layer，界面建好后调用onLoad。
 * 异步任务的结果通过echo在主线程交给complete或error
 */
public abstract class Page extends Activity implements Callbackable {

	/**
	 * 位置回调
	 */
	public interface LocationListener {
		public void onLocationChanged(Location location);
	}

	/**
	 * 过场动画资源
	 */
	public static class Transition {
		public static final int SLIDE_IN_BOTTOM = R.anim.slide_in_bottom;
		public static final int SLIDE_OUT_BOTTOM = R.anim.slide_out_bottom;
	}

	/**
	 * 当前登录的用户，未登录时用户ID为0
	 */
	protected User user = null;
	/**
	 * Assigned at the end of createPage. traverse does nothing while it is null.
	 */
	private Element root = null;
	// camera outputs (MediaStore.EXTRA_OUTPUT) by request code
	private HashMap<Integer, String> outputs = new HashMap<Integer, String>();
	/**
	 * Platform listeners still waiting for their first fix. onDestroy unregisters whatever is left
	 * so no update reaches a destroyed page.
	 */
	private ArrayList<android.location.LocationListener> locationListeners = new ArrayList<android.location.LocationListener>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The page is made current first so that tasks built during onLoad, such as JsonRequestor,
		// bind to this page.
		PageManager.getInstance().setCurrent(this);
		Global.setContext(this);
		user = loginUser();
		// A user ID of 0 or less means no login, because loginUser defaults user-id to 0. Such a
		// page redirects and returns before building any UI or calling onLoad.
		if(isLogin() && user.getUserId() <= 0){
			toLogin();
			return;
		}
		// Only the enter animation is set here; finish sets the exit one. With the default code 2,
		// this resolves to R.anim.slide_in_right.
		overridePendingTransition(animation(enterTransition(), true), 0);
		try {
			// createPage must run before onLoad, which looks up elements of the built tree. An
			// exception from either is printed, and the page stays as far as it got.
			createPage();
			onLoad();
		} catch (Exception e) {
			e.printStackTrace();
		}
		// The notification extra is handled after onLoad, so onNotification can use the loaded
		// elements.
		String notification = getIntent().getStringExtra("custom-content");
		if(notification != null){
			onNotification(notification);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Coming back to the foreground makes this page current again, so later tasks bind to it.
		PageManager.getInstance().setCurrent(this);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// onRestart fires only when a stopped activity comes back, not on first start, so resume
		// is never called during creation.
		resume();
	}

	@Override
	protected void onDestroy() {
		LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
		for(android.location.LocationListener listener : locationListeners){
			lm.removeUpdates(listener);
		}
		PageManager.getInstance().leave(this);
		super.onDestroy();
	}

	/**
	 * 组装页面：标题、内容、导航，以及覆盖在上面的遮罩层mask-layer
	 */
	protected void createPage() throws Exception {
		Div screen = new Div().setWidth(1f).setHeight(1f);
		Element title = createTitle();
		if(title != null){
			screen.append(title);
		}
		Element body = createBody();
		Div content = new Div().setWidth(1f).setHeight(-3);
		if(body != null){
			content.append(body);
		}
		screen.append(content);
		Element navigator = createNavigator();
		if(navigator != null){
			screen.append(navigator);
		}
		// The mask layer is appended last, after the navigator. It is pinned at 0,0, sized to the
		// full screen and starts hidden.
		screen.append(new Div().setId("mask-layer").setTop(0).setLeft(0).setWidth(1f).setHeight(1f).setDisplay("none"));
		// root is assigned only once the tree is complete, so getRoot and traverse never see a
		// half-built page.
		root = screen;
		setContentView(screen.getView());
	}

	/**
	 * @return 页面的根元素，页面建好之前为null
	 */
	public Element getRoot(){
		return root;
	}

	protected Element createTitle() throws Exception {
		return null;
	}

	protected Element createBody() throws Exception {
		return null;
	}

	protected Element createNavigator() throws Exception {
		return null;
	}

	/**
	 * 界面建好之后调用
	 */
	protected void onLoad() throws Exception {
	}

	/**
	 * 页面再次回到前台时调用
	 */
	public void resume(){
	}

	/**
	 * @return 页面是否需要登录后使用
	 */
	public boolean isLogin(){
		return false;
	}

	/**
	 * 通过通知打开页面时，通知的自定义内容(页面参数custom-content)
	 */
	public void onNotification(String customContent){
	}

	/**
	 * 在主线程中把任务结果交给complete，异常交给error；xiaobao-img:开头的图片任务交给Image.onLoaded
	 */
	public void echo(final String task, final Object data){
		// echo may be called from a worker thread. Posting to the main looper runs the handlers on
		// the UI thread, and later rather than inline even when called from that thread.
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				try {
					// The image prefix is checked before the Exception test, so a failed image
					// task also goes to Image.onLoaded, with the exception as data.
					if(task != null && task.startsWith("xiaobao-img:")){
						Image.onLoaded(task, data);
					}else if(data instanceof Exception){
						error(task, (Exception) data);
					}else{
						complete(task, data);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	public void complete(String task, Object data) throws Exception {
	}

	public void error(String task, Exception exception) throws Exception {
		Log.e("Page", task, exception);
	}

	public void tip(String message){
		Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
	}

	public void confirm(String title, String message, final ConfirmHandler handler){
		new AlertDialog.Builder(this).setTitle(title).setMessage(message)
			.setPositiveButton("确定", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					handler.confirm();
				}
			})
			.setNegativeButton("取消", new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					handler.cancel();
				}
			}).create().show();
	}

	/**
	 * @return 页面参数，没有时为null
	 */
	@SuppressWarnings("deprecation")
	public String getString(String key){
		Bundle extras = getIntent().getExtras();
		// extras.get returns a value of any type, and String.valueOf turns an int 5 into "5".
		Object value = extras == null ? null : extras.get(key);
		return value == null ? null : String.valueOf(value);
	}

	/**
	 * @return 整数页面参数，没有时为0
	 */
	@SuppressWarnings("deprecation")
	public int getInt(String key){
		Bundle extras = getIntent().getExtras();
		Object value = extras == null ? null : extras.get(key);
		if(value instanceof Number){
			return ((Number) value).intValue();
		}
		// Strings are trimmed and then parsed, so " 12 " gives 12, while a non-numeric string
		// throws NumberFormatException.
		return value == null ? 0 : Integer.parseInt(String.valueOf(value).trim());
	}

	/**
	 * 由键值对组成页面参数，整数值按整数保存，其他按字符串
	 */
	public static Bundle parameter(Object... keyValuePairs){
		Bundle bundle = new Bundle();
		// Entries are read in key/value pairs, and a trailing key without a value is dropped:
		// parameter("a", 1, "b") yields only a=1.
		for(int i = 0; i + 1 < keyValuePairs.length; i += 2){
			Object value = keyValuePairs[i + 1];
			// Only Integer values are stored as int. Any other value, Long included, is stored as
			// its string form, and null is stored as a null string; getInt can still parse such
			// strings.
			if(value instanceof Integer){
				bundle.putInt(String.valueOf(keyValuePairs[i]), (Integer) value);
			}else{
				bundle.putString(String.valueOf(keyValuePairs[i]), value == null ? null : String.valueOf(value));
			}
		}
		return bundle;
	}

	/**
	 * 对页面中ID与正则表达式匹配的每个元素调用executable.modify
	 */
	public void traverse(String idRegex, Executable executable){
		if(root != null){
			traverse(root, Pattern.compile(idRegex), executable);
		}
	}

	private void traverse(Element element, Pattern pattern, Executable executable){
		String id = element.getId();
		// find() matches anywhere in the ID, so the pattern "img" also hits "addimg_1"; anchor it
		// with ^ and $ for exact IDs.
		if(id != null && pattern.matcher(id).find()){
			executable.modify(element);
		}
		// The children are copied after modify has run on the parent, so modify may add or remove
		// children without breaking the loop, and children it adds are visited too.
		for(Object child : new ArrayList<Object>(element.getChildren())){
			traverse((Element) child, pattern, executable);
		}
	}

	/**
	 * 返回键：返回true表示已经处理，false则关闭页面
	 */
	protected boolean onBack(){
		return false;
	}

	@Override
	public void onBackPressed() {
		if(!onBack()){
			super.onBackPressed();
		}
	}

	/**
	 * @return 打开页面的过场：0 无, 1 淡入, 2 从右侧滑入, 6 从底部滑入
	 */
	public int enterTransition(){
		return 2;
	}

	/**
	 * @return 关闭页面的过场：0 无, 1 淡出, 3 向右侧滑出, 7 向底部滑出
	 */
	public int exitTransition(){
		return 3;
	}

	/**
	 * Code 1 picks fade_in or fade_out depending on direction. Codes 2, 3, 6 and 7 ignore
	 * direction. Any other code, such as 4, returns 0, which overridePendingTransition treats as
	 * no animation.
	 */
	private static int animation(int code, boolean enter){
		switch(code){
		case 1:
			return enter ? android.R.anim.fade_in : android.R.anim.fade_out;
		case 2:
			return R.anim.slide_in_right;
		case 3:
			return R.anim.slide_out_right;
		case 6:
			return Transition.SLIDE_IN_BOTTOM;
		case 7:
			return Transition.SLIDE_OUT_BOTTOM;
		}
		return 0;
	}

	@Override
	public void finish() {
		super.finish();
		// The exit animation is applied right after super.finish, with 0 meaning no animation for
		// the page that comes back.
		overridePendingTransition(0, animation(exitTransition(), false));
	}

	/**
	 * 把结果交给用PageManager.request打开本页面的页面，并关闭本页面
	 */
	public void setResult(Bundle result){
		Intent data = new Intent();
		data.putExtras(result);
		// onActivityResult hands results to onResult only with RESULT_OK, so this is what lets the
		// caller's onResult receive the bundle.
		setResult(RESULT_OK, data);
		finish();
	}

	/**
	 * 用PageManager.request打开的页面返回的结果；选择图片时相册返回selected-images(String[])，相机返回selected-image(String)
	 */
	protected void onResult(int requestCode, Bundle bundle){
	}

	/**
	 * 从相册中选择最多max张图片，结果由onResult(61442, selected-images)返回
	 */
	public void choosePictures(int max){
		// The same request code comes back to onResult with the album selector's result bundle.
		PageManager.getInstance().request(AlbumSelector.class, 61442, parameter("max-pictures", max));
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode, Bundle options) {
		// The target a camera intent will write to is recorded here, keyed by request code,
		// because onActivityResult later reports it as selected-image.
		android.net.Uri output = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
		if(output != null){
			outputs.put(requestCode, output.toString());
		}
		super.startActivityForResult(intent, requestCode, options);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// the result comes before onResume; the page takes over again so that its elements are found
		PageManager.getInstance().setCurrent(this);
		// The entry is removed before the result-code check so that a cancelled capture leaves
		// nothing stale.
		String output = outputs.remove(requestCode);
		if(resultCode != RESULT_OK){
			return;
		}
		// onResult always receives a non-null bundle, empty when the result carried no extras.
		Bundle bundle = data == null || data.getExtras() == null ? new Bundle() : data.getExtras();
		// A recorded camera output wins. Otherwise a single returned URI becomes a one-item
		// selected-images array, unless the extras already hold that key.
		if(output != null){
			bundle.putString("selected-image", output);
		}else if(data != null && data.getData() != null && !bundle.containsKey("selected-images")){
			bundle.putStringArray("selected-images", new String[]{data.getData().toString()});
		}
		onResult(requestCode, bundle);
	}

	/**
	 * 通过社交分享面板分享，图片为本地资源
	 */
	public void share(String title, String content, String url, Schema.Uri image, ShareListener listener) throws Exception {
		FrontiaSocialShareContent shareContent = shareContent(title, content, url);
		shareContent.setImageData(image.getBitmap());
		showShare(shareContent, listener);
	}

	/**
	 * 通过社交分享面板分享，图片为地址
	 */
	public void share(String title, String content, String url, String imageUrl, ShareListener listener){
		FrontiaSocialShareContent shareContent = shareContent(title, content, url);
		// A null image URL shares title, text and link without an image.
		if(imageUrl != null){
			shareContent.setImageUri(android.net.Uri.parse(imageUrl));
		}
		showShare(shareContent, listener);
	}

	private FrontiaSocialShareContent shareContent(String title, String content, String url){
		FrontiaSocialShareContent shareContent = new FrontiaSocialShareContent();
		shareContent.setTitle(title);
		shareContent.setContent(content);
		shareContent.setLinkUrl(url);
		return shareContent;
	}

	private void showShare(FrontiaSocialShareContent shareContent, final ShareListener listener){
		FrontiaSocialShare socialShare = Frontia.getSocialShare();
		socialShare.setContext(this);
		// Client IDs and the client name for each share target are read from Global properties
		// each time the panel is shown. The listener is called directly in every callback, so it
		// must not be null.
		socialShare.setClientId(FrontiaAuthorization.MediaType.SINAWEIBO.toString(), Global.getProperty("social_share_sinaweibo_id"));
		socialShare.setClientId(FrontiaAuthorization.MediaType.QZONE.toString(), Global.getProperty("social_share_qqzone_id"));
		socialShare.setClientId(FrontiaAuthorization.MediaType.QQFRIEND.toString(), Global.getProperty("social_share_qqfriend_id"));
		socialShare.setClientName(FrontiaAuthorization.MediaType.QQFRIEND.toString(), Global.getProperty("social_share_qqfriend_name"));
		socialShare.setClientId(FrontiaAuthorization.MediaType.WEIXIN.toString(), Global.getProperty("social_share_weixin_id"));
		socialShare.show(getWindow().getDecorView(), shareContent, FrontiaSocialShare.FrontiaTheme.DARK, new FrontiaSocialShareListener() {
			public void onSuccess() {
				listener.onSuccess();
			}

			public void onFailure(int errCode, String errMsg) {
				listener.onFailure(errCode, errMsg);
			}

			public void onCancel() {
				listener.onCancel();
			}
		});
	}

	/**
	 * 定位一次：有最近的位置时立即回调，否则等待第一次定位结果；没有定位权限或定位服务时不回调
	 */
	public void registerLocationListener(final LocationListener listener){
		final LocationManager lm = (LocationManager) getSystemService(LOCATION_SERVICE);
		try {
			// Only enabled providers are checked. The first cached fix found is reported at once,
			// and nothing is registered, so no listener is left behind.
			for(String provider : lm.getProviders(true)){
				android.location.Location last = lm.getLastKnownLocation(provider);
				if(last != null){
					listener.onLocationChanged(new Location(last.getLongitude(), last.getLatitude(), last.getAltitude()));
					return;
				}
			}
			// An empty Criteria accepts any enabled provider. A null result means none is enabled,
			// and the listener is never called.
			String provider = lm.getBestProvider(new android.location.Criteria(), true);
			if(provider == null){
				return;
			}
			android.location.LocationListener once = new android.location.LocationListener() {
				public void onLocationChanged(android.location.Location loc) {
					// The one-shot listener unregisters itself and leaves locationListeners before
					// reporting, so it fires at most once.
					lm.removeUpdates(this);
					locationListeners.remove(this);
					listener.onLocationChanged(new Location(loc.getLongitude(), loc.getLatitude(), loc.getAltitude()));
				}
			};
			locationListeners.add(once);
			// A minimum time and distance of 0 ask for the first fix as soon as the provider has
			// one. Callbacks run on the main looper.
			lm.requestLocationUpdates(provider, 0, 0, once, Looper.getMainLooper());
		} catch (SecurityException e) {
			Log.e("Page", "no location permission", e);
		}
	}

	private User loginUser(){
		Configuration conf = Configuration.getInstance();
		User login = null;
		try {
			// Any failure to load or instantiate custom_user_class, including a missing property,
			// falls back to a plain User.
			login = (User) Class.forName(conf.getProperty("custom_user_class")).newInstance();
		} catch (Exception e) {
			login = new User();
		}
		// With nothing stored, the result is user ID 0 and a null name and token, which onCreate
		// treats as not logged in.
		login.setUserId(conf.getInt("user-id", 0)).setUsername(conf.getString("user-name", null)).setAuthtoken(conf.getString("user-token", null));
		return login;
	}

	/**
	 * 需要登录的页面：转到配置的登录页面，登录后回到本页面
	 */
	@SuppressWarnings("deprecation")
	private void toLogin(){
		tip("请先登陆或注册账号");
		StringBuilder back = new StringBuilder("page://").append(getClass().getName());
		Bundle extras = getIntent().getExtras();
		if(extras != null){
			String separator = "?";
			for(String key : extras.keySet()){
				if((extras.get(key) instanceof String || extras.get(key) instanceof Integer) && !key.startsWith("__")){
					try {
						back.append(separator).append(key).append('=').append(URLEncoder.encode(String.valueOf(extras.get(key)), "UTF-8"));
						separator = "&";
					} catch (Exception e) {
					}
				}
			}
		}
		try {
			// The login page receives the return URL as page-before-login. If no login page class
			// can be loaded, this page simply closes.
			PageManager.getInstance().redirect(Class.forName(Configuration.getInstance().getProperty("user_login_page")), parameter("page-before-login", back.toString()), true);
		} catch (ClassNotFoundException e) {
			Log.e("Page", "no login page", e);
			finish();
		}
	}
}
