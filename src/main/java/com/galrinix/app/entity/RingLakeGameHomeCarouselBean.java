/*
 * Banner response for the ring-lake home screen. Each slide has an id, type, title, image and url,
 * with no content field, unlike the main home banner.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Ring-lake home banner (getCarouselH.do).
 */
public class RingLakeGameHomeCarouselBean extends BaseEntity {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int contId;
        private String type;
        private String title;
        private String titleImg;
        /**
         * Each slide carries its own url next to its id.
         */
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

        public String getUrl() {
            return url;
        }
    }
}
