/*
 * Loads a paged news list for a caller-chosen type and reports it through the view's Success or
 * Failed. Unlike the other presenters here, it sends no sign or token. It catches malformed JSON
 * and also reports an empty body as Failed, so a bad response is turned into an error message
 * instead of being dropped.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.RingLakeGameInformationListContract;
import com.google.gson.JsonSyntaxException;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 家／湟鲤资讯列表界面
 */
public class RingLakeGameInformationListPresenter extends BasePresenter<RingLakeGameInformationListContract.getView,RingLakeGameInformationListContract.getModel> implements RingLakeGameInformationListContract.getModel{
    /**
     * 获取资讯列表
     */
    @Override
    public void getInformationList(String type, int page) {
        OkHttpUtils
                .post()
                .url("https://app-backend.example/api/getNewsListH.do")
                .addParams("type",type)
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
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().Failed(e.getMessage());
                        } else {
                            getView().Failed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            InformationListBean listBean;
                            // A body that does not fit the bean throws JsonSyntaxException; it is
                            // caught and treated like a missing result so the fallback message is
                            // shown.
                            try {
                                listBean = GsonUtil.newGson().fromJson(response, InformationListBean.class);
                            } catch (JsonSyntaxException e) {
                                listBean = null;
                            }
                            // The null test comes first, so a failed parse or a JSON body of null
                            // never reaches getCode().
                            if (listBean != null && listBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().Success(listBean);
                                return;
                            }
                            // Falls back to the fixed message when the bean is null or its msg is
                            // empty, and otherwise shows the server's msg.
                            getView().Failed(listBean == null || TextUtils.isEmpty(listBean.getMsg()) ? "\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : listBean.getMsg());
                        } else {
                            // An empty body ends in Failed with the same fallback message, so the
                            // view is told the request did not succeed.
                            getView().Failed("\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5");
                        }
                    }
                });
    }
}
