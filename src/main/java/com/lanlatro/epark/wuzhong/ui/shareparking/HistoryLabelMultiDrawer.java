/*
 * Drives three drop-down filter tabs: one for the user's cars, one for a payment flag and one for
 * a time range. Each tab is a TextView whose id keys a content panel in a MultiDrawerLayout. Each
 * panel holds a ListView backed by a RadioAdapter over its own list of RadioModel rows. Tapping a
 * row makes it the only selected one, closes the drawer, shows its text on the tab, stores its id
 * and reports all three current values to the listener. setInitialization must run before
 * updateCarsList, because that method notifies an adapter created there.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.RadioAdapter;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.RadioModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.MultiDrawerLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryLabelMultiDrawer {

    private BaseActivity activity;
    private LinearLayout mRoot;
    private TextView vTvLabel1;
    private TextView vTvLabel2;
    private TextView vTvLabel3;
    private MultiDrawerLayout vMdlContent;
    RadioAdapter mPayMethodAdapter;
    RadioAdapter mTimeFilterAdapter;
    private RadioAdapter mCarsAdapter;
    /**
     * Row lists handed to the three adapters. updateCarsList refills the first one in place, so
     * its adapter keeps holding the same list.
     */
    private ArrayList<RadioModel<String>> lalel1List;
    private ArrayList<RadioModel<Integer>> lalel2List;
    private ArrayList<RadioModel<Integer>> lalel3List;
    /**
     * Current filter values passed to onSelected; each keeps this start value until a row in its
     * own tab is tapped.
     */
    private String car_id = "";
    private int pay_flag = 0;
    private String time_filter = "";
    private HistoryListener mListener;

    public void setmListener(HistoryListener mListener) {
        this.mListener = mListener;
    }

    public interface HistoryListener {
        /**
         * Called after every row tap with all three current values, not just the one that changed.
         */
        void onSelected(String car_id, int pay_flag, String time_filter);
    }

    /**
     * Finds the views first, because initMultiDrawerLayout uses vMdlContent and the tab views.
     */
    public void setInitialization() {
        initView();
        initMultiDrawerLayout();
    }

    /**
     * Only stores the activity; no view work happens until setInitialization.
     */
    public HistoryLabelMultiDrawer(BaseActivity activity) {
        this.activity = activity;
    }

    private void initView() {
        vTvLabel1 = (TextView) activity.findViewById(R.id.vTvLabel1);
        vTvLabel2 = (TextView) activity.findViewById(R.id.vTvLabel2);
        vTvLabel3 = (TextView) activity.findViewById(R.id.vTvLabel3);
        vMdlContent = (MultiDrawerLayout) activity.findViewById(R.id.vMdlContent);
    }

    public void updateCarsList(List<CarModel> carsList) {
        // After setInitialization the list already exists, so it is cleared and reused instead of
        // replaced.
        if (lalel1List == null) {
            lalel1List = new ArrayList<>();
        } else {
            lalel1List.clear();
        }
        // The first row is always the selected all-cars entry with an empty id; for example, two
        // cars give three rows.
        lalel1List.add(new RadioModel(true, "", "全部"));
        if (carsList != null && !carsList.isEmpty()) {
            for (int i = 0; i < carsList.size(); i++) {
                // Each car's id serves as both the row id and its shown text.
                lalel1List.add(new RadioModel(false, carsList.get(i).getCar_id(), carsList.get(i).getCar_id()));
            }
        }
        // Throws if setInitialization has not yet created mCarsAdapter.
        mCarsAdapter.notifyDataSetChanged();
    }

    private void initMultiDrawerLayout() {
        lalel1List = new ArrayList<RadioModel<String>>();
        lalel1List.add(new RadioModel(true, "", "全部"));

        lalel2List = new ArrayList<RadioModel<Integer>>();
        // The ids are the pay_flag values sent to the listener; the rows are shown in id order 0,
        // 1, 3, 2.
        lalel2List.add(new RadioModel(true, 0, activity.getString(R.string.find_park_all)));
        lalel2List.add(new RadioModel(false, 1, activity.getString(R.string.case_pay)));
        lalel2List.add(new RadioModel(false, 3, activity.getString(R.string.online_pay)));
        lalel2List.add(new RadioModel(false, 2, activity.getString(R.string.members_cars)));

        lalel3List = new ArrayList<RadioModel<Integer>>();
        // The ids 1 to 5 become the time_filter string; for example, tapping the second row sets
        // "2".
        lalel3List.add(new RadioModel(true, 1, "最近一周"));
        lalel3List.add(new RadioModel(false, 2, "最近一月"));
        lalel3List.add(new RadioModel(false, 3, "最近三月"));
        lalel3List.add(new RadioModel(false, 4, "最近半年"));
        lalel3List.add(new RadioModel(false, 5, "半年以前"));

        // Shared by all three panels: the id tells which tab opened or closed, and an open tab
        // gets the yellow arrow and the highlight color.
        MultiDrawerLayout.OnMdlShowListener mMdlShowListener = new MultiDrawerLayout.OnMdlShowListener() {
            @Override
            public void onMdlShow(int id, boolean isOpen) {
                int resId = isOpen ? R.drawable.ic_icon_arrow_down_yellow : R.drawable.ic_icon_arrow_down;
                switch (id) {
                    case R.id.vTvLabel1:
                        vTvLabel1.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(resId), null);
                        setTabColor(vTvLabel1, isOpen);
                        break;
                    case R.id.vTvLabel2:
                        vTvLabel2.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(resId), null);
                        setTabColor(vTvLabel2, isOpen);
                        break;
                    case R.id.vTvLabel3:
                        vTvLabel3.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(resId), null);
                        setTabColor(vTvLabel3, isOpen);
                        break;
                }
            }
        };

        // The panels are added before the findViewById calls below, which look up the list views
        // inside them.
        vMdlContent.addContentView(R.id.vTvLabel1, R.layout.content_area, mMdlShowListener);
        vMdlContent.addContentView(R.id.vTvLabel2, R.layout.content_price, mMdlShowListener);
        vMdlContent.addContentView(R.id.vTvLabel3, R.layout.content_time_filter, mMdlShowListener);

        ListView vLvArea = (ListView) vMdlContent.findViewById(R.id.vLvArea);
        mCarsAdapter = new RadioAdapter<>(activity, lalel1List);
        vLvArea.setAdapter(mCarsAdapter);

        ListView vLvPrice = (ListView) vMdlContent.findViewById(R.id.vLvPrice);
        mPayMethodAdapter = new RadioAdapter<>(activity, lalel2List);
        vLvPrice.setAdapter(mPayMethodAdapter);

        ListView vLvTimeFilter = (ListView) vMdlContent.findViewById(R.id.vLvTimeFilter);
        mTimeFilterAdapter = new RadioAdapter<>(activity, lalel3List);
        vLvTimeFilter.setAdapter(mTimeFilterAdapter);

        vLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears every row before selecting the tapped one, keeping a single selection per
                // tab.
                for (RadioModel areaModel : lalel1List) {
                    areaModel.setSelect(false);
                }
                lalel1List.get(position).setSelect(true);
                ((RadioAdapter) parent.getAdapter()).notifyDataSetChanged();
                vMdlContent.hide();
                // The all-cars row shows a longer tab label, while a car row shows its id.
                vTvLabel1.setText("全部".equals(lalel1List.get(position).getContent()) ? "全部车辆" : lalel1List.get(position).getContent());
                // Empty for the all-cars row.
                car_id = lalel1List.get(position).getId();
                if (mListener != null) {
                    mListener.onSelected(car_id, pay_flag, time_filter);
                }
            }
        });

        vLvPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RadioModel priceModel : lalel2List) {
                    priceModel.setSelect(false);
                }
                lalel2List.get(position).setSelect(true);
                ((RadioAdapter) parent.getAdapter()).notifyDataSetChanged();
                vMdlContent.hide();
                vTvLabel2.setText(lalel2List.get(position).getContent());
                pay_flag = lalel2List.get(position).getId();
                if (mListener != null) {
                    mListener.onSelected(car_id, pay_flag, time_filter);
                }
            }
        });

        vLvTimeFilter.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RadioModel time_filterModel : lalel3List) {
                    time_filterModel.setSelect(false);
                }
                lalel3List.get(position).setSelect(true);
                ((RadioAdapter) parent.getAdapter()).notifyDataSetChanged();
                vMdlContent.hide();
                vTvLabel3.setText(lalel3List.get(position).getContent());
                time_filter = lalel3List.get(position).getId() + "";
                if (mListener != null) {
                    mListener.onSelected(car_id, pay_flag, time_filter);
                }
            }
        });
    }

    public String getCar_id() {
        return car_id;
    }

    public int getPay_flag() {
        return pay_flag;
    }

    public String getTime_filter() {
        return time_filter;
    }

    /**
     * Returns 0 when setInitialization has not yet created the adapter.
     */
    public int getmCarsCount() {
        return mCarsAdapter != null ? mCarsAdapter.getCount() : 0;
    }

    /**
     * Open tabs get the suggest_first color and closed ones gray_xiangyang, matching the arrow
     * swap in the show listener.
     */
    private void setTabColor(TextView v, boolean isOpen) {
        if (isOpen) {
            v.setTextColor(activity.getResources().getColor(R.color.suggest_first));
        } else {
            v.setTextColor(activity.getResources().getColor(R.color.gray_xiangyang));
        }
    }
}
