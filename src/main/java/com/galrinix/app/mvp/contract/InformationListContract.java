/*
 * Model and view pair for a paged news list. The model takes an id and an int page, and the view
 * receives the list or a failure message, plus loading show and hide calls.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.InformationListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface InformationListContract {


    interface getInformationListModel extends IModel {
        /**
         * 根据id获取新闻资讯列表接口地址
         */
        void getInformationList(String id, int page);
    }

    interface getInformationListView extends IView {

        void getInformationListSuccess(InformationListBean informationListBean);

        void getInformationListFailed(String msg);

        void showLoading();

        void hideLoading();
    }
}
