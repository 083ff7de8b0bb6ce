/*
 * Runs the two drop-down filters of a seat listing screen: a category filter (all, sell, want to
 * buy) and a sort order. It finds the two labels and a MultiDrawerLayout, adds a list panel under
 * each label, and keeps the current filter values in fields. Whenever a choice changes, by tapping
 * a row or by calling a setter, it updates the selection flags and label text and passes all five
 * values to the registered listener. setInitialization must run first, because the other public
 * methods use the views, lists and adapters it creates.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.RadioAdapter;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.model.RadioModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.MultiDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Des 二级的多抽类
 */
public class SeatSellLabelMultiDrawer {


    private BaseActivity activity;
    /**
     * Root searched for the labels and drawer; when null, the whole activity window is searched
     * instead. It is also passed to addContentView.
     */
    private View view;
    /**
     * The five filter fields are passed unchanged to every onSelected call. type holds a category
     * id from "0" to "2", and query_type holds a sort id from "1" to "4".
     */
    private String key_word;
    /**
     * Latitude and longitude are integer millionths of a degree stored as text. They are replaced
     * only when sort "2" is chosen and a location is available.
     */
    private String latitude;
    private String longitude;
    private String type;
    private String query_type;
    private TextView vTvLabel1;
    private TextView vTvLabel2;
    private MultiDrawerLayout vMdlContent;

    /**
     * Option lists shared with the adapters. Each handler clears every flag before setting one, so
     * after a tap exactly one row is selected.
     */
    private List<RadioModel<String>> lalel1List;
    private ArrayList<RadioModel<String>> lalel2List;
    private RadioAdapter mTypeRadioAdapter;
    private RadioAdapter mTimeRadioAdapter;
    private LabelMultiTListener mLabelMultiTListener;

    public SeatSellLabelMultiDrawer(BaseActivity activity) {
        this(activity, null);
    }

    public SeatSellLabelMultiDrawer(BaseActivity activity, View view) {
        this.activity = activity;
        this.view = view;
    }

    /**
     * Stores the starting filter values, then finds the views and builds the drawers. Nothing here
     * notifies the listener.
     */
    public void setInitialization(String key_word, String latitude, String longitude, String type, String query_type) {
        this.key_word = key_word;
        this.latitude = latitude;
        this.longitude = longitude;
        this.type = type;
        this.query_type = query_type;
        initView();
        initData();
    }

    private void initView() {

        // Falls back to the activity when no root view was given.
        if (view == null) {
            vTvLabel1 = (TextView) activity.findViewById(R.id.vTvLabel1);
            vTvLabel2 = (TextView) activity.findViewById(R.id.vTvLabel2);
            vMdlContent = (MultiDrawerLayout) activity.findViewById(R.id.vMdlContent);
        } else {
            vTvLabel1 = (TextView) view.findViewById(R.id.vTvLabel1);
            vTvLabel2 = (TextView) view.findViewById(R.id.vTvLabel2);
            vMdlContent = (MultiDrawerLayout) view.findViewById(R.id.vMdlContent);
        }

    }

    private void initData() {
        initMultiDrawerLayout();
    }

    /**
     * Closes any open panel. This fails if called before setInitialization.
     */
    public void hide() {
        vMdlContent.hide();
    }

    private void initMultiDrawerLayout() {

        lalel1List = new ArrayList<>();
        lalel1List.add(new RadioModel<String>(true, "0", "全部"));
        lalel1List.add(new RadioModel<String>(false, "1", "出售"));
        lalel1List.add(new RadioModel<String>(false, "2", "求购"));

        lalel2List = new ArrayList<>();
        lalel2List.add(new RadioModel<String>(true, String.valueOf(1), "最新发布"));
        lalel2List.add(new RadioModel<String>(false, String.valueOf(2), "离我最近"));
        lalel2List.add(new RadioModel<String>(false, String.valueOf(3), "价格由高到低"));
        lalel2List.add(new RadioModel<String>(false, String.valueOf(4), "价格由低到高"));

        //标签选择联动
        MultiDrawerLayout.OnMdlShowListener listener = new MultiDrawerLayout.OnMdlShowListener() {
            @Override
            public void onMdlShow(int targetId, boolean show) {

                int resID = show ? R.drawable.icon_manage_h : R.drawable.icon_manage_nor;
                int colorID = show ? R.color.renewal_bg : R.color.black_label;

                switch (targetId) {
                    case R.id.vTvLabel1:

                        vTvLabel1.setTextColor(activity.getResources().getColor(colorID));
                        vTvLabel1.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(resID), null);

                        break;
                    case R.id.vTvLabel2:
                        vTvLabel2.setTextColor(activity.getResources().getColor(colorID));
                        vTvLabel2.setCompoundDrawablesWithIntrinsicBounds(null, null, activity.getResources().getDrawable(resID), null);
                        break;
                }

            }
        };

        //布置选项
        vMdlContent.addContentView(view, R.id.vTvLabel1, R.layout.content_type, listener);
        // Both panels must be added before the findViewById calls below, which search vMdlContent
        // for the list views these layouts contain.
        vMdlContent.addContentView(view, R.id.vTvLabel2, R.layout.content_time, listener);

        //类型选择
        ListView lvType = (ListView) vMdlContent.findViewById(R.id.vLvType);
        // The adapter reads lalel1List directly, so changing a flag and calling
        // notifyDataSetChanged is enough to redraw the rows.
        mTypeRadioAdapter = new RadioAdapter(activity, lalel1List);
        lvType.setAdapter(mTypeRadioAdapter);

        //时间选择
        ListView lvTime = (ListView) vMdlContent.findViewById(R.id.vLvTime);
        mTimeRadioAdapter = new RadioAdapter(activity, lalel2List);
        lvTime.setAdapter(mTimeRadioAdapter);

        lvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RadioModel model : lalel1List) {
                    model.setSelect(false);
                }
                lalel1List.get(position).setSelect(true);
                ((RadioAdapter) parent.getAdapter()).notifyDataSetChanged();
                // Closes the panel before notifying the listener, so the filter change appears
                // after the drawer shuts.
                vMdlContent.hide();
                vTvLabel1.setText(lalel1List.get(position).getContent());
                // The row position maps to the id, for example position 2 gives type "2".
                type = lalel1List.get(position).getId();
                if (mLabelMultiTListener != null) {
                    mLabelMultiTListener.onSelected(key_word, latitude, longitude, type, query_type);
                }
            }
        });

        lvTime.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                for (RadioModel model : lalel2List) {
                    model.setSelect(false);
                }
                lalel2List.get(position).setSelect(true);
                ((RadioAdapter) parent.getAdapter()).notifyDataSetChanged();
                vMdlContent.hide();
                vTvLabel2.setText(lalel2List.get(position).getContent());
                query_type = lalel2List.get(position).getId();  ///1-默认排序（最新发布），2-距离排序，3-价格从高到低 ，4-价格从低到高
                // Only the nearest-first sort needs coordinates, so the location is read just for
                // id "2".
                if (String.valueOf(2).equals(query_type)) {      //进行离我最近的距离计算
                    AMapLocation aMapLocation = LocationFunction.getInstance().getLocation();
                    if (aMapLocation != null) {
                        // Degrees are scaled by a million and truncated toward zero, so 31.5
                        // becomes 31500000. If no location is available, the earlier values are
                        // kept.
                        latitude = String.valueOf((int) (aMapLocation.getLatitude() * 1E6));
                        longitude = String.valueOf((int) (aMapLocation.getLongitude() * 1E6));
                    }
                }
                if (mLabelMultiTListener != null) {
                    mLabelMultiTListener.onSelected(key_word, latitude, longitude, type, query_type);
                }
            }
        });
    }

    /**
     * Selects a category from code. If no id matches, every row is cleared and the label text
     * stays the same, yet type is still replaced and the listener still fires.
     */
    public void setvTvLabel1(String dataString) {
        type = dataString;
        for (RadioModel model : lalel1List) {
            if (model.getId().equals(dataString)) {
                model.setSelect(true);
                vTvLabel1.setText(model.getContent());
            } else {
                model.setSelect(false);
            }
        }
        mTypeRadioAdapter.notifyDataSetChanged();
        if (mLabelMultiTListener != null) {
            // dataString is passed here, which equals type because it was assigned above.
            mLabelMultiTListener.onSelected(key_word, latitude, longitude, dataString, query_type);
        }
    }

    /**
     * Selects a sort order from code. The int is turned into text so that, for example, 2 matches
     * the id "2". The location refresh below is the same as in the tap handler.
     */
    public void setvTvLabel2(int dataInt) {
        query_type = String.valueOf(dataInt);
        for (RadioModel model : lalel2List) {
            if (model.getId().equals(query_type)) {
                model.setSelect(true);
                vTvLabel2.setText(model.getContent());
            } else {
                model.setSelect(false);
            }
        }
        mTimeRadioAdapter.notifyDataSetChanged();
        // Refreshing here too means setting the nearest sort from code also sends current
        // coordinates.
        if (String.valueOf(2).equals(query_type)) {      //进行离我最近的距离计算
            AMapLocation aMapLocation = LocationFunction.getInstance().getLocation();
            if (aMapLocation != null) {
                latitude = String.valueOf((int) (aMapLocation.getLatitude() * 1E6));
                longitude = String.valueOf((int) (aMapLocation.getLongitude() * 1E6));
            }
        }
        if (mLabelMultiTListener != null) {
            mLabelMultiTListener.onSelected(key_word, latitude, longitude, type, query_type);
        }
    }

    /**
     * With no listener set, selections still update the lists and labels but notify no one.
     */
    public void setOnLabelMultiTListener(LabelMultiTListener mLabelMultiTListener) {
        this.mLabelMultiTListener = mLabelMultiTListener;
    }

    /**
     * Receives the full filter set, not just the changed value, after each selection.
     */
    public interface LabelMultiTListener {
        void onSelected(String key_word, String latitude, String longitude, String type, String query_type);
    }
}
