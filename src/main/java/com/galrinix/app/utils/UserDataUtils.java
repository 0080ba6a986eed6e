/*
 * Stores and reads back the logged-in user's data as separate string entries in
 * SharedPreferencesUtils: one set for the main login and a "ring"-prefixed set for a second login.
 * Each save method writes only when the bean's code equals Constants.SERVER_SUCCESS and returns
 * whether it did; the matching clear method writes "" over the same keys. Login state is not a
 * flag but the non-emptiness of one serialized-bean entry per set, so getLogin and getRingLogin
 * become true on a successful save and false on clear. getLoginInfo rebuilds a LoginBean from the
 * stored strings.
 */
package com.galrinix.app.utils;

import android.text.TextUtils;
import android.util.Log;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.entity.RingLakeLoginGameBean;
import com.stx.core.utils.GsonUtil;

/**
 * 保存用户数据
 */
public class UserDataUtils {

    private boolean isLogin;
    //用户信息
    private static LoginBean mLoginBean;

    public static void saveUserName(String userName) {
    }

    public static void saveUserPassword(String userPassword) {
    }


    public static boolean saveUserData(LoginBean loginBean) {
        // For a null bean or any code other than SERVER_SUCCESS it returns false and writes
        // nothing, so earlier stored data stays in place.
        boolean loginFlg = false;
        if (null != loginBean) {
            if (loginBean.getCode() == Constants.SERVER_SUCCESS) {
                loginFlg = true;
                // This entry is the login marker read by getLogin. Gson's output for any string
                // includes its quotes, so the entry is never empty after a successful save.
                SharedPreferencesUtils.saveString("http://qhzhty.sports.cn/api", GsonUtil.newGson().toJson(loginBean.toString()));
                SharedPreferencesUtils.saveString("rId", String.valueOf(loginBean.getRId()));
                // A missing head image, nickname or sign is stored as "", not as the text "null";
                // for the fields below, String.valueOf turns a null into "null", stored as is.
                SharedPreferencesUtils.saveString("headImg", loginBean.getHeadImg() == null ? "" : loginBean.getHeadImg());
                SharedPreferencesUtils.saveString("nickname", loginBean.getNickname() == null ? "" : loginBean.getNickname());
                SharedPreferencesUtils.saveString("sign", loginBean.getSign() == null ? "" : loginBean.getSign());
                SharedPreferencesUtils.saveString("weight", String.valueOf(loginBean.getWeight()));
                SharedPreferencesUtils.saveString("height", String.valueOf(loginBean.getHeight()));
                SharedPreferencesUtils.saveString("birthday", String.valueOf(loginBean.getBirth()));
                SharedPreferencesUtils.saveString("sex", String.valueOf(loginBean.getSex()));
                // A normal login resets the third-party flag and type, so thirdLogin must be
                // called after this method, not before, for a third-party login to stick.
                SharedPreferencesUtils.saveBoolean("thirdLogin", false);
                SharedPreferencesUtils.saveString("thireType", "");
                SharedPreferencesUtils.saveString("token", String.valueOf(loginBean.getToken()));
            }
        }
        return loginFlg;
    }

    public static void clearUserData() {
        // Writing "" rather than removing keys is enough for getLogin, which treats empty as
        // logged out. The numeric entries cleared here make getLoginInfo fail until the next save.
        SharedPreferencesUtils.saveString("http://qhzhty.sports.cn/api", "");
        SharedPreferencesUtils.saveString("rId", "");
        SharedPreferencesUtils.saveString("token", "");
        SharedPreferencesUtils.saveString("headImg", "");
        SharedPreferencesUtils.saveString("nickname", "");
        SharedPreferencesUtils.saveString("sign", "");
        SharedPreferencesUtils.saveString("weight", "");
        SharedPreferencesUtils.saveString("height", "");
        SharedPreferencesUtils.saveString("birthday", "");
        SharedPreferencesUtils.saveString("sex", "");
        SharedPreferencesUtils.saveBoolean("thirdLogin", false);
        SharedPreferencesUtils.saveString("thireType", "");
    }

    public static boolean saveRingLakeUserData(RingLakeLoginGameBean ringLakeLoginGameBean) {
        boolean loginFlg = false;
        if (null != ringLakeLoginGameBean) {
            if (ringLakeLoginGameBean.getCode() == Constants.SERVER_SUCCESS) {
                loginFlg = true;
                // This is the marker for getRingLogin, set the same way as the main one. Unlike
                // the head image, nickname and sign in saveUserData, any null object field here is
                // stored as the text "null" through String.valueOf.
                SharedPreferencesUtils.saveString("http://qhzhty.sports.cn/api/loginH.do", GsonUtil.newGson().toJson(ringLakeLoginGameBean.toString()));
                SharedPreferencesUtils.saveString("ringStage", String.valueOf(ringLakeLoginGameBean.getStage()));
                SharedPreferencesUtils.saveString("ringLevel", String.valueOf(ringLakeLoginGameBean.getLevel()));
                SharedPreferencesUtils.saveString("ringSex", String.valueOf(ringLakeLoginGameBean.getSex()));
                SharedPreferencesUtils.saveString("ringZb", String.valueOf(ringLakeLoginGameBean.getZb()));
                SharedPreferencesUtils.saveString("ringName", String.valueOf(ringLakeLoginGameBean.getName()));
                SharedPreferencesUtils.saveString("ringSign", String.valueOf(ringLakeLoginGameBean.getSign()));
                SharedPreferencesUtils.saveString("ringPic", String.valueOf(ringLakeLoginGameBean.getPic()));
                SharedPreferencesUtils.saveString("ringRId", String.valueOf(ringLakeLoginGameBean.getRId()));
                SharedPreferencesUtils.saveString("ringToken", String.valueOf(ringLakeLoginGameBean.getToken()));

            }
        }
        return loginFlg;
    }

    public static void clearRingLakeUserData() {
        SharedPreferencesUtils.saveString("http://qhzhty.sports.cn/api/loginH.do", "");
        SharedPreferencesUtils.saveString("ringStage", "");
        SharedPreferencesUtils.saveString("ringLevel", "");
        SharedPreferencesUtils.saveString("ringSex", "");
        SharedPreferencesUtils.saveString("ringZb", "");
        SharedPreferencesUtils.saveString("ringName", "");
        SharedPreferencesUtils.saveString("ringSign", "");
        SharedPreferencesUtils.saveString("ringPic", "");
        SharedPreferencesUtils.saveString("ringRId", "");
        SharedPreferencesUtils.saveString("ringToken", "");
    }
    //设置第三方登录
    public static void thirdLogin(boolean thirdLogin, int loginType) {
        // Types 1, 2 and 3 store "qq", "wx" and "sina". Any other type with thirdLogin true sets
        // the flag but leaves the previous "thireType" value unchanged, while false clears the
        // type.
        SharedPreferencesUtils.saveBoolean("thirdLogin", thirdLogin);
        if (thirdLogin) {
            switch (loginType) {
                case 1:
                    SharedPreferencesUtils.saveString("thireType", "qq");
                    break;
                case 2:
                    SharedPreferencesUtils.saveString("thireType", "wx");
                    break;
                case 3:
                    SharedPreferencesUtils.saveString("thireType", "sina");
                    break;
            }

        } else {
            SharedPreferencesUtils.saveString("thireType", "");
        }
    }

    public static boolean isThirdLogin() {
        return SharedPreferencesUtils.getBoolean("thirdLogin", false);
    }


    public static boolean getLogin() {
        boolean isLogin = false;
        // Only emptiness is checked, not the content, so any non-empty value under this key counts
        // as logged in.
        String userData = SharedPreferencesUtils.getString("http://qhzhty.sports.cn/api", "");
        if (TextUtils.isEmpty(userData)) {
            isLogin = false;
            Log.i("test", "没有数据");
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    public static boolean getRingLogin() {
        boolean isLogin = false;
        String userData = SharedPreferencesUtils.getString("http://qhzhty.sports.cn/api/loginH.do", "");
        if (TextUtils.isEmpty(userData)) {
            isLogin = false;
            Log.i("test", "没有数据");
        } else {
            isLogin = true;
        }
        return isLogin;
    }

    /**
     * Call this only after a successful saveUserData. Integer.valueOf throws NumberFormatException
     * for an empty "rId", "weight" or "height", whether it was never saved or cleared by
     * clearUserData, and also for a stored "null". Sex defaults to "0" when never saved, but
     * clearUserData leaves "" there too.
     */
    public static LoginBean getLoginInfo() {
        LoginBean loginBean = new LoginBean();
        loginBean.setRId(Integer.valueOf(SharedPreferencesUtils.getString("rId", "")));
        loginBean.setSex(Integer.valueOf(SharedPreferencesUtils.getString("sex", "0")));
        loginBean.setToken(SharedPreferencesUtils.getString("token", ""));
        loginBean.setHeadImg(SharedPreferencesUtils.getString("headImg", ""));
        loginBean.setNickname(SharedPreferencesUtils.getString("nickname", ""));
        loginBean.setSign(SharedPreferencesUtils.getString("sign", ""));
        loginBean.setWeight(Integer.valueOf(SharedPreferencesUtils.getString("weight", "")));
        loginBean.setHeight(Integer.valueOf(SharedPreferencesUtils.getString("height", "")));
        loginBean.setBirth(SharedPreferencesUtils.getString("birthday", ""));
        return loginBean;
    }

}
