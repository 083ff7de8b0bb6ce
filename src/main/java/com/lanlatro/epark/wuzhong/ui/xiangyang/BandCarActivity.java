/*
 * Shows the signed-in member's bound plates and lets them bind a new plate, unbind one or start an
 * appeal. Each time the activity starts, the refresh layout triggers getData, which reloads the
 * list from the server and replaces the adapter. The add button runs isBindCar, which validates
 * the plate and asks the server for a status. That status either blocks with a toast, offers an
 * appeal dialog that opens AppealActivity, or goes on to bindCar. A successful bind or unbind
 * calls getData again, so the list always reflects the server. The plate colour chosen in the
 * radio group is held as an int code and sent as a string with every request.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.IsBind;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.BindCarAdapter;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.CarnoInputDialog;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 绑定车牌号界面
 */
public class BandCarActivity extends BaseActivity implements BindCarAdapter.ExpandListener, RadioGroup.OnCheckedChangeListener {

    private BaseTitle mTitle;

    private TextView mAddBtn;
    private EditText mCarId;


    private BindCarAdapter mAdapter;
    private ExpandableListView mListView;
    private RadioGroup mCarTypeContainer;
    private RadioButton mBlueRadioButton;
    private RadioButton mOrangeRadioButton;
    private RadioButton mGreenRadioButton;
    private RadioButton mWhiteRadioButton;


    /**
     * Read once when the activity object is created. If it is null, getData and isBindCar return
     * without doing anything, and bindCar shows a login toast.
     */
    UserModel userModel = Cache.getUser();
    /**
     * Starts at 1, the same code the blue button sets, so a plate sent before any radio change is
     * coded 1.
     */
    private int mCarType = 1;

    @Override
    protected void setContentView() {
        mTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_band_car);
    }


    /**
     * Every path of the callback ends the refresh animation and hides the prompt. This is why bind
     * and unbind successes can leave their own prompt showing and rely on this reload to clear it.
     */
    private void getData() {
        if (userModel == null)
            return;
        showPrompt("");
        ShareParkingFunction.queryCarInfos(this, userModel.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean success, Object result, int result_forward) {
                if (BandCarActivity.this == null) return;
                refreshLayout.finishRefresh();
                hidePrompt();
                if (success) {
                    final List<CarModel> datas = (List<CarModel>) result;
                    // For an empty or null result a fresh adapter is still set, so plates left
                    // from a previous load are cleared rather than kept on screen.
                    if (datas == null || datas.size() == 0) {
                        Toast.makeText(BandCarActivity.this, "未绑定车辆", Toast.LENGTH_SHORT).show();
                        List<CarModel> carModels = new ArrayList<>();
                        if (datas != null) {
                            carModels = datas;
                        }
                        mAdapter = new BindCarAdapter(carModels);
                        mAdapter.setmListener(BandCarActivity.this);
                        mListView.setAdapter(mAdapter);
                    } else {
                        mAdapter = new BindCarAdapter(datas);
                        mAdapter.setmListener(BandCarActivity.this);
                        mListView.setAdapter(mAdapter);
                    }

                } else {
                    // On failure the result object is shown as text, and the old adapter stays in
                    // place.
                    Toast.makeText(BandCarActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private CarnoInputDialog carnoInputDialog;

    @Override
    protected void initView() {
        mTitle.setInitialization();
        mTitle.getTxtTitle().setText("绑定车牌");
        mAddBtn = ((TextView) findViewById(R.id.add_btn));

        mCarId = ((EditText) findViewById(R.id.car_id_ed));

        mListView = ((ExpandableListView) findViewById(R.id.my_band_cars));

        mCarTypeContainer = ((RadioGroup) findViewById(R.id.car_type_container));
        mBlueRadioButton = ((RadioButton) findViewById(R.id.bule_btn));
        mOrangeRadioButton = ((RadioButton) findViewById(R.id.orange_btn));
        mGreenRadioButton = ((RadioButton) findViewById(R.id.green_btn));
        mWhiteRadioButton = ((RadioButton) findViewById(R.id.white_btn));
        refreshLayout = (RefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setRefreshHeader(new ClassicsHeader(this));
        initListener();

    }

    private RefreshLayout refreshLayout;

    private void initListener() {
        // Pull-to-refresh and the autoRefresh call in onStart both land here, so getData runs on
        // every return to this screen.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                getData();
            }
        });
        mAddBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isBindCar();
            }
        });
        mListView.setOnGroupExpandListener(new ExpandableListView.OnGroupExpandListener() {
            @Override
            public void onGroupExpand(int groupPosition) {
            }
        });
        mCarTypeContainer.setOnCheckedChangeListener(this);

        // Clicking the plate field opens a custom plate keyboard, seeded with the current text.
        // The chosen plate is written back and the cursor moved to the end so further edits
        // append.
        mCarId.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCarId.requestFocus();
                carnoInputDialog = new CarnoInputDialog(BandCarActivity.this, new CarnoInputDialog.OnCarnoInputListener() {
                    @Override
                    public void back(String carno) {
                        mCarId.setText(carno);
                        mCarId.setSelection(mCarId.getText().length());
                    }
                }, mCarId.getText().toString());
                carnoInputDialog.builder().show();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        refreshLayout.autoRefresh();
    }

    /**
     * Checks the plate locally first, then asks the server for a bind status. Statuses 1 and 2
     * stop with a toast, and 3 and 4 offer the appeal dialog. Status 5 hands over to bindCar, with
     * the prompt still shown until bindCar's callback hides it.
     */
    private void isBindCar() {
        if (userModel == null)
            return;
        String userId = userModel.getMemberId();
        String carNo = mCarId.getText().toString();
        // The int colour code is sent as a decimal string, for example 6 becomes "6".
        String carType = mCarType + "";
        if (!Tool.isCarnumberNO(carNo)) {
            Toast.makeText(BandCarActivity.this, "请先输入正确的车牌号！", Toast.LENGTH_SHORT).show();
            return;
        }
        showPrompt("");
        UserAssetsFunction.isCarBind(this, mCarId.getText().toString(), carType, userId, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object result, int result_forward) {
                if (BandCarActivity.this == null) return;
                if (success) {
                    // Only the first entry of the returned list is used. A non-null but empty list
                    // is reported as an unknown error.
                    List<IsBind> entryDatas = (List<IsBind>) result;
                    if (entryDatas != null) {
                        if (entryDatas.size() > 0) {
                            IsBind isBind = entryDatas.get(0);
                            if (isBind.getCar_status() == 1) {//1 车辆已绑定该用户
                                hidePrompt();
                                Toast.makeText(BandCarActivity.this, "您已绑定了该车辆!", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (isBind.getCar_status() == 2) {//车辆已申诉过，不可以重复申诉
                                hidePrompt();
                                Toast.makeText(BandCarActivity.this, "您已申诉了该车辆，不可重复申诉!", Toast.LENGTH_SHORT).show();
                                return;
                            } else if (isBind.getCar_status() == 3) {//不绑定，可以申诉
                                hidePrompt();
                                showTipsDialog4();
                                return;
                            } else if (isBind.getCar_status() == 4) {//不绑定，可以申诉
                                hidePrompt();
                                showTipsDialog4();
                                return;
                            } else if (isBind.getCar_status() == 5) {//绑定车辆
                                bindCar();
                            }
                        } else {
                            hidePrompt();
                            Toast.makeText(BandCarActivity.this, "未知错误!", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        hidePrompt();
                        Toast.makeText(BandCarActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    hidePrompt();
                    Toast.makeText(BandCarActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    /**
     * Runs the plate check again and also checks the adapter's current list for the same plate and
     * colour, so a plate already shown is rejected without a request.
     */
    private void bindCar() {
        if (userModel == null) {
            Toast.makeText(BandCarActivity.this, "请先登陆！", Toast.LENGTH_SHORT).show();
            return;
        }
        String carNo = mCarId.getText().toString();
        if (!Tool.isCarnumberNO(carNo)) {
            Toast.makeText(BandCarActivity.this, "请先输入正确的车牌号！", Toast.LENGTH_SHORT).show();
            return;
        }
        String carType = mCarType + "";
        // mAdapter is null until the first getData result arrives; in that case the local
        // duplicate check is skipped and the server decides.
        if (mAdapter != null && mAdapter.isMyCar(carNo, mCarType)) {
            Toast.makeText(BandCarActivity.this, "您已绑定了该车牌号！", Toast.LENGTH_SHORT).show();
            return;
        }
        UserAssetsFunction.bindCar(this, userModel.getMemberId(), carNo, carType, new RequestCallback() {
            @Override
            public void onResult(boolean success, Object result, int result_forward) {
                if (BandCarActivity.this == null) return;
                hidePrompt();
                if (success) {
                    // A successful call with an empty or null list is still treated as a failure,
                    // and the result is shown as text. Only a non-empty list counts as bound and
                    // triggers the reload.
                    List datas = (List) result;
                    if (datas == null || datas.size() == 0) {
                        Toast.makeText(BandCarActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BandCarActivity.this, "绑定成功！", Toast.LENGTH_SHORT).show();
                        getData();
                    }
                } else {
                    Toast.makeText(BandCarActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }


    private Dialog dialog4;

    /**
     * The dialog is built once and reused. Later calls only show it again, so the texts and
     * listeners set here stay fixed for the activity's life.
     */
    private void showTipsDialog4() {
        if (dialog4 == null) {
            dialog4 = new Dialog(BandCarActivity.this);
            LayoutInflater inflater = LayoutInflater.from(BandCarActivity.this);
            dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog4.getWindow().setBackgroundDrawable(new BitmapDrawable());
            View view = inflater.inflate(R.layout.entry_record_dialog4, null);
            TextView tvTitle = ((TextView) view.findViewById(R.id.tvTitle));
            TextView tvContent = ((TextView) view.findViewById(R.id.tvContent));
            TextView cancelBtn = ((TextView) view.findViewById(R.id.cancel_btn));
            TextView sureBtn = ((TextView) view.findViewById(R.id.sure_btn));
            tvTitle.setText("温馨提示");
            tvContent.setText("您的车牌已被他人绑定，需要申诉吗？");
            cancelBtn.setText("取消");
            cancelBtn.setTextColor(getResources().getColor(R.color.history_title_color));
            sureBtn.setText("申诉");
            sureBtn.setTextColor(getResources().getColor(R.color.edit_menu_text_pressed));
            dialog4.setContentView(view);
            // Confirming dismisses the dialog and opens AppealActivity for the plate currently in
            // the field. Cancel only dismisses it.
            view.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog4.dismiss();
                    //去申诉车辆，跳转至申诉界面
                    go2AppealCar();
                }
            });
            view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog4.dismiss();
                }
            });
        }
        dialog4.show();
    }

    /**
     * No FRAGMENT_TAG is put, so AppealActivity falls back to tag 1 and opens on its form. The
     * colour goes as the string form of mCarType, for example "3" for orange.
     */
    private void go2AppealCar() {
        Intent intent = new Intent(this, AppealActivity.class);
        String carNo = mCarId.getText().toString();
        intent.putExtra(AppealActivity.CAR_COLOR, mCarType + "");
        intent.putExtra(AppealActivity.CAR_ID, carNo);
        startActivity(intent);
    }

    /**
     * Any child click in the adapter unbinds the car of that group. The prompt is hidden on
     * failure only, because a success reloads through getData, whose callback hides it.
     */
    @Override
    public void onChildClick(int groupPosition, int childPosition) {
        CarModel item = mAdapter.getGroup(groupPosition);
        showPrompt("");
        // Uses userModel without the null guard the other requests have. The car is identified by
        // its id from the adapter's group item.
        UserAssetsFunction.deleteCarInfo(this, userModel.getMemberId(), item.getCar_id(), new RequestCallback() {
            @Override
            public void onResult(boolean success, Object result, int result_forward) {
                if (BandCarActivity.this == null) return;
                if (success) {
                    List datas = (List) result;
                    if (datas == null || datas.size() == 0) {
                        hidePrompt();
                        Toast.makeText(BandCarActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(BandCarActivity.this, "解绑成功！", Toast.LENGTH_SHORT).show();
                        getData();
                    }
                } else {
                    hidePrompt();
                    Toast.makeText(BandCarActivity.this, result.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * The adapter reports toggle requests here, and the list view does the actual expanding or
     * collapsing of that group.
     */
    @Override
    public void onExpand(boolean b, int groupPosition) {
        if (b)
            mListView.expandGroup(groupPosition);
        else
            mListView.collapseGroup(groupPosition);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Maps the checked button to the colour code used in requests: blue 1, orange 3, green 6,
        // white 7. Any other id keeps the previous code.
        switch (checkedId) {
            case R.id.bule_btn:
                mCarType = 1;
                break;
            case R.id.orange_btn:
                mCarType = 3;
                break;
            case R.id.green_btn:
                mCarType = 6;
                break;
            case R.id.white_btn:
                mCarType = 7;
                break;
            default:
                break;
        }
    }
}
