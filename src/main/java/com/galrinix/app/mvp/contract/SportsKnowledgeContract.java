/*
 * Declares a paged list request by type string that answers the view with an information list bean
 * or an error message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.InformationListBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 体育知识列表契约接口
 */

public interface SportsKnowledgeContract {
    interface getSportsKnowledgeView extends IView {
        void getSuccess(InformationListBean bean);

        void getFailed(String msg);
    }

    interface getSportsKnowledgeListModel extends IModel {
        void getSportsKnowledgeList(String type, int page);
    }

}
