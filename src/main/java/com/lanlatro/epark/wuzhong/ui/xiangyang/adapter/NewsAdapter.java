/*
 * Binds notices to rows showing a title and a publish date, looking up both text views on every
 * bind.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SuperBaseAdapter;
import com.lanlatro.epark.wuzhong.model.NewsModel;
import com.lanlatro.epark.wuzhong.tool.Tool;

/**
 * 用户公告：标题和发布日期（inputtime 为秒）
 */
public class NewsAdapter extends SuperBaseAdapter<NewsModel> {

    @Override
    protected View obtainView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_news, parent, false);
        }
        // inputtime is in seconds, so it is multiplied by 1000 to get milliseconds before being
        // formatted as yyyy-MM-dd.
        NewsModel model = (NewsModel) getItem(position);
        ((TextView) convertView.findViewById(R.id.news_title)).setText(model.getTitle());
        ((TextView) convertView.findViewById(R.id.news_time)).setText(
                Tool.getDateToString(model.getInputtime() * 1000, "yyyy-MM-dd"));
        return convertView;
    }
}
