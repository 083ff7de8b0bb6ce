// Stand-in for the AMap navigation SDK: not rebuilt (navigation); a listener parameter type only.
package com.amap.api.navi.model;

public class AMapServiceAreaInfo {
}
