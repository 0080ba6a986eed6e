/*
 * Model and view pair for changing a password. The model requests a verification code for a phone,
 * or submits mobile, yzm and the new password. The view has a success callback for each request,
 * one getFailed shared by both, and loading show and hide calls.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface ChangePasswordContract {


    interface getChangePasswordModel extends IModel {
        /**
         * 获取修改密码信息
         */
        void getChangeInfo(String mobile, String yzm, String password);

        /**
         * 获取验证码
         */
        void getVerificationCodeInfo(String phone);
    }

    interface getChangePasswordView extends IView {

        void changeSuccess(GeneralBean bean);

        void getVerificationCodeSucess(VerificationCodeBean verificationCodeBean);

        void getFailed(String msg);

        void showLoading();

        void hideLoading();
    }
}
