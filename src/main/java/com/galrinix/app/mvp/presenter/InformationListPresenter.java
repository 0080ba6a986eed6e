/*
 * Requests one page of news items of a given type and reports the parsed result to the attached
 * view. The presenter is the model of its own contract: the view calls getInformationList, the
 * HTTP library posts the form in the background, and the callback passes either the parsed bean or
 * a failure message back to the view. No loading state is shown, because the before and after
 * hooks are empty.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.InformationListBean;
import com.galrinix.app.mvp.contract.InformationListContract;
import com.galrinix.app.utils.ToastUtil;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class InformationListPresenter extends BasePresenter<InformationListContract.getInformationListView, InformationListContract.getInformationListModel>
        implements InformationListContract.getInformationListModel {

    @Override
    public void getInformationList(String type, int page) {
        // The page number is sent as its decimal string, so page 2 becomes the form field page=2;
        // type is passed through unchanged.
        OkHttpUtils
                .post()
                .url("https://api.example/api/getNewsList.do")
                .addParams("type", type)
                .addParams("page", page + "")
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
                        // A transport error reports the exception's message when it has text, and
                        // a fixed retry prompt otherwise, so the view is never handed an empty
                        // message from this branch.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getInformationListFailed(e.getMessage());
                        } else {
                            getView().getInformationListFailed("服务器请求失败，请重试");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty body ends the call without any view callback, so the view gets
                        // neither success nor failure in that case.
                        if (!TextUtils.isEmpty(response)) {
                            InformationListBean informationListBean = GsonUtil.newGson().fromJson(response, InformationListBean.class);
                            // Only a code equal to Constants.SERVER_SUCCESS counts as success; any
                            // other code forwards the server's msg, or the retry prompt when msg
                            // is empty.
                            if (informationListBean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getInformationListSuccess(informationListBean);
                            } else
                                getView().getInformationListFailed(TextUtils.isEmpty(informationListBean.getMsg()) ? "服务器请求失败，请重试" : informationListBean.getMsg());
                        }
                    }
                })
        ;
    }
}
