/*
 * Splits ring-lake registration into two model calls and three view callbacks. One call asks for
 * an SMS code for a mobile number and the other sends the full form; the view gets a code answer,
 * a general success answer or a failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VerificationCodeBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 环湖赛注册 契约接口
 */
public interface RingLakeGameRegisteredContract {

    interface getView extends IView {
        void Success(GeneralBean generalBean);

        /**
         * Kept apart from Success, so the view can tell which of the two requests answered.
         */
        void getVerificationCodeSucess(VerificationCodeBean verificationCodeBean);

        void Failed(String msg);
    }

    interface getModel extends IModel {
        /**
         * 环湖赛注册
         */
        void registered(String headImgFile, String username, String mobile, String yzm, String password,
                        String name, String mz, String birth, String sex, String idtype, String idcard,
                        String org, String email, String address, String bdate, String ldate, String zb, String stage);

        /**
         * 获取验证码
         */
        void getVerificationCodeInfo(String mobile);
    }
}
