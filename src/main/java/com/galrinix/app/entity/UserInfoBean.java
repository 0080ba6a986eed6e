package com.galrinix.app.entity;

/**
 * The cached user kept by AppUser as JSON.
 */
public class UserInfoBean {
}
