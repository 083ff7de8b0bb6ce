/*
 * Lists the shared seats of one car park as expandable groups and lets the user pick one for a
 * requested appointment time. initData reads the park code, the currently chosen seat code and the
 * appointment time from the launching Intent. initView builds the list, then queries the park's
 * seats, turns each into a GroupItem with one ChildItem, sorts them by deadline and pre-expands
 * the group that matches the current seat. The field checked is shared by the query callback and
 * the adapter, which shows the select icon only in that group's child. A child click checks the
 * appointment against the seat's time window, posts the chosen seat code and closes the screen.
 */
package com.lanlatro.epark.wuzhong.ui.shortshareparking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.Result83601047;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.animlist.AnimatedExpandableListView;
import com.lanlatro.epark.wuzhong.widget.animlist.PullToRefreshAnimatedExpandableListView;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.ice.util.ICEDate;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * @desc 共享停车：车位共享选择停车位界面
 *
 */
public class SelectParkingActivity extends BaseActivity {

    private BaseTitle title;
    /**
     * Park whose shared seats are queried.
     */
    private String park_code;
    /**
     * Seat code that was already chosen; it decides which group starts expanded and marked.
     */
    private String seat_share_code;
    /**
     * Appointment time, parsed with the minute-precision pattern yyyyMMddHHmm when a child is
     * clicked.
     */
    private String park_appointment;
    private PullToRefreshAnimatedExpandableListView mPullRefreshListView;
    private AnimatedExpandableListView listView;

    @Override
    protected void setContentView() {
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_select_parking);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        Intent data = getIntent();
        park_code = data.getStringExtra("park_code");
        seat_share_code = data.getStringExtra("seat_share_code");
        park_appointment = data.getStringExtra("park_appointment");
    }

    @Override
    protected void initView() {
        title.setInitialization();
        title.getTxtTitle().setText(R.string.select_parking);
        mPullRefreshListView = (PullToRefreshAnimatedExpandableListView) findViewById(R.id.pull_refresh_expandable_list);
        // Setting every label and the loading drawable to null leaves the pull-to-refresh header
        // without text or icon.
        final ILoadingLayout loadingLayoutProxy = mPullRefreshListView.getLoadingLayoutProxy();
        loadingLayoutProxy.setLastUpdatedLabel(null);
        loadingLayoutProxy.setLoadingDrawable(null);
        loadingLayoutProxy.setPullLabel(null);
        loadingLayoutProxy.setRefreshingLabel(null);
        loadingLayoutProxy.setReleaseLabel(null);

        listView = mPullRefreshListView.getRefreshableView();
        // The built-in group indicator is removed because each group row rotates its own arrow
        // image instead.
        listView.setGroupIndicator(null);

        mPullRefreshListView.setOnScrollListener(new MyScrollListener());
        // The adapter starts with an empty list, so it reports zero groups until the seat query
        // fills it.
        List<GroupItem> groups = new ArrayList<GroupItem>();
        final ExampleAdapter adapter = new ExampleAdapter(SelectParkingActivity.this);
        adapter.setData(groups);
        listView.setAdapter(adapter);
        // Returning true consumes the click, so the animated expand or collapse here replaces the
        // default behaviour.
        listView.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // The holder comes from the tag that getGroupView sets on every group row.
                GroupHolder holder = (GroupHolder) v.getTag();;
                if (listView.isGroupExpanded(groupPosition)) {
                    // The arrow turns over 200 ms, ending at the same 0 or 180 degrees that
                    // getGroupView sets when it rebinds a row.
                    ObjectAnimator.ofFloat(holder.vIvArrowIcon, "rotation", new float[] {180, 0})
                            .setDuration(200).start();
                    listView.collapseGroupWithAnimation(groupPosition);
                } else {
                    ObjectAnimator.ofFloat(holder.vIvArrowIcon, "rotation", new float[] {0, 180})
                            .setDuration(200).start();
                    listView.expandGroupWithAnimation(groupPosition);
                }
                return true;
            }
        });

        listView.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                GroupItem groudItem = adapter.getGroup(groupPosition);
                // The appointment, at minute precision, is compared with the seat's deadline at
                // second precision; a later appointment is refused with a toast and the screen
                // stays open.
                if (new ICEDate(park_appointment, "yyyyMMddHHmm").getTimestamp() > new ICEDate(groudItem.deadline, "yyyyMMddHHmmss").getTimestamp()) {
                    Toast.makeText(SelectParkingActivity.this, "预约时间已超出截止时间，不可选择", Toast.LENGTH_LONG).show();
                    return false;
                }

                // An appointment earlier than the seat's start time is refused the same way.
                if (new ICEDate(park_appointment, "yyyyMMddHHmm").getTimestamp() < new ICEDate(groudItem.startline, "yyyyMMddHHmmss").getTimestamp()) {
                    Toast.makeText(SelectParkingActivity.this, "预约时间小于起始时间，不可选择", Toast.LENGTH_LONG).show();
                    return false;
                }

                // Event code 7 carries the chosen seat code to whichever screen subscribes, and
                // this screen then closes.
                EventBus.getDefault().post(new AllEvents(7, groudItem.parkNum));
                finish();
                return true;
            }
        });

        // The prompt shown here is hidden at the start of the callback, whether the query succeeds
        // or fails.
        showPrompt("");
        ShortShareFunction.QryParkShareSeatInfoEx(SelectParkingActivity.this, park_code, "0", "100", new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int dataSize) {
                hidePrompt();
                // On failure nothing is set, so the list stays empty.
                if (isSuccess) {
                    List<GroupItem> groups = new ArrayList<GroupItem>();
                    List<Result83601047> list = (List<Result83601047>) result;
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        Result83601047 item = list.get(i);
                        GroupItem groupItem = new GroupItem();
                        groupItem.parkNum = item.getSeat_share_code();

                        // 类型为1时直接使用返回的起止时间，否则用当天日期拼接返回的时分秒，解析失败时取当前时间
                        if ("1".equals(item.getShare_type())) {
                            groupItem.startline = item.getStart_time();
                            groupItem.deadline = item.getEnd_time();
                        } else {
                            try {
                                // The time-of-day value is zero-padded to six digits and appended
                                // to today's yyyyMMdd; for example "80000" becomes "080000",
                                // giving today at 08:00:00. A value that is not a number falls
                                // back to the current time.
                                groupItem.startline = new ICEDate().getDateToFormat("yyyyMMdd") + String.format("%06d", Integer.parseInt(item.getStart_time()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                groupItem.startline = new ICEDate().getDateToFormat("yyyyMMddHHmmss");
                            }
                            try {
                                groupItem.deadline = new ICEDate().getDateToFormat("yyyyMMdd") + String.format("%06d", Integer.parseInt(item.getEnd_time()));
                            } catch (Exception e) {
                                e.printStackTrace();
                                groupItem.deadline = new ICEDate().getDateToFormat("yyyyMMddHHmmss");
                            }
                        }

                        // Every seat gets exactly one child, which holds its picture URL and
                        // description.
                        ChildItem childItem = new ChildItem();
                        childItem.imgUrl = item.getUrl1();
                        childItem.txt = item.getSeat_desc();
                        groupItem.child.add(childItem);
                        groups.add(groupItem);
                    }
                    // 按截止时间先后排序
                    Collections.sort(groups, new Comparator<GroupItem>() {
                        @Override
                        public int compare(GroupItem lhs, GroupItem rhs) {
                            long lhsTime = new ICEDate(lhs.deadline, "yyyyMMddHHmmss").getTimestamp();
                            long rhsTime = new ICEDate(rhs.deadline, "yyyyMMddHHmmss").getTimestamp();
                            if (lhsTime > rhsTime) {
                                return 1;
                            } else if (lhsTime < rhsTime) {
                                return -1;
                            }
                            return 0;
                        }
                    });

                    // 默认选中当前车位共享标识(seat_share_code)对应的车位
                    for (int i = 0; i < groups.size(); i++) {
                        GroupItem item = groups.get(i);
                        if (item.parkNum.equals(seat_share_code)) {
                            checked = i;
                            break;
                        }
                    }
                    // setData only swaps the list reference, so notifyDataSetChanged is needed to
                    // redraw the rows.
                    adapter.setData(groups);
                    adapter.notifyDataSetChanged();
                    if (checked >= 0) {
                        // The preselected group is expanded without animation, and its arrow is
                        // set to 180 degrees when getGroupView binds it.
                        listView.expandGroup(checked);
                    }
                }
            }
        });
    }

    /**
     * Index of the preselected group, or -1 for none; the adapter reads it to show the select
     * icon.
     */
    int checked = -1;

    /**
     * Clears focus from the focused view as soon as the user starts a touch scroll; it does
     * nothing else.
     */
    protected class MyScrollListener implements AbsListView.OnScrollListener {

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            if (AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL == scrollState) {
                View currentFocus = getCurrentFocus();
                if (currentFocus != null) {
                    currentFocus.clearFocus();
                }
            }
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                             int totalItemCount) {
        }
    }

    /**
     * An adapter for the animated list, which asks for child counts and views through
     * getRealChildrenCount and getRealChildView. setData does not notify, so callers must call
     * notifyDataSetChanged themselves.
     */
    public class ExampleAdapter extends
            AnimatedExpandableListView.AnimatedExpandableListAdapter {
        private LayoutInflater inflater;
        private Context mContext;
        private List<GroupItem> items;
        private final DisplayImageOptions options;

        public ExampleAdapter(Context context) {
            super();
            inflater = LayoutInflater.from(context);
            mContext = context;
            options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
        }

        public void setData(List<GroupItem> items) {
            this.items = items;
        }

        @Override
        public ChildItem getChild(int groupPosition, int childPosition) {
            return items.get(groupPosition).child.get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            // Ids are plain positions, which matches hasStableIds returning false.
            return childPosition;
        }

        @Override
        public int getRealChildrenCount(int groupPosition) {
            // A null or empty list reports zero children, but getGroup and getChild index the list
            // without checks.
            return (items == null || items.isEmpty()) ? 0 : items.get(
                    groupPosition).child.size();
        }

        @Override
        public GroupItem getGroup(int groupPosition) {
            return items.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return (items == null) ? 0 : items.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded,
                                 View convertView, ViewGroup parent) {
            GroupItem item = getGroup(groupPosition);
            GroupHolder holder;
            if (convertView == null) {
                holder = new GroupHolder();
                convertView = inflater.inflate(R.layout.group_select_parking, parent, false);
                holder.vTvParkNum = (TextView) convertView.findViewById(R.id.vTvParkNum);
                holder.vTvDeadline = (TextView) convertView.findViewById(R.id.vTvDeadline);
                holder.vIvArrowIcon = (ImageView) convertView.findViewById(R.id.vIvArrowIcon);
                convertView.setTag(holder);
            } else {
                holder = (GroupHolder) convertView.getTag();
            }

            holder.vTvParkNum.setText(item.parkNum);
            // The stored yyyyMMddHHmmss deadline is reformatted into a month, day and time label
            // for the row.
            holder.vTvDeadline.setText(new ICEDate(item.deadline, "yyyyMMddHHmmss").getDateToFormat("截止时间:M月d日HH:mm"));
            // The rotation is set on every bind because recycled rows may come from a group in the
            // other state.
            if (isExpanded) {
                ViewHelper.setRotation(holder.vIvArrowIcon, 180);
            } else {
                ViewHelper.setRotation(holder.vIvArrowIcon, 0);
            }

            return convertView;
        }

        @Override
        public View getRealChildView(int groupPosition, int childPosition,
                                     boolean isLastChild, View convertView, ViewGroup parent) {
            ChildItem item = getChild(groupPosition, childPosition);
            ChildHolder holder;
            if (convertView == null) {
                holder = new ChildHolder();
                convertView = inflater.inflate(R.layout.child_select_parking, parent, false);
                holder.vIvImg = (ImageView) convertView.findViewById(R.id.vIvImg);
                holder.vTvTxt = (TextView) convertView.findViewById(R.id.vTvTxt);
                holder.vIvSelectIcon = (ImageView) convertView.findViewById(R.id.vIvSelectIcon);
                convertView.setTag(holder);
            } else {
                holder = (ChildHolder) convertView.getTag();
            }

            // The image options are built once in the constructor around the park_img_none1
            // drawable and reused for every row.
            ImageLoader.getInstance().displayImage(item.imgUrl, holder.vIvImg, options);
            holder.vTvTxt.setText(item.txt);
            // Only the child of the preselected group shows the select icon, and it stays there
            // whatever the user clicks.
            holder.vIvSelectIcon.setVisibility(checked != groupPosition ? View.INVISIBLE : View.VISIBLE);

            return convertView;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            // Returning true is what lets the child click listener in initView receive clicks.
            return true;
        }

        @Override
        public boolean hasStableIds() {
            return false;
        }

        private class ChildHolder {
            public ImageView vIvImg;
            public TextView vTvTxt;
            public ImageView vIvSelectIcon;
        }
    }

    static class GroupHolder {
        public TextView vTvParkNum;
        public TextView vTvDeadline;
        public ImageView vIvArrowIcon;
    }

    /**
     * startline and deadline hold yyyyMMddHHmmss strings, either taken from the server or built
     * from today's date.
     */
    private static class GroupItem {
        public String parkNum;
        protected String startline;
        public String deadline;
        List<ChildItem> child = new ArrayList<ChildItem>();
    }

    private static class ChildItem {
        public String imgUrl;
        public String txt;
    }

    /**
     * Posted events are ignored on this screen.
     */
    @Override
    public void onEventMainThread(AllEvents event) {
    }
}
