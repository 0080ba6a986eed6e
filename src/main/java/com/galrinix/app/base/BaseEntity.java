/*
 * Read-only result code and message that default to 0 and an empty string.
 */
package com.galrinix.app.base;

public class BaseEntity {
    /**
     * code : 0
     * msg :
     */

    private int code = 0;
    private String msg = "";



    public int getCode() {
        return code;
    }


    public String  getMsg() {
        return msg;
    }
}
