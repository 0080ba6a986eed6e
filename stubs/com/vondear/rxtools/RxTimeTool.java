/*
 * Stand-in for RxTools' RxTimeTool (com.vondear.rxtools), which no registry serves: formats a date.
 */
package com.vondear.rxtools;

import java.text.SimpleDateFormat;
import java.util.Date;

public class RxTimeTool {

    public static String date2String(Date date, SimpleDateFormat format) {
        return format.format(date);
    }
}
