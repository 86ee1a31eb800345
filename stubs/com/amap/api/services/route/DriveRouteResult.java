// Stand-in for the AMap SDK's DriveRouteResult (not available here): drive routes are never searched here.
package com.amap.api.services.route;

public class DriveRouteResult {
}
