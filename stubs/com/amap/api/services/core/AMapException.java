/*
 * Stand-in for the AMap search SDK's AMapException (com.amap.api.services.core): the result codes
 * that route searches report.
 */
package com.amap.api.services.core;

public class AMapException extends Exception {

    public static final int CODE_AMAP_SUCCESS = 1000;
    /** A query was missing its start or end point. */
    public static final int CODE_AMAP_CLIENT_INVALID_PARAMETER = 1901;
}
