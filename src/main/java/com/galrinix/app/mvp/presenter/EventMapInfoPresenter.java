/*
 * Requests competitions of a given type together with the stored latitude and longitude, and
 * passes an EventMapBean or an error message to the attached view. getEventMapInfo builds the
 * POST. The anonymous callback parses the reply and chooses getEventMapInfoSuccess or
 * getEventMapInfoFailed by the server code. No dialog or loading indicator wraps the request.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.EventMapBean;
import com.galrinix.app.mvp.contract.EventMapContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class EventMapInfoPresenter extends BasePresenter<EventMapContract.getEventMapInfoView,EventMapContract.getEventMapModel> implements EventMapContract.getEventMapModel {
    @Override
    public void getEventMapInfo(String type) {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/getDayCompetition.do")
                .addParams("token", SharedPreferencesUtils.getString("token",""))
                .addParams("sign", SharedPreferencesUtils.getString("sign",""))
                .addParams("type", type)
                .addParams("latitude", SharedPreferencesUtils.getString("latitude",""))
                .addParams("longitude", SharedPreferencesUtils.getString("longitude",""))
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
                            getView().getEventMapInfoFailed(e.getMessage());
                        } else {
                            getView().getEventMapInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is printed to standard output before any check, so an empty
                        // body is printed too.
                        System.out.println("------->"+response);
                        // An empty or null body reaches no view method.
                        if (!TextUtils.isEmpty(response)) {
                            EventMapBean bean = GsonUtil.newGson().fromJson(response, EventMapBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getEventMapInfoSuccess(bean);
                            } else {
                                // A blank server msg is replaced by the fixed fallback text.
                                getView().getEventMapInfoFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }
}
