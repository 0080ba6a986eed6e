/*
 * Response listing the events of one day. Each entry carries an id, a title, an image, an address,
 * a date and the apply and collect flags.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Events of one calendar day (getDayCompetition.do).
 */
public class CalendarDayBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int contId;
        private String title;
        private String titleImg;
        private String address;
        private String date;
        /**
         * isApply is text and must be compared with equals.
         */
        private String isApply;
        /**
         * isCollect is an int, so it is compared as a number and is 0 when it is not set.
         */
        private int isCollect;

        public int getContId() {
            return contId;
        }

        public String getTitle() {
            return title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public String getAddress() {
            return address;
        }

        public String getDate() {
            return date;
        }

        public String getIsApply() {
            return isApply;
        }

        public int getIsCollect() {
            return isCollect;
        }
    }
}
