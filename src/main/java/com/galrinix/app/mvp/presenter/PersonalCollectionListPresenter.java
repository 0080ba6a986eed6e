/*
 * Loads one page of the signed-in user's collection list, sending the stored token and sign with
 * the page number. The JSON reply becomes a PersonalCollectionListBean that reaches getSuccess
 * only when its code equals Constants.SERVER_SUCCESS; a transport error or any other code goes to
 * getFailed. The presenter shows no loading state itself.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.PersonalCollectionListBean;
import com.galrinix.app.mvp.contract.PersonalCollectionListContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class PersonalCollectionListPresenter extends BasePresenter<PersonalCollectionListContract.getView, PersonalCollectionListContract.getModel>
        implements PersonalCollectionListContract.getModel {

    @Override
    public void getInfo(int page) {
        // Token and sign default to empty strings when nothing is stored, so the request is still
        // sent for a signed-out user and the outcome depends on the server's reply.
        OkHttpUtils
                .post()
                .url("https://api.example/api/collectList.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("page", page + "")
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
                        // An exception without a message is passed to the view as an empty string.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored, leaving the view with neither callback.
                        if (!TextUtils.isEmpty(response)) {
                            PersonalCollectionListBean personalCollectionListBean = GsonUtil.newGson().fromJson(response, PersonalCollectionListBean.class);
                            // For failures the server's msg is preferred; an empty msg is replaced
                            // with the fixed retry prompt.
                            if (personalCollectionListBean.getCode() == Constants.SERVER_SUCCESS)
                                getView().getSuccess(personalCollectionListBean);
                            else
                                getView().getFailed(TextUtils.isEmpty(personalCollectionListBean.getMsg()) ? "服务器请求失败，请重试" : personalCollectionListBean.getMsg());

                        }
                    }
                })
        ;
    }
}
