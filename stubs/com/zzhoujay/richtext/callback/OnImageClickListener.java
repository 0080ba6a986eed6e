/*
 * Stand-in for RichText's OnImageClickListener: told the urls of all images in the text and the
 * position of the tapped one.
 */
package com.zzhoujay.richtext.callback;

import java.util.List;

public interface OnImageClickListener {

    void imageClicked(List<String> imageUrls, int position);
}
