/*
 * Model and view pair for resetting a ring-lake game password. The model requests a code for a
 * phone, or submits mobile, yzm and the new password. Success covers the reset,
 * getVerificationCodeSucess covers the code, and Failed is the only failure callback.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface RingLakeGameForgetPasswordContract {


    interface getModel extends IModel {
        /**
         * 环湖忘记密码
         */
        void forgetPassWord(String mobile, String yzm, String password);


        /**
         * 获取验证码信息
         */
        void getVerificationCodeInfo(String phone);
    }

    interface getView extends IView {

        void Success(GeneralBean generalBean);

        void getVerificationCodeSucess(VerificationCodeBean verificationCodeBean);

        void Failed(String msg);

    }
}
