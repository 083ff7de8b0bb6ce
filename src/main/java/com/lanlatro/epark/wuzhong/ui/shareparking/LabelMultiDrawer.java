/*
 * Drives a three-tab filter bar (area, price, sort order) whose drop-down panels live in a
 * MultiDrawerLayout, each holding a ListView backed by a RadioAdapter. setInitialization must be
 * called first: it stores the starting filter values, binds the widgets from the given root view
 * or the activity, builds the price and sort lists, then loads the area list for the city over the
 * network. Each list click or setvTvLabel call changes one part of the shared filter state
 * (key_word, price range, query_type and, for the nearest sort, coordinates). It then reports the
 * whole set through the LabelMultiTListener when one is registered, which is read at each
 * selection and may be set at any time.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.RadioAdapter;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocateListener;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.RadioModel;
import com.lanlatro.epark.wuzhong.model.SelectLocationModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.MultiDrawerLayout;

import java.util.ArrayList;
import java.util.List;

public class LabelMultiDrawer {

    private MultiDrawerLayout vMdlContent;
    private TextView vTvLabel1;
    private TextView vTvLabel2;
    private TextView vTvLabel3;

    /**
     * Created eagerly because both initMultiDrawerLayout and the region-query callback fill this
     * same list instance, which the area adapter holds.
     */
    private List<RadioModel<String>> lalel1List = new ArrayList<>();
    private ArrayList<RadioModel<String>> lalel2List;
    private ArrayList<RadioModel<String>> lalel3List;
    private LabelMultiTListener mLabelMultiTListener;
    private BaseActivity activity;
    private RadioAdapter mAreaRadioAdapter;
    private RadioAdapter mPriceRadioAdapter;
    private RadioAdapter mTimeRadioAdapter;
    /**
     * Root to search for the widgets; when null the activity's layout is searched instead. It is
     * also passed on to addContentView.
     */
    private View view;
    private String key_word;
    /**
     * Set by setInitialization, and overwritten by the nearest sort with degrees times 1e6
     * truncated to an int, as strings.
     */
    private String latitude;
    private String longitude;
    private String price_min;
    private String price_max;
    private String query_type;
    private String mCity;

    public LabelMultiDrawer(BaseActivity activity) {
        this(activity, null);
    }

    /**
     * Only stores references; no view lookup happens until setInitialization.
     */
    public LabelMultiDrawer(BaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Must run before hide or any setvTvLabel method, since those use the views and adapters
     * created here. It does not notify the listener.
     */
    public void setInitialization(String key_word, String latitude, String longitude,
                                  String price_min, String price_max, String query_type) {
        this.key_word = key_word;
        this.latitude = latitude;
        this.longitude = longitude;
        this.price_min = price_min;
        this.price_max = price_max;
        this.query_type = query_type;
        // initView must come first because initMultiDrawerLayout uses vMdlContent and the three
        // labels it binds.
        initView();
        initData();
    }

    private void initView() {
        if (view == null) {
            vTvLabel1 = (TextView) activity.findViewById(R.id.vTvLabel1);
            vTvLabel2 = (TextView) activity.findViewById(R.id.vTvLabel2);
            vTvLabel3 = (TextView) activity.findViewById(R.id.vTvLabel3);
            vMdlContent = (MultiDrawerLayout) activity.findViewById(R.id.vMdlContent);
        } else {
            vTvLabel1 = (TextView) view.findViewById(R.id.vTvLabel1);
            vTvLabel2 = (TextView) view.findViewById(R.id.vTvLabel2);
            vTvLabel3 = (TextView) view.findViewById(R.id.vTvLabel3);
            vMdlContent = (MultiDrawerLayout) view.findViewById(R.id.vMdlContent);
        }
    }

    private void initData() {
        // Runs before the region query so that mAreaRadioAdapter exists when the query callback
        // calls notifyDataSetChanged.
        initMultiDrawerLayout();
        mCity = "武汉市";
        if (!TextUtils.isEmpty(mCity)) {
            queryRegionsByCity();
        } else {
            // In this branch location updates keep arriving until one carries a non-empty city;
            // null or cityless fixes are ignored, and the first good one stops updates and queries
            // regions.
            LocationFunction.getInstance().startLocation(1000, 10, new LocateListener() {
                @Override
                public void LocationChanged(AMapLocation location) {
                    mCity = location != null ? location.getCity() : null;
                    if (!TextUtils.isEmpty(mCity)) {
                        LocationFunction.getInstance().stopLocation(this);
                        queryRegionsByCity();
                    }
                }
            });
        }
    }

    /**
     * 查询区域
     */
    private void queryRegionsByCity() {
        // On success o is cast to the region list; on failure o is cast to the error text.
        ParkFunctionEx.queryRegionsByCity(activity, mCity, new RequestCallback() {
            @SuppressWarnings("unchecked")
            @Override
            public void onResult(boolean success, Object o, int count) {
                if (success) {
                    List<SelectLocationModel> data = (List<SelectLocationModel>) o;
                    // Rebuilds the list in place so the adapter, which holds this instance, shows
                    // the new rows. The first row is the whole city with an empty id and is
                    // preselected, so picking it sets key_word to "". Each region uses its name as
                    // both id and label.
                    lalel1List.clear();
                    lalel1List.add((new RadioModel<String>(true, "", mCity)));
                    for (SelectLocationModel model : data) {
                        lalel1List.add((new RadioModel<String>(false, model.getName(), model.getName())));
                    }
                    mAreaRadioAdapter.notifyDataSetChanged();
                } else {
                    activity.hidePrompt();
                    Toast.makeText(activity, (String) o, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    public void hide() {
        vMdlContent.hide();
    }

    private void initMultiDrawerLayout() {
        lalel2List = new ArrayList<>();
        // Price ids are "min,max" strings split on the comma. For example "499,800" gives min
        // "499" and max "800". The unrestricted "," splits into an empty array because Java drops
        // trailing empty strings, so both bounds become "".
        lalel2List.add(new RadioModel<String>(true, ",", "不限"));
        lalel2List.add(new RadioModel<String>(false, "0,500", "499元以下"));
        lalel2List.add(new RadioModel<String>(false, "499,800", "500-799元"));
        lalel2List.add(new RadioModel<String>(false, "799,1000", "800-999元"));
        lalel2List.add(new RadioModel<String>(false, "999,1200", "1000-1199元"));
        lalel2List.add(new RadioModel<String>(false, "1199,9999999999999", "1200元以上"));

        lalel3List = new ArrayList<>();
        // Sort ids are "1" to "4". Only "2" (nearest) makes a selection refresh the coordinates.
        lalel3List.add(new RadioModel<String>(true, String.valueOf(1), "最新发布"));
        lalel3List.add(new RadioModel<String>(false, String.valueOf(2), "离我最近"));
        lalel3List.add(new RadioModel<String>(false, String.valueOf(3), "价格由高到低"));
        lalel3List.add(new RadioModel<String>(false, String.valueOf(4), "价格由低到高"));

        // Shared by all three tabs: it colors the tab whose id arrives and sets its right-hand
        // icon, using the highlighted pair while that tab's panel is shown.
        MultiDrawerLayout.OnMdlShowListener showListener = new MultiDrawerLayout.OnMdlShowListener() {
            @Override
            public void onMdlShow(int id, boolean isShow) {
                int src = isShow ? R.drawable.icon_manage_h : R.drawable.icon_manage_nor;
                int color = isShow ? R.color.renewal_bg : R.color.black_label;
                switch (id) {
                    case R.id.vTvLabel1:
                        vTvLabel1.setTextColor(activity.getResources().getColor(color));
                        vTvLabel1.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(src), null);
                        break;
                    case R.id.vTvLabel2:
                        vTvLabel2.setTextColor(activity.getResources().getColor(color));
                        vTvLabel2.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(src), null);
                        break;
                    case R.id.vTvLabel3:
                        vTvLabel3.setTextColor(activity.getResources().getColor(color));
                        vTvLabel3.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(src), null);
                        break;
                }
            }
        };

        // Each tab id is paired with its panel layout. The ListViews are looked up through
        // vMdlContent afterwards, so these calls must come first.
        vMdlContent.addContentView(view, R.id.vTvLabel1, R.layout.content_area, showListener);
        vMdlContent.addContentView(view, R.id.vTvLabel2, R.layout.content_price, showListener);
        vMdlContent.addContentView(view, R.id.vTvLabel3, R.layout.content_time, showListener);

        ListView vLvArea = (ListView) vMdlContent.findViewById(R.id.vLvArea);
        // Seeds the area list with one whole-city entry (empty id) so the list is not empty before
        // the region query replaces its contents.
        lalel1List.add((new RadioModel<String>(true, "", mCity)));
        mAreaRadioAdapter = new RadioAdapter<>(activity, lalel1List);
        vLvArea.setAdapter(mAreaRadioAdapter);
        ListView vLvPrice = (ListView) vMdlContent.findViewById(R.id.vLvPrice);
        mPriceRadioAdapter = new RadioAdapter<>(activity, lalel2List);
        vLvPrice.setAdapter(mPriceRadioAdapter);
        ListView vLvTime = (ListView) vMdlContent.findViewById(R.id.vLvTime);
        mTimeRadioAdapter = new RadioAdapter<>(activity, lalel3List);
        vLvTime.setAdapter(mTimeRadioAdapter);
        // Radio behaviour: every entry is cleared, then the tapped one is selected. The panel
        // closes, the tab shows the entry's label, and key_word takes the entry's id.
        vLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RadioModel model : lalel1List) {
                    model.setSelect(false);
                }
                lalel1List.get(position).setSelect(true);
                RadioAdapter adapter = (RadioAdapter) parent.getAdapter();
                adapter.notifyDataSetChanged();
                vMdlContent.hide();
                vTvLabel1.setText(lalel1List.get(position).getContent());
                key_word = lalel1List.get(position).getId();
                if (mLabelMultiTListener != null) {
                    mLabelMultiTListener.onSelected(key_word, latitude, longitude, price_min, price_max, query_type);
                }
            }
        });
        // Same radio pattern as the area list, but the tapped id is split into price_min and
        // price_max.
        vLvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RadioModel model : lalel2List) {
                    model.setSelect(false);
                }
                lalel2List.get(position).setSelect(true);
                RadioAdapter adapter = (RadioAdapter) parent.getAdapter();
                adapter.notifyDataSetChanged();
                vMdlContent.hide();
                vTvLabel2.setText(lalel2List.get(position).getContent());
                String id1 = lalel2List.get(position).getId();
                String[] price = id1.split(",");
                // The length checks let a missing half become "" instead of throwing.
                price_min = price.length >= 1 ? price[0] : "";
                price_max = price.length >= 2 ? price[1] : "";
                if (mLabelMultiTListener != null) {
                    mLabelMultiTListener.onSelected(key_word, latitude, longitude, price_min, price_max, query_type);
                }
            }
        });
        // Same radio pattern, setting query_type to the tapped id.
        vLvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RadioModel model : lalel3List) {
                    model.setSelect(false);
                }
                lalel3List.get(position).setSelect(true);
                RadioAdapter adapter = (RadioAdapter) parent.getAdapter();
                adapter.notifyDataSetChanged();
                vMdlContent.hide();
                vTvLabel3.setText(lalel3List.get(position).getContent());
                query_type = lalel3List.get(position).getId();
                if (String.valueOf(2).equals(query_type)) {
                    // Uses the last location LocationFunction holds. If that is null, the earlier
                    // latitude and longitude are sent unchanged.
                    AMapLocation location = LocationFunction.getInstance().getLocation();
                    if (location != null) {
                        // The int cast truncates toward zero, so 30.5912345 degrees becomes
                        // "30591234".
                        latitude = String.valueOf((int) (location.getLatitude() * 1E6));
                        longitude = String.valueOf((int) (location.getLongitude() * 1E6));
                    }
                }
                if (mLabelMultiTListener != null) {
                    mLabelMultiTListener.onSelected(key_word, latitude, longitude, price_min, price_max, query_type);
                }
            }
        });
    }


    /**
     * Programmatic selection by id equality, which also updates key_word. If no entry matches,
     * every entry ends up deselected and the label text stays as it was, yet the listener is still
     * notified.
     */
    public void setvTvLabel1(String key_word) {
        this.key_word = key_word;
        for (RadioModel model : lalel1List) {
            if (model.getId().equals(this.key_word)) {
                model.setSelect(true);
                vTvLabel1.setText(model.getContent());
            } else {
                model.setSelect(false);
            }
        }
        mAreaRadioAdapter.notifyDataSetChanged();
        if (mLabelMultiTListener != null) {
            mLabelMultiTListener.onSelected(this.key_word, latitude, longitude, price_min, price_max, query_type);
        }
    }

    /**
     * Selects the price entry whose id equals id and derives the bounds from id itself, not from
     * the matched entry. id must be non-null because split is called on it.
     */
    public void setvTvLabel2(String id) {
        for (RadioModel model : lalel2List) {
            if (model.getId().equals(id)) {
                model.setSelect(true);
                vTvLabel2.setText(model.getContent());
            } else {
                model.setSelect(false);
            }
        }
        mPriceRadioAdapter.notifyDataSetChanged();
        String[] price = id.split(",");
        price_min = price.length >= 1 ? price[0] : "";
        price_max = price.length >= 2 ? price[1] : "";
        if (mLabelMultiTListener != null) {
            mLabelMultiTListener.onSelected(key_word, latitude, longitude, price_min, price_max
                    , query_type);
        }
    }

    /**
     * The int becomes a string so it can be compared with the ids "1" to "4". As in the list
     * click, "2" also refreshes the coordinates.
     */
    public void setvTvLabel3(int id) {
        query_type = String.valueOf(id);
        for (RadioModel model : lalel3List) {
            if (model.getId().equals(query_type)) {
                model.setSelect(true);
                vTvLabel3.setText(model.getContent());
            } else {
                model.setSelect(false);
            }
        }
        mTimeRadioAdapter.notifyDataSetChanged();
        if (String.valueOf(2).equals(query_type)) {
            AMapLocation location = LocationFunction.getInstance().getLocation();
            if (location != null) {
                latitude = String.valueOf((int) (location.getLatitude() * 1E6));
                longitude = String.valueOf((int) (location.getLongitude() * 1E6));
            }
        }
        if (mLabelMultiTListener != null) {
            mLabelMultiTListener.onSelected(key_word, latitude, longitude, price_min, price_max, query_type);
        }
    }

    public void setOnLabelMultiTListener(LabelMultiTListener mLabelMultiTListener) {
        this.mLabelMultiTListener = mLabelMultiTListener;
    }

    /**
     * price1 is the minimum and price2 the maximum, both passed as strings. Any value may be "" or
     * whatever setInitialization received.
     */
    public interface LabelMultiTListener {
        void onSelected(String key_word, String latitude, String longitude, String price1
                , String price2, String query_type);
    }
}
