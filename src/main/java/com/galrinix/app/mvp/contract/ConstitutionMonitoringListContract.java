/*
 * Model and view pair that loads an information list by id and int page. It hands the view either
 * an InformationListBean or a failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.InformationListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface ConstitutionMonitoringListContract {


    interface getModel extends IModel {
        /**
         * 根据id和页码获取资讯列表
         */
        void getInfo (String id,int page);
    }

    interface getView extends IView {

        void getSuccess(InformationListBean informationListBean);

        void getFailed(String msg);

    }
}
