/*
 * Model and view pair for the event sign-up list. The request takes no arguments, success delivers
 * the field-less HomeInfoBean, and showLoading and hideLoading bracket the wait.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.HomeInfoBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface EventSignUpContract {


    interface getEventSignUpModel extends IModel {
        /**
         * 获取比赛报名列表
         */
        void getEventSignUpList ();
    }

    interface getEventSignUpView extends IView {

        void getEventSignUpListSuccess(HomeInfoBean informationListBean);

        void getEventSignUpListFailed(String msg);

        void showLoading();

        void hideLoading();
    }
}
