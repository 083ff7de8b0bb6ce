/*
 * Binds a list of coupon records to an expandable list: each group row shows one coupon's type,
 * value, use condition, scope and expiry, and each child row shows one parking lot name taken from
 * that coupon's park-code string. That string has every '|' turned into '"' and is then parsed as
 * a JSON array; getChild and getRealChildrenCount reparse it on every call. Each group row holds a
 * swipe layout whose hidden action is either delete or give-away, chosen from the coupon's two
 * status fields, and the shared currentExpandedSwipeLayout field tracks the open row so another
 * can close it. Delete and give-away go through confirmation dialogs, then CouponFunction requests
 * whose callbacks show a toast and call setRefreshing(false) on the pull-to-refresh view. setData
 * replaces the list and addData appends to it; neither calls notifyDataSetChanged.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.CouponFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CouponModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.daimajia.swipe.SwipeLayout;
import com.lanlatro.epark.wuzhong.widget.animlist.AnimatedExpandableListView;
import com.lanlatro.epark.wuzhong.widget.animlist.PullToRefreshAnimatedExpandableListView;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 优惠券列表
 */
public class CouponAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {
    private Context mContext;
    /**
     * The constructor overwrites this empty list with the caller's list object, so addData later
     * appends into that same caller-owned list.
     */
    private ArrayList<CouponModel> mCouponLists = new ArrayList<>();
    private PullToRefreshAnimatedExpandableListView mPullToRefreshAnimatedExpandableListView;
    /**
     * Set in onOpen of the swipe listener, closed when another row starts opening and when a row's
     * delete or give-away action is tapped; it is the only state shared between rows.
     */
    private SwipeLayout currentExpandedSwipeLayout;

    /**
     * Keeps the list reference as given, with no copy, so later edits by the caller show up on the
     * next redraw; getGroupCount reports 0 for a null list.
     */
    public CouponAdapter(Context context, PullToRefreshAnimatedExpandableListView pullToRefreshAnimatedExpandableListView, ArrayList<CouponModel> couponBeanList) {
        this.mContext = context;
        this.mPullToRefreshAnimatedExpandableListView = pullToRefreshAnimatedExpandableListView;
        this.mCouponLists = couponBeanList;
    }

    /**
     * Parses the group's park string and returns the entry at childPosition. It returns null when
     * the park string is empty, when the text is not a valid JSON array, or when childPosition is
     * past its end, because JSONArray.get throws JSONException for a missing index and that
     * exception is caught here.
     */
    @Override
    public Object getChild(int groupPosition, int childPosition) {
        String parkString = mCouponLists.get(groupPosition).getPark_code();
        JSONArray jsonArray = new JSONArray();
        try {
            if (!TextUtils.isEmpty(parkString)) {
                jsonArray = parseJSONData(parkString);
                return jsonArray.get(childPosition);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return null;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are only positions within the group, so two groups share the same ids; this
        // matches hasStableIds returning false.
        return childPosition;
    }



    /**
     * Counts the park entries by parsing the group's park string, for example
     * "[{|name|:|A|},{|name|:|B|}]" becomes a two-element array and gives 2. An empty string or
     * text that fails to parse gives 0, so the group cannot expand.
     */
    @Override
    public int getRealChildrenCount(int groupPosition) {
        int count = 0;
        String parkString = mCouponLists.get(groupPosition).getPark_code();
        JSONArray jsonArray = new JSONArray();
        try {
            if (!TextUtils.isEmpty(parkString)) {
                jsonArray = parseJSONData(parkString);
                count = mCouponLists == null || mCouponLists.isEmpty() ? 0 : jsonArray.length();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return count;
    }


    @Override
    public Object getGroup(int groupPosition) {
        // Returns the CouponModel itself; getGroupView casts it straight back.
        return mCouponLists.get(groupPosition);
    }



    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public int getGroupCount() {
        // Group ids below are plain positions, so they change whenever the list is replaced or
        // reordered.
        return mCouponLists == null ? 0 : mCouponLists.size();
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, not coupon identities, so they are declared unstable.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * 删除优惠券事件
     *
     * @param deleteCouponLayout
     * @param mCouponModel
     */
    public void deleteCoupon(View deleteCouponLayout, final CouponModel mCouponModel) {
        // Installs the click handler on the swipe action area. A tap first closes the row that is
        // currently swiped open, then asks for confirmation with the coupon's name in the message;
        // only the positive button calls the network overload, and the negative button's handler
        // is empty.
        deleteCouponLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (currentExpandedSwipeLayout != null) {
                    currentExpandedSwipeLayout.close();
                }
                StringBuilder builder = new StringBuilder();
                builder.append("确认删除").append(mCouponModel.getCoupons_name()).append("吗?");
                new AlertDialog(mContext).builder().setTitle("删除").setMsg(builder.toString())
                        .setPositiveButton("删除", new View.OnClickListener() {

                            @Override
                            public void onClick(View v) {
                                deleteCoupon(mCouponModel);
                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });

    }

    /**
     * 删除优惠券操作
     *
     * @param mCouponModel
     */
    public void deleteCoupon(CouponModel mCouponModel) {
        // Sends the delete request with the cached user's member id and phone plus this coupon's
        // code. The local list is not edited here: on success the list scrolls to the top,
        // setRefreshing(false) is called on the pull-to-refresh view and the adapter is notified;
        // on failure the callback's data is shown as the message.
        String memberId = Cache.getUser().getMemberId();
        String phone = Cache.getUser().getPhone();
        String couponcode = mCouponModel.getCouponcode();
        CouponFunction.delCoupon(mContext, memberId, phone, couponcode, new RequestCallback() {
            @Override
            public void onResult(boolean isOk, Object data, int errorId) {
                if (isOk) {
                    Toast.makeText(mContext, "删除成功!", Toast.LENGTH_LONG).show();
                    ((AnimatedExpandableListView) mPullToRefreshAnimatedExpandableListView.getRefreshableView()).setSelection(0);
                    mPullToRefreshAnimatedExpandableListView.setRefreshing(false);
                    notifyDataSetChanged();
                } else {
                    // The failure payload must be a String, since it is cast directly before being
                    // shown.
                    String msg = (String) data;
                    Toast.makeText(mContext, msg, Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * 转赠优惠券页面跳转事件
     *
     * @param couponcode 优惠券号码
     */
    public void toGivenCouponPage(final String couponcode) {
        // An empty coupon code returns at once, so no dialog opens.
        if (TextUtils.isEmpty(couponcode)) {
            return;
        }
        // 输入对方手机号，转赠后刷新列表
        final AlertDialog dialog = new AlertDialog(mContext).builder();
        // The dialog starts with an empty input field; the positive button reads the trimmed
        // number from it at click time.
        dialog.setTitle("转赠优惠券").setMsg("请输入对方的手机号").setEdittext("").setPositiveButton("转赠", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String phone = dialog.getEditText().getText().toString().trim();
                // A number rejected by Tool.isMobileNO shows the format message and returns before
                // any request is sent.
                if (!Tool.isMobileNO(phone)) {
                    Toast.makeText(mContext, mContext.getString(R.string.login_check_phonefomat), Toast.LENGTH_LONG).show();
                    return;
                }
                // Sends the member id, the recipient's phone and the coupon code. On success only
                // a toast and setRefreshing(false) follow; unlike delete, there is no scroll to
                // the top and no notifyDataSetChanged here.
                CouponFunction.toGiveCouponSomebody(mContext, Cache.getUser().getMemberId(), phone, couponcode, new RequestCallback() {
                    @Override
                    public void onResult(boolean isOk, Object data, int errorId) {
                        if (isOk) {
                            Toast.makeText(mContext, "转赠成功!", Toast.LENGTH_LONG).show();
                            mPullToRefreshAnimatedExpandableListView.setRefreshing(false);
                        } else {
                            Toast.makeText(mContext, (String) data, Toast.LENGTH_LONG).show();
                        }
                    }
                });
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * 优惠券提醒对话框
     *
     * @param mCouponModel
     */
    public void showGivenDialog(final CouponModel mCouponModel) {
        // Builds the give-away prompt only when codestatus is not 2 and couponstatus is 3, the
        // same pair that makes getGroupView label the action "转赠"; any other combination returns
        // with no dialog.
        if (mCouponModel == null) {
            return;
        }
        String couponName = mCouponModel.getCoupons_name();
        int conditionType = mCouponModel.getConditions_type();
        String conditionValue = mCouponModel.getConditions_value();
        String couponLevel = mCouponModel.getPlatformlevel();
        final String couponCode = mCouponModel.getCouponcode();
        int userStatus = mCouponModel.getCouponstatus();
        int couponStatus = mCouponModel.getCodestatus();
        // 弹框对话框提示
        if (couponStatus != 2) {
            if (userStatus == 3) {
                StringBuffer content = new StringBuffer();
                int couponType = mCouponModel.getCoupons_type();
                // Concatenating with an empty string turns the value into text whatever type its
                // getter returns.
                String couponValue = "" + mCouponModel.getCoupons_value();
                // Platform level "1" picks one prefix; any other level, null included, picks the
                // other. Example: level "1", type 1, value 5, condition type 2 with value 20 gives
                // "停哪儿5元券,停车满20元可用". Type 3 or an unknown type adds no prefix, and an unknown
                // condition type adds no condition text.
                if ("1".equals(couponLevel)) { // “停哪儿”券
                    if (1 == couponType) { // 现金券
                        content.append("停哪儿" + couponValue + "元券,");
                    } else if (2 == couponType) { // 折扣券
                        content.append("停哪儿" + couponValue + "折券,");
                    } else if (4 == couponType) {
                        content.append("停哪儿全免券,");
                    }
                } else { // 停车场积分券
                    if (1 == couponType) { // 现金券
                        content.append("停车场" + couponValue + "元券,");
                    } else if (2 == couponType) { // 折扣券
                        content.append("停车场" + couponValue + "折券,");
                    } else if (4 == couponType) {
                        content.append("停车场全免券,");
                    }
                }

                if (1 == conditionType) {
                    content.append("无消费限制");
                } else if (2 == conditionType) {
                    content.append("停车满" + conditionValue + "元可用");
                } else if (3 == conditionType) {
                    content.append("停车满" + conditionValue + "分钟可用");
                }
                // The title joins the coupon name and the word for give-away; the positive button
                // opens the phone-entry dialog in toGivenCouponPage with the code captured above.
                new AlertDialog(mContext).builder().setTitle(couponName + "转赠").setMsg(content.toString()).setPositiveButton("转赠", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        toGivenCouponPage(couponCode);
                    }
                }).setNegativeButton("取消", new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        }
    }

    /**
     * Rows are recycled, so each bind must reset every view property that any branch may change.
     * The steps run in order: status (icon, action text, action handler, text colors), then type
     * (background, value, unit), then condition text, then scope and park-info toggle, then name
     * and expiry, then the swipe listener.
     */
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {
        GroupViewHolder groupViewHolder = null;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.coupon_item_layout, null);
            // The holder is built once per inflated row and kept as the view's tag, so the
            // findViewById lookups are not repeated on recycling.
            groupViewHolder = new GroupViewHolder();
            // 优惠券使用状态
            groupViewHolder.usedStatusCoupon = (ImageView) convertView.findViewById(R.id.coupon_use_status);
            //优惠券名称
            groupViewHolder.couponName = (TextView) convertView.findViewById(R.id.coupon_name);
            //优惠券类型标签
            groupViewHolder.couponType = (TextView) convertView.findViewById(R.id.coupon_type);
            //优惠券文案内容
            groupViewHolder.couponDiscountValue = (TextView) convertView.findViewById(R.id.coupon_value);
            //优惠券折扣单位文案
            groupViewHolder.couponValueUnit = (TextView) convertView.findViewById(R.id.coupon_value_unit);
            //优惠券使用场景
            groupViewHolder.couponUseScene = (TextView) convertView.findViewById(R.id.coupon_use_scene);
            //优惠券使用条件
            groupViewHolder.couponCondition = (TextView) convertView.findViewById(R.id.coupon_condition);
            //优惠券使用有效期
            groupViewHolder.coupleExpired = (TextView) convertView.findViewById(R.id.coupon_expiry_date);
            //停车场或平台信息
            groupViewHolder.coupleParkInfo = (TextView) convertView.findViewById(R.id.coupon_park_info);
            //优惠券图片层
            groupViewHolder.statusLayout = (RelativeLayout) convertView.findViewById(R.id.coupon_layout);
            groupViewHolder.mSwipeLayout = (SwipeLayout) convertView.findViewById(R.id.swipe);
            //设置swipeLayout的显示模式
            groupViewHolder.mSwipeLayout.setShowMode(SwipeLayout.ShowMode.PullOut);
            //给swipeLayout添加拖动层
            groupViewHolder.mSwipeLayout.addDrag(SwipeLayout.DragEdge.Right, groupViewHolder.mSwipeLayout.findViewWithTag("Bottom2"));
            groupViewHolder.deleteCoupon = (LinearLayout) convertView.findViewById(R.id.llDelete);
            groupViewHolder.couponActionBtn = (TextView) convertView.findViewById(R.id.coupon_action_btn);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        final CouponModel couponBean = (CouponModel) getGroup(groupPosition);
        if (couponBean != null) {
            // 获取数据
            String couponName = couponBean.getCoupons_name();
            String couponExpiryDate = couponBean.getExpiry_enddate();
            String park_code = couponBean.getPark_code();
            int userStatus = couponBean.getCouponstatus();
            int couponStatus = couponBean.getCodestatus();
            String couponLevel = couponBean.getPlatformlevel();
            couponBean.getCouponcode();
            //改变UI
            if (couponStatus == 2) { // 已使用状态
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_coupon_used);
                groupViewHolder.usedStatusCoupon.setBackground(drawable); // 设置使用进行的样式
                groupViewHolder.couponActionBtn.setText("删除");
                deleteCoupon(groupViewHolder.deleteCoupon, couponBean);
                drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan); // 设置是否使用进行的样式
                groupViewHolder.statusLayout.setBackground(drawable);
                groupViewHolder.couponCondition.setTextColor(0xff999999);
                groupViewHolder.couponUseScene.setTextColor(0xff999999);
                groupViewHolder.couponName.setTextColor(0xff999999);
                groupViewHolder.coupleParkInfo.setTextColor(0xff999999);
            } else { // 优惠券未使用
                if (userStatus == 3) {
                    groupViewHolder.usedStatusCoupon.setBackground(null);
                    groupViewHolder.couponActionBtn.setText("转赠");
                    // The handler is replaced on every bind, so the action always applies to the
                    // coupon now shown in this row rather than to the one shown before recycling.
                    groupViewHolder.deleteCoupon.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (currentExpandedSwipeLayout != null) {
                                currentExpandedSwipeLayout.close();
                            }
                            showGivenDialog(couponBean);
                        }
                    });
                    groupViewHolder.couponName.setTextColor(0xff333333);
                    groupViewHolder.coupleParkInfo.setTextColor(0xff333333);
                    groupViewHolder.couponCondition.setTextColor(0xff555555);
                    groupViewHolder.couponUseScene.setTextColor(0xff555555);
                } else if (userStatus == 4) {
                    groupViewHolder.usedStatusCoupon.setBackground(null);
                    groupViewHolder.couponActionBtn.setText("删除");
                    deleteCoupon(groupViewHolder.deleteCoupon, couponBean);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan);
                    groupViewHolder.statusLayout.setBackground(drawable);
                    groupViewHolder.couponCondition.setTextColor(0xff999999);
                    groupViewHolder.couponUseScene.setTextColor(0xff999999);
                    groupViewHolder.couponName.setTextColor(0xff999999);
                    groupViewHolder.coupleParkInfo.setTextColor(0xff999999);

                } else if (userStatus == 5) {
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.icon_coupon_expired);
                    groupViewHolder.usedStatusCoupon.setBackground(drawable);
                    groupViewHolder.couponActionBtn.setText("删除");
                    deleteCoupon(groupViewHolder.deleteCoupon, couponBean);
                    drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan);
                    groupViewHolder.statusLayout.setBackground(drawable);
                    groupViewHolder.couponCondition.setTextColor(0xff999999);
                    groupViewHolder.couponUseScene.setTextColor(0xff999999);
                    groupViewHolder.couponName.setTextColor(0xff999999);
                    groupViewHolder.coupleParkInfo.setTextColor(0xff999999);
                } else {
                    groupViewHolder.usedStatusCoupon.setBackground(null);
                    groupViewHolder.couponActionBtn.setText("删除");
                    deleteCoupon(groupViewHolder.deleteCoupon, couponBean);
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan);
                    groupViewHolder.statusLayout.setBackground(drawable);
                    groupViewHolder.couponCondition.setTextColor(0xff999999);
                    groupViewHolder.couponUseScene.setTextColor(0xff999999);
                    groupViewHolder.couponName.setTextColor(0xff999999);
                    groupViewHolder.coupleParkInfo.setTextColor(0xff999999);
                }
            }

            // Only a coupon with codestatus not 2 and couponstatus 3 gets the colored background
            // and value color for its type; every other case gets the gray look. Type 3 is always
            // gray.
            int couponType = couponBean.getCoupons_type();
            String couponValue = "" + couponBean.getCoupons_value();
            // 设置优惠券 的类型、优惠值、是否已过期
            if (1 == couponType) { // 现金券
                if (couponStatus != 2) { //未使用，如果已过期/已转赠，显示过期券状态
                    if (userStatus == 3) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.xianjinquan); // 设置是否使用进行的样式
                        groupViewHolder.statusLayout.setBackground(drawable);
                        groupViewHolder.couponType.setBackgroundResource(R.drawable.blue_bg); // 设置优惠券类型的样式
                        // Cash coupons prefix the value with the yuan sign and use the unit "元",
                        // so a value of 5 shows as "¥5" "元"; discount coupons show the bare value
                        // with "折", and full-free coupons show "免" with an empty unit.
                        groupViewHolder.couponDiscountValue.setText("¥" + couponValue); // 优惠券折扣值
                        groupViewHolder.couponDiscountValue.setTextColor(0xff5fa6d7);
                        groupViewHolder.couponValueUnit.setText("元"); // 优惠券折扣单位
                        groupViewHolder.couponValueUnit.setTextColor(0xff222222);
                    }else {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan); // 设置是否使用进行的样式
                        groupViewHolder.statusLayout.setBackground(drawable);
                        groupViewHolder.couponType.setBackgroundResource(R.drawable.gray_bg); // 设置优惠券类型的样式
                        groupViewHolder.couponDiscountValue.setText("¥" + couponValue); // 优惠券折扣值
                        groupViewHolder.couponDiscountValue.setTextColor(0xff999999);
                        groupViewHolder.couponValueUnit.setText("元"); // 优惠券折扣单位
                        groupViewHolder.couponValueUnit.setTextColor(0xff999999);
                    }

                } else { //已使用过期券状态显示一样
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan); // 设置是否使用进行的样式
                    groupViewHolder.statusLayout.setBackground(drawable);
                    groupViewHolder.couponType.setBackgroundResource(R.drawable.gray_bg); // 设置优惠券类型的样式
                    groupViewHolder.couponDiscountValue.setText("¥" + couponValue); // 优惠券折扣值
                    groupViewHolder.couponDiscountValue.setTextColor(0xff999999);
                    groupViewHolder.couponValueUnit.setText("元"); // 优惠券折扣单位
                    groupViewHolder.couponValueUnit.setTextColor(0xff999999);
                }
            } else if (2 == couponType) { // 折扣券
                if (couponStatus != 2) { //未使用，如果已过期/已转赠，显示过期券状态
                    if (userStatus == 3) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.zhekouquan); // 设置是否使用进行的样式
                        groupViewHolder.statusLayout.setBackground(drawable);
                        groupViewHolder.couponType.setBackgroundResource(R.drawable.orange_bg); // 设置优惠券类型的样式
                        groupViewHolder.couponDiscountValue.setText(couponValue); // 优惠券折扣值
                        groupViewHolder.couponValueUnit.setText("折"); // 优惠券折扣单位
                        groupViewHolder.couponDiscountValue.setTextColor(0xfff69c27);
                        groupViewHolder.couponValueUnit.setTextColor(0xff222222);
                    }else {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan); // 设置是否使用进行的样式
                        groupViewHolder.statusLayout.setBackground(drawable);
                        groupViewHolder.couponType.setBackgroundResource(R.drawable.gray_bg); // 设置优惠券类型的样式
                        groupViewHolder.couponDiscountValue.setText(couponValue); // 优惠券折扣值
                        groupViewHolder.couponValueUnit.setText("折"); // 优惠券折扣单位
                        groupViewHolder.couponDiscountValue.setTextColor(0xff999999);
                        groupViewHolder.couponValueUnit.setTextColor(0xff999999);
                    }

                } else { //已使用状态
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan); // 设置是否使用进行的样式
                    groupViewHolder.statusLayout.setBackground(drawable);
                    groupViewHolder.couponType.setBackgroundResource(R.drawable.gray_bg); // 设置优惠券类型的样式
                    groupViewHolder.couponDiscountValue.setText(couponValue); // 优惠券折扣值
                    groupViewHolder.couponValueUnit.setText("折"); // 优惠券折扣单位
                    groupViewHolder.couponDiscountValue.setTextColor(0xff999999);
                    groupViewHolder.couponValueUnit.setTextColor(0xff999999);
                }
            } else if (3 == couponType) { // 礼品券
                Drawable drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan); // 设置是否使用进行的样式
                groupViewHolder.statusLayout.setBackground(drawable);
                groupViewHolder.couponType.setBackgroundResource(R.drawable.gray_bg); // 设置优惠券类型的样式
                groupViewHolder.couponDiscountValue.setText(couponValue); // 优惠券折扣值
                groupViewHolder.couponValueUnit.setText(""); // 优惠券折扣单位
                groupViewHolder.couponDiscountValue.setTextColor(0xff999999);
            } else if (4 == couponType) { // 全免券
                if (couponStatus != 2) { //未使用，如果已过期/已转赠，显示过期券状态
                    if (userStatus == 3) {
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.mianfeiquan); // 设置是否使用进行的样式
                        groupViewHolder.statusLayout.setBackground(drawable);
                        groupViewHolder.couponType.setBackgroundResource(R.drawable.green_bg); // 设置优惠券类型的样式
                        groupViewHolder.couponDiscountValue.setText("免"); // 优惠券折扣值
                        groupViewHolder.couponValueUnit.setText(""); // 优惠券折扣单位
                        groupViewHolder.couponDiscountValue.setTextColor(0xff5bbf79);
                    }else{
                        Drawable drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan); // 设置是否使用进行的样式
                        groupViewHolder.statusLayout.setBackground(drawable);
                        groupViewHolder.couponType.setBackgroundResource(R.drawable.gray_bg); // 设置优惠券类型的样式
                        groupViewHolder.couponDiscountValue.setText("免"); // 优惠券折扣值
                        groupViewHolder.couponValueUnit.setText(""); // 优惠券折扣单位
                        groupViewHolder.couponDiscountValue.setTextColor(0xff999999);
                    }

                } else { //已使用状态
                    Drawable drawable = mContext.getResources().getDrawable(R.drawable.guoqiquan); // 设置是否使用进行的样式
                    groupViewHolder.statusLayout.setBackground(drawable);
                    groupViewHolder.couponType.setBackgroundResource(R.drawable.gray_bg); // 设置优惠券类型的样式
                    groupViewHolder.couponDiscountValue.setText("免"); // 优惠券折扣值
                    groupViewHolder.couponValueUnit.setText(""); // 优惠券折扣单位
                    groupViewHolder.couponDiscountValue.setTextColor(0xff999999);
                }
            }

            // 设置优惠券消费条件
            int conditionType = couponBean.getConditions_type();
            String conditionValue = couponBean.getConditions_value();
            // For full-free coupons (type 4) the condition value is a cap shown as "最高可抵扣" rather
            // than a threshold, so type 4 with condition type 3 and value 60 shows "最高可抵扣60分钟,". A
            // condition type other than 1, 2 or 3 leaves the text as it was.
            if (1 == conditionType) {
                groupViewHolder.couponCondition.setText("无消费限制,");
            } else if (2 == conditionType) {
                if (4 == couponType) { // 全免券
                    groupViewHolder.couponCondition.setText("最高可抵扣" + conditionValue + "元,");
                } else {
                    groupViewHolder.couponCondition.setText("停车满" + conditionValue + "元可用,");

                }
            } else if (3 == conditionType) {
                if (4 == couponType) {
                    groupViewHolder.couponCondition.setText("最高可抵扣" + conditionValue + "分钟,");
                } else {
                    groupViewHolder.couponCondition.setText("停车满" + conditionValue + "分钟可用,");
                }
            }
            // The parent must be an AnimatedExpandableListView, because the park-info click uses
            // its animated expand and collapse calls.
            final AnimatedExpandableListView listView = (AnimatedExpandableListView) parent;
            // For level "1", an empty park string hides the park info. A string that contains the
            // listed lot code or "全部停车场" also hides it and marks the coupon as valid everywhere.
            // Any other string shows the park info as a toggle for this group's lot list.
            if ("1".equals(couponLevel)) { //判断是否为“停哪儿”优惠券
                groupViewHolder.couponType.setText("停哪儿券");
                if (TextUtils.isEmpty(park_code)) {
                    groupViewHolder.coupleParkInfo.setVisibility(View.GONE);
                } else if (park_code.contains("800000000001") || park_code.contains("全部停车场")) {
                    groupViewHolder.coupleParkInfo.setVisibility(View.GONE);
                    groupViewHolder.couponUseScene.setText("“停哪儿”停车场通用");
                } else {
                    groupViewHolder.coupleParkInfo.setVisibility(View.VISIBLE);
                    groupViewHolder.couponUseScene.setText("部分接入“停哪儿”停车场可用");
                    // The click decides between collapse and expand from the isExpanded value
                    // captured at this bind, not from the list's current state.
                    final boolean finalIsExpanded = isExpanded;
                    final int finalGroupPosition = groupPosition;
                    groupViewHolder.coupleParkInfo.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (finalIsExpanded) {
                                listView.collapseGroupWithAnimation(finalGroupPosition);
                            } else {
                                listView.expandGroupWithAnimation(finalGroupPosition);
                            }
                        }
                    });
                }
            } else { // 停车场积分券
                groupViewHolder.couponType.setText("停车场券");

                // Any other level always shows the toggle, even when the park string is empty; in
                // that case the group has no children.
                groupViewHolder.coupleParkInfo.setVisibility(View.VISIBLE);
                groupViewHolder.couponUseScene.setText("部分接入“停哪儿”停车场可用");
                final boolean finalIsExpanded = isExpanded;
                final int finalGroupPosition = groupPosition;
                groupViewHolder.coupleParkInfo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (finalIsExpanded) {
                            listView.collapseGroupWithAnimation(finalGroupPosition);
                        } else {
                            listView.expandGroupWithAnimation(finalGroupPosition);
                        }
                    }
                });
            }

            groupViewHolder.couponName.setText(couponName); // 优惠券名称
            groupViewHolder.coupleExpired.setText("有效期至 " + Tool.formatForYYYYMMDD(couponExpiryDate));

        }

        // onStartOpen closes the previously tracked row with animation when it is a different row,
        // and onOpen records this row, so opening one row closes the last one. The other callbacks
        // are empty.
        groupViewHolder.mSwipeLayout.addSwipeListener(new SwipeLayout.SwipeListener() {
            @Override
            public void onUpdate(SwipeLayout layout, int leftOffset, int topOffset) {
            }

            @Override
            public void onStartOpen(SwipeLayout layout) {
                if (currentExpandedSwipeLayout != null && currentExpandedSwipeLayout != layout) {
                    currentExpandedSwipeLayout.close(true);
                }
            }

            @Override
            public void onOpen(SwipeLayout layout) {
                currentExpandedSwipeLayout = layout;
            }

            @Override
            public void onStartClose(SwipeLayout layout) {
            }

            @Override
            public void onClose(SwipeLayout layout) {
            }

            @Override
            public void onHandRelease(SwipeLayout layout, float xvel, float yvel) {
            }
        });

        return convertView;
    }



    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        // Each parsed park entry must be a JSON object; the cast is made before any view is
        // touched.
        JSONObject mJsonObject = (JSONObject) getChild(groupPosition, childPosition);
        ChildViewHolder viewHolder;
        if (convertView == null) {
            viewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(
                    R.layout.coupon_child_item_layout, parent, false);

            viewHolder.ParkingName = (TextView) convertView.findViewById(R.id.coupon_park_name);
            viewHolder.arrawIcon = (ImageView) convertView.findViewById(R.id.arrow_icon);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ChildViewHolder) convertView.getTag();
        }
        // A missing "name" key is caught and logged, and the recycled row keeps whatever text it
        // had before.
        try {
            viewHolder.ParkingName.setText(mJsonObject.getString("name"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return convertView;
    }

    /**
     * Holds the group row's views found once at inflation and stored as the row's tag.
     */
    public class GroupViewHolder {
        // 使用状态
        ImageView usedStatusCoupon;
        // 优惠券名称
        TextView couponName;
        // 现金券、折扣券、礼品券、全免券
        TextView couponType;
        // 优惠折扣值
        TextView couponDiscountValue;
        // 折扣单位:元、折
        TextView couponValueUnit;
        // 优惠券适用场景
        TextView couponUseScene;
        // 优惠券适用条件
        TextView couponCondition;
        // 优惠券到期时间
        TextView coupleExpired;
        // 优惠券适用应用的停车场
        TextView coupleParkInfo;

        public SwipeLayout mSwipeLayout;
        // 删除/转赠按钮布局
        public LinearLayout deleteCoupon;
        // 删除/转赠按钮文案
        public TextView couponActionBtn;
        // 优惠券类型的样式背景
        RelativeLayout statusLayout;

    }

    /**
     * Holds the child row's views; only the park name is written during binding.
     */
    private class ChildViewHolder {
        public TextView ParkingName;
        public ImageView arrawIcon;
    }

    public void setData(ArrayList<CouponModel> couponBeanList) {
        // Replaces the list reference without notifying the list view.
        mCouponLists = couponBeanList;
    }

    public void addData(ArrayList<CouponModel> couponBeanList) {
        // Appends into the current list object, which may be the caller's list, without notifying;
        // a null argument makes ArrayList.addAll throw.
        mCouponLists.addAll(couponBeanList);
    }

    /**
     * @return JSONArray停车场数据
     * @throws JSONException
     */
    private JSONArray parseJSONData(String jsonString) throws JSONException {
        // Turns every '|' into '"' before parsing, so a stored "[{|name|:|A|}]" is read as
        // [{"name":"A"}]. An empty string returns null, which is why both callers check for
        // emptiness first; malformed text throws JSONException to the caller.
        JSONArray mJsonArray = null;
        if (!TextUtils.isEmpty(jsonString)) {
            String str = jsonString.replaceAll("\\|", "\"");
            mJsonArray = new JSONArray(str);
        }
        return mJsonArray;
    }
}
