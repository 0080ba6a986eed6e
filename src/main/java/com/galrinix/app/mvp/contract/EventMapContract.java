/*
 * Model and view pair that fetches an event's map data by id. It hands the view either an
 * EventMapBean or a failure message.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.EventMapBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface EventMapContract {


    interface getEventMapModel extends IModel {
        /**
         * 根据id获取比赛地图信息
         */
        void getEventMapInfo(String id);
    }

    interface getEventMapInfoView extends IView {

        void getEventMapInfoSuccess(EventMapBean eventMapBean);

        void getEventMapInfoFailed(String msg);

    }
}
