/*
 * Model and view pair for event details. The model fetches details or sends a collection request,
 * each by id and type. The view has a success callback for each request, and
 * getEventDetailsInfoFailed is the only failure callback declared.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.EnrollmentDetailBean;
import com.galrinix.app.entity.GeneralBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface EventDetailsInfoContract {


    interface getEventDetailsInfoModel extends IModel {
        /**
         * 获取比赛详情接口
         */
        void getEventDetailsInfo(String id,String type);

        void collection(String id,String type);

    }

    interface getEventDetailsInfoView extends IView {

        void getEventDetailsInfoSuccess(EnrollmentDetailBean enrollmentDetailBean);

        void getEventDetailsInfoFailed(String msg);

        void collectionSuccess(GeneralBean generalBean);


    }
}
