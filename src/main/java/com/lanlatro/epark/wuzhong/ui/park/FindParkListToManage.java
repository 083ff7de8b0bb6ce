/*
 * Builds the three dropdown filter panels (distance, billing, lot type) inside a MultiDrawerLayout
 * and reports each choice through ManageTListener. setInitialization must be called before
 * anything else: it finds the views, attaches the click listeners and fills each ListView with a
 * RadioAdapter of RadioModel rows whose ids drive the results. Each click marks one row as
 * selected, closes the drawer, updates the header text and notifies the listener if one is set.
 * Billing and road choices are also kept in fields. Distance choices are converted by getDistance
 * and only passed to the listener.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.RadioAdapter;
import com.lanlatro.epark.wuzhong.model.RadioModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.MultiDrawerLayout;

import java.util.ArrayList;

public class FindParkListToManage {

    private RelativeLayout mLayout;
    private ListView vLvNearBy; // 附近的条件选择
    private ListView vLvBillingMethod; // 收费的条件选择
    private TextView vTvNearby; // 附近的文字
    private TextView vTvBillingMethod; // 收费方式文字
    private TextView mRoadTxT; //停车场类型
    private ListView vLvRoad; //停车场类型选择
    private MultiDrawerLayout mdlContent;
    private View line;
    /**
     * Set to DEFAULT_DISTANCE by setInitialization; clicks in the distance list do not update it.
     */
    private int distance; // 距离
    private double lat; //纬度
    private double lng; // 经度
    /**
     * Id of the selected billing row: 0 all, 1 charged, 2 free.
     */
    private int billing_method; // 是否收费
    private int road_type;
    /**
     * Stores the clicked row position; positions 0 to 2 match the road ids in mRoadRadios.
     */
    private int road_method;
    private String name; //停车场名称
    ArrayList<RadioModel<Integer>> mRoadRadios; // 停车场类型
    /**
     * Initial distance value. It differs from the 2000000000 that getDistance returns for the
     * "all" row.
     */
    private final  static int DEFAULT_DISTANCE = 50000000; // 默认距离
    private View view;
    private BaseActivity activity;

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public int getBilling_method() {
        return billing_method;
    }

    public void setBilling_method(int billing_method) {
        this.billing_method = billing_method;
    }

    public FindParkListToManage(BaseActivity activity){
        this(activity,null);
    }

    public FindParkListToManage(BaseActivity activity,View view){
        this.activity = activity;
        this.view = view;
    }

    public int getRoad_method() {
        return road_method;
    }

    public void setRoad_method(int road_method) {
        this.road_method = road_method;
    }

    /**
     * setFindView must run before setListener, which attaches click listeners to the list views it
     * finds. The adapters can be set afterwards.
     */
    public void setInitialization(){
        setFindView();//初始化
        setListener();

        ArrayList<RadioModel<Integer>> data = new ArrayList<RadioModel<Integer>>();
        // Distance row ids 0 to 5 are turned into values by getDistance; id 0 is the preselected
        // "all" row.
        data.add(new RadioModel<Integer>(true,0, "全部"));
        data.add(new RadioModel<Integer>(false,1, "1km"));
        data.add(new RadioModel<Integer>(false,2, "3km"));
        data.add(new RadioModel<Integer>(false,3, "5km"));
        data.add(new RadioModel<Integer>(false,4, "10km"));
        data.add(new RadioModel<Integer>(false,5, "20km"));
        vLvNearBy.setAdapter(new RadioAdapter(activity, data));

        ArrayList<RadioModel<Integer>> data2 = new ArrayList<RadioModel<Integer>>();
        data2.add(new RadioModel<Integer>(true,0, "全部"));
        data2.add(new RadioModel<Integer>(false,1, "收费"));
        data2.add(new RadioModel<Integer>(false,2, "免费"));
        // Defaults match the preselected rows: all distances and all billing types.
        distance = DEFAULT_DISTANCE;
        billing_method = 0;
        vLvBillingMethod.setAdapter(new RadioAdapter(activity, data2));

        mRoadRadios = new ArrayList<RadioModel<Integer>>();
        mRoadRadios.add(new RadioModel<Integer>(true,0, "全部"));
        mRoadRadios.add(new RadioModel<Integer>(false,1, "路内"));
        mRoadRadios.add(new RadioModel<Integer>(false,2, "路外"));
        road_type = 0;
        vLvRoad.setAdapter(new RadioAdapter(activity, mRoadRadios));
    }

    /**
     * Marks only the road row whose id equals type. It does not call notifyDataSetChanged, change
     * the header text or change road_method.
     */
    public void setDataByMethod(int type){
        for (RadioModel<Integer> radioModel: mRoadRadios){
            if (radioModel.getId() == type){
                radioModel.setSelect(true);
            } else {
                radioModel.setSelect(false);
            }
        }
    }

    private void setFindView(){
        line = CommUtils.findViewById(activity, this.view, R.id.line);
        mLayout = (RelativeLayout) CommUtils.findViewById(activity, this.view, R.id.road_side_title);

        mRoadTxT = (TextView) CommUtils.findViewById(activity, this.view, R.id.vTvPaymentMethod);
        vTvNearby = (TextView) CommUtils.findViewById(activity, this.view, R.id.vTvNearby);
        vTvBillingMethod = (TextView) CommUtils.findViewById(activity, this.view, R.id.vTvBillingMethod);

        // 筛选按钮
        mdlContent = (MultiDrawerLayout) CommUtils.findViewById(activity, this.view, R.id.mdl_content);
        MultiDrawerLayout.OnMdlShowListener onMdlShowListener = new MultiDrawerLayout.OnMdlShowListener() {
            @Override
            public void onMdlShow(int id, boolean isShow) {
                // Arrow icon and text colour show whether the panel for that header id is open.
                int drawableId = isShow ? R.drawable.ic_icon_arrow_down_yellow : R.drawable.ic_icon_arrow_down;
                int textColorId = isShow ? R.color.suggest_first : R.color.suggest_four;
                switch (id) {
                    case R.id.vRlNearby://附近
                        vTvNearby.setTextColor(activity.getResources().getColor(textColorId));
                        vTvNearby.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                activity.getResources().getDrawable(drawableId), null);
                        break;
                    case R.id.vRlBillingMethod://计费方式
                        vTvBillingMethod.setTextColor(activity.getResources().getColor(textColorId));
                        vTvBillingMethod.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                activity.getResources().getDrawable(drawableId), null);
                        break;
                    case R.id.vTvPaymentMethod:
                        mRoadTxT.setTextColor(activity.getResources().getColor(textColorId));
                        mRoadTxT.setCompoundDrawablesWithIntrinsicBounds(null, null,
                                activity.getResources().getDrawable(drawableId), null);
                        break;
                }
            }
        };

        // Each header id is tied to its own panel layout and shares one show listener. The list
        // views are looked up after all three panels are added.
        mdlContent.addContentView(this.view,R.id.vRlNearby, R.layout.nearby_accounting, onMdlShowListener);
        mdlContent.addContentView(this.view,R.id.vRlBillingMethod, R.layout.mdl_accounting, onMdlShowListener);
        mdlContent.addContentView(this.view,R.id.vTvPaymentMethod, R.layout.road_accounting, onMdlShowListener);

        vLvNearBy = (ListView) CommUtils.findViewById(activity, this.view, R.id.lvNearby);
        vLvBillingMethod = (ListView) CommUtils.findViewById(activity, this.view, R.id.lvAccounting);
        vLvRoad = (ListView) CommUtils.findViewById(activity, this.view, R.id.lvRoad);
        // The condition compares two equal literals, so this branch always runs and the header row
        // and divider are visible.
        if ("1".equals("1")) {// 显示顶部func和类型
            line.setVisibility(View.VISIBLE);
            mLayout.setVisibility(View.VISIBLE);
        } else {
            line.setVisibility(View.GONE);
            mLayout.setVisibility(View.GONE);
        }
    }

    private void setListener() {
        vLvNearBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                RadioAdapter adapter = (RadioAdapter) vLvNearBy.getAdapter();
                int nCount = adapter.getCount();
                for (int i = 0; i < nCount; i++) {
                    RadioModel<Integer> data = adapter.getItem(i);
                    if (i == position) {
                        data.setSelect(true);
                    } else {
                        data.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                mdlContent.hide();
                RadioModel<Integer> data = adapter.getItem(position);
                // Id 0 shows the generic "nearby" label instead of the row text "all".
                String name = data.getId() == 0 ? "附近" : data.getContent();
                vTvNearby.setText(name);
                if( mManageTListener!= null){
                    // Sends the converted distance with zero coordinates. Example: row id 2
                    // ("3km") sends 3000000.
                    mManageTListener.onLocation(getDistance(data.getId()),0,0);
                }
            }
        });

        vLvBillingMethod.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is matched by row position; billing_method is updated before the
                // listener reads it.
                setBillingMethodByPos(position);
                if(mManageTListener != null){
                    mManageTListener.onBillingMethod(billing_method);
                }
            }
        });
        vLvRoad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                road_method = position;
                if(mManageTListener!= null){
                    // The listener is notified before the row states and the header are updated.
                    mManageTListener.onRoadMethod(position);
                }
                RadioAdapter adapter = (RadioAdapter) vLvRoad.getAdapter();
                int nCount = adapter.getCount();
                for (int i = 0; i < nCount; i++) {
                    RadioModel<Integer> data = adapter.getItem(i);
                    if (i == position) {
                        data.setSelect(true);
                    } else {
                        data.setSelect(false);
                    }
                }
                adapter.notifyDataSetChanged();
                mdlContent.hide();
                RadioModel<Integer> data = adapter.getItem(position);
                String name = data.getId() == 0 ? "停车场类型" : data.getContent();
                mRoadTxT.setText(name);
            }
        });
    }

    /**
     * A position with no matching row leaves the helper's result null, so data.getId() throws a
     * NullPointerException.
     */
    public RadioModel<Integer> setBillingMethodByPos(int pos){
        RadioModel<Integer> data = getPosItemAndSetSelect(vLvBillingMethod,vTvBillingMethod,0,"计费方式",false,pos);
        billing_method =  data.getId();
        return data;
    }

    /**
     * isId chooses whether currentId is compared with each row's id or with its position. The
     * header shows matchName when no row matched or when the selected id equals matchId; otherwise
     * it shows the row text. Example: billing position 1 shows "收费", and position 0 shows "计费方式".
     */
    private RadioModel<Integer> getPosItemAndSetSelect(ListView listView, TextView tvShow, int matchId, String matchName,boolean isId, int currentId){
        RadioAdapter adapter = (RadioAdapter) listView.getAdapter();
        int nCount = adapter.getCount();
        RadioModel<Integer> selectData = null;
        for (int i = 0; i < nCount; i++) {
            RadioModel<Integer> data = adapter.getItem(i);
            if ((isId ? currentId == data.getId() : currentId == i)) {
                data.setSelect(true);
                selectData = data;
            } else {
                data.setSelect(false);
            }
        }
        adapter.notifyDataSetChanged();
        mdlContent.hide();
        String showName = (selectData == null) || selectData.getId() == matchId  ? matchName : selectData.getContent();
        tvShow.setText(showName);
        return selectData;
    }

    public void setManageTListener(ManageTListener manageTListener) {
        this.mManageTListener = manageTListener;
    }

    /**
     * While null, clicks only update the panels and the stored fields.
     */
    public ManageTListener mManageTListener = null;

    public interface ManageTListener{
        void onLocation(int reg, double lng,double lat);
        void onBillingMethod(int method);
        void onRoadMethod(int method);
    }

    /**
     * Ids 1 to 5 map to 1000000, 3000000, 5000000, 10000000 and 20000000. Id 0 and any other value
     * fall through to 2000000000.
     */
    private int getDistance(int id){
        int ds = 2000000000;
        switch (id){
            case 1:
                ds = 1000000;
                break;
            case 2:
                ds = 3000000;
                break;
            case 3:
                ds = 5000000;
                break;
            case 4:
                ds = 10000000;
                break;
            case 5:
                ds = 20000000;
                break;
            default:
                break;
        }
        return ds;
    }
}
