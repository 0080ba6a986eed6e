/*
 * Shared constants: an app id, two position ids, and the integer codes the server returns for
 * success and failure.
 */
package com.galrinix.app.config;

public class Constants {
    public static final String APPID = "YOUR_APP_ID";
    public static final String SplashPosID = "YOUR_SPLASH_POS_ID";
    public static final String NativePosID = "YOUR_NATIVE_POS_ID";

    public static final int SERVER_SUCCESS = 0;         //请求成功
    public static final int SERVER_FAILED = 1;          //请求失败

}
