/*
 * Fills the five star images from a rating. The star at index i shows star2 when i is below the
 * rounded rating and star1 otherwise, so 3.4 gives three star2 stars and 3.5 gives four.
 */
package com.galrinix.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.galrinix.app.R;

/**
 * Five stars, the first ones filled as far as the rating goes.
 */
public class RatingBarView extends LinearLayout {

    private static final int STAR_COUNT = 5;

    public RatingBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < STAR_COUNT; i++) {
            addView(new ImageView(context));
        }
        // Starts with no star2 shown.
        setStar(0, false);
    }

    public void setStar(float starCount, boolean animation) {
        for (int i = 0; i < STAR_COUNT; i++) {
            ((ImageView) getChildAt(i)).setImageResource(i < Math.round(starCount) ? R.drawable.star2 : R.drawable.star1);
        }
    }
}
