/*
 * One page of personnel records plus total. Every field of a record is a String, including sex and
 * the dates, so no numeric or date parsing happens in this class.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

import java.util.List;

/**
 * Ring-lake personnel list (selectHuanMember.do); s2 is the review state, total the page count.
 */
public class RingLakeGamePersonalInformationBean extends BaseEntity {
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
        private String name;
        /**
         * Text here, while LoginBean holds sex as an int.
         */
        private String sex;
        private String mz;
        private String idtype;
        /**
         * The identity number is kept exactly as received, next to idtype.
         */
        private String idcard;
        /**
         * birth, bdate and ldate are all unparsed text.
         */
        private String birth;
        private String org;
        /**
         * Contact details are plain strings and are not checked for format.
         */
        private String mobile;
        private String email;
        private String bdate;
        private String ldate;
        private String zb;
        private String stage;
        /**
         * Free text.
         */
        private String address;
        private String s2;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getMz() {
            return mz;
        }

        public String getIdtype() {
            return idtype;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getBirth() {
            return birth;
        }

        public String getOrg() {
            return org;
        }

        public String getMobile() {
            return mobile;
        }

        public String getEmail() {
            return email;
        }

        public String getBdate() {
            return bdate;
        }

        public String getLdate() {
            return ldate;
        }

        public String getZb() {
            return zb;
        }

        public String getStage() {
            return stage;
        }

        public String getAddress() {
            return address;
        }

        public String getS2() {
            return s2;
        }
    }
}
