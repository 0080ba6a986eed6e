/*
 * Holds one parsed page of instructors: the page count sits beside the list of rows, and each row
 * keeps its id, avatar address, name, level and project as read-only values, because no setters
 * exist.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Social sports instructors (getInstructorList.do); totalPageSize is the page count.
 */
public class SocialBodyInstructorListBean extends BaseEntity {
    private int totalPageSize;
    /**
     * The getter hands out this same list, so changes a caller makes to it show here too.
     */
    private List<DataBean> data;

    public int getTotalPageSize() {
        return totalPageSize;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int inId;
        private String headImg;
        private String name;
        private String instructorlevel;
        private String project;

        public int getInId() {
            return inId;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getInstructorlevel() {
            return instructorlevel;
        }

        public String getProject() {
            return project;
        }
    }
}
