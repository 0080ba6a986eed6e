/*
 * One page of home messages plus totalPageSize. Each entry has an id, type, title, image, content,
 * url and publish date.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Home message list (getMessage.do); totalPageSize is the page count.
 */
public class HomeMessageBean extends BaseEntity {
    /**
     * Named totalPageSize, whereas the other paged beans here use total, so code handling both
     * must call each class's own getter.
     */
    private int totalPageSize;
    private List<DataBean> data;

    public int getTotalPageSize() {
        return totalPageSize;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int contId;
        private String type;
        private String title;
        private String titleImg;
        private String content;
        private String url;
        /**
         * Kept as received text; nothing in this class parses it into a date.
         */
        private String publicDate;

        public int getContId() {
            return contId;
        }

        public String getType() {
            return type;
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

        public String getUrl() {
            return url;
        }

        public String getPublicDate() {
            return publicDate;
        }
    }
}
