/*
 * Holds one page of enrolment activities together with total. Each entry has the same fields as a
 * calendar-day event, plus project.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Activities open for enrolment (getDayCompetition.do, type 10); total is the page count.
 */
public class EnrollmentBean extends BaseEntity {
    /**
     * Defaults to 0 when absent, and callers that page through results treat it as the upper
     * bound.
     */
    private int total;
    private List<DataBean> data;

    public int getTotal() {
        return total;
    }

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
         * project is extra compared with CalendarDayBean entries.
         */
        private String project;
        /**
         * isApply is text, so it needs an equals comparison.
         */
        private String isApply;
        /**
         * isCollect is numeric and defaults to 0 when absent.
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

        public String getProject() {
            return project;
        }

        public String getIsApply() {
            return isApply;
        }

        public int getIsCollect() {
            return isCollect;
        }
    }
}
