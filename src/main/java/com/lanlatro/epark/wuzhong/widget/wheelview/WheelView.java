/*
 * Vertical picker that builds visibleItems + 2 child views centred on currentItem. It lays them
 * out one itemHeight apart, shifted by offset, and draws two lines around the centre slot. Drags
 * and flings feed pixel deltas into doScroll, which moves offset and steps currentItem each time
 * offset passes half an item, then rebuilds the children around the new centre. One Scroller
 * drives both flings and the final snap back to offset 0, advanced from computeScroll. Listeners
 * hear once when a scroll starts and once when the snap completes. Changing the adapter, the item,
 * the cyclic mode or the visible count rebuilds the children.
 */
package com.lanlatro.epark.wuzhong.widget.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.Scroller;

import com.lanlatro.epark.wuzhong.widget.wheelview.adapter.WheelViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 竖直滚轮选择器：显示 visibleItems 项，当前项在正中两条分隔线之间。
 * 手指拖动或甩动后自动对齐到最近一项；setCyclic(true) 时首尾相接。
 */
public class WheelView extends ViewGroup {

    private WheelViewAdapter viewAdapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private final List<OnWheelScrollListener> scrollingListeners = new ArrayList<OnWheelScrollListener>();

    /** 内容相对对齐位置的偏移，正数表示向下 */
    private int offset;
    private int itemHeight;
    private float lastTouchY;
    /**
     * The last Scroller y seen by computeScroll; both fling and snap start at 0, so each step's
     * delta is taken against this.
     */
    private int lastScrollY;
    private boolean scrolling;
    /**
     * True while the Scroller runs a snap rather than a fling, which changes what computeScroll
     * does when it stops.
     */
    private boolean justifying;
    private final Scroller scroller;
    private VelocityTracker velocityTracker;
    private final int minFlingVelocity;
    private final Paint linePaint = new Paint();

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        scroller = new Scroller(context);
        minFlingVelocity = ViewConfiguration.get(context).getScaledMinimumFlingVelocity();
        linePaint.setColor(Color.parseColor("#DDDDDD"));
        linePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1,
                getResources().getDisplayMetrics()));
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        rebuild();
    }

    public WheelViewAdapter getViewAdapter() {
        return viewAdapter;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /** 超出范围时：循环模式取模，否则忽略 */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            // Also wraps negatives: with 10 items, -1 gives (-1 % 10 + 10) % 10 = 9, and 23 gives
            // 3.
            index = (index % count + count) % count;
        }
        // Stops any running fling or snap so it cannot move the wheel off the new item.
        scroller.forceFinished(true);
        currentItem = index;
        offset = 0;
        rebuild();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        rebuild();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        rebuild();
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    private int itemsCount() {
        return viewAdapter == null ? 0 : viewAdapter.getItemsCount();
    }

    /** 重新生成可见项视图：中间项上下各 visibleItems/2 项，再各多一项用于滚动时露出 */
    private void rebuild() {
        removeAllViews();
        if (viewAdapter != null) {
            int half = visibleItems / 2;
            // With visibleItems 5, half is 2 and i runs from -3 to 3: seven children, and child
            // index half + 1 = 3 is currentItem.
            for (int i = -half - 1; i <= visibleItems - half; i++) {
                addView(itemView(currentItem + i));
            }
        }
        requestLayout();
        invalidate();
    }

    private View itemView(int index) {
        int count = itemsCount();
        if (cyclic && count > 0) {
            index = (index % count + count) % count;
        }
        // With cyclic off, an index out of range gets an empty View as a placeholder, so the child
        // count and slot positions stay fixed.
        if (index >= 0 && index < count) {
            // A null convert view is passed, so every rebuild asks the adapter for new views.
            return viewAdapter.getItem(index, null, this);
        }
        return new View(getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        // An exact or bounded width becomes AT_MOST, so items measure to their content and the
        // widest sets the wheel's desired width.
        int widthSpec = widthMode == MeasureSpec.UNSPECIFIED ? widthMeasureSpec
                : MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.AT_MOST);
        int maxWidth = 0;
        itemHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            LayoutParams lp = child.getLayoutParams();
            // A child with a fixed positive layout height is measured to it exactly, and others
            // report their natural height. The tallest child sets itemHeight for every slot.
            child.measure(widthSpec, lp != null && lp.height > 0
                    ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                    : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            maxWidth = Math.max(maxWidth, child.getMeasuredWidth());
            itemHeight = Math.max(itemHeight, child.getMeasuredHeight());
        }
        // Falls back to 40dp when there are no children or all of them measure 0 tall, for example
        // with no adapter.
        if (itemHeight == 0) {
            itemHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 40,
                    getResources().getDisplayMetrics());
        }
        int width = resolveSize(maxWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        // The desired height is exactly visibleItems slots, subject to the parent's constraint.
        int height = resolveSize(itemHeight * visibleItems, heightMeasureSpec);
        // The second pass forces every child to the final inner width and the shared itemHeight so
        // all slots line up.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(width - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        positionChildren();
    }

    private void positionChildren() {
        int centerTop = (getHeight() - itemHeight) / 2;
        int half = visibleItems / 2;
        for (int k = 0; k < getChildCount(); k++) {
            // Example with height 200, itemHeight 40, visibleItems 5 and offset 0: centerTop is
            // 80, so child 3 (the current item) sits at 80, child 0 at -40 above the top edge, and
            // child 6 at 200 just below.
            int top = centerTop + (k - half - 1) * itemHeight + offset;
            View child = getChildAt(k);
            child.layout(getPaddingLeft(), top, getWidth() - getPaddingRight(), top + itemHeight);
            // Only the centre child, which is currentItem, is fully opaque; the rest are dimmed.
            child.setAlpha(k == half + 1 ? 1f : 0.5f);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        float centerTop = (getHeight() - itemHeight) / 2f;
        canvas.drawLine(0, centerTop, getWidth(), centerTop, linePaint);
        canvas.drawLine(0, centerTop + itemHeight, getWidth(), centerTop + itemHeight, linePaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returns true even when ignoring touches, so the events are still consumed.
        if (!isEnabled() || itemsCount() == 0 || itemHeight == 0) {
            return true;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                scroller.forceFinished(true);
                justifying = false;
                lastTouchY = event.getY();
                if (getParent() != null) {
                    // Keeps a scrolling parent from taking over a vertical drag meant for the
                    // wheel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the whole-pixel part is used, and lastTouchY advances by just that amount,
                // so fractions carry over to the next event instead of being lost.
                int dy = (int) (event.getY() - lastTouchY);
                if (dy != 0) {
                    lastTouchY += dy;
                    startScrolling();
                    doScroll(dy);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Velocity is measured in pixels per second.
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                if (Math.abs(velocity) > minFlingVelocity) {
                    startScrolling();
                    lastScrollY = 0;
                    // The fling starts at y 0, with travel limited to 100 items either way.
                    // computeScroll turns its positions into doScroll steps.
                    scroller.fling(0, 0, 0, velocity, 0, 0, -itemHeight * 100, itemHeight * 100);
                    invalidate();
                } else if (scrolling) {
                    justify();
                }
                break;
        }
        return true;
    }

    private void startScrolling() {
        if (!scrolling) {
            scrolling = true;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingStarted(this);
            }
        }
    }

    /** 移动 dy 像素；越过半项时换当前项，不循环时在两端最多多拉出一项 */
    private void doScroll(int dy) {
        int count = itemsCount();
        int old = currentItem;
        offset += dy;
        int half = itemHeight / 2;
        // Example with itemHeight 40, so half is 20: offset 25 becomes -15 and currentItem steps
        // back one, bringing the previous item to the centre. Without cyclic, stepping stops at
        // the first or last item.
        while (offset > half && (cyclic || currentItem > 0)) {
            offset -= itemHeight;
            // Adding count before the modulo keeps the index non-negative when cyclic mode wraps
            // back from 0.
            currentItem = (currentItem - 1 + count) % count;
        }
        while (offset < -half && (cyclic || currentItem < count - 1)) {
            offset += itemHeight;
            currentItem = (currentItem + 1) % count;
        }
        // At the ends of a list that is not cyclic, offset keeps growing past half an item, and
        // this clamp limits the overpull to one item.
        offset = Math.max(-itemHeight, Math.min(itemHeight, offset));
        // Children are rebuilt only when the centre item changed; otherwise they are just moved.
        if (currentItem != old) {
            rebuild();
            // 立即量好新项，避免等到下一帧才显示
            for (int i = 0; i < getChildCount(); i++) {
                getChildAt(i).measure(MeasureSpec.makeMeasureSpec(getWidth() - getPaddingLeft() - getPaddingRight(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(itemHeight, MeasureSpec.EXACTLY));
            }
        }
        positionChildren();
    }

    private void justify() {
        if (offset == 0) {
            finishScrolling();
            return;
        }
        justifying = true;
        lastScrollY = 0;
        // Scrolls by -offset over 200 ms, so offset 12 animates 12 px upward back to 0.
        scroller.startScroll(0, 0, 0, -offset, 200);
        invalidate();
    }

    private void finishScrolling() {
        justifying = false;
        if (scrolling) {
            scrolling = false;
            for (OnWheelScrollListener l : scrollingListeners) {
                l.onScrollingFinished(this);
            }
        }
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset returns false once the Scroller is done, so nothing happens outside
        // a fling or snap.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            int dy = y - lastScrollY;
            lastScrollY = y;
            if (dy != 0) {
                doScroll(dy);
            }
            int count = itemsCount();
            // In a list that is not cyclic, a fling that has reached an end and overshoots is cut
            // short, so the snap takes over instead of pulling further.
            if (!justifying && !cyclic && ((currentItem == 0 && offset > 0) || (currentItem == count - 1 && offset < 0))) {
                scroller.forceFinished(true);
            }
            if (scroller.isFinished()) {
                // A finished snap ends the scroll and notifies listeners; a finished fling is
                // followed by a snap to the nearest item.
                if (justifying) {
                    finishScrolling();
                } else {
                    justify();
                }
            } else {
                // Keeps new frames coming while the Scroller is still running.
                postInvalidate();
            }
        }
    }
}
