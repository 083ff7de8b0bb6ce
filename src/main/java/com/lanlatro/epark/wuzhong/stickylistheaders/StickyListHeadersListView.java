/*
 * Extends the library's sticky-header list with a one-shot "load more" trigger and a header-click
 * listener typed to this subclass. Scrolling to the last item fires OnLoadingMore once and sets
 * the loading flag. The owner must call onLoadComplete to re-arm the trigger.
 */
package com.lanlatro.epark.wuzhong.stickylistheaders;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AbsListView;

/**
 * 带分组头的列表，在 stickylistheaders 的基础上加上滑到底部加载更多
 */
public class StickyListHeadersListView extends se.emilsjolander.stickylistheaders.StickyListHeadersListView {

    private OnLoadingMoreLinstener loadingMoreListener;
    /** 正在加载时不再触发加载更多，加载完成由 onLoadComplete 通知 */
    private boolean loading = false;

    public StickyListHeadersListView(Context context) {
        super(context);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StickyListHeadersListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** 设置加载更多监听，列表滑到最后一项时回调 */
    public void setLoadingMoreListener(OnLoadingMoreLinstener listener) {
        this.loadingMoreListener = listener;
        setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // Example: firstVisibleItem 10 and visibleItemCount 5 with totalItemCount 15 gives
                // 15 >= 15, so it fires. The totalItemCount > 0 test keeps an empty list, where 0
                // >= 0, from firing.
                if (!loading && loadingMoreListener != null && totalItemCount > 0
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // The flag is set before the callback, so onScroll events that arrive while
                    // the load runs cannot start a second request.
                    loading = true;
                    loadingMoreListener.OnLoadingMore();
                }
            }
        });
    }

    /** 本次加载完成 */
    public void onLoadComplete() {
        // Call this after every load, whether it succeeded or failed; otherwise the flag stays
        // true and scrolling never asks for more again.
        loading = false;
    }

    public void setOnHeaderClickListener(final OnHeaderClickListener listener) {
        // A null listener passes through as null and clears the handler. Otherwise a wrapper
        // forwards each click with this subclass as the list, so handlers receive this type
        // instead of the library's.
        super.setOnHeaderClickListener(listener == null ? null
                : new se.emilsjolander.stickylistheaders.StickyListHeadersListView.OnHeaderClickListener() {
                    @Override
                    public void onHeaderClick(se.emilsjolander.stickylistheaders.StickyListHeadersListView l,
                            View header, int itemPosition, long headerId, boolean currentlySticky) {
                        listener.onHeaderClick(StickyListHeadersListView.this, header, itemPosition, headerId, currentlySticky);
                    }
                });
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(StickyListHeadersListView l, View header, int itemPosition, long headerId, boolean currentlySticky);
    }

    public interface OnLoadingMoreLinstener {
        void OnLoadingMore();
    }
}
