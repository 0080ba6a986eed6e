/*
 * Response for one event's details. data is nevertheless a list, so a reader must handle a null or
 * empty list before it takes the first entry.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Event detail (getCompetitionInfo.do); text is HTML, isApply "0" means sign-up closed.
 */
public class EnrollmentDetailBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String titleImg;
        private String title;
        /**
         * The four labels are named only by position, and nothing in this class says what each one
         * holds.
         */
        private String labelOne;
        private String labelTwo;
        private String labelThree;
        private String labelFour;
        private String text;
        /**
         * Because this is a String, a check against "0" must use equals, not ==.
         */
        private String isApply;

        public String getTitleImg() {
            return titleImg;
        }

        public String getTitle() {
            return title;
        }

        public String getLabelOne() {
            return labelOne;
        }

        public String getLabelTwo() {
            return labelTwo;
        }

        public String getLabelThree() {
            return labelThree;
        }

        public String getLabelFour() {
            return labelFour;
        }

        public String getText() {
            return text;
        }

        public String getIsApply() {
            return isApply;
        }
    }
}
