// Stand-in for the AMap search SDK: a small working POI search over PlaceList; results arrive on the main looper.
package com.amap.api.services.poisearch;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PlaceList;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;
import java.util.List;

/**
 * Answers searchPOIAsyn from the local PlaceList rather than the AMap web service. The query and
 * bound are read at the moment of the call. On the main looper the matches are then cut into one
 * page starting at pageNum × pageSize and handed to the listener: page 2 with size 20 gives items
 * 40 to 59, or fewer at the end.
 */
public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int rCode);

        void onPoiItemSearched(PoiItem item, int rCode);
    }

    public static class Query {
        private final String query;
        private final String category;
        private final String city;
        private int pageSize = 20;
        private int pageNum;

        public Query(String query, String category, String city) {
            this.query = query;
            this.category = category;
            this.city = city;
        }

        public String getQueryString() {
            return query;
        }

        public String getCategory() {
            return category;
        }

        public String getCity() {
            return city;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getPageSize() {
            return pageSize;
        }

        /** Page numbers start at 0. */
        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageNum() {
            return pageNum;
        }
    }

    public static class SearchBound {
        private final LatLonPoint center;
        private final int radius;

        public SearchBound(LatLonPoint center, int radiusInMeters) {
            this.center = center;
            this.radius = radiusInMeters;
        }

        public LatLonPoint getCenter() {
            return center;
        }

        public int getRange() {
            return radius;
        }
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private Query query;
    private SearchBound bound;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void setQuery(Query query) {
        this.query = query;
    }

    public void setBound(SearchBound bound) {
        this.bound = bound;
    }

    public void searchPOIAsyn() {
        final Query q = query;
        final SearchBound b = bound;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                if (q == null) {
                    listener.onPoiSearched(null, 1101);
                    return;
                }
                List<PlaceList.Place> found = PlaceList.search(q.getQueryString(), q.getCategory(), q.getCity(),
                        b != null ? b.getCenter() : null, b != null ? b.getRange() : 0);
                ArrayList<PoiItem> page = new ArrayList<>();
                int size = Math.max(1, q.getPageSize());
                for (int i = Math.max(0, q.getPageNum()) * size; i < found.size() && page.size() < size; i++) {
                    page.add(PlaceList.toPoiItem(found.get(i)));
                }
                listener.onPoiSearched(new PoiResult(q, page), AMapException.CODE_AMAP_SUCCESS);
            }
        });
    }
}
