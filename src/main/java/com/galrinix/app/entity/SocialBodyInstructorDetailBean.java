/*
 * Response holding one instructor's profile as a single object. Every field is a String.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

/**
 * One social sports instructor (getInstructorInfo.do); sex "0" is male.
 */
public class SocialBodyInstructorDetailBean extends BaseEntity {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Spelled headimg, with the getter getHeadimg, unlike getHeadImg on the list entries that
         * SearchSocialBodyInstructorAdapter reads.
         */
        private String headimg;
        private String name;
        private String sex;
        /**
         * Unparsed text.
         */
        private String birth;
        private String nation;
        /**
         * The same name as the list entries' getInstructorlevel, so list and detail read the level
         * the same way.
         */
        private String instructorlevel;
        private String project;
        /**
         * Kept as received, with no formatting or masking in this class.
         */
        private String idNumber;

        public String getHeadimg() {
            return headimg;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getBirth() {
            return birth;
        }

        public String getNation() {
            return nation;
        }

        public String getInstructorlevel() {
            return instructorlevel;
        }

        public String getProject() {
            return project;
        }

        public String getIdNumber() {
            return idNumber;
        }
    }
}
