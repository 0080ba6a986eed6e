/*
 * Stand-in for AutoLayout (com.zhy.autolayout), which no registry serves. AutoLayout scales sizes
 * written in design pixels; the layouts here are written in dp, so there is nothing to scale.
 */
package com.zhy.autolayout;

import android.support.v7.app.AppCompatActivity;

public class AutoLayoutActivity extends AppCompatActivity {
}
