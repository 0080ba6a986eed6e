/*
 * List of events, each with an id, a title, an image, text content, coordinates and a collected
 * flag.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Events around the user for the event map (getDayCompetition.do).
 */
public class EventMapBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int contId;
        private String title;
        private String titleImg;
        private String content;
        /**
         * Latitude and longitude come as strings and must be parsed to double before they can
         * place a marker. A null or non-numeric value makes Double.parseDouble throw.
         */
        private String latitude;
        private String longitude;
        /**
         * An int flag that is 0 when absent.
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

        public String getContent() {
            return content;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public int getIsCollect() {
            return isCollect;
        }
    }
}
