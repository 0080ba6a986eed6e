/*
 * Registers a new account and requests the verification code sent with the registration form.
 * getInfo posts the mobile number, the code, the password and the profile fields, and
 * getVerificationCodeInfo asks the shared code endpoint for a code. Both requests report failures
 * through getFailed, while success goes to getSuccess for registration and to
 * getVerificationCodeSucess for the code. Only registration shows the view's loading indicator.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.galrinix.app.mvp.contract.RegisteredContract;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 注册
 */
public class RegisteredPresenter extends BasePresenter<RegisteredContract.getView, RegisteredContract.getModel>
        implements RegisteredContract.getModel {

    @Override
    public void getInfo(String mobile, String yzm, String password, String birth, String sex, String height, String weight, String rid, String nickName) {
        // token and sign are posted as empty strings; the profile edit presenter posts to the same
        // endpoint with values read from SharedPreferences instead.
        OkHttpUtils
                .post()
                .url("https://api.example/api/register.do")
                .addParams("mobile", mobile)
                .addParams("token", "")
                .addParams("sign", "")
                .addParams("yzm", yzm)
                .addParams("password", password)
                .addParams("birth", birth)
                .addParams("sex", sex)
                .addParams("height", height)
                .addParams("weight", weight)
                .addParams("rid", rid)
                .addParams("nickName", nickName)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The view's loading indicator opens here and closes in onAfter; the code
                        // request below shows none.
                        getView().showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getFailed(e.getMessage());
                        } else {
                            // An exception without a message is passed on as an empty string.
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The loading indicator is hidden as soon as a body arrives, before it is
                        // parsed.
                        getView().hideLoading();
                        if (!TextUtils.isEmpty(response)) {
                            GeneralBean generalBean = GsonUtil.newGson().fromJson(response, GeneralBean.class);
                            if (generalBean.getCode() == Constants.SERVER_SUCCESS) {
                                // Only a code equal to Constants.SERVER_SUCCESS counts as a
                                // completed registration; otherwise the server's msg, or the retry
                                // prompt, goes to getFailed.
                                getView().getSuccess(generalBean);
                            } else
                                getView().getFailed(TextUtils.isEmpty(generalBean.getMsg()) ? "服务器请求失败，请重试" : generalBean.getMsg());
                        }
                    }
                })
        ;
    }

    @Override
    public void getVerificationCodeInfo(String mobile) {
        // Same code endpoint as the login screen, but with the fixed type value 2.
        OkHttpUtils
                .post()
                .url("https://api.example/api/getMYzm.do")
                .addParams("mobile", mobile)
                .addParams("type", "2")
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
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored, and the view gets neither callback.
                        if (!TextUtils.isEmpty(response)) {
                            VerificationCodeBean verificationCodeBean = GsonUtil.newGson().fromJson(response, VerificationCodeBean.class);
                            if (verificationCodeBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getVerificationCodeSucess(verificationCodeBean);
                            } else
                                getView().getFailed(TextUtils.isEmpty(verificationCodeBean.getMsg()) ? "服务器请求失败，请重试" : verificationCodeBean.getMsg());
                        }
                    }
                })
        ;
    }

}
