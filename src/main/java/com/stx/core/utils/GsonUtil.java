/*
 * Returns a new Gson with default settings on each call.
 */
package com.stx.core.utils;

import com.google.gson.Gson;

public class GsonUtil {

    public static Gson newGson() {
        return new Gson();
    }
}
