/*
 * Declares a paged list request that takes three ints, a type, a page and a flag, and whose view
 * gets loading hooks plus success and failure callbacks.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.VenuesServiceListInfoBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 场馆服务列表 契约接口
 */

public interface VenuesServiceListInfoContract {

    interface getVenuesServiceListInfoView extends IView {

        void showLoading();

        void hideLoading();

        void getVenuesServiceListInfoSuccess(VenuesServiceListInfoBean bean);

        void getVenuesServiceListInfoFailed(String msg);
    }

    interface getVenuesServiceListInfoModel extends IModel {
        void getVenuesServiceListInfo(int type, int page, int flag);
    }
}
