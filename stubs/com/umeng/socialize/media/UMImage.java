/*
 * Stand-in for the Umeng share/sign-in SDK (com.umeng.socialize), which no registry serves: an
 * image given by its URL, used as a share thumbnail.
 */
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    final String url;

    public UMImage(Context context, String url) {
        this.url = url;
    }
}
