/*
 * Wraps a title bar that already exists in the page layout, finding its title text, its return
 * button and one or two function buttons inside the container with id titleId. setInitialization
 * must run after the layout is set and before any getter, since the getters return the fields it
 * fills. Function buttons stay hidden until their getter is called, which shows them as a side
 * effect.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;

/**
 * 共享停车标题栏。与 FindParkTitle 不同，标题栏已在页面布局里(id 为 titleId 的容器)，
 * 其中需有 txtTitle、imgReturn、btnFunction，btnFunction2 可选(只有用到 getBtnFunction2 的页面需要)。
 * parent 不为空时在 parent 里查找容器，否则在 activity 里查找。
 */
public class ShareParkingTitle {

    private Activity activity;
    private View parent;
    private int titleId;

    private TextView txtTitle;
    private View btnReturn;
    private TextView btnFunction;
    private TextView btnFunction2;

    /**
     * Shows or hides the return button; its click always finishes the activity.
     */
    private boolean bReturn;

    public ShareParkingTitle(Activity activity, int titleId, boolean bReturn) {
        this(activity, null, titleId, bReturn);
    }

    public ShareParkingTitle(Activity activity, View parent, int titleId, boolean bReturn) {
        this.activity = activity;
        this.parent = parent;
        this.titleId = titleId;
        this.bReturn = bReturn;
    }

    /**
     * 页面布局加载后调用；返回键默认关闭页面，两个功能按钮默认隐藏
     */
    public void setInitialization() {
        // The container must exist in the searched view, or the lookups below fail.
        View title = parent != null ? parent.findViewById(titleId) : activity.findViewById(titleId);
        this.txtTitle = (TextView) title.findViewById(R.id.txtTitle);
        this.btnReturn = title.findViewById(R.id.imgReturn);
        this.btnFunction = (TextView) title.findViewById(R.id.btnFunction);
        // Null when the layout has no btnFunction2; the hide below checks for that, and
        // getBtnFunction2 needs the button to be present.
        this.btnFunction2 = (TextView) title.findViewById(R.id.btnFunction2);
        btnReturn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                activity.finish();
            }
        });
        btnReturn.setVisibility(bReturn ? View.VISIBLE : View.GONE);
        btnFunction.setVisibility(View.GONE);
        if (btnFunction2 != null) {
            btnFunction2.setVisibility(View.GONE);
        }
    }

    /**
     * 得到标题
     */
    public TextView getTxtTitle() {
        return txtTitle;
    }

    /**
     * 得到右上角功能按钮，取用时显示
     */
    public TextView getBtnFunction() {
        // Calling the getter is what makes the button visible, so fetch it only on pages that use
        // it.
        btnFunction.setVisibility(View.VISIBLE);
        return btnFunction;
    }

    /**
     * 得到第二个功能按钮，取用时显示
     */
    public TextView getBtnFunction2() {
        btnFunction2.setVisibility(View.VISIBLE);
        return btnFunction2;
    }

    public View getImgReturn() {
        return btnReturn;
    }
}
