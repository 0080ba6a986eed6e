/*
 * Submits a sign-up form for one competition: the thirteen fields of signUp are posted with the
 * stored token and sign, and the outcome goes to the attached view. The CustomDialog given to the
 * constructor is shown from just before the request until it ends, on success or failure. The
 * reply is parsed as a GeneralBean. The success code calls getSuccess, and anything else calls
 * getFailed with the server's msg or the fixed fallback text.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.mvp.contract.IWantToSignUpContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class IWantToSignUpPresenter extends BasePresenter<IWantToSignUpContract.getView, IWantToSignUpContract.getModel> implements IWantToSignUpContract.getModel {

    /**
     * The caller supplies this dialog, and every submission reuses it. It must be non-null before
     * signUp runs, because onBefore shows it without a check.
     */
    private CustomDialog dialog;

    public IWantToSignUpPresenter(CustomDialog dialog) {
        this.dialog = dialog;
    }

    /**
     * Every value is sent as given, with no trimming or validation here. Checks such as a required
     * phone number must therefore happen before this call.
     */
    @Override
    public void signUp(String conId, String name, String papers, String papersnumber, String birth,
                       String phone, String job, String email, String address, String postcode,
                       String bestresult, String onemember, String project) {
        OkHttpUtils
                .post()
                .url("https://app-server.example/api/apply.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("conId",conId)
                .addParams("name",name)
                .addParams("papers",papers)
                .addParams("papersnumber",papersnumber)
                .addParams("birth",birth)
                .addParams("phone",phone)
                .addParams("job",job)
                .addParams("email",email)
                .addParams("address",address)
                .addParams("postcode",postcode)
                .addParams("bestresult",bestresult)
                .addParams("onemember",onemember)
                .addParams("project",project)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        // The dialog appears before the request is sent, which blocks further
                        // input while the form is in flight.
                        dialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        // OkHttpUtils calls onAfter after either onResponse or onError, so the
                        // dialog is dismissed on every outcome.
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            // The failure text is the exception message, or "" when that message
                            // is null or empty.
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // An empty or null body reports nothing to the view, although the dialog
                        // is still dismissed in onAfter.
                        if (!TextUtils.isEmpty(response)) {
                            GeneralBean bean = GsonUtil.newGson().fromJson(response, GeneralBean.class);
                            if (bean.getCode() == Constants.SERVER_SUCCESS) {
                                getView().getSuccess(bean);
                            } else {
                                // A blank server msg is replaced by the fixed fallback text, so
                                // the view always has a non-empty message when the server rejects
                                // the form.
                                getView().getFailed(TextUtils.isEmpty(bean.getMsg()) ? "服务器请求失败，请重试" : bean.getMsg());
                            }
                        }
                    }
                });
    }
}
