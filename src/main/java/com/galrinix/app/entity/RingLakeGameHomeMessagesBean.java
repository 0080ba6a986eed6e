/*
 * One page of ring-lake home messages plus total. Each entry has an id, type, title, image, url
 * and publish date.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Ring-lake home messages (getMessageH.do); total is the page count.
 */
public class RingLakeGameHomeMessagesBean extends BaseEntity {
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
        private String type;
        private String title;
        private String titleImg;
        private String url;
        /**
         * Kept as text.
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

        public String getUrl() {
            return url;
        }

        public String getPublicDate() {
            return publicDate;
        }
    }
}
