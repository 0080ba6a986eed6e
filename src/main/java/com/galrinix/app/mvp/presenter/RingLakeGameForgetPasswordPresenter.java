/*
 * Handles the forgotten-password flow: one request fetches a verification code for a mobile
 * number, and another posts the mobile number, that code and the new password. Both use endpoints
 * separate from the login and registration presenters. Replies reach the view through its Success,
 * getVerificationCodeSucess and Failed methods. Neither request shows a loading state.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.galrinix.app.mvp.contract.RingLakeGameForgetPasswordContract;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 环湖赛忘记密码
 */
public class RingLakeGameForgetPasswordPresenter extends BasePresenter<RingLakeGameForgetPasswordContract.getView, RingLakeGameForgetPasswordContract.getModel>
        implements RingLakeGameForgetPasswordContract.getModel {

    @Override
    public void forgetPassWord(String mobile, String yzm, String password) {
        // Sends mobile, yzm and password as given; nothing is checked locally, so validation is
        // left to the server's reply.
        OkHttpUtils
                .post()
                .url("https://api.example/api/upPassH.do")
                .addParams("mobile", mobile)
                .addParams("yzm", yzm)
                .addParams("password", password)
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
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            // A transport error reports the exception's message, or an empty
                            // string when it has none.
                            getView().Failed(e.getMessage());
                        } else {
                            getView().Failed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body produces no view callback.
                        if (!TextUtils.isEmpty(response)) {
                            GeneralBean generalBean = GsonUtil.newGson().fromJson(response, GeneralBean.class);
                            if (generalBean.getCode() == Constants.SERVER_SUCCESS) {
                                // Success passes the parsed GeneralBean to the view's Success
                                // method; this presenter keeps no state from it.
                                getView().Success(generalBean);
                            } else
                                getView().Failed(TextUtils.isEmpty(generalBean.getMsg()) ? "服务器请求失败，请重试" : generalBean.getMsg());
                        }
                    }
                })
        ;
    }

    @Override
    public void getVerificationCodeInfo(String mobile) {
        // This code request goes to a different endpoint from the login and registration code
        // requests, with the fixed type value 3.
        OkHttpUtils
                .post()
                .url("https://api.example/api/getHYzm.do")
                .addParams("mobile", mobile)
                .addParams("type", "3")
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
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().Failed(e.getMessage());
                        } else {
                            getView().Failed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored, and the view gets neither callback.
                        if (!TextUtils.isEmpty(response)) {
                            VerificationCodeBean verificationCodeBean = GsonUtil.newGson().fromJson(response, VerificationCodeBean.class);
                            // Only a code equal to Constants.SERVER_SUCCESS reaches
                            // getVerificationCodeSucess; any other code sends msg, or the retry
                            // prompt when msg is empty, to Failed.
                            if (verificationCodeBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getVerificationCodeSucess(verificationCodeBean);
                            } else
                                getView().Failed(TextUtils.isEmpty(verificationCodeBean.getMsg()) ? "服务器请求失败，请重试" : verificationCodeBean.getMsg());
                        }
                    }
                })
        ;
    }

}
