/*
 * Loads one page of the venue list, filtered by type and flag and tied to the user's stored
 * position, and delivers it to the view. getVenuesServiceListInfo posts sign, token, type, page,
 * flag, latitude and longitude. A non-empty response is parsed into VenuesServiceListInfoBean and
 * checked against Constants.SERVER_SUCCESS. The result goes to the matching success or failure
 * callback on the view.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.google.gson.Gson;
import com.galrinix.app.entity.VenuesServiceListInfoBean;
import com.galrinix.app.mvp.contract.VenuesServiceListInfoContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class VenuesServiceListInfoPresenter extends BasePresenter<VenuesServiceListInfoContract.getVenuesServiceListInfoView, VenuesServiceListInfoContract.getVenuesServiceListInfoModel> implements VenuesServiceListInfoContract.getVenuesServiceListInfoModel {
    /**
     * All three ints are sent as decimal text, so type 1, page 2, flag 0 become "1", "2" and "0".
     */
    @Override
    public void getVenuesServiceListInfo(int type, int page, int flag) {

        // Latitude and longitude are read from shared preferences as strings. When no position has
        // been stored, both are sent as empty strings.
        OkHttpUtils
                .post()
                .url("https://api.example/api/getVenuesList.do")
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("type", type + "")
                .addParams("page", page + "")
                .addParams("flag", flag + "")
                .addParams("latitude", SharedPreferencesUtils.getString("latitude", ""))
                .addParams("longitude", SharedPreferencesUtils.getString("longitude", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {

                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            // A null or empty exception message becomes "", so the failure text is
                            // never null.
                            getView().getVenuesServiceListInfoFailed(e.getMessage());
                        } else {
                            getView().getVenuesServiceListInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The raw body is printed to standard output before any checks, including
                        // when it is empty.
                        System.out.println("--------->" + response);
                        // An empty or null body produces no view callback.
                        if (!TextUtils.isEmpty(response)) {
                            Gson gson = GsonUtil.newGson();
                            VenuesServiceListInfoBean venuesServiceListInfoBean = gson.fromJson(response, VenuesServiceListInfoBean.class);
                            if (venuesServiceListInfoBean.getCode() == Constants.SERVER_SUCCESS) {
                                // The parsed bean is passed whole; the view takes the page of
                                // venues from it.
                                getView().getVenuesServiceListInfoSuccess(venuesServiceListInfoBean);
                            } else {
                                // The server msg is shown when present, and a fixed fallback text
                                // otherwise. Loading is not hidden here.
                                getView().getVenuesServiceListInfoFailed(TextUtils.isEmpty(venuesServiceListInfoBean.getMsg()) ? "服务器请求失败，请重试" : venuesServiceListInfoBean.getMsg());
                            }
                        }


                    }

                    @Override
                    public void onAfter(int id) {

                    }
                });
    }
}
