/*
 * Model and view pair for editing the profile. The model uploads the user fields, all as strings,
 * or an avatar as a base64 string. A profile upload succeeds with a GeneralBean and an avatar
 * upload with an UploadHeadImgBean. Both share getFailed and the loading calls.
 */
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
        void uploadUserInfo(String rid, /*用户id*/
                            String nickName, /*用户昵称*/
                            String height,/*用户身高*/
                            String weight, /*用户体重*/
                            String birth, /*出生日期*/
                            String sex /*用户性别*/
        );

        /**
         * 上传头像接口
         */
        void uploadHeadImg(String base64Img);

    }

    interface getView extends IView {

        void getSuccess(GeneralBean generalBean);

        void getFailed(String msg);

        void uploadHeadImgSucess(UploadHeadImgBean uploadHeadImgBean);
        void showLoading();
        void hideLoading();
    }
}
