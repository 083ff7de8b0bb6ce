/*
 * Shows a single-choice list of strings in a MultiDrawerLayout opened by a tab CheckBox, and
 * reports each choice to an OnStateChangeListener. Views are looked up in a root view when one is
 * given, otherwise in the Activity. Then the label models are built and the content layout with
 * its ListView is attached to the drawer. Picking a row selects only that row, hides the drawer
 * and reports (false, text). A background tap reports (true, null). The first row starts selected,
 * and initSelectedState restores that.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.app.Activity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.RadioAdapter;
import com.lanlatro.epark.wuzhong.adapter.ShortShareRadioAdapter;
import com.lanlatro.epark.wuzhong.model.RadioModel;
import com.lanlatro.epark.wuzhong.ui.OnStateChangeListener;
import com.lanlatro.epark.wuzhong.widget.MultiDrawerLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 自定义下拉列表
 */
public class ShortShareLabelMultiDrawer implements  MultiDrawerLayout.OnBgClickListener {

    // ================ View相关声明=============================
    private MultiDrawerLayout vMdlContent;

    // ================ 外部参数声明=============================
    private Activity activity;

    // 第一级列表 ***
    private ArrayList<RadioModel<String>> lalel1List;
    // 数据 ***
    private List<String> contents;
    /**
     * Created in initMultiDrawerLayout, and initSelectedState uses it, so content must be set
     * before that method is called.
     */
    private RadioAdapter<String> mShortStateAdapter;

    private View root;
    private CheckBox box;
    private OnStateChangeListener mListener;
    // 下拉控件和打开它的标签（CheckBox）的 id
    private int contentId = R.id.vMdlContent;
    private int tabId = R.id.radio_state;

    /**
     * Both ids are looked up in root, so root must contain the tab and the drawer.
     */
    public ShortShareLabelMultiDrawer(View root, List<String> contents) {
        this.root = root;
        this.contents = contents;
        initView();
        initMultiDrawerLayout();
    }

    public ShortShareLabelMultiDrawer(Activity activity) {
        this(activity, R.id.vMdlContent, R.id.radio_state);
    }

    /**
     * Activity-only, for a page whose drawer and tab carry other ids than vMdlContent and
     * radio_state.
     */
    public ShortShareLabelMultiDrawer(Activity activity, int contentId, int tabId) {
        // No views are resolved here; nothing works until setContent runs initView and
        // initMultiDrawerLayout with these ids.
        this.activity = activity;
        this.contentId = contentId;
        this.tabId = tabId;
    }

    public ShortShareLabelMultiDrawer(Activity activity, List<String> contents) {
        this.activity = activity;
        this.contents = contents;
        initView();
        initMultiDrawerLayout();
    }

    /**
     * Resolves the views and builds the drawer, which the id-only constructor needs before use.
     */
    public void setContent(List<String> strings) {
        this.contents = strings;
        initView();
        initMultiDrawerLayout();
    }

    /**
     * Only drops the list reference; the label models and the adapter keep their rows.
     */
    public void clearContent() {
        this.contents = null;
    }

    public void setmListener(OnStateChangeListener mListener) {
        this.mListener = mListener;
    }

    private void initMultiDrawerLayout() {
        // 标签数据，默认选中第一项
        if (contents != null && lalel1List == null) {
            // Built only while lalel1List is null, with the index as id: ["A","B"] gives
            // (true,"0","A") and (false,"1","B").
            lalel1List = new ArrayList<>();
            for (int i = 0; i < contents.size(); i++) {
                if (i == 0) {
                    lalel1List.add(new RadioModel<>(true, String.valueOf(i), contents.get(i)));
                } else {
                    lalel1List.add(new RadioModel<>(false, String.valueOf(i), contents.get(i)));
                }
            }
        }
        // addContentView needs a listener, but open and close notices are ignored.
        MultiDrawerLayout.OnMdlShowListener listener = new MultiDrawerLayout.OnMdlShowListener() {
            @Override
            public void onMdlShow(int index, boolean isOpen) {
            }
        };
        // The drawer is tied to the tab checkbox id; the ListView is looked up only after
        // the content layout is added, so this order must hold.
        vMdlContent.addContentView(root, tabId, R.layout.content_short_share, listener);

        // Found through the drawer, so this only works after addContentView has inflated
        // content_short_share.
        ListView vLvArea = (ListView) vMdlContent.findViewById(R.id.vLvArea);
        // The context comes from root when present, else from the Activity.
        mShortStateAdapter = new ShortShareRadioAdapter(root != null ? root.getContext() : activity, lalel1List);
        vLvArea.setAdapter(mShortStateAdapter);
        vLvArea.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clearing every model first keeps exactly one row selected.
                for (RadioModel model: lalel1List) {
                    model.setSelect(false);
                }
                lalel1List.get(position).setSelect(true);
                ((RadioAdapter) parent.getAdapter()).notifyDataSetChanged();

                // The drawer is hidden before the listener runs; false marks a real choice, and
                // the row text is passed along.
                vMdlContent.hide();
                if (mListener != null) {
                    mListener.onStateChange(false, lalel1List.get(position).getContent());
                }
            }
        });
    }

    private void initView() {
        if (root != null) {
            box = (CheckBox) root.findViewById(tabId);
            vMdlContent = (MultiDrawerLayout) root.findViewById(contentId);
        } else {
            box = (CheckBox) activity.findViewById(tabId);
            vMdlContent = (MultiDrawerLayout) activity.findViewById(contentId);
        }
        // Registers this object so background taps reach onBgClickListener.
        vMdlContent.setmListener(this);
    }

    @Override
    public void onBgClickListener() {
        if (mListener != null) {
            // true with no text tells the listener the drawer closed without a choice.
            mListener.onStateChange(true, null);
        }
    }

    public void initSelectedState() {
        // Needs at least one label and the adapter from initMultiDrawerLayout, since row 0 is
        // selected and the adapter refreshed.
        for (RadioModel model: lalel1List) {
            model.setSelect(false);
        }
        lalel1List.get(0).setSelect(true);
        mShortStateAdapter.notifyDataSetChanged();
    }
}
