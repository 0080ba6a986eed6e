/*
 * Stand-in for RxTools' RxDataTool (com.vondear.rxtools), which no registry serves: emptiness
 * check for text (null or no characters; blanks count as text).
 */
package com.vondear.rxtools;

public class RxDataTool {

    public static boolean isEmpty(CharSequence text) {
        return text == null || text.length() == 0;
    }
}
