/*
 * Drives three server calls for signing in: account login, login with a profile from another
 * platform, and requesting a verification code for a mobile number. Each call posts a form through
 * the HTTP library, parses the JSON body with Gson into its own bean type and routes it to one
 * success method on the view. Every failure from all three calls goes to the same
 * getLoginInfoFailed method, so the callback alone does not tell the view which request failed.
 * The two login calls show the view's loading indicator while they run; the code request does not.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.entity.LoginThirdBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.galrinix.app.mvp.contract.LoginInfoContract;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class LoginInfoPresenter extends BasePresenter<LoginInfoContract.getLoginInfoView, LoginInfoContract.getLoginInfoModel>
        implements LoginInfoContract.getLoginInfoModel {

    /**
     * Posts all six values as form fields, with type turned into its decimal string; which fields
     * are used for which type is decided by the server, not here.
     */
    @Override
    public void login(int type, String username, String password, String sign, String mobile, String yzm) {
        OkHttpUtils
                .post()
                .url("https://api.example/api/login.do")
                .addParams("type", type + "")
                .addParams("username", username)
                .addParams("password", password)
                .addParams("sign", sign)
                .addParams("mobile", mobile)
                .addParams("yzm", yzm)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The loading indicator opens before the request goes out and is paired
                        // with hideLoading in onAfter.
                        getView().showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getLoginInfoFailed(e.getMessage());
                        } else {
                            // An exception without a message passes an empty string, so the view
                            // has to supply its own text for that case.
                            getView().getLoginInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The indicator is closed as soon as a body arrives, before the JSON is
                        // parsed.
                        getView().hideLoading();
                        if (!TextUtils.isEmpty(response)) {
                            LoginBean loginBean = GsonUtil.newGson().fromJson(response, LoginBean.class);
                            // A success hands the whole LoginBean to the view; this presenter
                            // stores nothing from it.
                            if (loginBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getLoginSuccess(loginBean);
                            } else {
                                getView().hideLoading();
                                getView().getLoginInfoFailed(TextUtils.isEmpty(loginBean.getMsg()) ? "服务器请求失败，请重试" : loginBean.getMsg());
                            }
                        }
                    }
                })
        ;
    }

    /**
     * The parameters arrive in a different order from the form fields; type is posted as its
     * decimal string and the rest are posted as given.
     */
    @Override
    public void loginThird(String nickname, String headImg, String sign, int type, String appkey, String sex) {
        OkHttpUtils
                .post()
                .url("https://api.example/api/loginThird.do")
                .addParams("nickname", nickname)
                .addParams("headImg", headImg)
                .addParams("sign", sign)
                .addParams("type", type + "")
                .addParams("sex", sex)
                .addParams("appkey", appkey)
                .addParams("sex", sex)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        getView().showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getLoginInfoFailed(e.getMessage());
                        } else {
                            getView().getLoginInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        getView().hideLoading();
                        if (!TextUtils.isEmpty(response)) {
                            // The reply is parsed as LoginThirdBean rather than LoginBean and
                            // delivered through getLoginThirdSuccess, while failures share
                            // getLoginInfoFailed with the password login.
                            LoginThirdBean loginBean = GsonUtil.newGson().fromJson(response, LoginThirdBean.class);
                            if (loginBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getLoginThirdSuccess(loginBean);
                            } else
                                getView().getLoginInfoFailed(TextUtils.isEmpty(loginBean.getMsg()) ? "服务器请求失败，请重试" : loginBean.getMsg());
                        }
                    }
                })
        ;
    }

    /**
     * Requests a verification code for the given mobile number with the fixed type value 1; the
     * registration presenter posts to the same endpoint with 2, and type is the only form field
     * that differs between the two.
     */
    @Override
    public void getVerificationCodeInfo(String mobile) {
        OkHttpUtils
                .post()
                .url("https://api.example/api/getMYzm.do")
                .addParams("mobile", mobile)
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    // No loading indicator is shown, so the view has no busy state while the code
                    // is requested.
                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getLoginInfoFailed(e.getMessage());
                        } else {
                            getView().getLoginInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body produces no view callback.
                        if (!TextUtils.isEmpty(response)) {
                            VerificationCodeBean verificationCodeBean = GsonUtil.newGson().fromJson(response, VerificationCodeBean.class);
                            if (verificationCodeBean.getCode() == Constants.SERVER_SUCCESS) {
                                // Success passes the parsed bean to getVerificationCodeSucess; a
                                // non-success code reports through the same failure method as the
                                // logins.
                                getView().getVerificationCodeSucess(verificationCodeBean);
                            } else
                                getView().getLoginInfoFailed(TextUtils.isEmpty(verificationCodeBean.getMsg()) ? "服务器请求失败，请重试" : verificationCodeBean.getMsg());
                        }
                    }
                })
        ;
    }

}
