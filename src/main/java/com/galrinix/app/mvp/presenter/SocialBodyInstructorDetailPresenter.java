/*
 * Loads one instructor's detail record by id and reports the result to the attached view. getInfo
 * posts the stored token and sign together with the id. The asynchronous callback parses the body
 * with Gson into a SocialBodyInstructorDetailBean. It then calls getSuccess when the bean's code
 * equals Constants.SERVER_SUCCESS, and getFailed otherwise.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.google.gson.Gson;
import com.galrinix.app.entity.SocialBodyInstructorDetailBean;
import com.galrinix.app.mvp.contract.SociaBodyInstructorDetailContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class SocialBodyInstructorDetailPresenter extends BasePresenter<SociaBodyInstructorDetailContract.getView, SociaBodyInstructorDetailContract.getModel> implements SociaBodyInstructorDetailContract.getModel {
    @Override
    public void getInfo(String id) {
        // Token and sign are read from shared preferences each time the request is built. Each
        // falls back to an empty string when nothing is stored, so the request is still sent with
        // blank values.
        OkHttpUtils
                .post()
                .url("https://api.example/api/getInstructorInfo.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // TextUtils.isEmpty treats both null and "" as empty. A missing exception
                        // message therefore reaches the view as "" rather than null.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A null or empty body produces no view callback at all, neither success
                        // nor failure.
                        if (!TextUtils.isEmpty(response)){
                            Gson gson = GsonUtil.newGson();
                            SocialBodyInstructorDetailBean socialBodyInstructorDetailBean = gson.fromJson(response, SocialBodyInstructorDetailBean.class);
                            // The bean's code field alone decides success. The message is only
                            // read on the failure branch.
                            if (socialBodyInstructorDetailBean.getCode() == Constants.SERVER_SUCCESS){
                                getView().getSuccess(socialBodyInstructorDetailBean);
                            } else {
                                // Loading is hidden only on this server-failure branch. The
                                // success and network-error paths leave it to the view.
                                getView().hideLoading();
                                // If the server sent no msg, a fixed fallback text is shown so the
                                // view never gets an empty failure message here.
                                getView().getFailed(TextUtils.isEmpty(socialBodyInstructorDetailBean.getMsg())?"服务器请求失败，请重试":socialBodyInstructorDetailBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {

                    }
                });
    }
}
