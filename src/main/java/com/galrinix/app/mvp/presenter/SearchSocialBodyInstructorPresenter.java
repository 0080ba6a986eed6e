/*
 * Searches the social sports instructor list page by page and reports it through searchSuccess or
 * getFailed. The CustomDialog passed in is shown for the length of each request. The caller's
 * search text is sent under the field name "search" rather than "title", together with the general
 * token, the sign, a caller-given type and the page. The response is parsed into
 * SocialBodyInstructorListBean.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.SocialBodyInstructorListBean;
import com.galrinix.app.mvp.contract.SearchSocialBodyInstructorContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class SearchSocialBodyInstructorPresenter extends BasePresenter<SearchSocialBodyInstructorContract.getView, SearchSocialBodyInstructorContract.getModel> implements SearchSocialBodyInstructorContract.getModel {

    /**
     * Must be non-null, since it is shown in onBefore and dismissed in onAfter without a check.
     */
    private CustomDialog dialog;

    public SearchSocialBodyInstructorPresenter(CustomDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     * 搜索社会体育指导员列表
     */
    @Override
    public void getSearchInfo(String title, String type, int page) {
        // An empty stored token or sign is still sent as an empty field.
        OkHttpUtils.post()
                .url("https://app-backend.example/api/getInstructorList.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("search", title)
                .addParams("type", type )
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Opened before the request is sent, so overlapping searches each open and
                        // close the same dialog.
                        dialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        // Dismissed in onAfter, so one place closes it after both the error and
                        // the response paths.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            // Transport errors go to getFailed with the exception message, or with
                            // an empty string when there is none.
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body triggers no callback, though the dialog is still dismissed
                        // in onAfter.
                        if (!TextUtils.isEmpty(response)) {
                            SocialBodyInstructorListBean socialBodyInstructorListBean = GsonUtil.newGson().fromJson(response, SocialBodyInstructorListBean.class);
                            if (socialBodyInstructorListBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().searchSuccess(socialBodyInstructorListBean);
                                return;
                            }
                            // Non-success codes show the server's msg, or the fixed fallback
                            // message when that msg is empty.
                            getView().getFailed(TextUtils.isEmpty(socialBodyInstructorListBean.getMsg()) ? "\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : socialBodyInstructorListBean.getMsg());
                        }
                    }
                });
    }
}
