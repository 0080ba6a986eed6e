/*
 * Loads one page of a typed news list for the sports knowledge screen and hands it to the view.
 * The request carries only type and page, without the token and sign that other presenters read
 * from shared preferences. A non-empty body is parsed into InformationListBean. The view gets
 * getSuccess when the code equals Constants.SERVER_SUCCESS, and getFailed otherwise.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.google.gson.Gson;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.SportsKnowledgeContract;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class SportsKnowledgePresenter extends BasePresenter<SportsKnowledgeContract.getSportsKnowledgeView, SportsKnowledgeContract.getSportsKnowledgeListModel> implements SportsKnowledgeContract.getSportsKnowledgeListModel {
    @Override
    public void getSportsKnowledgeList(String type, int page) {
        // Page is converted by concatenation, so 2 becomes "2". Type is sent as given.
        OkHttpUtils
                .post()
                .url("https://api.example/api/getNewsList.do")
                .addParams("type",type)
                .addParams("page",page+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            // Unlike the neighbouring presenters, an empty exception message is
                            // replaced with the fixed fallback text instead of "". The view
                            // therefore always gets a readable message on network errors.
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("服务器请求失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or null body ends the callback with no view call.
                        if (!TextUtils.isEmpty(response)){
                            Gson gson = GsonUtil.newGson();
                            InformationListBean informationListBean = gson.fromJson(response, InformationListBean.class);
                            if (informationListBean.getCode() == Constants.SERVER_SUCCESS){
                                getView().getSuccess(informationListBean);
                            } else {
                                // The server msg wins when present; otherwise the same fallback
                                // text used for network errors is shown.
                                getView().getFailed(TextUtils.isEmpty(informationListBean.getMsg())?"服务器请求失败，请重试":informationListBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {

                    }
                });
    }
}
