/*
 * Searches venues by title, one page at a time, against the same list endpoint the general search
 * uses, with the type fixed to "8". The CustomDialog passed to the constructor covers each
 * request. The parsed SearchVenuesBean goes to searchSuccess when the code equals
 * Constants.SERVER_SUCCESS, and the error text goes to getFailed otherwise.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.SearchVenuesBean;
import com.galrinix.app.mvp.contract.SearchVenuesContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class SearchVenuesPresenter extends BasePresenter<SearchVenuesContract.getView,SearchVenuesContract.getModel> implements SearchVenuesContract.getModel{
    /**
     * Must be non-null, because the request callbacks show and dismiss it directly.
     */
    private CustomDialog dialog;

    public SearchVenuesPresenter(CustomDialog dialog) {
        super();
        this.dialog = dialog;
    }

    /**
     *  获取搜索场馆列表
     */
    @Override
    public void getSearchInfo(String title,int page) {
        // Only the title and page come from the caller; the token and sign are the general stored
        // values, empty if never saved.
        OkHttpUtils.post()
                .url("https://app-backend.example/api/getList.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("title", title)
                .addParams("type", "8" )
                .addParams("page", page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // Shown before the request is sent.
                        dialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        // Dismissed in onAfter, so the same line closes the dialog whether the
                        // request failed or returned a body.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body is ignored, and neither searchSuccess nor getFailed is
                        // called.
                        if (!TextUtils.isEmpty(response)) {
                            SearchVenuesBean searchVenuesBean = GsonUtil.newGson().fromJson(response, SearchVenuesBean.class);
                            if (searchVenuesBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().searchSuccess(searchVenuesBean);
                                return;
                            }
                            // The server's msg is preferred; when it is empty, a fixed fallback
                            // message is shown.
                            getView().getFailed(TextUtils.isEmpty(searchVenuesBean.getMsg()) ? "\u670d\u52a1\u5668\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u91cd\u8bd5" : searchVenuesBean.getMsg());
                        }
                    }
                });
    }
}
