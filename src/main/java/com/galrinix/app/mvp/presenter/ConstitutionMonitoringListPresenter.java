/*
 * Fetches one page of a news list filtered by an id, using the stored token and sign, and hands
 * the parsed information list bean to the view. The JSON body is parsed with Gson and routed by
 * its code to getSuccess or getFailed. Transport errors pass their message, or an empty string, to
 * getFailed.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.ConstitutionMonitoringListContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 体质监测列表 Presenter
 */

public class ConstitutionMonitoringListPresenter extends BasePresenter<ConstitutionMonitoringListContract.getView,
        ConstitutionMonitoringListContract.getModel> implements ConstitutionMonitoringListContract.getModel {

    /**
     * The view learns of the result only through its callbacks; nothing is returned or cached
     * here.
     */
    @Override
    public void getInfo(String id, int page) {
        // The id argument is sent under the name type, and the int page becomes its decimal string
        // by concatenation, so page 2 is sent as "2".
        OkHttpUtils
                .post()
                .url("https://app-backend.example/api/getNewsList.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("type", id)
                .addParams("page", page+"")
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
                        }else{
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body produces no callback; a non-empty one is parsed before its
                        // code is compared with the success constant.
                        if (!TextUtils.isEmpty(response)) {
                            InformationListBean bean = GsonUtil.newGson()
                                    .fromJson(response, InformationListBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getSuccess(bean);
                            }else{
                                // A non-success code reports the server message, or a fixed retry
                                // prompt when that message is empty.
                                getView().getFailed(TextUtils.isEmpty(bean.getMsg())? "服务器请求失败，请重试" :bean.getMsg());
                            }
                        }
                    }
                });
    }

}
