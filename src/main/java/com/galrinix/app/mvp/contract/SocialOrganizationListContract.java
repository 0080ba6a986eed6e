/*
 * Declares a parameterless request whose view receives a home info bean or a failure message, with
 * show and hide loading hooks around it.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.HomeInfoBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 社会组织契约接口
 */

public interface SocialOrganizationListContract {

    interface getView extends IView {

        void showLoading();

        void hideLoading();

        void getSuccess(HomeInfoBean bean);

        void getFailed(String msg);

    }

    interface getModel extends IModel {
        void getInfo();
    }

}
