// Stand-in for the AMap SDK's RideRouteResult (not available here): ride routes are never searched here.
package com.amap.api.services.route;

public class RideRouteResult {
}
