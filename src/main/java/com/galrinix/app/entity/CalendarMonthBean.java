package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Days of a month that have events (getCompetition.do); date is yyyy-MM-dd.
 */
public class CalendarMonthBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;

        public String getDate() {
            return date;
        }
    }
}
