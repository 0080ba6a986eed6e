/*
 * Backs a venue detail screen with three independent POST calls that all report to one view.
 * getVenuesServiceInfo loads the detail and wraps its request in the injected dialog. collection
 * sends a collect action, and isCollection asks whether the item is already collected. Every call
 * posts the stored token and sign. Each parses the body with Gson and compares the code with
 * Constants.SERVER_SUCCESS. All three route their failures to getInfoFailed, so the view cannot
 * tell from the callback which request failed.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.google.gson.Gson;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VenuesServiceDetailBean;
import com.galrinix.app.mvp.contract.VenuesServiceDetailInfoContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class VenuesServiceDetailInfoPresenter extends BasePresenter<VenuesServiceDetailInfoContract.getVenuesServiceDetailInfoView, VenuesServiceDetailInfoContract.getVenuesServiceDetailInfoModel> implements VenuesServiceDetailInfoContract.getVenuesServiceDetailInfoModel {

    /**
     * Progress dialog supplied by the caller. Only getVenuesServiceInfo shows and dismisses it;
     * the two collection calls leave it untouched.
     */
    CustomDialog dialog;

    /**
     * The dialog must be non-null, because the detail request calls show and dismiss on it without
     * checking.
     */
    public VenuesServiceDetailInfoPresenter(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void getVenuesServiceInfo(String conId) {
        OkHttpUtils
                .post()
                .url("https://api.example/api/getVenuesInfo.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("conId", conId)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The dialog opens before the request is sent, blocking the screen while
                        // the detail loads.
                        dialog.show();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The dialog is closed here as soon as an error arrives. onAfter closes it
                        // again once the request finishes.
                        dialog.dismiss();
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            // A null or empty exception message is forwarded as "".
                            getView().getInfoFailed(e.getMessage());
                        } else {
                            getView().getInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or null body skips both view callbacks, but onAfter still
                        // dismisses the dialog.
                        if (!TextUtils.isEmpty(response)){
                            Gson gson = GsonUtil.newGson();
                            VenuesServiceDetailBean venuesServiceDetailBean = gson.fromJson(response, VenuesServiceDetailBean.class);
                            if (venuesServiceDetailBean.getCode() == Constants.SERVER_SUCCESS){
                                getView().getInfoSuccess(venuesServiceDetailBean);
                            } else {
                                // The server msg is used when present, and a fixed fallback text
                                // otherwise.
                                getView().getInfoFailed(TextUtils.isEmpty(venuesServiceDetailBean.getMsg())?"服务器请求失败，请重试":venuesServiceDetailBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {
                        // Runs after both success and error, so the dialog is closed on every
                        // completed request.
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Sends a collect action for the item conId with the given type. No dialog or loading state is
     * involved.
     */
    @Override
    public void collection(String conId, String type) {
        OkHttpUtils
                .post()
                .url("https://api.example/api/collect.do")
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
                    public void onError(Call call, Exception e, int id) {
                        // Network errors are reported through the same getInfoFailed callback used
                        // for detail loading.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getInfoFailed(e.getMessage());
                        } else {
                            getView().getInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)){
                            Gson gson = GsonUtil.newGson();
                            // The reply is parsed into GeneralBean, which only needs a code and a
                            // msg for this branching.
                            GeneralBean generalBean = gson.fromJson(response, GeneralBean.class);
                            if (generalBean.getCode() == Constants.SERVER_SUCCESS){
                                // Success is reported through collectionSuccess, which is separate
                                // from the detail success callback.
                                getView().collectionSuccess(generalBean);
                            } else {
                                getView().getInfoFailed(TextUtils.isEmpty(generalBean.getMsg())?"服务器请求失败，请重试":generalBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {

                    }
                });
    }

    /**
     * Asks the server whether conId of the given type is already collected. The answer is
     * delivered through isCollectionSuccess.
     */
    @Override
    public void isCollection(String conId, String type) {
        OkHttpUtils
                .post()
                .url("https://api.example/api/isCollect.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("conId", conId)
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getInfoFailed(e.getMessage());
                        } else {
                            getView().getInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)){
                            Gson gson = GsonUtil.newGson();
                            GeneralBean generalBean = gson.fromJson(response, GeneralBean.class);
                            if (generalBean.getCode() == Constants.SERVER_SUCCESS){
                                // Only a success code reaches isCollectionSuccess; the bean is
                                // passed whole, and the view reads the collected state from it.
                                getView().isCollectionSuccess(generalBean);
                            } else {
                                // A non-success code is treated as a failure and shown with the
                                // server msg or the fallback text.
                                getView().getInfoFailed(TextUtils.isEmpty(generalBean.getMsg())?"服务器请求失败，请重试":generalBean.getMsg());
                            }
                        }
                    }

                    @Override
                    public void onAfter(int id) {

                    }
                });
    }
}
