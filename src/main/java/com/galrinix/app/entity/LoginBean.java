/*
 * User profile and token returned by login. Unlike the other beans it has setters, so it can be
 * built field by field from stored values as well as filled from a response. mobile has a setter
 * but no getter, so it can be written but not read back through this class.
 */
package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

/**
 * Login answer (login.do), also rebuilt from the stored user data.
 */
public class LoginBean extends BaseEntity {
    /**
     * An int here, while RingLakeLoginGameBean holds the same-named field as a String.
     */
    private int rId;
    private String nickname;
    private String headImg;
    private int sex;
    /**
     * Birth is kept as unparsed text.
     */
    private String birth;
    private int height;
    private int weight;
    private String sign;
    /**
     * The token is held as a plain String and returned unchanged by getToken.
     */
    private String token;
    private String mobile;

    public int getRId() {
        return rId;
    }

    public void setRId(int rId) {
        this.rId = rId;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getBirth() {
        return birth;
    }

    public void setBirth(String birth) {
        this.birth = birth;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * The only way in for mobile; the class offers no getter for it.
     */
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
