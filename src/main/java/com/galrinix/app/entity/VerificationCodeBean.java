package com.galrinix.app.entity;

import com.galrinix.app.base.BaseEntity;

/**
 * SMS code answer (getMYzm.do, getHYzm.do); data is the code.
 */
public class VerificationCodeBean extends BaseEntity {
    private String data;

    public String getData() {
        return data;
    }
}
