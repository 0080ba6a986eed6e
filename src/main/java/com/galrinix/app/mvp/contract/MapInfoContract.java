/*
 * Model and view pair that loads map positions with no arguments. It hands the view either a venue
 * service list or a failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.VenuesServiceListInfoBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface MapInfoContract {


    interface getMapInfoModel extends IModel {
        /**
         * 获取地图位置信息
         */
        void getMapInfo();
    }

    interface getMapInfoView extends IView {
        void getMapInfoSuccess(VenuesServiceListInfoBean venuesServiceListInfoBean);

        void getMapInfoFailed(String msg);
    }
}
