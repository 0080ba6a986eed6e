/*
 * One page of mixed search results plus total. Each entry implements MultiItemEntity, so a
 * multi-type adapter can pick a row layout per entry from getItemType.
 */
package com.galrinix.app.entity;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Search results (getList.do); type "8" is a venue; total is the page count.
 */
public class SearchListBean extends BaseEntity {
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

    public static class DataBean implements MultiItemEntity {
        private int contId;
        /**
         * The only input to getItemType.
         */
        private String type;
        private String title;
        private String titleImg;
        private String content;
        private String labelTag;
        private String url;
        private String publicDate;
        /**
         * Numeric and 0 when absent.
         */
        private int isCollect;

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

        public String getLabelTag() {
            return labelTag;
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

        /** Row kind for SearchListAdapter: 8 a venue, 1 an article. */
        @Override
        public int getItemType() {
            // "8" gives 8, and any other value, such as "3" or null, gives 1. Calling equals on
            // the literal keeps a null type from throwing.
            return "8".equals(type) ? 8 : 1;
        }
    }
}
