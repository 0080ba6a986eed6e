/*
 * Declares a detail lookup by user id; besides the success and failure callbacks, its view exposes
 * show and hide loading hooks around the request.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.SocialBodyInstructorDetailBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 社体指导员详情
 */

public interface SociaBodyInstructorDetailContract {

    interface getView extends IView {

        void showLoading();

        void hideLoading();

        void getSuccess(SocialBodyInstructorDetailBean bean);

        void getFailed(String msg);

    }

    interface getModel extends IModel {
        void getInfo(String userId);
    }
}
