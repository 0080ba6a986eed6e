/*
 * Model and view pair for the ring-lake game home screen. The model requests the carousel and a
 * message list selected by int page. The view gets one success callback per request and a single
 * Failed shared by both.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.RingLakeGameHomeCarouselBean;
import com.galrinix.app.entity.RingLakeGameHomeMessagesBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface RingLakeGameHomeContract {


    interface getModel extends IModel {
        /**
         * 环湖轮播图
         */
        void getRingCarouselUrl();

        /**
         * 环湖游戏消息列表接口地址
         */
        void getRingMessageList(int page);

    }

    interface getView extends IView {

        void getRingCarouseSuccess(RingLakeGameHomeCarouselBean ringLakeGameHomeCarouselBean);

        void Failed(String msg);

        void getRingMessageListSucess(RingLakeGameHomeMessagesBean ringLakeGameHomeMessagesBean);

    }
}
