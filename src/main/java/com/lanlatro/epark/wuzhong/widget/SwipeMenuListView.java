/*
 * A ListView that wraps its adapter so every row becomes a MenuRow: the adapter's view on the left
 * at full width, and a button strip laid out just past its right edge that is revealed by
 * scrolling the row horizontally. dispatchTouchEvent sees each gesture before the list does. It
 * closes an open menu on a stray tap, decides after the touch slop whether the gesture is a
 * horizontal swipe or a vertical scroll, drags the row during a swipe, and snaps it open or shut
 * on release. mOpenRow tracks the one row left open, and the adapter resets a row's scroll
 * whenever it is recycled.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Scroller;
import android.widget.TextView;
import android.widget.WrapperListAdapter;

import java.util.List;

/**
 * 可左滑显示菜单的列表。每行的菜单由 SwipeMenuCreator 创建，点击菜单项回调 OnMenuItemClickListener，
 * 其中 position 为适配器中的位置(不含header)。
 */
public class SwipeMenuListView extends ListView {

    /**
     * Gesture states: undecided, dragging a row's menu, or scrolling the list; set during move and
     * reset on every down.
     */
    private static final int STATE_NONE = 0;
    private static final int STATE_SWIPE = 1;
    private static final int STATE_SCROLL = 2;

    private SwipeMenuCreator mMenuCreator;
    private OnMenuItemClickListener mOnMenuItemClickListener;
    private OnSwipeListener mOnSwipeListener;

    /**
     * Minimum travel in pixels before a move counts as a swipe or a scroll.
     */
    private int mTouchSlop;
    private float mDownX;
    private float mDownY;
    /**
     * The touched row's scroll at down, so dragging an already open row continues from its offset
     * instead of jumping.
     */
    private int mStartScroll;
    private int mState;
    /** 已收起别的行后，吞掉本次手势剩余的事件 */
    private boolean mSwallow;
    /**
     * Row under the current gesture, or null when the touch started on a header, a footer or empty
     * space.
     */
    private MenuRow mTouchRow;
    /**
     * The row last snapped open; it is closed before another row is opened.
     */
    private MenuRow mOpenRow;

    public interface OnMenuItemClickListener {
        void onMenuItemClick(int position, SwipeMenu menu, int index);
    }

    public interface OnSwipeListener {
        void onSwipeStart(int position);

        void onSwipeEnd(int position);
    }

    public SwipeMenuListView(Context context) {
        super(context);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SwipeMenuListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        mTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    public void setMenuCreator(SwipeMenuCreator menuCreator) {
        mMenuCreator = menuCreator;
    }

    public void setOnMenuItemClickListener(OnMenuItemClickListener listener) {
        mOnMenuItemClickListener = listener;
    }

    public void setOnSwipeListener(OnSwipeListener listener) {
        mOnSwipeListener = listener;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // Every adapter is wrapped so its rows get menus; getWrappedAdapter returns the original.
        super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
    }

    /** 打开指定位置(适配器位置)那一行的菜单；该行不在屏幕上时不做任何事 */
    public void smoothOpenMenu(int position) {
        // Maps adapter position to child index by adding the headers and subtracting the first
        // visible list position. Example: 1 header, first visible 3, position 4 gives child 2.
        // Off-screen indexes give null from getChildAt and are ignored.
        View v = getChildAt(position + getHeaderViewsCount() - getFirstVisiblePosition());
        if (v instanceof MenuRow) {
            if (mOpenRow != null && mOpenRow != v) {
                mOpenRow.smoothTo(0);
            }
            mOpenRow = (MenuRow) v;
            // Opens fully to the menu width, which is 0 before the row has been measured.
            mOpenRow.smoothTo(mOpenRow.menuWidth());
        }
    }

    private MenuRow rowAt(float x, float y) {
        // pointToPosition gives a list position, and subtracting the first visible one gives the
        // child index. Headers and footers are not MenuRows, so they yield null.
        int pos = pointToPosition((int) x, (int) y);
        if (pos == INVALID_POSITION) {
            return null;
        }
        View v = getChildAt(pos - getFirstVisiblePosition());
        return v instanceof MenuRow ? (MenuRow) v : null;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownX = ev.getX();
                mDownY = ev.getY();
                // Each gesture starts undecided and unswallowed, however the last one ended.
                mState = STATE_NONE;
                mSwallow = false;
                mTouchRow = rowAt(mDownX, mDownY);
                // Only a row scrolled open counts. Its menu fills the rightmost scrollX pixels, so
                // an x below width minus scrollX is content. Example: width 1080 and scroll 200
                // mean a tap at x = 500 closes the menu, while a tap at 950 hits a button and
                // falls through.
                if (mOpenRow != null && mOpenRow.getScrollX() > 0) {
                    // 点到其它行，或点到已打开行的内容区：先收起菜单
                    if (mTouchRow != mOpenRow || mDownX < mOpenRow.getWidth() - mOpenRow.getScrollX()) {
                        mOpenRow.smoothTo(0);
                        mOpenRow = null;
                        mSwallow = true;
                        // Returning true without passing the down to the list keeps this tap from
                        // pressing or clicking any row; mSwallow then eats the rest of the
                        // gesture.
                        return true;
                    }
                }
                if (mTouchRow != null) {
                    mStartScroll = mTouchRow.getScrollX();
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mSwallow) {
                    return true;
                }
                float dx = ev.getX() - mDownX;
                float dy = ev.getY() - mDownY;
                // Direction is decided once per gesture; rows with no menu items never swipe.
                if (mState == STATE_NONE && mTouchRow != null && mTouchRow.hasMenu()) {
                    // Horizontal wins only past the slop and when it exceeds vertical travel.
                    // Example with slop 16: dx 30 and dy 10 is a swipe, while dy 30 alone is a
                    // scroll, and swiping stays off until the next down.
                    if (Math.abs(dx) > mTouchSlop && Math.abs(dx) > Math.abs(dy)) {
                        mState = STATE_SWIPE;
                        if (getParent() != null) {
                            // Stops ancestors, such as a pull-to-refresh container, from taking
                            // over the gesture.
                            getParent().requestDisallowInterceptTouchEvent(true);
                        }
                        // 取消列表自身的按下和滚动
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        // The list already saw the down, so it gets a cancel to drop its pressed
                        // row.
                        super.dispatchTouchEvent(cancel);
                        cancel.recycle();
                        if (mOnSwipeListener != null) {
                            mOnSwipeListener.onSwipeStart(mTouchRow.position);
                        }
                    } else if (Math.abs(dy) > mTouchSlop) {
                        mState = STATE_SCROLL;
                    }
                }
                if (mState == STATE_SWIPE) {
                    // Dragging left makes dx negative and increases the scroll. Example: from 0,
                    // dx -120 scrolls to 120; from an open row at 200, dx +80 gives 120. swipeTo
                    // clamps the value to [0, menu width].
                    mTouchRow.swipeTo((int) (mStartScroll - dx));
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mSwallow) {
                    mSwallow = false;
                    return true;
                }
                if (mState == STATE_SWIPE) {
                    mState = STATE_NONE;
                    // Snaps open past half the menu width. Example with a 200 px menu: scroll 120
                    // opens to 200, and scroll 80 closes to 0.
                    if (mTouchRow.getScrollX() > mTouchRow.menuWidth() / 2) {
                        mTouchRow.smoothTo(mTouchRow.menuWidth());
                        mOpenRow = mTouchRow;
                    } else {
                        mTouchRow.smoothTo(0);
                    }
                    if (mOnSwipeListener != null) {
                        mOnSwipeListener.onSwipeEnd(mTouchRow.position);
                    }
                    // The up is not passed on, so a swipe never ends in an item click.
                    return true;
                }
                break;
        }
        // Undecided, scrolling and non-row gestures reach the list unchanged.
        return super.dispatchTouchEvent(ev);
    }

    /** 一行：内容在左，菜单排在内容右侧，通过横向滚动露出菜单 */
    private class MenuRow extends ViewGroup {
        private final View content;
        private final LinearLayout menuView;
        private final SwipeMenu menu;
        private final Scroller scroller;
        /**
         * Adapter position of the current binding, updated on each getView so menu clicks report
         * the row's present item.
         */
        private int position;

        MenuRow(View content, SwipeMenu menu) {
            super(SwipeMenuListView.this.getContext());
            this.content = content;
            this.menu = menu;
            scroller = new Scroller(getContext());
            setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
            // A view may have only one parent, so the content is detached from any earlier parent
            // before being added here.
            if (content.getParent() instanceof ViewGroup) {
                ((ViewGroup) content.getParent()).removeView(content);
            }
            addView(content);
            menuView = new LinearLayout(getContext());
            menuView.setOrientation(LinearLayout.HORIZONTAL);
            List<SwipeMenuItem> items = menu.getMenuItems();
            for (int i = 0; i < items.size(); i++) {
                final int index = i;
                SwipeMenuItem item = items.get(i);
                TextView tv = new TextView(getContext());
                tv.setGravity(Gravity.CENTER);
                tv.setText(item.getTitle());
                tv.setTextSize(item.getTitleSize());
                tv.setTextColor(item.getTitleColor());
                tv.setBackgroundDrawable(item.getBackground());
                tv.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOnMenuItemClickListener != null) {
                            // position is read at click time, not when the button is built, so
                            // recycled rows report their new item.
                            mOnMenuItemClickListener.onMenuItemClick(position, MenuRow.this.menu, index);
                        }
                        smoothTo(0);
                    }
                });
                // Width 0 falls back to wrap content; the height fills the strip, which is
                // measured to the content's height.
                menuView.addView(tv, new LinearLayout.LayoutParams(
                        item.getWidth() > 0 ? item.getWidth() : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
            }
            addView(menuView);
        }

        boolean hasMenu() {
            return !menu.getMenuItems().isEmpty();
        }

        int menuWidth() {
            // This is the measured width, so it is 0 until the row has been measured.
            return menuView.getMeasuredWidth();
        }

        void swipeTo(int x) {
            // Stops any running animation so the finger position wins.
            scroller.forceFinished(true);
            scrollTo(Math.max(0, Math.min(x, menuWidth())), 0);
        }

        void smoothTo(int x) {
            scroller.forceFinished(true);
            // Animates from the current scroll to x over 250 ms; invalidate starts the
            // computeScroll loop.
            scroller.startScroll(getScrollX(), 0, x - getScrollX(), 0, 250);
            invalidate();
        }

        /**
         * Used when a row is recycled, so the new item never appears with its menu open.
         */
        void closeNow() {
            scroller.forceFinished(true);
            scrollTo(0, 0);
        }

        @Override
        public void computeScroll() {
            // Each frame applies the scroller's offset and requests another frame until the
            // animation finishes.
            if (scroller.computeScrollOffset()) {
                scrollTo(scroller.getCurrX(), 0);
                postInvalidate();
            }
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            LayoutParams lp = content.getLayoutParams();
            // The content gets the list's width spec directly, plus its own layout height, or wrap
            // content when it has no params.
            content.measure(widthMeasureSpec, getChildMeasureSpec(heightMeasureSpec, 0,
                    lp == null ? LayoutParams.WRAP_CONTENT : lp.height));
            int h = content.getMeasuredHeight();
            // The menu width is unconstrained and its height is forced to the content's, so the
            // buttons fill the row height.
            menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            // The row's own width is the content's; the menu lies outside it and shows only
            // through scrolling.
            setMeasuredDimension(content.getMeasuredWidth(), h);
        }

        @Override
        protected void onLayout(boolean changed, int l, int t, int r, int b) {
            int w = r - l;
            int h = b - t;
            content.layout(0, 0, w, h);
            // The menu sits from x = w to w plus its width, just off the right edge while the
            // scroll is 0.
            menuView.layout(w, 0, w + menuView.getMeasuredWidth(), h);
        }
    }

    /** 把原适配器的每一行包进 MenuRow */
    private class MenuAdapter implements WrapperListAdapter {
        private final ListAdapter mAdapter;

        MenuAdapter(ListAdapter adapter) {
            mAdapter = adapter;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Only a recycled MenuRow is reused; its inner content is offered to the wrapped
            // adapter as the convertView.
            MenuRow row = convertView instanceof MenuRow ? (MenuRow) convertView : null;
            View content = mAdapter.getView(position, row == null ? null : row.content, parent);
            // A new row with a freshly created menu is needed when there is no row or the adapter
            // returned a different view than the one the row holds.
            if (row == null || row.content != content) {
                SwipeMenu menu = new SwipeMenu(getContext());
                if (mMenuCreator != null) {
                    // Without a creator the menu stays empty, and hasMenu then keeps the row from
                    // swiping.
                    mMenuCreator.create(menu);
                }
                row = new MenuRow(content, menu);
            } else {
                row.closeNow();
                // A recycled row no longer shows the item that was open, so it stops counting as
                // the open row.
                if (mOpenRow == row) {
                    mOpenRow = null;
                }
            }
            row.position = position;
            return row;
        }

        @Override
        public ListAdapter getWrappedAdapter() {
            return mAdapter;
        }

        /**
         * These and the remaining methods forward to the wrapped adapter, so counts, ids, enabled
         * state, view types and change notifications are the original's. Matching view types keep
         * each recycled row the same kind as its content.
         */
        @Override
        public boolean areAllItemsEnabled() {
            return mAdapter.areAllItemsEnabled();
        }

        @Override
        public boolean isEnabled(int position) {
            return mAdapter.isEnabled(position);
        }

        @Override
        public void registerDataSetObserver(DataSetObserver observer) {
            mAdapter.registerDataSetObserver(observer);
        }

        @Override
        public void unregisterDataSetObserver(DataSetObserver observer) {
            mAdapter.unregisterDataSetObserver(observer);
        }

        @Override
        public int getCount() {
            return mAdapter.getCount();
        }

        @Override
        public Object getItem(int position) {
            return mAdapter.getItem(position);
        }

        @Override
        public long getItemId(int position) {
            return mAdapter.getItemId(position);
        }

        @Override
        public boolean hasStableIds() {
            return mAdapter.hasStableIds();
        }

        @Override
        public int getItemViewType(int position) {
            return mAdapter.getItemViewType(position);
        }

        @Override
        public int getViewTypeCount() {
            return mAdapter.getViewTypeCount();
        }

        @Override
        public boolean isEmpty() {
            return mAdapter.isEmpty();
        }
    }
}
