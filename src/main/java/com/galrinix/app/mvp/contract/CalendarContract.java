/*
 * Model and view pair for the calendar. getDayInfo asks for one day's items, with paging and
 * position passed as strings, and getMonthInfo asks for a month by rid and date. Each request has
 * its own success and failure callback on the view.
 */
package com.galrinix.app.mvp.contract;

import com.galrinix.app.entity.CalendarDayBean;
import com.galrinix.app.entity.CalendarMonthBean;
import com.stx.core.mvp.IModel;
import com.stx.core.mvp.IView;

public interface CalendarContract {


    interface getCalendarModel extends IModel {
        void getDayInfo(String rid, String type, String date, String latitude, String longitude, String page);
        void getMonthInfo(String rid, String date);
    }

    interface getCalendarView extends IView {
        void getDaySucess(CalendarDayBean calendarDayBean);
        void getDayhFailed(String msg);

       void   getMonthSuccess( CalendarMonthBean calendarMonthBean);
        void   getMonthFailed(String msg);
    }
}
