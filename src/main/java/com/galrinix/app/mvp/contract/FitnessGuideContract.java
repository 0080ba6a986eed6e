/*
 * Model and view pair for the fitness guide news list. The request takes no arguments, and its
 * success carries the field-less HomeInfoBean.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.HomeInfoBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface FitnessGuideContract {


    interface getFitnessGuideModel extends IModel {
        /**
         * 获取健身咨询新闻列表接口
         */
        void getInfo();
    }

    interface getFitnessGuideView extends IView {

        void getSuccess(HomeInfoBean bean);

        void getFailed(String msg);

    }
}
