/*
 * Drives a two-column location picker: the left list shows the current city's regions behind a
 * leading "附近" row, and the right list shows either fixed radius choices or the business areas
 * fetched for the picked region. setInitialization must run first to bind the views and listeners.
 * After that, onResume starts a 100 ms poll for the located city name and sends a single region
 * query once a name appears. Picking a right-hand row reports its distance, coordinates and a
 * display name to the registered LocationTListener.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SelectLocationAdapter;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.SelectLocationModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择位置
 */
public class SelectLocation {

    /**
     * Optional root view; it stays null with the one-argument constructor and is passed with the
     * activity to CommUtils.findViewById.
     */
    private View view;
    private BaseActivity activity;
    private LinearLayout lltSelectLocation;
    private TextView txtCity;
    private ListView lstArea;
    private ListView lstCircle;

    private SelectLocationAdapter areaLocationAdapter;
    private SelectLocationAdapter circleLocationAdapter;
    /**
     * Backs the left adapter; after a successful region query, index 0 is the synthetic "附近" row
     * and the server regions follow in their returned order.
     */
    private List<SelectLocationModel> selAreas = new ArrayList<>();
    /**
     * Backs the right adapter and is cleared on every left-hand click before it is refilled.
     */
    private List<SelectLocationModel> selCircle = new ArrayList<>();
    private LocationTListener mLocationTListener;

    /**
     * One-shot guard for the city lookup. It is set before the region query is sent, so a failed
     * query is not retried until show() clears it and onResume runs again.
     */
    private boolean isQueryRegionsByCity = false;

    public SelectLocation(BaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    public SelectLocation(BaseActivity activity) {
        this(activity, null);
    }

    /**
     * Must be called before show, hide, onResume or onPause, because they all dereference
     * lltSelectLocation, which is only assigned here.
     */
    public void setInitialization() {
        setFindView();
        setListener();
    }

    /**
     * On success, rebuilds selAreas from scratch and attaches a new adapter rather than notifying
     * the old one. On failure, result is cast to String and toasted.
     */
    private void queryRegionsByCity(String city) {
        ParkFunctionEx.queryRegionsByCity(activity, city, new RequestCallback() {

            @Override
            public void onResult(boolean isSuceess, Object result, int totalPage) {
                if(isSuceess){
                    List<SelectLocationModel> list = (List<SelectLocationModel>) result;
                    selAreas.clear();

                    // The synthetic nearby row uses number -1. The click handler recognises it by
                    // its name, so a server region with that same name would take the radius
                    // branch too.
                    SelectLocationModel selRetion = new SelectLocationModel();
                    selRetion.setName("附近");
                    selRetion.setNumber(-1);
                    selAreas.add(selRetion);

                    // A null region list still leaves the single nearby row, so the left list is
                    // never empty after a successful reply.
                    if (list != null) {
                        for (SelectLocationModel p : list) {
                            selAreas.add(p);
                        }
                    }

                    areaLocationAdapter = new SelectLocationAdapter(activity, selAreas);
                    lstArea.setAdapter(areaLocationAdapter);

                }else{
                    Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    private void setFindView() {
        lltSelectLocation = (LinearLayout) CommUtils.findViewById(activity, view, R.id.lltSelectLocation);
        txtCity = (TextView) CommUtils.findViewById(activity, view, R.id.txtCity);
        lstArea = (ListView) CommUtils.findViewById(activity, view, R.id.lstArea);
        lstCircle = (ListView) CommUtils.findViewById(activity, view, R.id.lstCircle);
    }

    private void setListener() {
        // Registering a listener makes the container clickable, so taps on its background are
        // consumed here and do nothing.
        lltSelectLocation.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        lstArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                // The right list is emptied and re-bound before either branch, so the previous
                // region's rows never stay on screen while the new choice is built or loaded.
                selCircle.clear();
                circleLocationAdapter = new SelectLocationAdapter(activity, selCircle);
                lstCircle.setAdapter(circleLocationAdapter);
                if ("附近".equals(selAreas.get(position).getName())) {
                    // Builds five fixed radii; for example, "3km" stores distance 3000. These rows
                    // set no coordinates, and their number is -1.
                    SelectLocationModel p = new SelectLocationModel();
                    p.setName("1km");
                    p.setDistance(1000);
                    p.setNumber(-1);
                    selCircle.add(p);

                    p = new SelectLocationModel();
                    p.setName("3km");
                    p.setDistance(3000);
                    p.setNumber(-1);
                    selCircle.add(p);

                    p = new SelectLocationModel();
                    p.setName("5km");
                    p.setDistance(5000);
                    p.setNumber(-1);
                    selCircle.add(p);

                    p = new SelectLocationModel();
                    p.setName("10km");
                    p.setDistance(10000);
                    p.setNumber(-1);
                    selCircle.add(p);

                    p = new SelectLocationModel();
                    p.setName("20km");
                    p.setDistance(20000);
                    p.setNumber(-1);
                    selCircle.add(p);


                    circleLocationAdapter = new SelectLocationAdapter(activity, selCircle);
                    lstCircle.setAdapter(circleLocationAdapter);

                } else {
                    // Paired with the hidePrompt in the reply, which runs on both success and
                    // failure.
                    activity.showPrompt("加载中...");
                    // selCircle is not refilled until this reply arrives, and it was cleared
                    // above, so the right list briefly shows empty.
                    ParkFunctionEx.queryBusinessAreaByRegion(activity, selAreas.get(position).getId(), new RequestCallback() {
                        @Override
                        public void onResult(boolean isSuceess, Object result, int totalPage) {
                            if (isSuceess) {
                                List<SelectLocationModel> list = (List<SelectLocationModel>) result;
                                selCircle.clear();
                                selCircle.addAll(list);
                                circleLocationAdapter = new SelectLocationAdapter(activity, selCircle);
                                lstCircle.setAdapter(circleLocationAdapter);
                            } else {
                                Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
                            }
                            activity.hidePrompt();
                        }
                    });
                }
            }
        });
        lstCircle.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The display name depends on distance. A radius row such as 5km (distance 5000 >
                // 0) reports "附近", while a business area with distance 0 or less reports its own
                // name.
                SelectLocationModel selCirModel = selCircle.get(position);
                mLocationTListener.onSelectLocation(selCirModel.getDistance(), selCirModel.getParkLat(), selCirModel.getParkLng(), (selCirModel.getDistance() > 0 ? "附近" : selCirModel.getName()));
            }
        });
    }

    public void show() {
        // Clearing the guard makes the next onResume look up the city again and refresh the region
        // list.
        isQueryRegionsByCity = false;
        lltSelectLocation.setVisibility(View.VISIBLE);
    }

    public void hide() {
        lltSelectLocation.setVisibility(View.GONE);

    }

    /**
     * Schedules the poll on the container's message queue, skipped once a region query has already
     * been sent.
     */
    public void onResume() {
        if (isQueryRegionsByCity) return;
        lltSelectLocation.postDelayed(mLocationRunnable, 100);
    }

    public void onPause() {
        // Removes any pending poll so that nothing runs while paused; a region query already sent
        // still delivers its reply.
        lltSelectLocation.removeCallbacks(mLocationRunnable);
    }

    public void setLocationTListener(LocationTListener mLocationTListener) {
        this.mLocationTListener = mLocationTListener;
    }

    /**
     * Polls LocationFunction every 100 ms with no retry limit until it returns a location with a
     * non-empty city name.
     */
    private Runnable mLocationRunnable = new Runnable() {
        @Override
        public void run() {
            // Rechecks the guard because a post queued before the flag flipped could still run.
            if (isQueryRegionsByCity) return;
            AMapLocation map = LocationFunction.getInstance().getLocation();
            String cityName = null;
            if (map != null) {
                cityName = map.getCity();
            }
            if (!TextUtils.isEmpty(cityName)) {
                isQueryRegionsByCity = true;
                queryRegionsByCity(cityName);
            } else {
                lltSelectLocation.postDelayed(this, 100);
            }
        }
    };

    /**
     * Receives the final pick. For radius rows, distance is positive (1000 to 20000).
     */
    public interface LocationTListener {
        void onSelectLocation(int distance, double lat, double lng, String posName);
    }
}
