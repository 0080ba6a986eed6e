/*
 * Loads calendar data through two requests exposed to the view: a month request by rid and date,
 * and a day request that adds type, coordinates and page. Both post form parameters including the
 * stored token and sign. Both parse the JSON body with Gson and check the bean code against the
 * server success constant. Month results and errors go to the month callbacks and day results and
 * errors to the day callbacks, so the view can tell the two requests apart.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.CalendarDayBean;
import com.galrinix.app.entity.CalendarMonthBean;
import com.galrinix.app.mvp.contract.CalendarContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

/**
 * 日历 Presenter
 */

public class CalendarPresenter extends BasePresenter<CalendarContract.getCalendarView, CalendarContract.getCalendarModel> implements CalendarContract.getCalendarModel {

    /**
     * Requests competitions for one month; the date string is forwarded unchanged, so its format
     * is set by the caller.
     */
    @Override
    public void getMonthInfo(String rid, String date) {
        OkHttpUtils
                .post()
                .url("https://app-backend.example/api/getCompetition.do")
                .addParams("rid", rid)
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("date", date)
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
                            getView().getMonthFailed(e.getMessage());
                        } else {
                            getView().getMonthFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored; otherwise the whole body is parsed into a
                        // month bean before the code is checked.
                        if (!TextUtils.isEmpty(response)) {
                            CalendarMonthBean bean = GsonUtil.newGson()
                                    .fromJson(response, CalendarMonthBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getMonthSuccess(bean);
                            } else {
                                // Server-side failures reuse the month failure callback with the
                                // server message, or a fixed retry prompt when the message is
                                // empty.
                                getView().getMonthFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }

    /**
     * All six arguments are strings, so the caller converts coordinates and the page number before
     * calling; each is sent exactly as passed.
     */
    @Override
    public void getDayInfo(String rid, String type, String date, String latitude, String longitude, String page) {
        // Token and sign sit between rid and the remaining fields; as form parameters their order
        // carries no meaning, only their names do.
        OkHttpUtils
                .post()
                .url("https://app-backend.example/api/getDayCompetition.do")
                .addParams("rid", rid)
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("type", type)
                .addParams("date", date)
                .addParams("latitude", latitude)
                .addParams("longitude", longitude)
                .addParams("page", page)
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
                            // Network failures on the day request go to the day failure callback,
                            // never the month one, with an empty string when the exception has no
                            // message.
                            getView().getDayhFailed(e.getMessage());
                        } else {
                            getView().getDayhFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        if (!TextUtils.isEmpty(response)) {
                            CalendarDayBean bean = GsonUtil.newGson()
                                    .fromJson(response, CalendarDayBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                // Day success hands the parsed day bean to the view; a non-success
                                // code falls through to the day failure callback below.
                                getView().getDaySucess(bean);
                            } else {
                                getView().getDayhFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }

}
