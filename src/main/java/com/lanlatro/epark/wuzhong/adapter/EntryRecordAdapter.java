/*
 * Feeds parking entry records into a list view with three row layouts: a plain entry record, a
 * reservation awaiting arrival, and a reservation already in use. getItemViewType picks the layout
 * from each model's trace type and order state. getView inflates that layout once and tags it with
 * a matching holder from one of the three init methods, then one of the three set methods fills
 * the holder on every bind. Button taps are forwarded by row position to an optional
 * OnErrorInfoBtnClickListener, and the static mBalance string is compared against each row's
 * parking amount to choose the tip text.
 */
package com.lanlatro.epark.wuzhong.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.CouponFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AlreadyViewHolder;
import com.lanlatro.epark.wuzhong.model.BaseViewHolder;
import com.lanlatro.epark.wuzhong.model.DefaultViewHolder;
import com.lanlatro.epark.wuzhong.model.EntryRecordCarModel;
import com.lanlatro.epark.wuzhong.model.OrderViewHolder;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.joooonho.SelectableRoundedImageView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 入场记录适配器
 */
public class EntryRecordAdapter extends BaseAdapter {
    /**
     * Row layout types returned by getItemViewType. ListView requires them to lie in 0 to
     * VIEW_TYPE_COUNT - 1, so a new layout needs a new value here and a higher count.
     */
    public static final int ENTRY_RECORD_DEFAULT = 0;
    public static final int ENTRY_RECORD_ORDER = 1;
    public static final int ENTRY_RECORD = 2;
    /**
     * Tags sent as the second argument of orderBtnClick so the listener can tell which button
     * fired. LOOK_POSITION_TAG is used by both reservation layouts.
     */
    public static final int GO_TO_TAG = 1;
    public static final int CANCEL_ORDER_TAG = 2;
    public static final int LOOK_POSITION_TAG = 0;
    public static final int CAN_NOT_PARKING_TAG = 3;
    /**
     * Must equal the number of distinct values getItemViewType can return, currently three.
     */
    private static int VIEW_TYPE_COUNT=3;
    private Context mcontext;
    private LayoutInflater mInflater;
    /**
     * Static, so one balance string is shared by every adapter instance. It is read only at bind
     * time, so a new value shows once rows are rebound. It is parsed as a float for the comparison
     * with the amount due and is also printed as text.
     */
    public static String mBalance="0";
    private List<EntryRecordCarModel> cars;
    /**
     * Built once per adapter with park_img_none1 as the drawable handed to the builder, and reused
     * for every car photo load.
     */
    DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();
    /**
     * May stay null; every click handler checks it before forwarding.
     */
    private OnErrorInfoBtnClickListener mListener;

    public void setmListener(OnErrorInfoBtnClickListener listener) {
        mListener = listener;
    }

    /**
     * Callbacks receive the adapter position of the tapped row, except showPopWindow, which
     * receives row 0's charge detail view as an anchor.
     */
    public interface OnErrorInfoBtnClickListener {
        void onBtnClick(int position);

        void onChargeDetailClick(int position);

        void showPopWindow(View targetView);

        void orderBtnClick(int position, int tag);
    }

    /**
     * Keeps the given list by reference and caches an inflater from the context; the context is
     * also used later for strings, dialogs and toasts.
     */
    public EntryRecordAdapter(Context context, List<EntryRecordCarModel> cars) {
        this.cars = cars;
        this.mcontext = context;
        this.mInflater = LayoutInflater.from(context);
    }

    /**
     * Swaps the list reference only; rows change once the list view asks for them again, for
     * example after notifyDataSetChanged.
     */
    public void setData(List<EntryRecordCarModel> cars) {
        this.cars = cars;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list view never calls getItem or getView for it.
        return (cars != null) ? cars.size() : 0;
    }

    @Override
    public EntryRecordCarModel getItem(int i) {
        return cars.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Uses the position itself as the row id.
        return i;
    }

    @Override
    public int getItemViewType(int position) {
        // Trace type "1" selects the plain layout. Trace type "3" selects the reservation layout
        // for order state "31" and the in-use layout for "33" or "34". For example, tracetype "3"
        // with orderstate "34" gives ENTRY_RECORD.
        EntryRecordCarModel model = getItem(position);
        String traceType = model.getTracetype();
        if ("1".equals(traceType)) {
            return ENTRY_RECORD_DEFAULT;
        } else if ("3".equals(traceType)) {
            String state = model.getOrderstate();
            if ("31".equals(state)) {
                return ENTRY_RECORD_ORDER;
            }else if ("33".equals(state)||"34".equals(state)) {
                return ENTRY_RECORD;
            }
        }

        // Any other combination, including trace type "3" with another state or a null trace type,
        // ends here and throws. Every model in the list must therefore match one of the cases
        // above.
        throw new RuntimeException("未知布局错误 trace_type = " + traceType);
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        // The type is computed first because both the layout choice and the holder cast depend on
        // it.
        int type = getItemViewType(position);
        BaseViewHolder holder;
        // Only a fresh row is inflated. A recycled convertView already carries the holder set by
        // the matching init method, since ListView hands back views of the same view type.
        if (convertView == null) {
            switch (type) {
                case ENTRY_RECORD_ORDER:
                    holder = new OrderViewHolder();
                    convertView = mInflater.inflate(R.layout.entry_record_order, viewGroup, false);
                    initOrderHolder(holder, convertView);
                    break;
                case ENTRY_RECORD_DEFAULT:
                    holder = new DefaultViewHolder();
                    convertView = mInflater.inflate(R.layout.activity_entry_record_item, viewGroup, false);
                    initDefaultHolder(holder, convertView);
                    break;
                case ENTRY_RECORD:
                    holder=new AlreadyViewHolder();
                    convertView=mInflater.inflate(R.layout.activity_entry_record_order_item,viewGroup,false);
                    initHolder(holder,convertView);
                    break;
            }
        }
        // Binding runs on every call, for fresh and recycled rows alike, reading the holder back
        // from the tag.
        switch (type) {
            case ENTRY_RECORD_ORDER:
                OrderViewHolder orderViewHolder = (OrderViewHolder) convertView.getTag();
                setOrderData(orderViewHolder, position);
                break;
            case ENTRY_RECORD:
                AlreadyViewHolder alreadyViewHolder=(AlreadyViewHolder) convertView.getTag();
                setAlreadyData(alreadyViewHolder,position);
                break;
            case ENTRY_RECORD_DEFAULT:
                DefaultViewHolder defaultViewHolder = (DefaultViewHolder) convertView.getTag();
                setDefaultData(defaultViewHolder, position);
                break;
        }
        // Clears any click listener on the row root. In Android's View, a null argument still
        // marks the view clickable, so taps on the row body trigger no action.
        convertView.setOnClickListener(null);
        return convertView;
    }

    /**
     * Fills the in-use reservation layout: photo, plate, park name, entry time, parked duration,
     * seat code, expected exit time, amount due, balance and tips. It also wires the look,
     * cannot-park and charge detail taps.
     */
    private void setAlreadyData(AlreadyViewHolder holder, final int position) {
        EntryRecordCarModel carModel = cars.get(position);
        String parkingImg = carModel.getInphoto();
        // A non-empty path that lacks the fixed host prefix gets it prepended, so relative photo
        // paths become full URLs while full ones pass through unchanged.
        if (!TextUtils.isEmpty(parkingImg) && !parkingImg.startsWith("http://apposs.example/")) {
            parkingImg = "http://apposs.example/" + parkingImg;
        }
        ImageLoader.getInstance().displayImage(parkingImg, holder.parkImg, options);
        holder.tvEntryRecordCarno.setText(carModel.getCar_id());
        holder.tvEntryRecordParkName.setText(carModel.getParkname());
        holder.chargeDetail.setText(Tool.getTradeDate(carModel.getIntime()));
        String parkingTime = carModel.getPark_time();
        // An empty value or the literal text "null" skips the duration display.
        if(!TextUtils.isEmpty(parkingTime) && !parkingTime.equals("null")){
            holder.tvEntryRecordEntryTime.setText(CommUtils.getTimeDisplayWithTips(cars.get(position).getPark_time(), "", ""));
        }
        holder.tvIntoTime.setText(carModel.getSeat_code());
        // Listeners are set anew on each bind so they capture this row's position, not that of the
        // item the recycled view showed before.
        holder.look_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.orderBtnClick(position,LOOK_POSITION_TAG);
                }
            }
        });
        holder.can_not_parking_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.orderBtnClick(position,CAN_NOT_PARKING_TAG);
                }
            }
        });
        // A problem flag above zero swaps both buttons for the tips label. Both branches set all
        // three visibilities, so a recycled row takes the state of its new item. The flag is read
        // with Integer.parseInt, so it must be a numeric string.
        if(Integer.parseInt(carModel.getProblem_flag())>0) {
            holder.look_btn.setVisibility(View.GONE);
            holder.can_not_parking_btn.setVisibility(View.GONE);
            holder.already_tips.setVisibility(View.VISIBLE);
        }else{
            holder.look_btn.setVisibility(View.VISIBLE);
            holder.can_not_parking_btn.setVisibility(View.VISIBLE);
            holder.already_tips.setVisibility(View.GONE);
        }
        holder.go_time.setText(Tool.getTradeDate(carModel.getBe_outtime()));
        // If both strings parse, shouldMoney takes the park amount and balance takes the shared
        // mBalance. If either parse fails, shouldMoney stays 0 and balance becomes 0. For example,
        // parkamt "12.5" with mBalance "10" gives 12.5 and 10, while mBalance "abc" gives 0 and 0.
        float shouldMoney = 0;
        float balance;
        try {
            float parkAmount = Float.valueOf(cars.get(position).getParkamt());
            balance = Float.valueOf(mBalance);
            shouldMoney = parkAmount;
        } catch (Exception e) {
            balance = 0;
        }
        // A float prints with its decimal part, so an amount of 5 shows as 5.0元.
        holder.tvMoneyShould.setText(shouldMoney + "元");
        // An empty or literal "null" balance shows as blank instead of an amount.
        if (TextUtils.isEmpty(mBalance) || "null".equals(mBalance)) {
            holder.balance.setText("");
        } else {
            holder.balance.setText(mBalance + "元");
        }
        // With 12.5 due and a balance of 10, the red balance tip shows. Equal values, or a failed
        // parse (0 against 0), show the black no-cash-pay tip.
        if (balance < shouldMoney) {
            holder.tvTips.setText(mcontext.getString(R.string.balance_tips));
            holder.tvTips.setTextColor(Color.RED);
        } else {
            holder.tvTips.setText(mcontext.getString(R.string.no_cash_pay_tips));
            holder.tvTips.setTextColor(Color.BLACK);
        }
        holder.moneyDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChargeDetailClick(position);
                }
            }
        });
        // Over-time flag "2" shows the over-time tip and "1" hides it; any other value leaves the
        // visibility as it was.
        if (carModel.getIsovertime().equals("2")) {
            holder.overtimeTips.setVisibility(View.VISIBLE);
        }else if(carModel.getIsovertime().equals("1")) {
            holder.overtimeTips.setVisibility(View.GONE);
        }
    }

    /**
     * Fills the layout for a reservation awaiting arrival. It wires the look, go-to and cancel
     * buttons, each reporting its own tag with this row's position.
     */
    private void setOrderData(OrderViewHolder holder, final int position) {
        EntryRecordCarModel carModel = cars.get(position);
        String parkingImg = carModel.getInphoto();
        // The raw photo path goes through CommUtils.dealWithImageUrl before loading, rather than
        // being prefixed inline as in the in-use layout.
        ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(parkingImg), holder.parkImg, options);
        holder.tvEntryRecordParkName.setText(carModel.getParkname());
        holder.tvEntryRecordCarno.setText(carModel.getCar_id());
        holder.parkAddress.setText(carModel.getAddress());
        holder.go_time.setText(Tool.getTradeDate(carModel.getBe_outtime()));
        // The retention end time is formatted by Tool.getTradeHour and split on colons. The first
        // two parts become hours and minutes, so the formatted text needs at least one colon. For
        // example, 14:30 becomes 14点30分.
        String retention = Tool.getTradeHour(carModel.getIn_endtime());
        String[] re_time = retention.split(":");
        retention = re_time[0] + "点" + re_time[1] + "分";
        holder.retentionTime.setText("预订车位成功，车位将保留至" + retention);
        holder.order_park_code.setText(carModel.getSeat_code());
        holder.look_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.orderBtnClick(position,LOOK_POSITION_TAG);
                }
            }
        });
        holder.goto_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.orderBtnClick(position,GO_TO_TAG);
                }
            }
        });
        holder.cancel_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.orderBtnClick(position,CANCEL_ORDER_TAG);
                }
            }
        });
    }

    /**
     * Fills the plain entry record layout: plate, park name, entry time, optional offline coupon
     * entry, parked duration, amount due, balance, member-dependent tips, charge detail and photo.
     */
    private void setDefaultData(final DefaultViewHolder holder, final int position) {
        EntryRecordCarModel carModel = cars.get(position);
        holder.tvEntryRecordCarno.setText(carModel.getCar_id());
        holder.tvEntryRecordParkName.setText(carModel.getParkname());
        holder.tvEntryRecordEntryTime.setText(Tool.getTradeDate(carModel.getIntime()));

        // Only records whose supportOffline is 1 show the coupon entry; every other record hides
        // it.
        if (carModel.getSupportOffline() == 1) {
            holder.tvEntryRecordCoupon.setVisibility(View.VISIBLE);
            holder.tvEntryRecordCoupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping opens a confirm dialog with three choices. 有券 reports a coupon with
                    // flag "1", 无券 reports none with flag "0", and 取消 closes the dialog without a
                    // request.
                    new AlertDialog(mcontext).builder()
                            .setTitle("温馨提示")
                            .setMsg("请确认您的商家券有效，否则将无法享受“停哪儿”快速出场服务。")
                            .setPositiveButton("有券", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // The member id comes from the cached user. The serial number
                                    // is read from the list when the button is tapped, so it
                                    // reflects the list at that moment.
                                    String memberId = Cache.getUser().getMemberId();
                                    String serialNo = "";
                                    if (cars != null && cars.get(position) != null) {
                                        serialNo = cars.get(position).getSerialno();
                                    }
                                    CouponFunction.useOfflineCoupon(mcontext,
                                            memberId,
                                            serialNo,
                                            "1",
                                            new RequestCallback() {
                                                @Override
                                                public void onResult(boolean b, Object o, int code) {
                                                    if (b) {
                                                        Toast.makeText(mcontext, "提交完成!", Toast.LENGTH_LONG).show();
                                                    } else {
                                                        // On failure, the callback's object is cast to
                                                        // String and shown as the toast text.
                                                        Toast.makeText(mcontext, (String) o, Toast.LENGTH_LONG).show();
                                                    }

                                                }
                                            });
                                }
                            })
                            .setNegativeButton("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .setNeutralButton("无券", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String memberId = Cache.getUser().getMemberId();
                                    String serialNo = "";
                                    if (cars != null && cars.get(position) != null) {
                                        serialNo = cars.get(position).getSerialno();
                                    }
                                    // Same request as the 有券 button, but with "0" as the coupon
                                    // flag.
                                    CouponFunction.useOfflineCoupon(
                                            mcontext,
                                            memberId,
                                            serialNo,
                                            "0",
                                            new RequestCallback() {
                                                @Override
                                                public void onResult(boolean b, Object o, int code) {
                                                    if (b) {
                                                        Toast.makeText(mcontext, "提交完成!", Toast.LENGTH_LONG).show();
                                                    } else {
                                                        Toast.makeText(mcontext, (String) o, Toast.LENGTH_LONG).show();
                                                    }

                                                }
                                            });
                                }
                            })
                            .show();
                }
            });
        } else {
            holder.tvEntryRecordCoupon.setVisibility(View.GONE);
        }
        // Same duration rule as the in-use layout: empty or "null" text skips it.
        String parkingTime = cars.get(position).getPark_time();
        if (!TextUtils.isEmpty(parkingTime) && !parkingTime.equals("null")) {
            holder.tvIntoTime.setText(CommUtils.getTimeDisplayWithTips(cars.get(position).getPark_time(), "", ""));
        }
        // Same parse rule as the in-use layout: any parse failure leaves 0 due and a balance of 0.
        float shouldMoney = 0;
        float balance;
        try {
            float parkAmount = Float.valueOf(cars.get(position).getParkamt());
            balance = Float.valueOf(mBalance);
            shouldMoney = parkAmount;
        } catch (Exception e) {
            balance = 0;
        }
        holder.tvMoneyShould.setText(shouldMoney + "元");
        // Unlike the in-use layout, the balance string is printed as is with 元 appended, with no
        // empty or "null" check.
        holder.balance.setText(mBalance + "元");

        // 判断是否为会员车以及是否支持会员车停车
        String isMmb = cars.get(position).getIsmember();
        String is_member_sync = cars.get(position).getIs_member_sync();
        // For non-member cars ("0"), member sync "2" shows the nonsupport tip whatever the
        // balance. Otherwise a balance below the amount due shows the red balance tip, and
        // anything else shows the black no-cash-pay tip. Member cars ("1") get the member tip; any
        // other isMember value leaves the tip unchanged.
        if ("0".equals(isMmb)) {
            if ("2".equals(is_member_sync)) {
                holder.tvTips.setText(mcontext.getString(R.string.nonsupport_tips));
                holder.tvTips.setTextColor(Color.BLACK);
            } else if (balance < shouldMoney) {
                holder.tvTips.setText(mcontext.getString(R.string.balance_tips));
                holder.tvTips.setTextColor(Color.RED);
            } else {
                holder.tvTips.setText(mcontext.getString(R.string.no_cash_pay_tips));
                holder.tvTips.setTextColor(Color.BLACK);
            }
        } else if ("1".equals(isMmb)) {
            holder.tvTips.setText(mcontext.getString(R.string.member_cars_tips));
            holder.tvTips.setTextColor(Color.BLACK);
        }
        // Tapping the park info area forwards this row's position to onBtnClick.
        holder.tvParkInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onBtnClick(position);
                }
            }
        });

        //设置收费详情
        holder.chargeDetail.setText(carModel.getFeedesc());
        holder.chargeDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    mListener.onChargeDetailClick(position);
                }
            }
        });
        String parkingImg = carModel.getInphoto();
        ImageLoader.getInstance().displayImage(CommUtils.dealWithImageUrl(parkingImg), holder.parkImg, options);
        // Every time row 0 is bound, the listener is asked to show its popup anchored at that
        // row's charge detail view, so each rebind of row 0 asks again.
        if (position == 0) {
            if (mListener != null) {
                mListener.showPopWindow(holder.chargeDetail);
            }
        }
    }

    /**
     * Looks up the plain layout's views once and stores the holder as the row's tag, where getView
     * reads it back on every bind.
     */
    private void initDefaultHolder(BaseViewHolder baseHolder, View convertView) {
        DefaultViewHolder holder = (DefaultViewHolder) baseHolder;
        holder.tvEntryRecordCarno = (TextView) convertView.findViewById(R.id.tvEntryRecordCarno);
        holder.tvEntryRecordParkName = (TextView) convertView.findViewById(R.id.tvEntryRecordParkName);
        holder.tvEntryRecordEntryTime = (TextView) convertView.findViewById(R.id.tvEntryRecordEntryTime);
        holder.tvEntryRecordCoupon = (TextView) convertView.findViewById(R.id.tvEntryRecordCoupon);
        holder.tvParkInfo = (LinearLayout) convertView.findViewById(R.id.tvParkInfo);
        holder.tvIntoTime = (TextView) convertView.findViewById(R.id.tvIntoTime);
        holder.tvMoneyShould = (TextView) convertView.findViewById(R.id.tvMoneyShould);
        holder.parkImg = (SelectableRoundedImageView) convertView.findViewById(R.id.imgEntryRecordCar);
        holder.chargeDetail = (TextView) convertView.findViewById(R.id.imgUn04_value);
        holder.balance = (TextView) convertView.findViewById(R.id.current_money_value);
        holder.tvTips = (TextView) convertView.findViewById(R.id.tv_tips);
        convertView.setTag(holder);
    }

    /**
     * Same pattern for the reservation layout. The cast to OrderViewHolder holds because getView
     * only passes this method the holder it created for that type.
     */
    private void initOrderHolder(BaseViewHolder baseholder, View convertView) {
        OrderViewHolder holder = (OrderViewHolder) baseholder;
        holder.parkImg = (SelectableRoundedImageView) convertView.findViewById(R.id.vIvImg);
        holder.tvEntryRecordCarno = (TextView) convertView.findViewById(R.id.entry_record_carid_value);
        holder.tvEntryRecordParkName = (TextView) convertView.findViewById(R.id.vTvTitle);
        holder.parkAddress = (TextView) convertView.findViewById(R.id.vTvDate);
        holder.retentionTime = (TextView) convertView.findViewById(R.id.order_time);
        holder.order_park_code = (TextView) convertView.findViewById(R.id.order_park_code);
        holder.look_btn = (TextView) convertView.findViewById(R.id.look_park_position);
        holder.goto_btn = (TextView) convertView.findViewById(R.id.goto_park_position);
        holder.go_time = (TextView) convertView.findViewById(R.id.entry_record_exit_time_value);
        holder.cancel_btn = (TextView) convertView.findViewById(R.id.cancel_order);
        convertView.setTag(holder);
    }

    /**
     * Same pattern for the in-use layout, which adds the look, cannot-park, tips, exit time,
     * charge area and over-time views.
     */
    private void initHolder(BaseViewHolder baseHolder, View convertView) {
        AlreadyViewHolder holder=(AlreadyViewHolder)baseHolder;
        holder.tvEntryRecordCarno = (TextView) convertView.findViewById(R.id.tvEntryRecordCarno);
        holder.tvEntryRecordParkName = (TextView) convertView.findViewById(R.id.tvEntryRecordParkName);
        holder.tvEntryRecordEntryTime = (TextView) convertView.findViewById(R.id.tvEntryRecordEntryTime);
        holder.tvParkInfo = (LinearLayout) convertView.findViewById(R.id.tvParkInfo);
        holder.tvIntoTime = (TextView) convertView.findViewById(R.id.tvIntoTime);
        holder.tvMoneyShould = (TextView) convertView.findViewById(R.id.tvMoneyShould);
        holder.parkImg = (SelectableRoundedImageView) convertView.findViewById(R.id.imgEntryRecordCar);
        holder.chargeDetail = (TextView) convertView.findViewById(R.id.imgUn04_value);
        holder.balance = (TextView) convertView.findViewById(R.id.current_money_value);
        holder.tvTips = (TextView) convertView.findViewById(R.id.tv_tips);
        holder.look_btn = (TextView) convertView.findViewById(R.id.look_position);
        holder.can_not_parking_btn= (TextView) convertView.findViewById(R.id.can_not_parking);
        holder.already_tips=(TextView)convertView.findViewById(R.id.tips);
        holder.go_time = (TextView) convertView.findViewById(R.id.go_time_value);
        holder.moneyDetail = (LinearLayout) convertView.findViewById(R.id.money_info);
        holder.overtimeTips=(TextView)convertView.findViewById(R.id.overtime_tips);
        convertView.setTag(holder);
    }


}
