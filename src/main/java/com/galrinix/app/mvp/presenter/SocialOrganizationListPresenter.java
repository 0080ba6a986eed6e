/*
 * Issues a POST request with no parameters and drives only the view's loading indicator. The
 * response body is never read. onBefore shows loading, and onError reports the exception message.
 * onResponse and onAfter both hide loading.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.mvp.contract.SocialOrganizationListContract;
import com.stx.core.mvp.BasePresenter;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class SocialOrganizationListPresenter extends BasePresenter<SocialOrganizationListContract.getView, SocialOrganizationListContract.getModel> implements SocialOrganizationListContract.getModel {
    @Override
    public void getInfo() {
        OkHttpUtils
                .post()
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Loading is shown before the request starts. onAfter hides it again after
                        // both success and error, since the library calls onAfter in both cases.
                        getView().showLoading();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            // A missing exception message becomes "" so the failure text is never
                            // null.
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The body is discarded; only the loading state changes.
                        getView().hideLoading();
                    }

                    @Override
                    public void onAfter(int id) {
                        getView().hideLoading();
                    }
                });
    }
}
