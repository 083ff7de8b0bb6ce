/*
 * Adapts a list of items to rows built from one layout and leaves the filling of each row to
 * subclasses. getView gets a holder for the recycled or new view from ViewHolder.get, passes it to
 * convert together with the item, and returns the holder's view.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.lanlatro.epark.wuzhong.widget.ViewHolder;

import java.util.List;

/**
 * 通用适配器：每个条目用 layoutId 布局，控件通过 ViewHolder 复用，子类在 convert 中填写
 */
public abstract class CommonAdapter<T> extends BaseAdapter {

    /**
     * The data list is kept by reference, so changes made to it elsewhere show only after
     * notifyDataSetChanged.
     */
    protected Context mContext;
    protected List<T> mDatas;
    protected int mLayoutId;

    public CommonAdapter(Context context, List<T> datas, int layoutId) {
        this.mContext = context;
        this.mDatas = datas;
        this.mLayoutId = layoutId;
    }

    public abstract void convert(ViewHolder viewHolder, T item, int position);

    @Override
    public int getCount() {
        // A null list counts as zero rows.
        return mDatas == null ? 0 : mDatas.size();
    }

    @Override
    public T getItem(int position) {
        return mDatas.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it does not stay with an item when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = ViewHolder.get(mContext, convertView, parent, mLayoutId);
        convert(holder, getItem(position), position);
        return holder.getConvertView();
    }
}
