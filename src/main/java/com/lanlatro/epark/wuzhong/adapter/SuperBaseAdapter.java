/*
 * Base for list adapters that keep a changeable item list and build their rows themselves in
 * obtainView. setDatas swaps the list, addDatas appends to it and clearData empties it, and each
 * of them calls notifyDataSetChanged so the list redraws.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器基类：持有数据 datas 和图片参数 options，子类在 obtainView 中生成条目
 */
public abstract class SuperBaseAdapter<T> extends BaseAdapter {

    protected List<T> datas;
    /**
     * Built once per adapter instance from DisplayImageOption.getHttpBuilder with the
     * park_img_none1 drawable, for subclasses to use when loading images.
     */
    protected DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

    public class ViewHolder {
        public ImageView icon;
        public TextView desc;
    }

    protected abstract View obtainView(int position, View convertView, ViewGroup parent);

    /** 替换数据并刷新，null 表示清空 */
    public void setDatas(List<T> datas) {
        // Keeps the caller's list itself, not a copy, so later changes to it appear after the next
        // notify; null shows as zero rows.
        this.datas = datas;
        notifyDataSetChanged();
    }

    /** 追加数据（加载更多） */
    public void addDatas(List<T> datas) {
        // A null batch is ignored and no refresh is triggered.
        if (datas == null) {
            return;
        }
        if (this.datas == null) {
            this.datas = new ArrayList<T>();
        }
        // Appends into the list last passed to setDatas, so the caller's own list object grows as
        // well.
        this.datas.addAll(datas);
        notifyDataSetChanged();
    }

    public List<T> getDatas() {
        return datas;
    }

    public void clearData() {
        if (datas != null) {
            // Empties the shared list in place, so the caller's list is emptied too.
            datas.clear();
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return obtainView(position, convertView, parent);
    }
}
