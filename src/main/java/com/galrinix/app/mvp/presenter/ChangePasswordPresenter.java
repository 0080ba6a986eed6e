/*
 * Drives a password change by phone in two calls. One asks the backend for a verification code for
 * a mobile number. The other posts the mobile, that code and the new password. Neither request
 * sends the stored token or sign. Only the password change shows the constructor's dialog while it
 * runs. Responses are parsed with Gson and routed by bean code to the matching success callback or
 * the shared getFailed.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.galrinix.app.mvp.contract.ChangePasswordContract;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 更改密码 Presenter
 */

public class ChangePasswordPresenter extends BasePresenter<ChangePasswordContract.getChangePasswordView, ChangePasswordContract.getChangePasswordModel> implements ChangePasswordContract.getChangePasswordModel {

    /**
     * Dialog supplied by the caller; it must be non-null, because getChangeInfo shows and
     * dismisses it unconditionally.
     */
    CustomDialog dialog;

    /**
     * The dialog is stored as given; only getChangeInfo uses it, and the code request leaves it
     * untouched.
     */
    public ChangePasswordPresenter(CustomDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Posts mobile, yzm and password unchanged; no local validation happens before the request.
     */
    @Override
    public void getChangeInfo(String mobile, String yzm, String password) {
        OkHttpUtils
                .post()
                .url("https://app-backend.example/api/upPass.do")
                .addParams("mobile", mobile)
                .addParams("yzm", yzm)
                .addParams("password", password)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The dialog is shown from onBefore, before the request runs.
                        dialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        // onAfter follows both the error and the response path, so the dialog
                        // closes whatever the outcome, including an empty body.
                        dialog.dismiss();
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
                        if (!TextUtils.isEmpty(response)) {
                            GeneralBean bean = GsonUtil.newGson()
                                    .fromJson(response, GeneralBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                // Success passes the general bean to changeSuccess; a non-success
                                // code uses the server message, or a fixed retry prompt when that
                                // message is empty.
                                getView().changeSuccess(bean);
                            } else {
                                getView().getFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * Asks for a verification code with a fixed type parameter of 3; success delivers a
     * verification code bean, and failures use the same getFailed as the password change.
     */
    @Override
    public void getVerificationCodeInfo(String mobile) {
        OkHttpUtils
                .post()
                .url("https://app-backend.example/api/getMYzm.do")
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
                            // With no exception message, an empty string is passed, so the view
                            // cannot tell which of the two requests failed from this call alone.
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            VerificationCodeBean bean = GsonUtil.newGson()
                                    .fromJson(response, VerificationCodeBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getVerificationCodeSucess(bean);
                            } else {
                                getView().getFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }
}
