/*
 * Model and view pair for the paged collection list. The model takes an int page, and the view
 * gets the list or a message, plus loading show and hide calls.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.PersonalCollectionListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface PersonalCollectionListContract {


    interface getModel extends IModel {
        /**
         * 获取收藏列表接口
         */
        void getInfo(int page);
    }

    interface getView extends IView {

        void getSuccess(PersonalCollectionListBean personalCollectionListBean);

        void getFailed(String msg);
        void showLoading();
        void hideLoading();

    }
}
