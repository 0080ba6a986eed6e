/*
 * One page of venues plus total. Each venue has an id, title, image, content, labelTag and
 * coordinates.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Venue search results (getList.do, type 8); total is the page count.
 */
public class SearchVenuesBean extends BaseEntity {
    /**
     * Defaults to 0 when absent.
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
        private String content;
        private String labelTag;
        /**
         * The coordinates are strings and must be parsed before they are used on a map; a null or
         * non-numeric value makes Double.parseDouble throw.
         */
        private String latitude;
        private String longitude;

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

        public String getLabelTag() {
            return labelTag;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getLongitude() {
            return longitude;
        }
    }
}
