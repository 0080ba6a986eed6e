/*
 * Holds the parsed venue detail as a list of rows, each with a title image, title, four label
 * strings, body text and a float rating. Every field is read-only through getters, so the values
 * come only from parsing.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Venue detail (getVenuesInfo.do); labelFour is the phone number, appraise the rating.
 */
public class VenuesServiceDetailBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String titleImg;
        private String title;
        private String labelOne;
        private String labelTwo;
        private String labelThree;
        private String labelFour;
        private String content;
        /**
         * A float, so a fractional rating such as 4.5 keeps its half.
         */
        private float appraise;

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

        public String getContent() {
            return content;
        }

        public float getAppraise() {
            return appraise;
        }
    }
}
