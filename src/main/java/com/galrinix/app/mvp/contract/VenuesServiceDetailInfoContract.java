/*
 * Declares three requests keyed by a stadium id: fetching details, checking collection state, and
 * a collection request, the latter two also taking a type string.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.VenuesServiceDetailBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 场馆服务详情契约接口
 */

public interface VenuesServiceDetailInfoContract {
    interface getVenuesServiceDetailInfoView extends IView {
        void getInfoSuccess(VenuesServiceDetailBean bean);

        void isCollectionSuccess(GeneralBean bean);

        void collectionSuccess(GeneralBean bean);

        /**
         * The view has only one failure callback, and this contract declares it for all three
         * model requests.
         */
        void getInfoFailed(String msg);
    }

    interface getVenuesServiceDetailInfoModel extends IModel {
        void getVenuesServiceInfo(String stadiumId);

        void isCollection(String stadiumId, String type);

        void collection(String stadiumId, String type);
    }

}
