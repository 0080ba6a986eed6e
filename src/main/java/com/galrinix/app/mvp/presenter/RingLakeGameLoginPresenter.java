/*
 * Logs a user into the ring-lake game by POSTing username, password and a sign. It hands the
 * parsed login bean to the view's Success when the code equals Constants.SERVER_SUCCESS, or an
 * error text to Failed. The sign is read from the general "sign" preference, not the "ringSign"
 * key the other ring presenters use, and falls back to a fixed default when unset. Nothing here
 * saves the returned data to preferences.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.RingLakeLoginGameBean;
import com.galrinix.app.mvp.contract.RingLakeGameLoginContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 家／湟鲤擂台赛登录界面
 */
public class RingLakeGameLoginPresenter extends BasePresenter<RingLakeGameLoginContract.getView, RingLakeGameLoginContract.getModel> implements RingLakeGameLoginContract.getModel {

    @Override
    public void login(String userName, String passWord) {
        //保存的sign为空时使用默认值
        String sign;
        // The preference is read twice, once to test it and once to use it; a missing key and a
        // stored empty string both select the default.
        if (SharedPreferencesUtils.getString("sign", "").equals("")){
            sign="qhty_android";
        }else {
            sign = SharedPreferencesUtils.getString("sign", "");
        }

        // Only username, password and sign are sent; no token is included in this request.
        OkHttpUtils.post()
                .url("https://app-backend.example/api/loginH.do")
                .addParams("username", userName)
                .addParams("password", passWord)
                .addParams("sign",sign)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {

                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A transport error is shown with its exception message, or with an empty
                        // string when there is none.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().Failed(e.getMessage());
                        } else {
                            getView().Failed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body produces no callback, so the view receives neither Success
                        // nor Failed.
                        if (!TextUtils.isEmpty(response)) {
                            RingLakeLoginGameBean ringGameLoginBean = GsonUtil.newGson().fromJson(response, RingLakeLoginGameBean.class);
                            if (ringGameLoginBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().Success(ringGameLoginBean);
                                return;
                            }
                            // Any non-success code shows the server's msg, or the fixed fallback
                            // message when that msg is empty.
                            getView().Failed(TextUtils.isEmpty(ringGameLoginBean.getMsg()) ? "\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : ringGameLoginBean.getMsg());
                        }
                    }
                });
    }
}
