/*
 * Lets a member buy parking membership cards for one park. On resume it requests the wallet
 * balance and the park's card list, and mHandler, keyed by msg.what, fills the balance text and
 * the list from the replies. Tapping buy on a row records the chosen card's price and month count,
 * then queries the member's cars; that reply opens RenewActivity with the card and the cars. A
 * second path runs through showcarno, the can-buy check (4043), the balance check and the confirm
 * overlay, and ends in a purchase request whose success (1321) reloads the balance. The sel*
 * fields carry the choice between these steps.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.VipAdapter;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.function.UserFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CanBuyVipModel;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.Mybalance;
import com.lanlatro.epark.wuzhong.model.VipModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.xiangyang.NewRechargeActivity;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Describe:购买vip年卡、会员卡
 *
 */
public class BuyVipActivity extends BaseActivity {
    /**
     * Intent extra keys read in initView; the park id feeds the card-list query and the cur id
     * narrows the car sheet in showcarno.
     */
    public static String TAG_PARK_ID = "tag_park_id";
    public static String TAG_PARK_NAME = "tag_park_name";
    public static String TAG_CUR_ID = "tag_cur_id";

    /**
     * Extra keys for RenewActivity: the tapped VipModel and the car list.
     */
    public static final String TAG_VIP_MODEL = "tag_vip_model";
    public static final String TAG_CAR_MODEL = "tag_car_model";

    private BaseTitle baseUi;

    private VipAdapter.VipTListener vipTListener;

    private String parkId;

    private String parkName;

    private String curId;

    private TextView txtParkName;

    private TextView txtBalance;

    private List<VipModel> vips;

    private VipAdapter vipAdapter;

    private ListView lstVip;

    private List<Map<String, String>> lists;

    private RelativeLayout rltBuyVipPrompt;

    private LinearLayout lltNumber;

    private LinearLayout lltBuyVip;

    private ImageView imgLess;

    private ImageView imgAdd;

    private Button btnNumberCancel;

    private Button btnNumberOk;

    private TextView txtNumber;

    private TextView txtBuyParkName;

    private TextView txtBuyMonth;

    private TextView txtBuyNumber;

    private TextView txtBuyMoney;

    private TextView txtBuyCarno;

    private Button btnBuyCancel;

    private Button btnBuyOk;

    /**
     * Number of cards to buy; reset to 1 on each buy tap and kept at 1 or more by the minus
     * button.
     */
    private int selNumber;

    /**
     * Card length in months, derived from card_type in buyVip.
     */
    private int selMonth;

    /**
     * Price of one card, parsed from the chosen row's month_value.
     */
    private float selMoney;

    /**
     * Car id picked in the sheet; shown on the confirm panel and sent with the purchase.
     */
    private String selCarno;

    /**
     * Id of the chosen card, set in showbalanceDialog and sent as the purchased card's id.
     */
    private String selPcid;

    private UserFunction userFunction;

    private ArrayList<CarModel> cars = new ArrayList<>();

    private boolean flag = false;

    /**
     * Row index of the last buy tap, or -1 before any; the car sheet sends no can-buy query while
     * it is -1.
     */
    private int mClickPosition = -1;
    private ListView lv_park;
    Bundle intentExtras;

    // 电子钱包
    protected Mybalance mybalance;
    private Button bt_goRecharge;
    private Dialog dialog2;

    @Override
    protected void setContentView() {
        baseUi = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_buy_vip);
        getLayoutPromptIds().add(R.layout.buy_vip_select);
    }

    @Override
    protected void initView() {
        findViews();
        setOnListener();
        intentExtras = BuyVipActivity.this.getIntent().getExtras();

        baseUi.getTxtTitle().setText(getString(R.string.buy_vip_card));
        // parkId is read here and used later by the card-list query in onResume.
        parkId = intentExtras.getString(TAG_PARK_ID);
        parkName = intentExtras.getString(TAG_PARK_NAME);
        curId = intentExtras.getString(TAG_CUR_ID);
        flag = true;
        txtParkName.setText(parkName);
    }

    private void findViews() {
        baseUi.setInitialization();

        txtParkName = (TextView) findViewById(R.id.txtParkName);

        txtBalance = (TextView) findViewById(R.id.txtBalance);

        lstVip = (ListView) findViewById(R.id.lstVip);

        rltBuyVipPrompt = (RelativeLayout) findViewById(R.id.rltBuyVipPrompt);

        lltNumber = (LinearLayout) findViewById(R.id.lltNumber);

        lltBuyVip = (LinearLayout) findViewById(R.id.lltBuyVip);

        imgLess = (ImageView) findViewById(R.id.imgLess);
        imgAdd = (ImageView) findViewById(R.id.imgAdd);

        btnNumberCancel = (Button) findViewById(R.id.btnNumberCancel);
        btnNumberOk = (Button) findViewById(R.id.btnNumberOk);

        txtNumber = (TextView) findViewById(R.id.txtNumber);

        txtBuyParkName = (TextView) findViewById(R.id.txtBuyParkName);

        txtBuyMonth = (TextView) findViewById(R.id.txtBuyMonth);

        txtBuyNumber = (TextView) findViewById(R.id.txtBuyNumber);

        txtBuyMoney = (TextView) findViewById(R.id.txtBuyMoney);

        txtBuyCarno = (TextView) findViewById(R.id.txtBuyCarno);

        btnBuyCancel = (Button) findViewById(R.id.btnBuyCancel);
        btnBuyOk = (Button) findViewById(R.id.btnBuyOk);
        btnBuyOk.setEnabled(false);
        lv_park = (ListView) findViewById(R.id.lv_park);
        bt_goRecharge = (Button)findViewById(R.id.bt_goRecharge);
    }

    private void setOnListener() {
        bt_goRecharge.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent  =new Intent(BuyVipActivity.this,NewRechargeActivity.class);
                startActivity(intent);
            }
        });
        vipTListener = new VipAdapter.VipTListener() {
            @Override
            public void buyVip(int position) {
                // Stored so that go2buyVip, the car sheet and showbalanceDialog all read the same
                // VipModel.
                mClickPosition = position;
                selNumber = 1;
                // parseFloat throws NumberFormatException if month_value is not a number.
                selMoney = Float.parseFloat(vips.get(position).getMonth_value());

                // card_type 4, 3, 2, 1 map to 12, 6, 3, 1 months, so type 3 gives selMonth 6. Any
                // other type leaves selMonth as the previous tap set it, or 0 before any tap.
                int cardType = Integer.parseInt(vips.get(position).getCard_type());
                if (cardType == 4) {
                    selMonth = 12;
                } else if (cardType == 3) {
                    selMonth = 6;
                } else if (cardType == 2) {
                    selMonth = 3;
                } else if (cardType == 1) {
                    selMonth = 1;
                }

                // 我的车辆
                new UserAssetsFunction();
                // The loading prompt stays up until the 3001 reply, or an error reply, hides it.
                showPrompt("");
                UserAssetsFunction.queryCarInfos(Cache.getUser().getMemberId() + "", mHandler);
            }
        };

        // The empty listener makes the overlay clickable, so it consumes taps instead of passing
        // them to the views beneath it.
        rltBuyVipPrompt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        imgLess.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Stops at 1, so the count never drops below one card; the plus button sets no
                // upper bound.
                if (selNumber != 1) {
                    selNumber--;
                    txtNumber.setText(selNumber + "");
                }
            }
        });

        imgAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selNumber++;
                txtNumber.setText(selNumber + "");
            }
        });
        // 选择车牌取消
        btnNumberCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rltBuyVipPrompt.setVisibility(View.GONE);
            }
        });
        // 选择车牌确定
        btnNumberOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Swaps the count panel for the confirm panel and fills it from the sel* fields.
                lltBuyVip.setVisibility(View.VISIBLE);
                lltNumber.setVisibility(View.GONE);
                txtBuyParkName.setText(parkName);
                txtBuyCarno.setText("购买车辆:" + selCarno);
                // A 12-month card shows the year-card label; any other count shows, for example,
                // "6个月畅停卡".
                txtBuyMonth.setText(selMonth == 12 ? "畅停卡(年卡)" : selMonth + "个月" + "畅停卡");
                txtBuyNumber.setText(selNumber + "张");
                // The cast applies to selMoney before the multiply, so a price of 99.5 with 2
                // cards shows 99 * 2 = 198.
                txtBuyMoney.setText((int) selMoney * selNumber + "元");
            }
        });
        // 选择车辆--取消
        btnBuyCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rltBuyVipPrompt.setVisibility(View.GONE);
                lltBuyVip.setVisibility(View.GONE);
            }
        });
        // 选择车辆--购买
        btnBuyOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rltBuyVipPrompt.setVisibility(View.GONE);
                showPrompt("购买中...");

                // Same truncation as the confirm panel: 99.5 with 2 cards sends 198, while the
                // balance check below compares the unrounded 199.0.
                int money = (int) selMoney * selNumber;

                // Parses the balance as displayed, so it relies on the text written by the 1314
                // reply; text that is not a number makes parseFloat throw.
                if ((selMoney * selNumber) > Float.parseFloat(txtBalance.getText() + "")) {
                    new AlertDialog(BuyVipActivity.this).builder().setTitle("提示").setMsg("您的余额不足，是否去充值？")
                            .setPositiveButton("去充值", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    startActivity(new Intent(BuyVipActivity.this, AccountRechargeActivity.class));
                                }
                            }).setNegativeButton("再看看", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                    // Returns before the purchase request, so nothing is sent when the balance is
                    // short.
                    return;
                }

                // Sends the car id, card id (selPcid), truncated total and count, with mHandler as
                // the reply target.
                UserAssetsFunction.rechargeCarMemberInfo(Cache.getUser().getMemberId() + "", selCarno + "", selPcid, money + "", selNumber + "", mHandler);
            }
        });

    }

    protected void showcarno() {

        // The sheet starts non-cancellable and becomes cancellable only when there are cars to
        // choose from.
        ActionSheetDialog builder = new ActionSheetDialog(BuyVipActivity.this).builder().setTitle("请选择车辆");
        builder.setCancelable(false).setCanceledOnTouchOutside(false);

        if (cars.size() > 0) {
            builder.setTitle("请选择车辆").setCancelable(true).setCanceledOnTouchOutside(true);
            // Each car becomes one item. When a car id equals curId, every item added so far is
            // removed, only that car is added and the loop ends, so the sheet then offers just the
            // current car.
            for (int i = 0; i < cars.size(); i++) {
                final String string = cars.get(i).getCar_id();

                if (TextUtils.isEmpty(curId) && "-1".equals(curId)) {

                } else if (curId.equals(string)) {
                    builder.removeAllItem();
                    builder.addSheetItem(string, ActionSheetDialog.SheetItemColor.Blue,
                            new ActionSheetDialog.OnSheetItemClickListener() {
                                @Override
                                public void onClick(int which) {
                                    // Remembers the pick, then asks whether the chosen card can be
                                    // bought for this car; mHandler's 4043 case handles the
                                    // answer.
                                    selCarno = string;
                                    // 检查是否可以购买----
                                    if (mClickPosition != -1) {
                                        UserAssetsFunction.isCanBuyCarMember(vips.get(mClickPosition).getId(), string, mHandler);
                                    }
                                }
                            });
                    break;
                }

                builder.addSheetItem(string, ActionSheetDialog.SheetItemColor.Blue,
                        new ActionSheetDialog.OnSheetItemClickListener() {
                            @Override
                            public void onClick(int which) {
                                selCarno = string;
                                if (mClickPosition != -1) {
                                    UserAssetsFunction.isCanBuyCarMember(vips.get(mClickPosition).getId(), string, mHandler);
                                }
                            }
                        });
            }
            builder.show();
        } else {
            // With no cars, only a notice is shown and no sheet opens.
            new AlertDialog(this).builder().setMsg("您还没有绑定任何车辆").setNegativeButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (BuyVipActivity.this == null) {
                return;
            }
            // Each case handles the reply to a request made in this class; case 1 toasts a message
            // string carried in msg.obj and case 0 toasts a generic service-error text.
            switch (msg.what) {
                case 1320: // 收费规则列表
                    // Kept in vips so that the buy callback and later steps index into the same
                    // list the adapter shows; a null list leaves the previous adapter in place.
                    vips = (List<VipModel>) msg.obj;
                    if (vips != null) {
                        vipAdapter = new VipAdapter(BuyVipActivity.this, vips);
                        vipAdapter.setVipTListener(vipTListener);
                        lstVip.setAdapter(vipAdapter);
                    }
                    break;
                case 1314: // 我的资产账户详情
                    // Hides the loading prompt shown in onResume.
                    hidePrompt();
                    mybalance = (Mybalance) msg.obj;
                    if (mybalance != null) {
                        float f = 0;
                        try {
                            // A fundavl that is not a number falls back to 0 instead of failing.
                            f = Float.parseFloat(mybalance.getFundavl());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        txtBalance.setText(Tool.formatMoneyToString(f));
                    } else {
                        Toast.makeText(BuyVipActivity.this, "暂时无法获得余额，请稍后再试", Toast.LENGTH_LONG).show();
                    }
                    break;
                case 3001: // 车辆信息
                    hidePrompt();
                    // Replaces the whole car list; go2buyVip then decides which page RenewActivity
                    // shows.
                    cars = (ArrayList<CarModel>) msg.obj;
                    go2buyVip();
                    break;
                case 4043: // 是否可以购买会员卡
                    hidePrompt();
                    CanBuyVipModel canBuyVipModel = (CanBuyVipModel) msg.obj;
                    String isCanBuy = null;
                    if (canBuyVipModel != null) {
                        isCanBuy = canBuyVipModel.getIsCanBuy();
                    }
                    // Anything but exactly "1", including a null model, shows the cannot-buy tips
                    // dialog.
                    if (TextUtils.isEmpty(isCanBuy) || !isCanBuy.equals("1")) {
                        showTipsDialog();
                    } else if ("1".equals(isCanBuy)) {
                        showbalanceDialog(mClickPosition);
                    }
                    break;
                case 1321: // 购买车辆会员
                    hidePrompt();
                    // Reloads the balance so the display reflects the payment; the 1314 case then
                    // rewrites txtBalance.
                    UserAssetsFunction.queryAssetsCollect(Cache.getUser().getMemberId() + "", "0", "0", mHandler);
                    Toast.makeText(BuyVipActivity.this, "购买成功", Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    hidePrompt();
                    String msgStr = (String) msg.obj;
                    Toast.makeText(BuyVipActivity.this, msgStr, Toast.LENGTH_SHORT).show();
                    break;
                case 0:
                    hidePrompt();
                    Toast.makeText(BuyVipActivity.this, getResources().getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
                    break;
            }
        }
    };

    private void showTipsDialog() {
        // Built on the first call and reused after that; the sure button only dismisses it.
        if (dialog2 == null) {
            dialog2 = new Dialog(this);
            LayoutInflater inflater = LayoutInflater.from(this);
            dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // An empty BitmapDrawable replaces the default window background.
            dialog2.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View view = inflater.inflate(R.layout.entry_record_dialog3, null);
            dialog2.setContentView(view);
            view.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View clickedView) {
                    dialog2.dismiss();
                }
            });
        }
        dialog2.show();
    }


    private void showSureWindow() {
        // Confirm panel for the single-card path: the count is fixed at 1 and the price is
        // truncated, so 99.5 shows "99元".
        lltBuyVip.setVisibility(View.VISIBLE);
        txtBuyParkName.setText(parkName);
        txtBuyCarno.setText("购买车辆:" + selCarno);
        txtBuyMonth.setText(selMonth == 12 ? "畅停卡(年卡)" : selMonth + "个月畅停卡");
        txtBuyNumber.setText("1张");
        txtBuyMoney.setText((int) selMoney + "元");
    }

    // 我的钱包余额显示，是否充值
    private void showbalanceDialog(int postion) {
        // Brings the count text in line with selNumber before the panels appear.
        txtNumber.setText(selNumber + "");
        // Sets the card id that the purchase button sends.
        selPcid = vips.get(postion).getId();

        // Compares one card's price with the displayed balance; the overlay with the confirm panel
        // opens only when the balance covers it.
        if (Float.parseFloat(vips.get(postion).getMonth_value()) > Float.parseFloat(txtBalance.getText() + "")) {
            new AlertDialog(BuyVipActivity.this).builder().setTitle("提示").setMsg("您的余额不足，是否去充值？")
                    .setPositiveButton("去充值", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(BuyVipActivity.this, AccountRechargeActivity.class));
                        }
                    }).setNegativeButton("再看看", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).show();
        } else {
            rltBuyVipPrompt.setVisibility(View.VISIBLE);
            showSureWindow();
        }

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    private void go2buyVip() {
        // RenewActivity gets which_child 2 when the member has no cars, or 1 plus the tapped card
        // when there are cars; the car list is attached in both cases.
        Intent intent = new Intent(this, RenewActivity.class);
        if (cars == null || cars.size() == 0) {
            intent.putExtra("which_child", 2);
        } else {
            intent.putExtra("which_child", 1);
            if (vips != null && vips.size() > 0) {
                // mClickPosition was set by the buy tap that started the car query, so it points
                // into vips.
                intent.putExtra(TAG_VIP_MODEL, vips.get(mClickPosition));
            }
        }
        intent.putParcelableArrayListExtra(TAG_CAR_MODEL, cars);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both queries run on every resume, so the balance and card list refresh after returning
        // from recharge; the 1314 reply or an error reply hides this prompt.
        showPrompt(getString(R.string.common_loading));
        UserAssetsFunction.queryAssetsCollect(Cache.getUser().getMemberId() + "", "0", "0", mHandler);
        UserAssetsFunction.queryFeesRoleInfo(parkId + "", "0", "20", mHandler);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

}
