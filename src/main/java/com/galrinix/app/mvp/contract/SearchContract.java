/*
 * Declares a paged search by keyword and type whose presenter reports either a search list bean or
 * an error message to the view.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.SearchListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 综合场馆搜索
 */
public interface SearchContract {

    interface getView extends IView {
        void searchSuccess(SearchListBean bean);

        void getFailed(String msg);

    }

    interface getModel extends IModel {
        void getSearchInfo(String keyword, String type, int page);
    }

}
