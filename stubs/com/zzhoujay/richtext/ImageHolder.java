/*
 * Stand-in for RichText's ImageHolder: one image of the rich text (its url and position), with the
 * scale types and the SizeHolder a fix callback sets the display size through.
 */
package com.zzhoujay.richtext;

public class ImageHolder {

    public enum ScaleType {
        fit_auto
    }

    public static class SizeHolder {
        int width;
        int height;

        SizeHolder(int width, int height) {
            this.width = width;
            this.height = height;
        }

        public void setSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    final String source;
    final int position;

    ImageHolder(String source, int position) {
        this.source = source;
        this.position = position;
    }
}
