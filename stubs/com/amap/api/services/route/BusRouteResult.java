// Stand-in for the AMap SDK's BusRouteResult (not available here): bus routes are never searched here.
package com.amap.api.services.route;

public class BusRouteResult {
}
