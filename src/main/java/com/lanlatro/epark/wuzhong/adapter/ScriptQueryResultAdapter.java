/*
 * Shows park search results in a list, with the part of each name that matches the query text
 * highlighted, and reports row clicks to a callback by position. setParameter swaps in the query
 * text and the result list but does not call notifyDataSetChanged, so the caller must trigger the
 * redraw. For each row, getView builds two styled texts from the same name. The highlighted one is
 * shown normally, and an all-white one is shown while the row is pressed. A touch listener
 * switches between them.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.model.ParkModel;

import java.util.ArrayList;
import java.util.List;

public class ScriptQueryResultAdapter extends BaseAdapter {

    private Context mContext;
    private List<ParkModel> queryResult = new ArrayList<>();//查询结果列表
    private String queryCondition;
    private ScriptQueryResultClickListner scriptQueryResultClickListnerk;

    public ScriptQueryResultAdapter(Context context, ScriptQueryResultClickListner scriptQueryResultClickListnerk){
        this.mContext = context;
        this.scriptQueryResultClickListnerk = scriptQueryResultClickListnerk;
    }

    /**
     * Keeps the given list reference as is; getCount and getItem read it directly, so it must not
     * be null once set.
     */
    public void setParameter(String queryCondition, List<ParkModel> queryResult){
        this.queryCondition = queryCondition;
        this.queryResult = queryResult;
    }

    @Override
    public int getCount() {
        return queryResult.size();
    }

    @Override
    public ParkModel getItem(int position) {
        return queryResult.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        if(convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_script_query_result, null);
            holder = new ViewHolder();
            holder.tvScriptResultName = (TextView) convertView.findViewById(R.id.tvScriptResultName);
            convertView.setTag(holder);
        }else{
            holder = (ViewHolder) convertView.getTag();
        }
        final ViewHolder h = holder;
        String option = queryResult.get(position).getName();
        // The highlighted text is built from queryCondition at bind time, so changing the query
        // only shows after the list redraws.
        final Spanned unPressSpanned = fuzzyMatch(option, queryCondition);
        final Spanned pressSpanned = Html.fromHtml("<font color=\"#FFFFFF\">" + option+ "</font>");

        holder.tvScriptResultName.setText(unPressSpanned);
        // ACTION_CANCEL and ACTION_UP restore the highlighted text, and every other action, such
        // as down or move, shows the white text. Returning false leaves the event unconsumed, so
        // the click listener below still fires.
        holder.tvScriptResultName.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(event.getAction() == MotionEvent.ACTION_CANCEL){
                    h.tvScriptResultName.setText(unPressSpanned);
                }else if(event.getAction() == MotionEvent.ACTION_UP){
                    h.tvScriptResultName.setText(unPressSpanned);
                }else{
                    h.tvScriptResultName.setText(pressSpanned);
                }
                return false;
            }
        });
        // Set again on every bind so that a recycled row reports its current position, not the one
        // it was first inflated for.
        holder.tvScriptResultName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(scriptQueryResultClickListnerk != null)scriptQueryResultClickListnerk.onClick(position);
            }
        });

        return convertView;
    }

    /**
     * 模糊匹配
     * @param source 检索源
     * @param pattern 检索表达式
     * @return
     */
    private Spanned fuzzyMatch(String source, String pattern){
        Spanned fromHtml = null;
        // Only the first occurrence is highlighted. For example, source "Park A1" with pattern "A"
        // gives index 5: "Park " in black, "A" in orange, "1" in black. Index 0 needs no leading
        // black part, and -1 (no match) shows the whole name in black.
        int index = source.indexOf(pattern);
        if(index == 0){
            fromHtml = Html.fromHtml(
                    "<font color=\"#F1A849\">" + pattern + "</font>" + //匹配部分高亮显示
                            "<font color=\"#000000\">" + source.substring(pattern.length()) + "</font>"
            );
        }else if(index > 0){
            fromHtml = Html.fromHtml(
                    "<font color=\"#000000\">" + source.substring(0, index) + "</font>" + //不匹配部分黑色显示
                            "<font color=\"#F1A849\">" + pattern + "</font>" + //匹配部分高亮显示
                            "<font color=\"#000000\">" + source.substring(index + pattern.length()) + "</font>"
            );
        }else{
            fromHtml = Html.fromHtml("<font color=\"#000000\">" + source + "</font>");
        }
        return fromHtml;
    }

    /**
     * Cached on the row through setTag, so findViewById runs only when a row is inflated.
     */
    static class ViewHolder{
        private TextView tvScriptResultName;
    }

    /**
     * 脚本查询结果点击事件
     */
    public interface ScriptQueryResultClickListner{
        /**
         * Receives the adapter position of the clicked row, which the caller maps back through
         * getItem.
         */
        void onClick(int position);
    }

}
