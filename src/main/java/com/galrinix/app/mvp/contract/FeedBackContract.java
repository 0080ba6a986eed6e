/*
 * Model and view pair that submits a feedback text. It passes the view either a GeneralBean or a
 * failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface FeedBackContract {

    interface getModel extends IModel {
        /**
         * 上传反馈信息地址接口
         */
        void feedback(String content);
    }

    interface getView extends IView {

        void getSuccess(GeneralBean generalBean);

        void getFailed(String msg);

    }
}
