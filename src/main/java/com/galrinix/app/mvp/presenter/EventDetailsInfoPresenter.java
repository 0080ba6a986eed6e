/*
 * Loads one competition's details and sends a collect request for it, both signed with the stored
 * token and sign, and reports the results to the attached view. The CustomDialog passed to the
 * constructor is shown while the details request runs and dismissed when it ends. The collect
 * request shows no dialog. Both requests report failures through the same
 * getEventDetailsInfoFailed, so that call alone doesn't tell the view which request failed.
 * Details success delivers an EnrollmentDetailBean, and collect success delivers a GeneralBean
 * through collectionSuccess.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.EnrollmentDetailBean;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.mvp.contract.EventDetailsInfoContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class EventDetailsInfoPresenter extends BasePresenter<EventDetailsInfoContract.getEventDetailsInfoView,EventDetailsInfoContract.getEventDetailsInfoModel> implements EventDetailsInfoContract.getEventDetailsInfoModel {

    /**
     * The caller supplies this dialog, and every details request from this presenter reuses it. It
     * must be non-null before getEventDetailsInfo runs, because onBefore shows it without a check.
     */
    CustomDialog dialog;

    public EventDetailsInfoPresenter(CustomDialog dialog){
        this.dialog=dialog;
    }
    @Override
    public void getEventDetailsInfo(String conId, String type) {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/getCompetitionInfo.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("conId", conId)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // onBefore runs before the request is sent, so the dialog covers the whole
                        // wait.
                        dialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        // OkHttpUtils calls onAfter after either onResponse or onError, so the
                        // dialog is dismissed on success and on failure alike.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getEventDetailsInfoFailed(e.getMessage());
                        } else {
                            getView().getEventDetailsInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body reports nothing to the view, although onAfter still
                        // dismisses the dialog.
                        if (!TextUtils.isEmpty(response)) {
                            EnrollmentDetailBean bean = GsonUtil.newGson().fromJson(response,EnrollmentDetailBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getEventDetailsInfoSuccess(bean);
                            } else {
                                // A blank server msg is replaced by the fixed fallback text before
                                // it reaches the view.
                                getView().getEventDetailsInfoFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void collection(String conId, String type) {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/collect.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("conid", conId)
                .addParams("type", type)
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
                            // Collect errors go to the same failure method as details errors, with
                            // "" when the exception has no message.
                            getView().getEventDetailsInfoFailed(e.getMessage());
                        } else {
                            getView().getEventDetailsInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            GeneralBean bean = GsonUtil.newGson().fromJson(response, GeneralBean.class);
                            // Success of collect is reported separately through collectionSuccess,
                            // while its failures share getEventDetailsInfoFailed.
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().collectionSuccess(bean);
                            } else {
                                getView().getEventDetailsInfoFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }
}
