/*
 * Form for adding a vehicle: the plate number comes from CarnoInputDialog, the plate type from an
 * action sheet, and VIN and name are optional. Bind submits through UserAssetsFunction.addCarInfo,
 * which answers through mHandler with numeric message codes. Code 30 removes any cached car with
 * the same plate from memory and from the local CarInfo table. It then returns the entered values
 * to the caller with RESULT_OK and finishes. Every other handled code hides the prompt and toasts
 * an error, leaving the form open for another try.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.db.DatabaseHelper;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.widget.ActionSheetDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.CarnoInputDialog;
import com.tencent.mm.sdk.modelbiz.JumpToBizProfile;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;

/**
 * 添加车辆
 */
public class UserCarAddActivity extends BaseActivity {

    private BaseTitle title;
    private Button btnBind;
    private EditText edtVin;
    private EditText edtName;
    private EditText tvCarnoProv;
    private TextView mEdtCarLicensePlateColor;//选择车牌类型
    /**
     * Plate type code: 1 for blue (the default) and 3 for yellow. It is sent to the server as a
     * string and returned under KEY_CAR_TYPE.
     */
    private int mType = 1;
    private LinearLayout mChooseCarLicense;
    private ActionSheetDialog mChooseCarLicensePlateColorDialog;
    private View vLlCarnoProv;
    private CarnoInputDialog carnoInputDialog;

    // 返回结果Intent的Key值
    protected static final String KEY_VIN = "KEY_VIN";
    protected static final String KEY_CARNO = "KEY_CARNO";
    protected static final String KEY_NAME = "KEY_NAME";
    protected static final String KEY_CAR_TYPE = "KEY_CAR_TYPE";

    /**
     * Built without an explicit Looper, so it binds to the thread that constructs the activity;
     * handleMessage can therefore touch views, show toasts and call finish.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                // Code 0 shows the generic service-error string resource, while code 1 shows the
                // String carried in msg.obj.
                case 0:
                    hidePrompt();
                    Toast.makeText(UserCarAddActivity.this, MyApplication
                            .getContext().getResources()
                            .getString(R.string.text_service_error), Toast.LENGTH_SHORT).show();
                    break;
                case 1:
                    hidePrompt();
                    String errorMsg = (String) msg.obj;
                    Toast.makeText(UserCarAddActivity.this, errorMsg, Toast.LENGTH_SHORT).show();

                    break;
                case 2:
                    hidePrompt();
                    Toast.makeText(UserCarAddActivity.this, "网络链接超时，请稍后再试", Toast.LENGTH_SHORT).show();
                    break;
                case 30:
                    // Looks for a cached car whose id equals the entered plate. The loop breaks
                    // right after remove, so at most the first match is dropped and iteration
                    // never resumes over the modified list.
                    if (Cache.getUser() != null && Cache.getUser().getCars() != null) {
                        for (CarModel cm : Cache.getUser().getCars()) {
                            if (tvCarnoProv.getText().toString().equals(cm.getCar_id())) {
                                // 查找已经删除的集合数据，并删除
                                Cache.getUser().getCars().remove(cm);
                                // The helper and the database are opened and closed within this
                                // branch, and CarInfo rows whose carno equals that id are deleted.
                                DatabaseHelper dbHelper = new DatabaseHelper(MyApplication.getContext());
                                SQLiteDatabase db = dbHelper.getWritableDatabase();
                                db.delete("CarInfo", "carno=?", new String[]{cm.getCar_id()});
                                db.close();
                                dbHelper.close();
                                break;
                            }
                        }
                    }
                    hidePrompt();

                    // The result carries the plate, VIN, name, type and status "1" back to the
                    // activity that started this screen.
                    Intent intent = new Intent();
                    intent.putExtra(KEY_CARNO, tvCarnoProv.getText().toString());
                    intent.putExtra(KEY_VIN, edtVin.getText().toString());
                    intent.putExtra(KEY_NAME, edtName.getText().toString());
                    intent.putExtra(KEY_CAR_TYPE, mType);
                    intent.putExtra("status", "1");

                    setResult(RESULT_OK, intent);
                    finish();
                    break;
                // Code 301 toasts the String in msg.obj for the long duration.
                case 301:
                    hidePrompt();
                    String object = (String) msg.obj;
                    Toast.makeText(UserCarAddActivity.this, object, Toast.LENGTH_LONG).show();
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public void setICEContentView(Activity activity) {
        // The title bar is created here because initialization dereferences it.
        title = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_user_car_add);
        super.setICEContentView(activity);
    }

    @Override
    protected void setContentView() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onEventMainThread(AllEvents events) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.initialization();
    }

    private void initialization() {
        title.setInitialization();
        title.getTxtTitle().setText("新增车辆");
        findViews();
        setOnListener();
    }

    private void findViews() {
        btnBind = (Button) findViewById(R.id.btnBind);
        edtVin = (EditText) findViewById(R.id.edtVinNo);
        edtName = (EditText) findViewById(R.id.edtName);
        mEdtCarLicensePlateColor = (TextView) findViewById(R.id.edtCarLicensePlateColor);
        mChooseCarLicense = (LinearLayout) findViewById(R.id.choose_car_license);
        tvCarnoProv = (EditText) findViewById(R.id.tvCarnoProv);
        vLlCarnoProv = findViewById(R.id.vLlCarnoProv);

    }

    private void setOnListener() {
        edtVin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        edtName.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });
        mChooseCarLicense.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pickCarLicensePlateColor();
            }
        });

        btnBind.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Only the plate is validated; VIN and name may be empty.
                String strCarno = tvCarnoProv.getText().toString();
                if (TextUtils.isEmpty(strCarno)) {
                    Toast.makeText(UserCarAddActivity.this, "车牌号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                // With no cached user, nothing is sent and no prompt appears, so the click has no
                // visible effect.
                if (Cache.getUser() != null) {
                    showPrompt("加载中...");
                    UserAssetsFunction userCarFunc = new UserAssetsFunction();
                    // The arguments are member id, plate, type as a string, VIN, three empty
                    // strings, and the name passed through CommUtils.filteringText. The reply is
                    // delivered to mHandler.
                    userCarFunc.addCarInfo(Cache.getUser().getMemberId(),
                            tvCarnoProv.getText().toString(), "" + mType, edtVin
                                    .getText().toString(), "", "", "",
                            CommUtils.filteringText(edtName.getText().toString()), mHandler);
                }

            }
        });

        vLlCarnoProv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is seeded with the current text. Its callback writes the plate back
                // and moves the cursor to the end of the field.
                tvCarnoProv.requestFocus();
                carnoInputDialog = new CarnoInputDialog(UserCarAddActivity.this,
                        new CarnoInputDialog.OnCarnoInputListener() {
                            @Override
                            public void back(String carno) {
                                tvCarnoProv.setText(carno);
                                tvCarnoProv.setSelection(tvCarnoProv.getText().length());
                            }
                        }, tvCarnoProv.getText().toString());
                carnoInputDialog.builder().show();
            }
        });
    }

    /**
     * 微信跳转到公众号
     */
    public void turnToWebchatPublicPlatform(final Context con, String APP_ID, String userOriginalID){

        // Creates a WeChat API handle for APP_ID. If WeChat is installed, it sends a profile-jump
        // request with an empty extra message and profile type 0; otherwise it toasts that WeChat
        // is missing.
        IWXAPI iwxapi =  WXAPIFactory.createWXAPI(con, APP_ID, false);

        if(iwxapi.isWXAppInstalled()){
            JumpToBizProfile.Req req = new JumpToBizProfile.Req();
            req.toUserName = "YOUR_WECHAT_ORIGINAL_ID"; // 公众号原始id
            req.extMsg = "";
            req.profileType = 0;  //普通公众号
            iwxapi.sendReq(req);
        }else{
            Toast.makeText(con, "微信未安装", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A new sheet is built on each call. Choosing an item updates both the label and mType, and
     * dismissing by an outside touch keeps the previous type.
     */
    public void pickCarLicensePlateColor() {
        mChooseCarLicensePlateColorDialog = new ActionSheetDialog(this).builder()
                .setTitle("请选择车牌类型").setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .addSheetItem("蓝牌", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mEdtCarLicensePlateColor.setText("蓝牌");
                        mType = 1;
                    }
                }).addSheetItem("黄牌", ActionSheetDialog.SheetItemColor.Blue, new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        mEdtCarLicensePlateColor.setText("黄牌");
                        mType = 3;
                    }
                });
        mChooseCarLicensePlateColorDialog.show();
    }

}
