/*
 * Model and view pair for the home screen. The model issues four void requests: carousel, paged
 * messages, recommendations and ring-lake game status. The view has one success callback per
 * request, and the game status arrives as a GeneralBean.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.GeneralBean;
import com.galrinix.app.entity.HomeCarouseBean;
import com.galrinix.app.entity.HomeMessageBean;
import com.galrinix.app.entity.HomeRecommendBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface HomeInfoContract {


    interface getHomeInfoModel extends IModel {
        /**
         * 首页轮播图接口地址
         */
        void getHomeCarouselUrl();

        /**
         * 首页消息列表接口地址
         */
        void getHomeMessageList(int page);

        /**
         * 首页推荐接口
         */
        void getHomeRecommend();

        /**
         * 获取环湖游戏状态接口
         */
        void getRingLakeGameStatus();

    }

    interface getHomeInfoView extends IView {

        void getHomeCarouseSuccess(HomeCarouseBean homeeCarouseBean);

        /**
         * All four home requests share this single failure callback, which receives only a
         * message.
         */
        void getHomeInfoFailed(String msg);

        void getHomeMessageListSucess(HomeMessageBean homeMessageBean);

        void getHomeRecommendSuccess(HomeRecommendBean homeRecommendBean);

        void getRingLakeGameStatusSucess(GeneralBean status);

    }
}
