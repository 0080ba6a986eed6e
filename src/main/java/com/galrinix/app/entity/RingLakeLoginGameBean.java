/*
 * Login result for the ring-lake part of the app. Every field is a String, including rId, sex and
 * level, and the class is read-only.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

/**
 * Ring-lake login answer (loginH.do); level "0", "1" or "2", zb the group.
 */
public class RingLakeLoginGameBean extends BaseEntity {
    /**
     * A String here, whereas LoginBean and LoginThirdBean hold it as an int.
     */
    private String rId;
    private String name;
    private String sex;
    private String pic;
    /**
     * Text, so comparisons against "0", "1" or "2" must use equals.
     */
    private String level;
    private String zb;
    private String stage;
    private String sign;
    /**
     * Held as received.
     */
    private String token;

    public String getRId() {
        return rId;
    }

    public String getName() {
        return name;
    }

    public String getSex() {
        return sex;
    }

    public String getPic() {
        return pic;
    }

    public String getLevel() {
        return level;
    }

    public String getZb() {
        return zb;
    }

    public String getStage() {
        return stage;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }
}
