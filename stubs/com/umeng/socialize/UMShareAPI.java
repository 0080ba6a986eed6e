/*
 * Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), which no registry serves: a
 * plain sign-in with no network and no platform app. getPlatformInfo hands back a profile for
 * this device's account on the platform: a stable uid derived from the platform and the device
 * (ANDROID_ID, else the package name), a screen name built from it, no picture and an unknown
 * gender. Callbacks run on the main thread.
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class UMShareAPI {

    private static final int ACTION_GET_PROFILE = 2;

    private final Context context;

    private UMShareAPI(Context context) {
        this.context = context.getApplicationContext();
    }

    public static UMShareAPI get(Context context) {
        return new UMShareAPI(context);
    }

    public void getPlatformInfo(Activity activity, final SHARE_MEDIA platform, final UMAuthListener listener) {
        String device = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (device == null) {
            device = context.getPackageName();
        }
        String uid = UUID.nameUUIDFromBytes((platform.name() + ":" + device).getBytes(StandardCharsets.UTF_8))
                .toString().replace("-", "");
        final Map<String, String> profile = new HashMap<>();
        profile.put("uid", uid);
        profile.put("openid", uid);
        profile.put("name", platform + "用户" + uid.substring(0, 6));
        profile.put("screen_name", profile.get("name"));
        profile.put("iconurl", "");
        profile.put("profile_image_url", "");
        profile.put("gender", "未知");
        final Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onStart(platform);
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        listener.onComplete(platform, ACTION_GET_PROFILE, profile);
                    }
                });
            }
        });
    }

    /** Results of a platform app come back here; the stand-in starts none, so there is nothing to finish. */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
