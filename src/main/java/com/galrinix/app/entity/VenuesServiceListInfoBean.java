/*
 * Holds one page of venues: total sits beside a list of rows carrying id, title, image, text,
 * labels, position and a collect flag. Id, title, image and position have setters, so callers can
 * fill or change them after parsing, while content, labels and the collect flag stay read-only.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Venue list (getVenuesList.do); total is the page count, labelTag comma-separated labels.
 */
public class VenuesServiceListInfoBean extends BaseEntity {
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
        private String content;
        private String labelTag;
        /**
         * Latitude and longitude are kept as strings, so a caller placing the venue on a map has
         * to parse them to numbers first, and a non-numeric value fails at that point, not here.
         */
        private String latitude;
        private String longitude;
        private int isCollect;

        public int getContId() {
            return contId;
        }

        public void setContId(int contId) {
            this.contId = contId;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitleImg() {
            return titleImg;
        }

        public void setTitleImg(String titleImg) {
            this.titleImg = titleImg;
        }

        public String getContent() {
            return content;
        }

        public String getLabelTag() {
            return labelTag;
        }

        public String getLatitude() {
            return latitude;
        }

        public void setLatitude(String latitude) {
            this.latitude = latitude;
        }

        public String getLongitude() {
            return longitude;
        }

        public void setLongitude(String longitude) {
            this.longitude = longitude;
        }

        /**
         * Read-only, so the collect state changes only when a new answer is parsed.
         */
        public int getIsCollect() {
            return isCollect;
        }
    }
}
