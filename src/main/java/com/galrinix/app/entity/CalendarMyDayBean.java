/*
 * Holds a day calendar response: a result number and a list of entries with type, id, titles,
 * content and start time, matching the sample JSON.
 */
package com.galrinix.app.entity;

import java.util.List;

public class CalendarMyDayBean {

    /**
     * result : 1
     * data : [{"type":"0","id":1,"title":"锻炼锻炼","content":"锻炼锻炼","mytitle":"锻炼锻炼","starttime":1494419648148}]
     */

    public int result;
    public List<Data> data;

    public class Data {
        /**
         * type : 0
         * id : 1
         * title : 锻炼锻炼
         * content : 锻炼锻炼
         * mytitle : 锻炼锻炼
         * starttime : 1494419648148
         */

        public String type;
        public int id;
        public String title;
        public String content;
        public String mytitle;
        /**
         * Declared long because sample values such as 1494419648148 exceed int's maximum of
         * 2147483647.
         */
        public long starttime;
    }

}
