/*
 * Declares a paged keyword-only search whose view gets the venue search bean on success or a
 * message string on failure.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.SearchVenuesBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 场馆搜索
 */
public interface SearchVenuesContract {

    interface getView extends IView {
        void searchSuccess(SearchVenuesBean bean);

        void getFailed(String msg);

    }

    interface getModel extends IModel {
        void getSearchInfo(String keyword, int page);
    }
}
