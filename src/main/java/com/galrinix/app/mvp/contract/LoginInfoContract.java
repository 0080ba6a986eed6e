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
        void login(int type,String account, String password, String userthumbimg, String openid, String registration);


        /**
         * 获取验证码信息
         */
        void getVerificationCodeInfo(String phone);

        /**
         * 第三方登陆
         */
        void loginThird(String batabaseid, String registration, String thumbimg, int logintype, String classify, String openid);

    }

    interface getLoginInfoView extends IView {

        void getLoginSuccess(LoginBean loginBean);

        void getVerificationCodeSucess(VerificationCodeBean verificationCodeBean);

        void getLoginInfoFailed(String msg);

        void getLoginThirdSuccess(LoginThirdBean loginThirdBean);


        void showLoading();

        void hideLoading();
    }
}
