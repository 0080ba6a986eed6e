package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.UploadHeadImgBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface PersonalInformationEditContract {


    interface getModel extends IModel {
        /**
         *上传用户信息
         */
        void uploadUserInfo(String id, /*用户id*/
                            String realname, /*用户实名*/
                            String idcard,/*用户身份证*/
                            String mobile, /*手机号*/
                            String address, /*用户地址*/
                            String sex /*用户性别*/
        );

        /**
         * 上传头像接口
         */
        void uploadHeadImg(String path);

    }

    interface getView extends IView {

        void getSuccess(GeneralBean generalBean);

        void getFailed(String msg);

        void uploadHeadImgSucess(UploadHeadImgBean uploadHeadImgBean);
        void showLoading();
        void hideLoading();
    }
}
