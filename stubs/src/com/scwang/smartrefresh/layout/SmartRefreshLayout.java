// Stand-in for the SmartRefreshLayout 1.1.x library: a small working replacement. A vertical
// LinearLayout around its XML content: a pull down at the top (or autoRefresh) calls the refresh
// listener; a pull up at the bottom, or the user scrolling the content to its end, calls load-more.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.support.v4.view.ScrollingView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * Extends LinearLayout, where the library's layout is a plain ViewGroup that moves its content by
 * drag offsets. Here the content gets weight 1 to fill the space between the header and footer
 * views, and those views are simply hidden when idle.
 */
public class SmartRefreshLayout extends LinearLayout implements RefreshLayout {

    private final int mTouchSlop;
    private final int mThreshold;
    /**
     * Stays null until one is set or found among the XML children, where the library builds a
     * default header and footer when attached, so with none set no indicator ever shows here.
     */
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshing;
    private boolean mLoading;
    private boolean mNoMoreData;
    private boolean mUserDragged; // a drag happened since the last load-more; only then may a scroll load more
    private float mDownY;
    private int mPull; // 1 = pulling down at the top, -1 = pulling up at the bottom, 0 = none

    private final ViewTreeObserver.OnScrollChangedListener mScrollWatcher = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            View target = scrollTarget();
            if (mUserDragged && target != null && target.canScrollVertically(-1) && !target.canScrollVertically(1)) {
                startLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mThreshold = (int) (64 * getResources().getDisplayMetrics().density);
    }

    /** The content fills the space between header and footer; header/footer given in XML are adopted. */
    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader) {
                mHeader = (RefreshHeader) child;
                setState(mHeader, RefreshInternal.STATE_NONE);
            } else if (child instanceof RefreshFooter) {
                mFooter = (RefreshFooter) child;
                setState(mFooter, RefreshInternal.STATE_NONE);
            }
        }
        View content = content();
        if (content != null) {
            LayoutParams lp = (LayoutParams) content.getLayoutParams();
            lp.height = 0;
            lp.weight = 1;
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (mHeader != null) {
            removeView(mHeader.getView());
        }
        mHeader = header;
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setState(header, mRefreshing ? RefreshInternal.STATE_WORKING : RefreshInternal.STATE_NONE);
        return this;
    }

    @Override
    public RefreshLayout setRefreshFooter(RefreshFooter footer) {
        if (mFooter != null) {
            removeView(mFooter.getView());
        }
        mFooter = footer;
        addView(footer.getView(), new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setState(footer, mLoading ? RefreshInternal.STATE_WORKING : RefreshInternal.STATE_NONE);
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    /** Setting a load-more listener enables load-more. */
    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        if (mRefreshing || mLoading) {
            return false;
        }
        // The refresh listener runs synchronously, where the library first animates the header
        // open and calls it once the animation ends.
        mRefreshing = true;
        mNoMoreData = false; // a refresh reloads from the first page, so loading more is possible again
        setState(mHeader, RefreshInternal.STATE_WORKING);
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        // The success flag is ignored and the header hides at once, where the library passes it to
        // the header's finish callback and hides the header after a delay.
        mRefreshing = false;
        setState(mHeader, RefreshInternal.STATE_NONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        mLoading = false;
        setState(mFooter, RefreshInternal.STATE_NONE);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        // The footer is hidden and shows the no-more state only while it is pulled up, where the
        // library keeps the footer showing its no-more-data state.
        mNoMoreData = true;
        return finishLoadMore();
    }

    private void startLoadMore() {
        if (mLoadMoreListener == null || mRefreshing || mLoading || mNoMoreData) {
            return;
        }
        mLoading = true;
        mUserDragged = false;
        setState(mFooter, RefreshInternal.STATE_WORKING);
        mLoadMoreListener.onLoadMore(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollWatcher);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollWatcher);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_MOVE) {
            mUserDragged = true;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        track(ev);
        return mPull != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        track(ev);
        return true;
    }

    private void track(MotionEvent ev) {
        float dy = ev.getY() - mDownY;
        boolean far = Math.abs(dy) >= mThreshold;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mPull = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                View target = scrollTarget();
                if (mPull == 0 && !mRefreshing && !mLoading && target != null) {
                    if (dy > mTouchSlop && !target.canScrollVertically(-1)) {
                        mPull = 1;
                    } else if (dy < -mTouchSlop && mLoadMoreListener != null && !target.canScrollVertically(1)) {
                        mPull = -1;
                    }
                }
                if (mPull > 0) {
                    setState(mHeader, far ? RefreshInternal.STATE_RELEASE : RefreshInternal.STATE_PULL);
                } else if (mPull < 0) {
                    setState(mFooter, mNoMoreData ? RefreshInternal.STATE_NO_MORE
                            : far ? RefreshInternal.STATE_RELEASE : RefreshInternal.STATE_PULL);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                int pull = mPull;
                mPull = 0;
                boolean fire = far && ev.getActionMasked() == MotionEvent.ACTION_UP;
                if (pull > 0) {
                    setState(mHeader, RefreshInternal.STATE_NONE);
                    if (fire) {
                        autoRefresh();
                    }
                } else if (pull < 0) {
                    setState(mFooter, RefreshInternal.STATE_NONE);
                    if (fire) {
                        startLoadMore();
                    }
                }
                break;
            default:
                break;
        }
    }

    private static void setState(RefreshInternal part, int state) {
        if (part != null) {
            part.getView().setVisibility(state == RefreshInternal.STATE_NONE ? GONE : VISIBLE);
            part.onStateChanged(state);
        }
    }

    private View content() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (!(child instanceof RefreshInternal)) {
                return child;
            }
        }
        return null;
    }

    /** The content's first visible list/scroll view (the content itself if it has none). */
    private View scrollTarget() {
        View content = content();
        View found = content == null ? null : findScrollable(content);
        return found != null ? found : content;
    }

    private static View findScrollable(View v) {
        if (v instanceof AbsListView || v instanceof ScrollView || v instanceof ScrollingView) {
            return v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) v;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = group.getChildAt(i);
                View found = child.getVisibility() == VISIBLE ? findScrollable(child) : null;
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
