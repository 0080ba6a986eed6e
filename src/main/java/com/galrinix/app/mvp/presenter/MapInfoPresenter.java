/*
 * Fetches the venue list for the map screen, sending the session sign and token and the stored
 * latitude and longitude from SharedPreferences. The request is posted in the background, the JSON
 * reply is parsed into VenuesServiceListInfoBean, and the result goes to getMapInfoSuccess or
 * getMapInfoFailed on the view. The stored values have to be written before getMapInfo is called,
 * because each read falls back to an empty string.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.VenuesServiceListInfoBean;
import com.galrinix.app.mvp.contract.MapInfoContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class MapInfoPresenter extends BasePresenter<MapInfoContract.getMapInfoView, MapInfoContract.getMapInfoModel>
        implements MapInfoContract.getMapInfoModel {

    @Override
    public void getMapInfo() {
        // All four stored values are read when the request is built, so a location saved
        // afterwards does not change a request already sent; the type field is fixed at 8.
        OkHttpUtils
                .post()
                .url("https://api.example/api/getVenuesList.do")
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("type", "8")
                .addParams("latitude", SharedPreferencesUtils.getString("latitude", ""))
                .addParams("longitude", SharedPreferencesUtils.getString("longitude", ""))
                .build()
                .execute(new StringCallback() {
                    // The before and after hooks are empty, so no loading state is shown for this
                    // request.
                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An exception without a message reaches the view as an empty string.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getMapInfoFailed(e.getMessage());
                        } else {
                            getView().getMapInfoFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body produces no callback to the view at all.
                        if (!TextUtils.isEmpty(response)) {
                            VenuesServiceListInfoBean venuesServiceListInfoBean = GsonUtil.newGson().fromJson(response, VenuesServiceListInfoBean.class);
                            // Only a code equal to Constants.SERVER_SUCCESS delivers the venue
                            // list; any other code forwards the server's msg, or the retry prompt
                            // when msg is empty.
                            if (venuesServiceListInfoBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getMapInfoSuccess(venuesServiceListInfoBean);
                            } else
                                getView().getMapInfoFailed(TextUtils.isEmpty(venuesServiceListInfoBean.getMsg()) ? "服务器请求失败，请重试" : venuesServiceListInfoBean.getMsg());
                        }
                    }
                })
        ;
    }

}
