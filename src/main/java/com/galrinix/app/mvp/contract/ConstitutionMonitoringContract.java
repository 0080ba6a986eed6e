/*
 * Model and view pair that loads an information list by id alone, with no page number. It reports
 * the result through one success callback and one failure callback.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.InformationListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface ConstitutionMonitoringContract {


    interface getConstitutionMonitoringModel extends IModel {
        /**
         * 根据id获取资讯列表
         */
        void getInfo(String id);
    }

    interface getConstitutionMonitoringView extends IView {

        void getSuccess(InformationListBean informationListBean);

        void getFailed(String msg);

    }
}
