/*
 * Keeps the current UserInfoBean in a static field and mirrors it as JSON under the "userInfo"
 * key, so init must run before isLogin or getUserInfoBean reflect an earlier session.
 */
package com.galrinix.app.utils;

import android.text.TextUtils;

import com.galrinix.app.QhtyApplication;
import com.galrinix.app.entity.UserInfoBean;
import com.stx.core.utils.GsonUtil;
import com.stx.core.utils.SPUtils;

public class AppUser {

    private static UserInfoBean sUserInfoBean;

    public static void init() {

        String json = SPUtils.getString(QhtyApplication.getContext(), "userInfo", "");

        if (!TextUtils.isEmpty(json)) {
            sUserInfoBean = GsonUtil.newGson().fromJson(json, UserInfoBean.class);
        }
    }

    public static UserInfoBean getUserInfoBean() {
        // Never returns null: with no user it parses "{}" into a new empty bean on every call, so
        // changes made to that bean are not kept.
        return sUserInfoBean == null ? GsonUtil.newGson().fromJson("{}", UserInfoBean.class) : sUserInfoBean;
    }

    public static boolean isLogin() {
        return null != sUserInfoBean;
    }

    public static void login(UserInfoBean userInfoBean) {
        setUserInfo(userInfoBean);
    }

    public static void setUserInfo(UserInfoBean userInfoBean) {
        sUserInfoBean = userInfoBean;
        // Passing null stores Gson's "null" text, which init parses back to null, leaving the user
        // logged out.
        SPUtils.putString(QhtyApplication.getContext(), "userInfo", GsonUtil.newGson().toJson(userInfoBean));
    }

    public static void logout() {
        // Empties the stored JSON too, so the next init() leaves the user logged out.
        sUserInfoBean = null;
        SPUtils.putString(QhtyApplication.getContext(), "userInfo", "");
    }
}
