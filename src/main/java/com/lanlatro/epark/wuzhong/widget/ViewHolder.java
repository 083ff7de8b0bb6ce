/*
 * Inflates an item layout once and stores this holder as the root view's tag, so a later get()
 * with that recycled view returns the same holder instead of inflating again. getView calls
 * findViewById only on the first request for an id and caches the result in a SparseArray. The
 * usual order in an adapter is get(...), then the setters, then returning getConvertView().
 */
package com.lanlatro.epark.wuzhong.widget;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * 通用列表条目持有者：缓存条目里按 id 找到的控件
 */
public class ViewHolder {

    private final SparseArray<View> mViews = new SparseArray<View>();
    private final View mConvertView;

    private ViewHolder(Context context, ViewGroup parent, int layoutId) {
        mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        mConvertView.setTag(this);
    }

    /** 复用 convertView 上的 ViewHolder，没有时新建 */
    public static ViewHolder get(Context context, View convertView, ViewGroup parent, int layoutId) {
        // A convertView carrying some other tag is treated like null, and a fresh layout is
        // inflated. On reuse layoutId is not consulted, so callers must pass the same layout for
        // views they recycle.
        if (convertView == null || !(convertView.getTag() instanceof ViewHolder)) {
            return new ViewHolder(context, parent, layoutId);
        }
        return (ViewHolder) convertView.getTag();
    }

    public View getConvertView() {
        return mConvertView;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int viewId) {
        View view = mViews.get(viewId);
        if (view == null) {
            view = mConvertView.findViewById(viewId);
            mViews.put(viewId, view);
        }
        // The cast is unchecked, so a T that does not match the real view type fails with
        // ClassCastException at the caller's assignment.
        return (T) view;
    }

    public ViewHolder setImageResource(int viewId, int drawableId) {
        ImageView view = getView(viewId);
        view.setImageResource(drawableId);
        return this;
    }
}
