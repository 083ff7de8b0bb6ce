// Stand-in for the handmark PullToRefresh 2.1.x library: a small working replacement. A vertical
// LinearLayout holds a text indicator, the refreshable view and a second indicator; a drag past the
// start or end edge, or setRefreshing, calls the code's refresh listener.
package com.handmark.pulltorefresh.library;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    public enum Mode {
        /**
         * Has no MANUAL_REFRESH_ONLY mode and none of the library's deprecated aliases.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        boolean start() {
            return this == PULL_FROM_START || this == BOTH;
        }

        boolean end() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    public interface OnRefreshListener<V extends View> {
        void onRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnRefreshListener2<V extends View> {
        void onPullDownToRefresh(PullToRefreshBase<V> refreshView);

        void onPullUpToRefresh(PullToRefreshBase<V> refreshView);
    }

    public interface OnLastItemVisibleListener {
        void onLastItemVisible();
    }

    private final T mRefreshableView;
    private final FrameLayout mWrapper;
    private final TextView mHeader;
    private final TextView mFooter;
    private final Labels mLabels = new Labels();
    private final int mTouchSlop;
    private final int mThreshold;
    private Mode mMode = Mode.PULL_FROM_START;
    private OnRefreshListener<T> mListener;
    private OnRefreshListener2<T> mListener2;
    private boolean mRefreshing;
    private float mDownY;
    private int mPull; // 1 = pulling from the start (down), -1 = from the end (up), 0 = none

    public PullToRefreshBase(Context context) {
        this(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setPadding(0, 0, 0, 0); // XML padding goes to the refreshable view, which gets the same attrs
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (64 * getResources().getDisplayMetrics().density);
        mHeader = indicator(context);
        mFooter = indicator(context);
        mRefreshableView = createRefreshableView(context, attrs);
        if (mRefreshableView.getId() == getId()) {
            mRefreshableView.setId(NO_ID); // findViewById(xml id) must find this container
        }
        mWrapper = new FrameLayout(context);
        mWrapper.addView(mRefreshableView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        super.addView(mHeader, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        super.addView(mWrapper, -1, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f));
        super.addView(mFooter, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    // Subclassing: add (Context) and (Context, AttributeSet) ctors calling super, return the wrapped view here (runs in the base ctor).
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return mRefreshableView;
    }

    FrameLayout getRefreshableViewWrapper() {
        return mWrapper;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener<T> listener) {
        mListener = listener;
        mListener2 = null;
    }

    public void setOnRefreshListener(OnRefreshListener2<T> listener) {
        mListener2 = listener;
        mListener = null;
    }

    public ILoadingLayout getLoadingLayoutProxy() {
        return mLabels;
    }

    public boolean isRefreshing() {
        return mRefreshing;
    }

    public void setRefreshing() {
        setRefreshing(true);
    }

    /** Starts a refresh from code and calls the listener at once (doScroll only affects animation). */
    public void setRefreshing(boolean doScroll) {
        startRefresh(mMode != Mode.PULL_FROM_END);
    }

    public void onRefreshComplete() {
        mRefreshing = false;
        mHeader.setVisibility(GONE);
        mFooter.setVisibility(GONE);
    }

    private void startRefresh(boolean fromStart) {
        if (mRefreshing) {
            return;
        }
        mRefreshing = true;
        show(fromStart ? mHeader : mFooter, mLabels.refreshing);
        if (mListener != null) {
            mListener.onRefresh(this);
        } else if (mListener2 != null) {
            if (fromStart) {
                mListener2.onPullDownToRefresh(this);
            } else {
                mListener2.onPullUpToRefresh(this);
            }
        }
    }

    /** XML children (e.g. the content of a PullToRefreshScrollView) go into the refreshable view. */
    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (mRefreshableView instanceof ViewGroup) {
            ((ViewGroup) mRefreshableView).addView(child, index, params);
        } else {
            super.addView(child, index, params);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return mMode != Mode.DISABLED;
    }

    private void track(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mPull == 0 && !mRefreshing) {
                    if (dy > mTouchSlop && mMode.start() && !mRefreshableView.canScrollVertically(-1)) {
                        mPull = 1;
                    } else if (dy < -mTouchSlop && mMode.end() && !mRefreshableView.canScrollVertically(1)) {
                        mPull = -1;
                    }
                }
                if (mPull != 0) {
                    // The content never moves with the finger and only the indicator's label
                    // changes, where the library scrolls the header or footer into view as the
                    // user drags.
                    show(mPull > 0 ? mHeader : mFooter, Math.abs(dy) >= mThreshold ? mLabels.release : mLabels.pull);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mPull != 0) {
                    int pull = mPull;
                    mPull = 0;
                    (pull > 0 ? mHeader : mFooter).setVisibility(GONE);
                    if (ev.getActionMasked() == MotionEvent.ACTION_UP && Math.abs(dy) >= mThreshold) {
                        startRefresh(pull > 0);
                    }
                }
                break;
            default:
                break;
        }
    }

    private void show(TextView indicator, CharSequence label) {
        CharSequence text = label == null ? "" : label;
        if (mLabels.lastUpdated != null) {
            text = text + "\n" + mLabels.lastUpdated;
        }
        indicator.setText(text);
        // The drawable sits still to the left of the text, where the library shows it as the
        // loading image that turns while pulling and refreshing.
        indicator.setCompoundDrawablesWithIntrinsicBounds(mLabels.drawable, null, null, null);
        indicator.setVisibility(VISIBLE);
    }

    private static TextView indicator(Context context) {
        TextView v = new TextView(context);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        v.setPadding(pad, pad, pad, pad);
        v.setGravity(Gravity.CENTER);
        v.setVisibility(GONE);
        return v;
    }

    /** Labels shared by the start and end indicators. */
    private static final class Labels implements ILoadingLayout {
        /**
         * Fixed labels, where the library reads its default labels from string resources for the
         * current locale.
         */
        CharSequence pull = "拉动以刷新";
        CharSequence release = "松开以刷新";
        CharSequence refreshing = "正在刷新…";
        CharSequence lastUpdated;
        Drawable drawable;

        @Override
        public void setLastUpdatedLabel(CharSequence label) {
            lastUpdated = label;
        }

        @Override
        public void setLoadingDrawable(Drawable d) {
            drawable = d;
        }

        @Override
        public void setPullLabel(CharSequence label) {
            pull = label;
        }

        @Override
        public void setRefreshingLabel(CharSequence label) {
            refreshing = label;
        }

        @Override
        public void setReleaseLabel(CharSequence label) {
            release = label;
        }
    }
}
