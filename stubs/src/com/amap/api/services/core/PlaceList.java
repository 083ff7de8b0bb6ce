// Stand-in data for the AMap search SDK: a small working place list (Suzhou, Wuzhong district) that
// POI search, geocoding, input tips and the location stand-in's address lookup all read.
// Coordinates are approximate and for local testing only.
package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public final class PlaceList {
    public static final String PROVINCE = "江苏省";
    public static final String CITY = "苏州市";
    public static final String CITY_CODE = "0512";
    public static final String AD_CODE = "320506";

    public static final class Place {
        public final String id, name, address, type, district;
        public final double lat, lng;

        Place(String id, String name, String address, String type, double lat, double lng) {
            this.id = id;
            this.name = name;
            this.address = address;
            this.type = type;
            this.district = "吴中区";
            this.lat = lat;
            this.lng = lng;
        }
    }

    private static final String GOV = "政府机构及社会团体;政府机关";
    private static final String SHOP = "购物服务;商场";
    private static final String SIGHT = "风景名胜;风景名胜相关";
    private static final String TRAFFIC = "交通设施服务";
    private static final String PARK = "交通设施服务;停车场";
    private static final String HOME = "商务住宅;住宅区;住宅小区";

    public static final List<Place> PLACES = Collections.unmodifiableList(java.util.Arrays.asList(
            new Place("WZ001", "吴中区人民政府", "东吴北路", GOV, 31.270500, 120.629000),
            new Place("WZ002", "吴中万达广场", "东吴北路与宝带东路交叉口", SHOP, 31.262000, 120.633000),
            new Place("WZ003", "吴中商城", "东吴北路", SHOP, 31.266000, 120.630000),
            new Place("WZ004", "吴中汽车站", "东吴南路", TRAFFIC + ";长途汽车站", 31.256000, 120.631000),
            new Place("WZ005", "红庄地铁站", "吴中西路", TRAFFIC + ";地铁站", 31.269000, 120.615000),
            new Place("WZ006", "东吴北路公共停车场", "东吴北路", PARK, 31.268000, 120.630500),
            new Place("WZ007", "宝带西路公共停车场", "宝带西路", PARK, 31.265000, 120.625000),
            new Place("WZ008", "吴中区人民医院", "宝带西路", "医疗保健服务;综合医院", 31.268000, 120.623000),
            new Place("WZ009", "吴中区图书馆", "宝带西路", "科教文化服务;图书馆", 31.266000, 120.618000),
            new Place("WZ010", "吴中体育中心", "吴中大道", "体育休闲服务;体育场馆", 31.248000, 120.630000),
            new Place("WZ011", "吴中经济开发区管委会", "吴中大道", GOV, 31.245000, 120.645000),
            new Place("WZ012", "宝带桥", "宝带东路", SIGHT, 31.263000, 120.648000),
            new Place("WZ013", "石湖景区", "石湖路", SIGHT, 31.252000, 120.582000),
            new Place("WZ014", "木渎古镇", "木渎镇山塘街", SIGHT, 31.262000, 120.514000),
            new Place("WZ015", "东山雕花楼", "东山镇紫金路", SIGHT, 31.080000, 120.420000),
            new Place("WZ016", "太湖旅游度假区游客中心", "香山街道孙武路", SIGHT, 31.210000, 120.400000),
            new Place("WZ017", "长桥新村", "长桥街道龙西路", HOME, 31.274000, 120.620000),
            new Place("WZ018", "宝带新村", "宝带东路", HOME, 31.264000, 120.641000),
            new Place("WZ019", "东吴花园小区", "东吴南路", HOME, 31.253000, 120.635000),
            new Place("WZ020", "越溪苑小区", "越溪街道吴中大道", HOME, 31.230000, 120.607000),
            new Place("WZ021", "石湖华城", "石湖东路", HOME, 31.256000, 120.608000),
            new Place("WZ022", "尹山湖花园", "郭巷街道尹山湖路", HOME, 31.255000, 120.695000)));

    private PlaceList() {
    }

    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        return AMapUtils.calculateLineDistance(new LatLng(lat1, lng1), new LatLng(lat2, lng2));
    }

    /** The closest place within maxMeters, or null. */
    public static Place nearest(double lat, double lng, double maxMeters) {
        Place best = null;
        double bestD = maxMeters;
        for (Place p : PLACES) {
            double d = distance(lat, lng, p.lat, p.lng);
            if (d <= bestD) {
                best = p;
                bestD = d;
            }
        }
        return best;
    }

    private static boolean has(String s) {
        return s != null && s.trim().length() > 0;
    }

    public static boolean inCity(String city) {
        return !has(city) || CITY.contains(city.trim()) || city.contains(CITY) || AD_CODE.equals(city) || CITY_CODE.equals(city);
    }

    /** Places whose name or address contains the keyword, or which the text itself names. */
    public static List<Place> match(String keyword, String city, boolean textMayContainName) {
        List<Place> out = new ArrayList<>();
        if (!inCity(city)) {
            return out;
        }
        String k = keyword == null ? "" : keyword.trim();
        for (Place p : PLACES) {
            if (k.length() == 0 || p.name.contains(k) || p.address.contains(k)
                    || (textMayContainName && (k.contains(p.name) || k.contains(p.address)))) {
                out.add(p);
            }
        }
        return out;
    }

    /** POI search: keyword and/or category ("a|b" alternatives); a center sorts by distance and keeps radius. */
    public static List<Place> search(String keyword, String category, String city, LatLonPoint center, int radius) {
        List<Place> out = new ArrayList<>();
        List<Place> byName = match(keyword, center != null ? null : city, false);
        for (Place p : byName) {
            if (has(category)) {
                boolean ok = false;
                for (String c : category.split("\\|")) {
                    ok |= has(c) && p.type.contains(c.trim());
                }
                if (!ok) {
                    continue;
                }
            }
            if (center != null && distance(center.getLatitude(), center.getLongitude(), p.lat, p.lng) > radius) {
                continue;
            }
            out.add(p);
        }
        if (center != null) {
            final LatLonPoint c = center;
            Collections.sort(out, new Comparator<Place>() {
                @Override
                public int compare(Place a, Place b) {
                    return Double.compare(distance(c.getLatitude(), c.getLongitude(), a.lat, a.lng),
                            distance(c.getLatitude(), c.getLongitude(), b.lat, b.lng));
                }
            });
        }
        return out;
    }

    public static PoiItem toPoiItem(Place p) {
        PoiItem item = new PoiItem(p.id, new LatLonPoint(p.lat, p.lng), p.name, p.address);
        item.adName = p.district;
        return item;
    }
}
