/*
 * Wraps a health info request in loading hooks: the view's indicator is shown before the request
 * and hidden after it. Errors pass the exception message, or an empty string, to the failure
 * callback. A response only hides the indicator again and hands no data to the view.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.mvp.contract.HealthInfoContract;
import com.stx.core.mvp.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 体质监测 Presenter
 */

public class ConstitutionMonitoringPresenter extends BasePresenter<HealthInfoContract.getHealthInfoView,
        HealthInfoContract.getHealthInfoModel> implements HealthInfoContract.getHealthInfoModel {

    @Override
    public void getHealthInfo() {
        OkHttpUtils
                .post()
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Loading is shown from onBefore, before the request runs.
                        getView().showLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        getView().hideLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if(!TextUtils.isEmpty(e.getMessage())){
                            getView().getHealthInfoFailed(e.getMessage());
                        }else{
                            getView().getHealthInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // hideLoading is also called from onAfter, so on a response the view
                        // receives it twice and must tolerate repeated calls.
                        getView().hideLoading();
                    }
                });
    }

}
