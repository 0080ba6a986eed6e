/*
 * Saves edits to the user's profile and uploads a new head image, both authenticated with the
 * token and sign from SharedPreferences. It takes a CustomDialog from its creator and uses it as
 * the busy indicator, showing it in each request's onBefore hook and dismissing it in onAfter.
 * Profile edits post to the same register endpoint the registration presenter uses, but with the
 * stored credentials instead of empty ones. Failures from both requests go to getFailed.
 */
package com.galrinix.app.mvp.presenter;

import android.text.TextUtils;

import com.galrinix.app.config.Constants;
import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.UploadHeadImgBean;
import com.galrinix.app.mvp.contract.PersonalInformationEditContract;
import com.galrinix.app.utils.SharedPreferencesUtils;
import com.galrinix.app.widget.CustomDialog;
import com.stx.core.mvp.BasePresenter;
import com.stx.core.utils.GsonUtil;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;
import okhttp3.Request;

public class PersonalInformationEditPresenter extends BasePresenter<PersonalInformationEditContract.getView, PersonalInformationEditContract.getModel>
        implements PersonalInformationEditContract.getModel {
    /**
     * Progress dialog owned by the caller; both requests call show and dismiss on it without a
     * null check, so it must be set.
     */
    CustomDialog dialog;

    /**
     * The dialog has to stay usable for as long as a request may still be running, because onAfter
     * dismisses it when the reply comes back.
     */
    public PersonalInformationEditPresenter(CustomDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void uploadUserInfo(String rid, String nickName, String height, String weight, String birth, String sex) {
        // Every profile field is posted as the string given, so formatting height, weight and
        // birth is up to the caller.
        OkHttpUtils
                .post()
                .url("https://api.example/api/register.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("rid", rid)
                .addParams("nickName", nickName)
                .addParams("height", height)
                .addParams("weight", weight)
                .addParams("birth", birth)
                .addParams("sex", sex)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        dialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An exception without a message is passed on as an empty string.
                        if (!TextUtils.isEmpty(e.getMessage())) {
                            getView().getFailed(e.getMessage());
                        } else {
                            getView().getFailed("");
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The view's own loading state is cleared as well as the dialog, before
                        // the body is parsed.
                        getView().hideLoading();
                        if (!TextUtils.isEmpty(response)) {
                            GeneralBean generalBean = GsonUtil.newGson().fromJson(response, GeneralBean.class);
                            if (generalBean.getCode() == Constants.SERVER_SUCCESS) {
                                // Success delivers the parsed GeneralBean to getSuccess; a
                                // non-success code forwards msg, or the retry prompt when msg is
                                // empty.
                                getView().getSuccess(generalBean);
                            } else
                                getView().getFailed(TextUtils.isEmpty(generalBean.getMsg()) ? "服务器请求失败，请重试" : generalBean.getMsg());
                        }
                    }
                })
        ;
    }

    /**
     * The value is posted unchanged as the form field headImgFile, so any encoding of the image
     * has to be done by the caller.
     */
    @Override
    public void uploadHeadImg(String base64Img) {
        OkHttpUtils
                .post()
                .url("https://api.example/api/uploadHeadImg.do")
                .addParams("token", SharedPreferencesUtils.getString("token", ""))
                .addParams("sign", SharedPreferencesUtils.getString("sign", ""))
                .addParams("headImgFile", base64Img)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onBefore(Request request, int id) {
                        dialog.show();
                    }

                    @Override
                    public void onAfter(int id) {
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
                        // An empty body produces no view callback.
                        if (!TextUtils.isEmpty(response)) {
                            UploadHeadImgBean uploadHeadImgBean = GsonUtil.newGson().fromJson(response, UploadHeadImgBean.class);
                            if (uploadHeadImgBean.getCode() == Constants.SERVER_SUCCESS) {
                                // A successful upload goes to uploadHeadImgSucess with the
                                // UploadHeadImgBean, while failures share getFailed with the
                                // profile save, so the view has one error path for both requests.
                                getView().uploadHeadImgSucess(uploadHeadImgBean);
                            } else
                                getView().getFailed(TextUtils.isEmpty(uploadHeadImgBean.getMsg()) ? "服务器请求失败，请重试" : uploadHeadImgBean.getMsg());

                        }
                    }
                })
        ;
    }

}
