/*
 * Keeps the logged-in User for the process in a lazily created singleton and mirrors that user's
 * fields in Configuration keys. getLoginUser builds the User from Configuration on first use and
 * afterwards returns the cached one, while getLoginUserRefresh rebuilds it on every call. login
 * stores the auth token and caches the given User. logout drops the cached user and resets the
 * stored keys.
 */
package com.dalnera.artist.appj.common;

import com.dalnera.artist.appj.user.User;
import com.dalnera.xiaobao.common.Configuration;

/*
 * #############
 * ####服务相关
 * #############
 * */
public class UserTool {
    /**
     * Singleton created on first use by getInstance.
     */
    private static UserTool instance = null;
    /**
     * Cached login user. It is null until getLoginUser, getLoginUserRefresh or login sets it, and
     * becomes null again after logout.
     */
    private User user = null;

    private UserTool() {
    }

    public static String getProperty(String key) {
        return Configuration.getInstance().getProperty(key);
    }


    public static User getLoginUser() throws Exception {
        ///用户帐号无效 或者  用户帐号不存在
        User user = UserTool.getInstance().user;
        if (user == null) {
            // The concrete class comes from the "custom_user_class" property and is created by
            // reflection, so it needs an accessible no-argument constructor. A missing or wrong
            // class name makes this method throw.
            User usertem = (User) Class.forName(UserTool.getProperty("custom_user_class")).newInstance();
            usertem.setUserId(Configuration.getInstance().getInt("user-id", 0));
            usertem.setUsername(Configuration.getInstance().getString("user-name", null));
            usertem.setName(Configuration.getInstance().getString("user-wy-name", null));
            usertem.setHead(Configuration.getInstance().getString("user-wy-head", null));
            usertem.setUsertype(Configuration.getInstance().getInt("user-wy-type", 0));
            usertem.setHonour(Configuration.getInstance().getString("user-wy-honour", null));
            UserTool.getInstance().user = usertem;
        }

        return UserTool.getInstance().user;
    }


    public static User getLoginUserRefresh() throws Exception {
        ///用户帐号无效 或者  用户帐号不存在
        User user = UserTool.getInstance().user;
        User usertem = (User) Class.forName(UserTool.getProperty("custom_user_class")).newInstance();
        usertem.setUserId(Configuration.getInstance().getInt("user-id", 0));
        usertem.setUsername(Configuration.getInstance().getString("user-name", null));
        usertem.setName(Configuration.getInstance().getString("user-wy-name", null));
        usertem.setHead(Configuration.getInstance().getString("user-wy-head", null));
        usertem.setUsertype(Configuration.getInstance().getInt("user-wy-type", 0));
        usertem.setHonour(Configuration.getInstance().getString("user-wy-honour", null));
        UserTool.getInstance().user = usertem;
        return UserTool.getInstance().user;
    }

    /**
     * Only the token is written to Configuration. The user keys that getLoginUserRefresh reads are
     * not stored here, so a later refresh builds from whatever those keys already hold.
     */
    public static void login(String utoken, User user) {
        Configuration.getInstance().put("user-auth-token", utoken);
        UserTool.getInstance().user = user;
    }


    /**
     * Once the cache is cleared, the next getLoginUser rebuilds the User from the reset keys.
     */
    public static void logout() {
        UserTool.getInstance().user = null;

        ///清除userid 和 usertoken
        Configuration confg = Configuration.getInstance();
        confg.put("user-id", 0);
        confg.put("user-token", null);
        confg.put("user-auth-token", null);//用户token验证字串
        confg.put("baidu-push-user-bind",0);//用户的泛绑定的状态 默认为 0 表示未绑定

        confg.put("user-name", null);

        confg.put("user-wy-name", null);
        confg.put("user-wy-head", null);
        confg.put("user-wy-type", null);
        confg.put("user-wy-honour", null);

    }


    /**
     * synchronized so that concurrent first calls create only one instance.
     */
    public synchronized static UserTool getInstance() {
        if (UserTool.instance == null)
            UserTool.instance = new UserTool();
        return UserTool.instance;
    }
}
