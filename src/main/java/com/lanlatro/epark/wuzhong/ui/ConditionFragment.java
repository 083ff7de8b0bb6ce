/*
 * Shows a dialog listing the car ids that setItems copies into mItems, so the user can pick one.
 * The ArrayAdapter built in onCreateDialog reads mItems directly, so items given before or after
 * show both appear. A click stores the position in mListItemPosition and SELECTED_POSITION, runs
 * setClickListener and dismisses. SELECTED_POSITION stays on the instance, so showing the same
 * fragment again re-checks the last pick through updateChecked.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.CarModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择条件弹窗（如选择车辆）：标题 + 列表，点一项即回调并关闭；
 * SELECTED_TAG 为 true 时标出上次选中的一项，TITLE_SHOW 控制标题
 */
public class ConditionFragment extends DialogFragment {

    /**
     * Read only in onCreateDialog, so it must be set before the dialog is created.
     */
    protected boolean SELECTED_TAG = true;
    protected boolean TITLE_SHOW = true;
    /** 上次选中的位置 */
    protected int SELECTED_POSITION = -1;
    /** 本次点击的位置，未选为 -1 */
    protected int mListItemPosition = -1;

    protected OnItemClick mListener;
    protected OnItemClick1 mListener1;

    /**
     * The adapter holds this same list, so it is changed in place and never replaced.
     */
    private final List<String> mItems = new ArrayList<String>();
    private ArrayAdapter<String> mAdapter;
    private ListView mListView;

    public interface OnItemClick {
        void onItemclick(int position);
    }

    public interface OnItemClick1 {
        void onItemclick1(int position, int selectedPosition);
    }

    public void setmListener(OnItemClick mListener) {
        this.mListener = mListener;
    }

    /** 车辆列表，显示车牌；可在 show 之后调用 */
    public void setItems(List<CarModel> cars) {
        mItems.clear();
        // Null cars leaves the list empty.
        if (cars != null) {
            for (CarModel car : cars) {
                mItems.add(car.getCar_id());
            }
        }
        // mAdapter is null until onCreateDialog; in that case the dialog reads mItems when it is
        // built.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
            updateChecked();
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View rootView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_condition, null);
        rootView.findViewById(R.id.condition_title).setVisibility(TITLE_SHOW ? View.VISIBLE : View.GONE);
        mListView = (ListView) rootView.findViewById(R.id.condition_list);
        // Radio-mark rows go with CHOICE_MODE_SINGLE and plain rows with CHOICE_MODE_NONE, both
        // chosen by the same flag.
        mAdapter = new ArrayAdapter<String>(getActivity(), SELECTED_TAG ? android.R.layout.simple_list_item_single_choice
                : android.R.layout.simple_list_item_1, mItems);
        mListView.setChoiceMode(SELECTED_TAG ? ListView.CHOICE_MODE_SINGLE : ListView.CHOICE_MODE_NONE);
        mListView.setAdapter(mAdapter);
        updateChecked();
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                mListItemPosition = position;
                SELECTED_POSITION = position;
                setClickListener();
                dismiss();
            }
        });
        dialog.setContentView(rootView);
        return dialog;
    }

    private void updateChecked() {
        // The bounds check skips a stale position after the list shrank; for example,
        // SELECTED_POSITION 3 with two items checks nothing.
        if (SELECTED_TAG && SELECTED_POSITION >= 0 && SELECTED_POSITION < mItems.size()) {
            mListView.setItemChecked(SELECTED_POSITION, true);
        }
    }

    /** 选中一项后回调 */
    protected void setClickListener() {
        // -1 means nothing was clicked, so no callback fires.
        if (mListener != null && mListItemPosition != -1) {
            mListener.onItemclick(mListItemPosition);
        }
    }
}
