// Stand-in for the AMap search SDK: reverse geocoding result, used by the app as a listener parameter type only.
package com.amap.api.services.geocoder;

public class RegeocodeResult {
}
