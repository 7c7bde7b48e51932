/*
 * Keeps the signed-in user as one JSON string in shared preferences and answers login, identity
 * and VIP questions by parsing it again on each call, so no user object is held in memory. One
 * shared instance is kept, and every getInstance call swaps in the application context and a fresh
 * PrefsHelper. Many methods are aliases that delegate to saveUser, getUser, isLoggedIn or
 * isCurrentUser.
 */
package com.teltevan.soulsoother.common.user;

import android.content.Context;
import android.content.Intent;

import com.teltevan.soulsoother.common.PrefsHelper;
import com.teltevan.soulsoother.common.ToastUtil;
import com.teltevan.soulsoother.model.UserInfo;
import com.teltevan.soulsoother.ui.auth.SelectLoginActivity;
import com.teltevan.soulsoother.util.JsonHelper;

public class UserSession {
    private static UserSession instance;
    private PrefsHelper prefs;
    private Context context;

    public static UserSession getInstance(Context context) {
        if (instance == null) instance = new UserSession();
        instance.context = context.getApplicationContext();
        instance.prefs = PrefsHelper.getInstance(instance.context);
        return instance;
    }


    /**
     * 缓存用户信息
     *
     * @param user 要缓存的用户信息
     */
    public void saveUser(UserInfo user) {
        // null stores an empty string, which getUser reads back as no user, so saveUser(null) logs
        // the user out.
        String json = user == null ? "" : JsonHelper.toJson(user);
        prefs.putString("User", json);
    }

    /**
     * 获取缓存的用户信息
     *
     * @return 当前用户信息
     */
    public UserInfo getUser() {
        UserInfo user = null;
        String json = prefs.getString("User", "");
        // An empty string means no stored user and is not parsed.
        if (!json.isEmpty()) user = new JsonHelper<UserInfo>() {
        }.jsonParser(json);

        //返回用户信息
        return user;
    }

    /**
     * 用户是否已登录
     */
    public boolean isLoggedIn() {
        return getUser() != null;
    }

    /**
     * 获取用户ID
     *
     * @return 用户ID，未登录时为null
     */
    public Integer getUserId() {
        // Boxed so that null can mean logged out; unboxing the result into an int without a check
        // throws when no user is stored.
        UserInfo userInfo = getUser();
        return userInfo != null ? userInfo.getId() : null;
    }

    /**
     * 判断是否已登录，如果未登录则跳转到登录界面
     */
    public boolean checkLogin() {
        if (isLoggedIn()) return true;
        // The stored context is the application context, not an Activity, so
        // FLAG_ACTIVITY_NEW_TASK is needed to start the login screen from it.
        Intent intent = new Intent(context, SelectLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        ToastUtil.showToast(context, "请先登录");
        return false;
    }

    public boolean isCurrentUser(int userId) {
        UserInfo user = getUser();
        // Always false when logged out, whatever id is passed.
        return user != null && user.getId() == userId;
    }

    public UserInfo getUserInfo() {
        return getUser();
    }

    public UserInfo getCurrentUser() {
        return getUser();
    }

    public UserInfo getLoginUser() {
        return getUser();
    }

    public void setUserInfo(UserInfo user) {
        saveUser(user);
    }

    public void saveUserInfo(UserInfo user) {
        saveUser(user);
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    public boolean isSelf(int userId) {
        return isCurrentUser(userId);
    }

    /**
     * The id the server knows the signed-in user by; null when logged out.
     */
    public Integer getToken() {
        return getUserId();
    }

    /**
     * VIP only as the stored user says; false when logged out.
     */
    public boolean isVip() {
        UserInfo user = getUser();
        return user != null && user.getIsVip();
    }

    /**
     * isMember and isAdFree both give the same answer as isVip.
     */
    public boolean isMember() {
        return isVip();
    }

    /**
     * Ads are left out only for a VIP.
     */
    public boolean isAdFree() {
        return isVip();
    }
}
