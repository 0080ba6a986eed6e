/*
 * Model and view pair for sign-up activities. The model asks by type and page, both passed as
 * strings, and the view receives an EnrollmentBean or a failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.EnrollmentBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface EnrollmentContract {


    interface getEnrollmentModel extends IModel {
        /**
         * 根据类型和页码获取报名活动信息
         */
        void getActivityInfo (String type,String page);
    }

    interface getEnrollmentView extends IView {

        void getSuccess(EnrollmentBean enrollmentBean);

        void getFailed(String msg);

    }
}
