/*
 * Stand-in for the AMap SDK's BitmapDescriptor (com.amap.api.maps.model): the image of a marker,
 * from a bitmap, a drawable resource or the default pin in a hue.
 */
package com.amap.api.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;

public final class BitmapDescriptor {

    private final Bitmap bitmap;
    private final int resourceId;
    private final float hue;

    BitmapDescriptor(Bitmap bitmap, int resourceId, float hue) {
        this.bitmap = bitmap;
        this.resourceId = resourceId;
        this.hue = hue;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    /** Stand-in plumbing: the drawable the map view shows for this icon. */
    public Drawable toDrawable(Context context) {
        if (bitmap != null) {
            return new BitmapDrawable(context.getResources(), bitmap);
        }
        if (resourceId != 0) {
            return context.getResources().getDrawable(resourceId);
        }
        // The default pin: a round dot in the requested hue.
        float density = context.getResources().getDisplayMetrics().density;
        GradientDrawable dot = new GradientDrawable();
        dot.setShape(GradientDrawable.OVAL);
        dot.setColor(Color.HSVToColor(new float[]{hue, 0.9f, 0.9f}));
        dot.setStroke(Math.round(2 * density), Color.WHITE);
        dot.setSize(Math.round(20 * density), Math.round(20 * density));
        return dot;
    }
}
