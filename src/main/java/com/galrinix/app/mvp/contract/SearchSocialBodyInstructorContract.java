/*
 * Declares a paged keyword search that takes an extra way string, with the view receiving an
 * instructor list bean on success or a message on failure.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.SocialBodyInstructorListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 社体指导员搜索
 */
public interface SearchSocialBodyInstructorContract {
    interface getView extends IView {
        void searchSuccess(SocialBodyInstructorListBean bean);

        void getFailed(String msg);
    }

    interface getModel extends IModel {
        void getSearchInfo(String keyword, String way, int page);
    }
}
