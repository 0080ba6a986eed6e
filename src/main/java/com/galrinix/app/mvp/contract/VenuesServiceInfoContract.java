/*
 * Declares a parameterless request whose view shows and hides loading around it, then receives
 * either a home info bean or a failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.HomeInfoBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 场馆服务 契约接口
 */

public interface VenuesServiceInfoContract {

    interface getVenuesServiceInfoView extends IView {

        void showLoading();

        void hideLoading();

        void getVenuesServiceInfoSuccess(HomeInfoBean bean);

        void getVenuesServiceInfoFailed(String msg);
    }

    interface getVenuesServiceInfoModel extends IModel {
        void getVenuesServiceInfo();
    }
}
