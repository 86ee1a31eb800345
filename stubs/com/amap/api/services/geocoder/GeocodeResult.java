// Stand-in for the AMap SDK's GeocodeResult (not available here): forward geocoding is never run here.
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
