/*
 * Model and view pair for the ring-lake game news list. The model takes an id and an int page, and
 * the view's Success or Failed receives the outcome.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.InformationListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface RingLakeGameInformationListContract {


    interface getModel extends IModel {
        /**
         * 根据id获取新闻资讯列表接口地址
         */
        void getInformationList(String id, int page);
    }

    interface getView extends IView {

        void Success(InformationListBean informationListBean);

        void Failed(String msg);

    }
}
