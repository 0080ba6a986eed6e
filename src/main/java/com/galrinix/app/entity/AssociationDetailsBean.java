/*
 * Response whose data holds a single item with a title, title image, labelThree and text. The
 * class exposes only getters, so nothing in it writes these fields.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

/**
 * Association / club / constitution item detail (getNewsInfo.do).
 */
public class AssociationDetailsBean extends BaseEntity {
    /**
     * A single object, not a list; it stays null if nothing fills it.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String titleImg;
        private String title;
        private String labelThree;
        private String text;

        public String getTitleImg() {
            return titleImg;
        }

        public String getTitle() {
            return title;
        }

        public String getLabelThree() {
            return labelThree;
        }

        public String getText() {
            return text;
        }
    }
}
