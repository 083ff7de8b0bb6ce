/*
 * Adds animated expand and collapse to ExpandableListView. Expanding marks the group on the
 * adapter, expands at once, and clears the mark after ANIMATION_DURATION. While the mark is set,
 * each child the adapter builds for that group fades and slides in once. Collapsing first fades
 * out the visible child rows of the group and only calls collapseGroup after the fade ends. If the
 * adapter is not an AnimatedExpandableListAdapter, expanding is plain, and collapsing still fades
 * the rows.
 */
package com.lanlatro.epark.wuzhong.widget.animlist;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import java.util.HashSet;
import java.util.Set;

/**
 * 带展开/收起动画的 ExpandableListView：展开时子项淡入下移，收起时子项先淡出再收起。
 * 适配器需继承 AnimatedExpandableListAdapter，子项视图由 getRealChildView 提供。
 */
public class AnimatedExpandableListView extends ExpandableListView {

    private static final int ANIMATION_DURATION = 250;

    private AnimatedExpandableListAdapter adapter;

    public AnimatedExpandableListView(Context context) {
        super(context);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AnimatedExpandableListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void setAdapter(ExpandableListAdapter adapter) {
        super.setAdapter(adapter);
        // Any other adapter type clears the field, so a previously set animated adapter stops
        // getting expand signals.
        this.adapter = adapter instanceof AnimatedExpandableListAdapter ? (AnimatedExpandableListAdapter) adapter : null;
    }

    public boolean expandGroupWithAnimation(final int groupPos) {
        if (adapter != null) {
            // startExpand has to come before expandGroup, because expanding triggers the
            // getChildView calls that check the marked group.
            adapter.startExpand(groupPos);
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    adapter.stopExpand(groupPos);
                }
            }, ANIMATION_DURATION);
        }
        // Returns expandGroup's own result whether or not an animation was queued.
        return expandGroup(groupPos);
    }

    public boolean collapseGroupWithAnimation(final int groupPos) {
        boolean animated = false;
        // Only rows on screen are examined: getChildCount counts visible row views, and first + i
        // turns each into a flat position that is decoded into group and child.
        int first = getFirstVisiblePosition();
        for (int i = 0; i < getChildCount(); i++) {
            long packed = getExpandableListPosition(first + i);
            if (getPackedPositionType(packed) == PACKED_POSITION_TYPE_CHILD && getPackedPositionGroup(packed) == groupPos) {
                Animation fade = new AlphaAnimation(1f, 0f);
                fade.setDuration(ANIMATION_DURATION);
                // fillAfter keeps the rows transparent until collapseGroup removes them.
                // getChildView clears this state when such a view is recycled.
                fade.setFillAfter(true);
                getChildAt(i).startAnimation(fade);
                animated = true;
            }
        }
        // With no visible child rows of the group (already collapsed or scrolled away), the
        // collapse runs at once and its own result is returned.
        if (!animated) {
            return collapseGroup(groupPos);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                collapseGroup(groupPos);
            }
        }, ANIMATION_DURATION);
        // Reports true right away, before the delayed collapse has actually run.
        return true;
    }

    /**
     * 带动画的适配器：子类实现 getRealChildView 和 getRealChildrenCount
     */
    public static abstract class AnimatedExpandableListAdapter extends BaseExpandableListAdapter {

        /**
         * -1 means no group is expanding. animatedChildren holds the child positions of that group
         * that already got their entry animation, so each animates at most once per expand.
         */
        private int expandingGroup = -1;
        private final Set<Integer> animatedChildren = new HashSet<Integer>();

        public abstract View getRealChildView(int groupPosition, int childPosition, boolean isLastChild,
                                              View convertView, ViewGroup parent);

        public abstract int getRealChildrenCount(int groupPosition);

        void startExpand(int groupPosition) {
            expandingGroup = groupPosition;
            animatedChildren.clear();
        }

        void stopExpand(int groupPosition) {
            // Clears the mark only if no other group's expand has started in the meantime, so a
            // newer expand keeps its animation window.
            if (expandingGroup == groupPosition) {
                expandingGroup = -1;
            }
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild,
                                 View convertView, ViewGroup parent) {
            if (convertView != null) {
                // 复用的视图可能还留着收起时的淡出状态
                convertView.clearAnimation();
            }
            View view = getRealChildView(groupPosition, childPosition, isLastChild, convertView, parent);
            // add returns false for a child already animated, for example a row rebuilt again
            // within the animation window, so its animation does not restart.
            if (groupPosition == expandingGroup && animatedChildren.add(childPosition)) {
                AnimationSet set = new AnimationSet(true);
                set.addAnimation(new AlphaAnimation(0f, 1f));
                // The child starts half its own height above its slot and slides down into place
                // while fading from transparent to opaque.
                set.addAnimation(new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                        Animation.RELATIVE_TO_SELF, -0.5f, Animation.RELATIVE_TO_SELF, 0));
                set.setDuration(ANIMATION_DURATION);
                view.startAnimation(set);
            }
            return view;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return getRealChildrenCount(groupPosition);
        }
    }
}
