/*
 * Loads the signed-in ring-lake member's information as a page filtered by two caller-given type
 * values. It sends the rid, token and sign saved under the ring preference keys, parses the reply
 * with Gson and calls the view's Success or Failed. The caller passes type1, type2 and page; the
 * presenter keeps no state between calls.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.RingLakeGamePersonalInformationBean;
import com.galrinix.app.mvp.contract.RingLakeGamePersonalInformationContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 家／湟鲤我的信息
 */
public class RingLakeGamePersonalInformationPresenter extends BasePresenter<RingLakeGamePersonalInformationContract.getView, RingLakeGamePersonalInformationContract.getModel> implements RingLakeGamePersonalInformationContract.getModel {

    @Override
    public void getPersonalInformation(String type1, String type2, int page) {
        // Each stored value defaults to an empty string if it was never saved, so the request
        // still goes out without a member id and the server decides the outcome.
        OkHttpUtils.post()
                .url("https://app-backend.example/api/selectHuanMember.do")
                .addParams("rid", SharedPreferencesUtils.getString("ringRId", ""))
                .addParams("token", SharedPreferencesUtils.getString("ringToken", ""))
                .addParams("sign", SharedPreferencesUtils.getString("ringSign", ""))
                .addParams("type1", type1)
                .addParams("type2", type2)
                .addParams("page", String.valueOf(page))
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
                        // A network or HTTP error reaches the view as Failed with the exception
                        // message, or with an empty string when it has none.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().Failed(e.getMessage());
                        } else {
                            getView().Failed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored, and no callback reaches the view.
                        if (!TextUtils.isEmpty(response)) {
                            RingLakeGamePersonalInformationBean personalInformationBean = GsonUtil.newGson().fromJson(response, RingLakeGamePersonalInformationBean.class);
                            // Only Constants.SERVER_SUCCESS counts as success; the whole bean is
                            // passed on for the view to read.
                            if (personalInformationBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().Success(personalInformationBean);
                                return;
                            }
                            // Other codes show the server's msg, or the fixed fallback message
                            // when that msg is empty.
                            getView().Failed(TextUtils.isEmpty(personalInformationBean.getMsg()) ? "\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : personalInformationBean.getMsg());
                        }

                    }
                });
    }
}
