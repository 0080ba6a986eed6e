/*
 * Requests one page of the instructor list and passes the parsed result to the view. getInfo posts
 * the stored token and sign with the page number. The callback turns a non-empty body into a
 * SocialBodyInstructorListBean and branches on its code against Constants.SERVER_SUCCESS. A match
 * goes to getSuccess; any other code, and network errors, go to getFailed.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.google.gson.Gson;
import com.galrinix.app.entity.SocialBodyInstructorListBean;
import com.galrinix.app.mvp.contract.SocialBodyInstructorContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class SocialBodyInstructorPresenter extends BasePresenter<SocialBodyInstructorContract.getSocialBodyInstructorView, SocialBodyInstructorContract.getSocialBodyInstructorModel> implements SocialBodyInstructorContract.getSocialBodyInstructorModel {
    /**
     * Each call issues one independent request. Results from overlapping calls reach the view in
     * whatever order they complete.
     */
    @Override
    public void getInfo(int page) {
        // The int page is turned into text by string concatenation, so page 3 is sent as "3".
        OkHttpUtils
                .post()
                .url("https://api.example/api/getInstructorList.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A null or empty exception message is forwarded as "", keeping the
                        // failure text non-null.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or null body is ignored silently; the view hears nothing for
                        // it.
                        if (!TextUtils.isEmpty(response)){
                            Gson gson = GsonUtil.newGson();
                            SocialBodyInstructorListBean socialBodyInstructorListBean = gson.fromJson(response, SocialBodyInstructorListBean.class);
                            if (socialBodyInstructorListBean.getCode() == Constants.SERVER_SUCCESS){
                                getView().getSuccess(socialBodyInstructorListBean);
                            } else {
                                // Loading is hidden before reporting a server-side failure. On
                                // success the view is expected to handle its own loading state.
                                getView().hideLoading();
                                // The server's msg is preferred, and a fixed fallback text is used
                                // when it is null or empty.
                                getView().getFailed(TextUtils.isEmpty(socialBodyInstructorListBean.getMsg())?"服务器请求失败，请重试":socialBodyInstructorListBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {

                    }
                });
    }
}
