/*
 * Declares a paged list request filtered by a type string, reporting an information list bean or
 * an error message back to the view.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.InformationListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 社会组织详情
 */

public interface SocialOrganizationDetailListContract {

    interface getView extends IView {

        void getSuccess(InformationListBean bean);

        void getFailed(String msg);

    }

    interface getModel extends IModel {
        void getInfo(String type, int page);
    }
}
