/*
 * Abstract contract for a park-list view. Subclasses supply the data, visibility and loading-more
 * operations. This base class stores a refresh type and an optional listener that subclasses can
 * notify with an id and schid.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import com.lanlatro.epark.wuzhong.model.BaseParkModel;

import java.util.List;

public abstract class ParkToListUi {

    /**
     * Stored as given and only read back through getRefreshType. It has no range check.
     */
    protected int mRefreshType;

    public int getRefreshType() {
        return mRefreshType;
    }

    public void setRefreshType(int refreshType) {
        mRefreshType = refreshType;
    }

    public abstract int getDistance();

    public abstract void setData(List<BaseParkModel> datas);

    public abstract void addData(List<BaseParkModel> datas);

    public abstract void show();

    public abstract void hide();

    public abstract void setInitialization();

    public abstract void setLoadingMoreVisibility(boolean visibility);

    /**
     * Null until setOnQueryParksByRegion is called, so subclasses must check it before calling it.
     */
    protected OnQueryParksByRegionMaxIdListener mOnQueryParksByRegionMaxIdListener;

    public void setOnQueryParksByRegion(OnQueryParksByRegionMaxIdListener onQueryParksByRegionMaxIdListener) {
        mOnQueryParksByRegionMaxIdListener = onQueryParksByRegionMaxIdListener;
    }

    public interface OnQueryParksByRegionMaxIdListener {
        public void onQueryParksMaxId(String id, int schid);
    }

}
