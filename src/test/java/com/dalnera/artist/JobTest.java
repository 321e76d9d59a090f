package com.dalnera.artist;

import com.baidu.frontia.Frontia;
import com.dalnera.artist.appj.cachecommon.CacheTool;
import com.dalnera.artist.appj.cachecommon.ConfigCacheUtil;
import com.dalnera.artist.appj.common.UserTool;
import com.dalnera.artist.appj.user.UserLogin;
import com.dalnera.xiaobao.PageDriver;
import com.dalnera.xiaobao.page.Page;
import com.dalnera.xiaobao.ui.Element;
import com.dalnera.xiaobao.ui.Gestures;
import com.dalnera.xiaobao.ui.Input;
import com.dalnera.xiaobao.ui.Password;

import android.app.Activity;

import backend.Backend;

import java.io.File;
import java.nio.file.Files;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Base of the job tests: the backend stand-in runs in this JVM on a free port and the app reaches
 * it through Java's HTTP proxy settings; the app's sdcard cache goes to a temporary folder.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
	protected Backend backend;

	@Before
	public void startBackend() throws Exception {
		backend = Backend.start(0);
		System.setProperty("http.proxyHost", "127.0.0.1");
		System.setProperty("http.proxyPort", String.valueOf(backend.port()));
		String cache = Files.createTempDirectory("yibao-cache").toString() + File.separator;
		CacheTool.ENVIROMENT_DIR_CACHE = cache;
		ConfigCacheUtil.ENVIROMENT_DIR_CACHE = cache;
		Frontia.getAuthorization().clearAllAuthorizationInfos();
		UserTool.logout(); // the logged-in user is cached in a static, which outlives a test
	}

	@After
	public void stopBackend() {
		backend.stop();
	}

	/** Logs in on the app's login page as a login gate opens it, and returns the page it goes back to. */
	protected Activity login(String username, String password, String pageBeforeLogin) {
		PageDriver.open(UserLogin.class, Page.parameter("page-before-login", pageBeforeLogin));
		return submitLogin(username, password);
	}

	/** Fills the login form that is shown now and taps 登录. */
	protected Activity submitLogin(String username, String password) {
		((Input) Element.getById("username")).setText(username);
		((Password) Element.getById("password")).setText(password);
		Gestures.tap(Element.getById("btn_login"));
		return PageDriver.follow();
	}
}
