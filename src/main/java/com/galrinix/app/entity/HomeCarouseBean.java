/*
 * Banner response. Each slide has an id, type, title, image, content and url.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Home banner (getCarousel.do).
 */
public class HomeCarouseBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int contId;
        /**
         * type is text, and nothing in this class maps it to a kind of slide, so any branching on
         * it happens in the code that reads it.
         */
        private String type;
        private String title;
        private String titleImg;
        private String content;
        private String url;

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
    }
}
