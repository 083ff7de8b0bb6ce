// Stand-in for the SmartRefreshLayout 1.1.x library: a text-only load-more footer.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;

/**
 * Shows only centered state text, without the arrow and progress icons that the library's footer
 * draws.
 */
public class ClassicsFooter extends TextView implements RefreshFooter {

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        setPadding(pad, pad, pad, pad);
        setGravity(Gravity.CENTER);
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public void onStateChanged(int state) {
        setText(state == STATE_RELEASE ? "松开立即加载" : state == STATE_WORKING ? "正在加载…"
                : state == STATE_NO_MORE ? "没有更多数据了" : "上拉加载更多");
    }
}
