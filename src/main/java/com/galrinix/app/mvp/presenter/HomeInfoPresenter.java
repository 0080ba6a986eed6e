/*
 * Loads the home screen's data with four independent POSTs: a carousel, recommendations, a paged
 * message list and a status flag. None of them sends a token or sign. Each method has its own
 * callback, which parses the reply into its bean type and calls the matching success method on the
 * view. The first three share getHomeInfoFailed, so that call alone doesn't tell the view which
 * load failed. The status request reports success only, and its errors and non-success codes are
 * dropped. The requests don't wait on each other, so their replies can arrive in any order.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.HomeCarouseBean;
import com.galrinix.app.entity.HomeMessageBean;
import com.galrinix.app.entity.HomeRecommendBean;
import com.galrinix.app.mvp.contract.HomeInfoContract;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class HomeInfoPresenter extends BasePresenter<HomeInfoContract.getHomeInfoView,HomeInfoContract.getHomeInfoModel> implements HomeInfoContract.getHomeInfoModel {
    @Override
    public void getHomeCarouselUrl() {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/getCarousel.do")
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
                        // The conditional turns a null or empty exception message into "", with
                        // the same result as the if/else used in the other presenters.
                        getView().getHomeInfoFailed(TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or null body reaches no view method.
                        if (!TextUtils.isEmpty(response)) {
                            HomeCarouseBean bean = GsonUtil.newGson().fromJson(response, HomeCarouseBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getHomeCarouseSuccess(bean);
                            } else {
                                // A blank server msg is replaced by the fixed fallback text.
                                getView().getHomeInfoFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void getHomeRecommend() {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/getRecommend.do")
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
                        getView().getHomeInfoFailed(TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            // The raw body is printed only after the empty check, so empty replies
                            // are not printed.
                            System.out.println("-------->"+response);
                            HomeRecommendBean bean = GsonUtil.newGson().fromJson(response, HomeRecommendBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getHomeRecommendSuccess(bean);
                            } else {
                                getView().getHomeInfoFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void getHomeMessageList(int page) {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/getMessage.do")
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
                        // The failure text is the exception message, or "", shared with the
                        // carousel and recommendation loads.
                        getView().getHomeInfoFailed(TextUtils.isEmpty(e.getMessage()) ? "" : e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            HomeMessageBean bean = GsonUtil.newGson().fromJson(response, HomeMessageBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                // Each successful page is delivered as its own HomeMessageBean,
                                // and any combining with earlier pages is left to the view.
                                getView().getHomeMessageListSucess(bean);
                            } else {
                                getView().getHomeInfoFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }

    @Override
    public void getRingLakeGameStatus() {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/showH.do")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                    }

                    @Override
                    public void onAfter(int id) {
                    }

                    // Transport errors of the status request are not reported to the view at all.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            GeneralBean bean = GsonUtil.newGson().fromJson(response, GeneralBean.class);
                            // Only a success code reaches the view, and any other code, together
                            // with its msg, is discarded without a call.
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getRingLakeGameStatusSucess(bean);
                            }
                        }
                    }
                });
    }

}
