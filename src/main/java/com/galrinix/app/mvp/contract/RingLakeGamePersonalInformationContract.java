/*
 * Defines a personal-information request keyed by two type strings and a page number, answered
 * through a success callback carrying the bean or a failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.RingLakeGamePersonalInformationBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 环湖赛个人信息 契约接口
 */

public interface RingLakeGamePersonalInformationContract {

    interface getView extends IView {
        void Success(RingLakeGamePersonalInformationBean ringLakeGameBean);

        void Failed(String msg);
    }

    interface getModel extends IModel {
        void getPersonalInformation(String type1, String type2, int page);
    }

}
