/*
 * Sends the user's suggestion text with the stored token and sign, and tells the attached view
 * whether the server accepted it. feedback sends the POST. The callback parses the reply as a
 * GeneralBean and calls getSuccess for the success code, or getFailed with the server's msg or the
 * fixed fallback text. No dialog or loading indicator wraps the request.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.mvp.contract.FeedBackContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class FeedBackPresenter extends BasePresenter<FeedBackContract.getView,FeedBackContract.getModel> implements FeedBackContract.getModel {
    @Override
    public void feedback(String suggest) {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/suggest.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("suggest", suggest)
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
                        // The failure text is the exception message, or "" when that message is
                        // null or empty.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or null body reaches neither getSuccess nor getFailed.
                        if (!TextUtils.isEmpty(response)) {
                            GeneralBean bean = GsonUtil.newGson().fromJson(response, GeneralBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getSuccess(bean);
                            } else {
                                // A blank server msg is replaced by the fixed fallback text, so
                                // getFailed receives a non-empty message on this path.
                                getView().getFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }
}
