/*
 * Model and view pair for login. The model can log in with a type, credentials, sign, mobile and
 * yzm, fetch a verification code, or log in through a third party with profile fields. The view
 * has one success callback per request plus loading calls.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.LoginBean;
import com.galrinix.app.entity.LoginThirdBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface LoginInfoContract {


    interface getLoginInfoModel extends IModel {
        /**
         * 获取登陆信息
         */
        void login(int type, String username, String password, String sign, String mobile, String yzm);


        /**
         * 获取验证码信息
         */
        void getVerificationCodeInfo(String phone);

        /**
         * 第三方登陆
         */
        void loginThird(String nickname, String headImg, String sign, int type, String appkey, String sex);

    }

    interface getLoginInfoView extends IView {

        void getLoginSuccess(LoginBean loginBean);

        void getVerificationCodeSucess(VerificationCodeBean verificationCodeBean);

        /**
         * This single failure callback serves all three requests: login, verification code and
         * third-party login.
         */
        void getLoginInfoFailed(String msg);

        void getLoginThirdSuccess(LoginThirdBean loginThirdBean);


        void showLoading();

        void hideLoading();
    }
}
