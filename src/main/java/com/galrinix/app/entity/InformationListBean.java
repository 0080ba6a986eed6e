/*
 * One page of articles plus total. Each entry has an id, title, image, content, url, publish date
 * and collected flag.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Article lists (getNewsList.do, getNewsListH.do); total is the page count.
 */
public class InformationListBean extends BaseEntity {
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
        private String url;
        /**
         * Kept as text and not parsed here.
         */
        private String publicDate;
        /**
         * Numeric, unlike the String isApply in the event beans, and 0 when absent.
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

        public String getUrl() {
            return url;
        }

        public String getPublicDate() {
            return publicDate;
        }

        public int getIsCollect() {
            return isCollect;
        }
    }
}
