/*
 * Third-party login result, read-only. It has the same profile fields and token as LoginBean, but
 * no birth or mobile.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

/**
 * Third-party login answer (loginThird.do); sex 0 is male.
 */
public class LoginThirdBean extends BaseEntity {
    private int rId;
    private String nickname;
    private String headImg;
    /**
     * An int code, as in LoginBean.
     */
    private int sex;
    private int height;
    private int weight;
    private String sign;
    /**
     * Read-only here; LoginBean is the class with setters.
     */
    private String token;

    public int getRId() {
        return rId;
    }

    public String getNickname() {
        return nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getSex() {
        return sex;
    }

    public int getHeight() {
        return height;
    }

    public int getWeight() {
        return weight;
    }

    public String getSign() {
        return sign;
    }

    public String getToken() {
        return token;
    }
}
