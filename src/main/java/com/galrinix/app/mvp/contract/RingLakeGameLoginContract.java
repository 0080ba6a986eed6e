/*
 * Pairs a login request taking a name and password with view callbacks that receive either the
 * parsed login bean or a failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.RingLakeLoginGameBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

/**
 * 环湖赛登陆 契约接口
 */

public interface RingLakeGameLoginContract {

    interface getView extends IView {
        void Success(RingLakeLoginGameBean ringLakeGameBean);
        void Failed(String msg);
    }

    interface getModel extends IModel {
        void login(String name, String pwd);
    }
}
