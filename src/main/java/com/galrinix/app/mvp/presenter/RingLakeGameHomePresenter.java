/*
 * Fetches the two things the ring-lake game home screen shows, a carousel and a paged message
 * list, by POSTing to the backend with OkHttpUtils. Both requests send the sign and token saved
 * under the ringSign and ringToken preference keys and parse the JSON body with Gson into a bean.
 * The bean goes to the view's matching success method when its code equals
 * Constants.SERVER_SUCCESS; network errors and other codes go to the shared Failed method. The
 * presenter holds no fields, so the two calls are independent and may run in any order.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.RingLakeGameHomeCarouselBean;
import com.galrinix.app.entity.RingLakeGameHomeMessagesBean;
import com.galrinix.app.mvp.contract.RingLakeGameHomeContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 家／湟鲤擂台赛
 */
public class RingLakeGameHomePresenter extends BasePresenter<RingLakeGameHomeContract.getView, RingLakeGameHomeContract.getModel>
        implements RingLakeGameHomeContract.getModel {

    /**
     * 获取轮播图
     */
    @Override
    public void getRingCarouselUrl() {
        // Both credentials default to an empty string when nothing was saved, so the request is
        // still sent and the server decides whether to accept it.
        OkHttpUtils.post()
                .url("https://app-backend.example/api/getCarouselH.do")
                .addParams("sign", SharedPreferencesUtils.getString("ringSign", ""))
                .addParams("token", SharedPreferencesUtils.getString("ringToken", ""))
                .build()
                .execute(new StringCallback() {
                    // onBefore and onAfter are left empty, so no progress dialog is shown around
                    // this request.
                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {

                    }


                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network or HTTP error reaches the view as Failed, with the exception's
                        // message, or with an empty string when the exception has none.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().Failed(e.getMessage());
                        } else {
                            getView().Failed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body triggers no callback, so the view gets neither success nor
                        // Failed.
                        if (!TextUtils.isEmpty(response)) {
                            RingLakeGameHomeCarouselBean ringLakeGameHomeCarouselBean = GsonUtil.newGson().fromJson(response, RingLakeGameHomeCarouselBean.class);
                            // Only the server's success code counts; any other code goes to Failed
                            // even if the bean holds data.
                            if (ringLakeGameHomeCarouselBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getRingCarouseSuccess(ringLakeGameHomeCarouselBean);
                                return;
                            }
                            // The server's msg is preferred; when it is empty, a fixed fallback
                            // message is shown.
                            getView().Failed(TextUtils.isEmpty(ringLakeGameHomeCarouselBean.getMsg()) ? "\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : ringLakeGameHomeCarouselBean.getMsg());
                        }
                    }
                });
    }

    /**
     * 获取消息列表
     */
    @Override
    public void getRingMessageList(int page) {
        // Same flow as the carousel request plus a page number sent as a decimal string, e.g. page
        // 2 is sent as "2"; the caller decides which page to ask for.
        OkHttpUtils.post()
                .url("https://app-backend.example/api/getMessageH.do")
                .addParams("sign", SharedPreferencesUtils.getString("ringSign", ""))
                .addParams("token", SharedPreferencesUtils.getString("ringToken", ""))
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
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().Failed(e.getMessage());
                        } else {
                            getView().Failed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            RingLakeGameHomeMessagesBean ringGameHomeMessagesBean = GsonUtil.newGson().fromJson(response, RingLakeGameHomeMessagesBean.class);
                            if (ringGameHomeMessagesBean.getCode() == Constants.SERVER_SUCCESS) {
                                // The whole bean is passed on; adding the page to what is already
                                // shown is up to the view.
                                getView().getRingMessageListSucess(ringGameHomeMessagesBean);
                                return;
                            }
                            getView().Failed(TextUtils.isEmpty(ringGameHomeMessagesBean.getMsg()) ? "\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : ringGameHomeMessagesBean.getMsg());
                        }
                    }
                });
    }
}
