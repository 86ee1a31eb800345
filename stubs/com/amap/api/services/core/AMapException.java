// Stand-in for the AMap SDK's services AMapException (not available here): the result code of a search.
package com.amap.api.services.core;

public class AMapException {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
