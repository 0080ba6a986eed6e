/*
 * Model and view pair for the body health check. A request with no arguments yields a HealthBean
 * or a failure message, with loading show and hide calls around it.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.HealthBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface HealthInfoContract {


    interface getHealthInfoModel extends IModel {
        /**
         * 获取身体体质检测信息
         */
        void getHealthInfo();
    }

    interface getHealthInfoView extends IView {

        void getHealthInfoSuccess(HealthBean healthBean);

        void getHealthInfoFailed(String msg);

        void showLoading();

        void hideLoading();
    }
}
