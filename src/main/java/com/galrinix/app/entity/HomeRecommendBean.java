/*
 * Short entries with only an id, a type and an image, and no title or text.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * The two recommended events on home (getRecommend.do).
 */
public class HomeRecommendBean extends BaseEntity {
    /**
     * Nothing in this class limits how many entries the list holds.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int contId;
        private String type;
        private String titleImg;

        public int getContId() {
            return contId;
        }

        public String getType() {
            return type;
        }

        public String getTitleImg() {
            return titleImg;
        }
    }
}
