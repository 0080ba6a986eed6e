/*
 * Drives the ring-lake game sign-up screen with two independent POST requests: one asks the server
 * to send a code to a mobile number, and the other submits the full registration form. The code
 * the user receives is meant to be passed back to registered as yzm, but this class does not
 * enforce that order or remember anything between the calls. Each reply is parsed with Gson and
 * checked against Constants.SERVER_SUCCESS. Success goes to separate view methods, while both
 * failures share Failed, so the view cannot tell from Failed alone which request went wrong.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.galrinix.app.mvp.contract.RingLakeGameRegisteredContract;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 家／湟鲤注册界面
 */
public class RingLakeGameRegisteredPresenter extends BasePresenter<RingLakeGameRegisteredContract.getView, RingLakeGameRegisteredContract.getModel> implements RingLakeGameRegisteredContract.getModel {

    /**
     * 参赛者注册
     *
     * @param headImgFile 头像图片
     * @param username    用户名
     * @param mobile      手机号码
     * @param yzm         验证码
     * @param password    密码
     * @param name        姓名
     * @param mz          民族
     * @param birth       出生日期
     * @param sex         性别
     * @param idtype      证件类型
     * @param idcard      证件号码
     * @param org         工作单位
     * @param email       邮箱地址
     * @param address     居住地址
     * @param bdate       参加工作时间
     * @param zb          专业/证书
     * @param stage       参赛阶段
     */
    @Override
    public void registered(String headImgFile, String username, String mobile, String yzm, String password,
                           String name, String mz, String birth, String sex, String idtype, String idcard,
                           String org, String email, String address, String bdate, String ldate, String zb, String stage) {
        // Every argument is sent as a form field of the same name, including ldate, which the
        // parameter list above does not describe; no stored sign or token is added.
        OkHttpUtils.post()
                .url("https://app-backend.example/api/registerH.do")
                .addParams("headImgFile", headImgFile)
                .addParams("username", username)
                .addParams("mobile", mobile)
                .addParams("yzm", yzm)
                .addParams("password", password)
                .addParams("name", name)
                .addParams("mz", mz)
                .addParams("birth", birth)
                .addParams("sex", sex)
                .addParams("idtype", idtype)
                .addParams("idcard", idcard)
                .addParams("org", org)
                .addParams("email", email)
                .addParams("address", address)
                .addParams("bdate", bdate)
                .addParams("ldate", ldate)
                .addParams("zb", zb)
                .addParams("stage", stage)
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
                        // A transport error is reported with the exception's message, or with an
                        // empty string when it carries none.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().Failed(e.getMessage());
                        } else {
                            getView().Failed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body produces no callback for either request in this class.
                        if (!TextUtils.isEmpty(response)) {
                            GeneralBean generalBean = GsonUtil.newGson().fromJson(response, GeneralBean.class);
                            // A success code passes the whole GeneralBean to Success; anything
                            // else falls through to Failed.
                            if (generalBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().Success(generalBean);
                                return;
                            }
                            // The server's msg is preferred; when it is empty, a fixed fallback
                            // message is used.
                            getView().Failed(TextUtils.isEmpty(generalBean.getMsg()) ? "\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : generalBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 家／湟鲤获取验证码
     *
     * @param mobile 手机号
     */
    @Override
    public void getVerificationCodeInfo(String mobile) {
        // The type field is always sent as "2" whatever the mobile number, and no sign or token is
        // added.
        OkHttpUtils.post()
                .url("https://app-backend.example/api/getHYzm.do")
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
                        // Transport errors use the same Failed path as registration errors.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().Failed(e.getMessage());
                        } else {
                            getView().Failed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            VerificationCodeBean verificationCodeBean = GsonUtil.newGson().fromJson(response, VerificationCodeBean.class);
                            if (verificationCodeBean.getCode() == Constants.SERVER_SUCCESS) {
                                // The result goes to getVerificationCodeSucess rather than
                                // Success, which keeps a code-request success apart from a
                                // registration success in the view.
                                getView().getVerificationCodeSucess(verificationCodeBean);
                                return;
                            }
                            // Non-success codes show the server's msg, or the fixed fallback
                            // message when that msg is empty.
                            getView().Failed(TextUtils.isEmpty(verificationCodeBean.getMsg()) ? "\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : verificationCodeBean.getMsg());
                        }
                    }
                });
    }
}
