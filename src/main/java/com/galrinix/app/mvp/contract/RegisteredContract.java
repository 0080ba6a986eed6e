/*
 * Model and view pair for registration. The model requests a verification code for a phone, or
 * submits mobile, yzm, password and profile fields, all as strings. The view gets one success
 * callback per request, one shared getFailed, and loading show and hide calls.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface RegisteredContract {


    interface getModel extends IModel {
        /**
         * 提交注册信息
         */
        void getInfo(String mobile, String yzm, String password, String birth, String sex, String height, String weight, String rid, String nickName);

        /**
         * 获取验证码信息
         */
        void getVerificationCodeInfo(String phone);
    }

    interface getView extends IView {

        void getSuccess(GeneralBean generalBean);

        void getVerificationCodeSucess(VerificationCodeBean verificationCodeBean);

        void getFailed(String msg);

        void showLoading();

        void hideLoading();
    }
}
