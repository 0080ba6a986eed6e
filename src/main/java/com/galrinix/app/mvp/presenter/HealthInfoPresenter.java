/*
 * Fetches the user's BMI data with the stored token and sign, and passes a HealthBean or an error
 * message to the attached view through the health-info contract. getHealthInfo builds the POST,
 * and the anonymous callback parses the reply and branches on the server code.
 * FitnessGuidePresenter implements the same contract, but this presenter shows no loading
 * indicator.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.HealthBean;
import com.galrinix.app.mvp.contract.HealthInfoContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class HealthInfoPresenter extends BasePresenter<HealthInfoContract.getHealthInfoView,HealthInfoContract.getHealthInfoModel> implements HealthInfoContract.getHealthInfoModel {
    @Override
    public void getHealthInfo() {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/getBMI.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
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
                        // The failure text is the exception message, or "" when that message is
                        // null or empty.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getHealthInfoFailed(e.getMessage());
                        } else {
                            getView().getHealthInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or null body reaches no view method.
                        if (!TextUtils.isEmpty(response)) {
                            HealthBean bean = GsonUtil.newGson().fromJson(response, HealthBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getHealthInfoSuccess(bean);
                            } else {
                                // A blank server msg is replaced by the fixed fallback text.
                                getView().getHealthInfoFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }
}
