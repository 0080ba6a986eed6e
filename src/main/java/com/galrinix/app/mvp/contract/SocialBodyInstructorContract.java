/*
 * Declares a paged list request that takes only a page number; the view has loading hooks plus
 * callbacks for the list bean or an error message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.SocialBodyInstructorListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 社体指导员契约接口
 */

public interface SocialBodyInstructorContract {
    interface getSocialBodyInstructorView extends IView {

        void showLoading();

        void hideLoading();

        void getSuccess(SocialBodyInstructorListBean bean);

        void getFailed(String msg);

    }

    interface getSocialBodyInstructorModel extends IModel {
        void getInfo(int page);
    }
}
