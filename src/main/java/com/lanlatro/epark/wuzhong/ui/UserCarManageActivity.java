/*
 * Shows the signed-in member's vehicles in a swipe-to-delete list and lets the user add a vehicle
 * or open one. Each onResume asks UserAssetsFunction.queryCarInfos for the list, and the reply
 * arrives on mHandler, which builds a CarnoAdapter over the cached user's car list. Deleting asks
 * for confirmation first. A car with status "2" is then removed from the local CarInfo table; any
 * other car is deleted through the server, whose reply (what 31) removes the row at
 * cancelPosition. Adding goes through BandCarActivity for a result, and the returned extras become
 * a new CarModel. After each change, showFooterTip switches between the empty-list tip and the
 * list.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.TypedValue;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.CarnoAdapter;
import com.lanlatro.epark.wuzhong.db.DatabaseHelper;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;
import com.lanlatro.epark.wuzhong.widget.AlertDialog;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.SwipeMenu;
import com.lanlatro.epark.wuzhong.widget.SwipeMenuCreator;
import com.lanlatro.epark.wuzhong.widget.SwipeMenuItem;
import com.lanlatro.epark.wuzhong.widget.SwipeMenuListView;

import java.util.ArrayList;
import java.util.List;

public class UserCarManageActivity extends BaseActivity {
    /**
     * Request code passed to BandCarActivity and matched again in onActivityResult.
     */
    public static final int REQUEST = 1;

    private Button btnCarManageRuturn;
    private BaseTitle title;
    private Button btnAddCar;
    private SwipeMenuListView lstCarno;
    private UserAssetsFunction userFunction;
    private CarnoAdapter carnoAdapter;
    public static final String TAG_CARNO = "tag_carno";
    protected static final String TAG_OPEN = "get_binded_car";
    private View listfooter;
    private TextView tipfooter;
    /**
     * After a load reply (3001, or 2000 with a non-null list) this is the same list object as
     * Cache.getUser().getCars(), so changes made through either reference show up after
     * notifyDataSetChanged.
     */
    private List<CarModel> cars = new ArrayList<CarModel>();
    /**
     * Row index saved when the delete menu item is tapped. Handler case 31 reads it later, when
     * the server confirms, so it is only valid for the last delete that was started.
     */
    int cancelPosition;
    UserAssetsFunction userAssetsFunction;
    private RelativeLayout rltNoNet;

    /**
     * Left empty because the layout is supplied through setLayoutId in setICEContentView.
     */
    @Override
    protected void setContentView() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initialization dereferences title, which is only created in setICEContentView, so that
        // method must already have run by this point.
        initialization();
    }

    @Override
    public void setICEContentView(Activity root) {
        // The title bar and the layout ids are set before the base implementation is called.
        title = new BaseTitle(this,true);
        setLayoutId(R.layout.activity_user_car_manage);
        getLayoutPopupIds().add(Integer.valueOf(R.layout.please_no_net));
        super.setICEContentView(root);
    }

    @Override
    protected void initView() {

    }
    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    /**
     * findViews must come before setOnListener because the listeners are attached to lstCarno.
     */
    private void initialization() {
        title.setInitialization();
        title.getTxtTitle().setText("我的车辆");
        title.getBtnFunction().setText("新增");
        title.getBtnFunction().setTextColor(getResources().getColor(R.color.add_car_btn));
        userFunction = new UserAssetsFunction();
        findViews();
        setOnListener();

    }


    /**
     * Sends the same request as queryCarnoList, but shows a login toast when no user is cached.
     */
    private void getCarnoList() {
        if (Cache.getUser()!=null){
            showPrompt("加载中...");
            UserAssetsFunction.queryCarInfos(Cache.getUser().getMemberId(), mHandler);
        } else {
            Toast.makeText(this,"请登录！",Toast.LENGTH_SHORT).show();
        }

    }



    /**
     * An empty list hides the ListView and shows the tip instead. For example, deleting the last
     * of one car leaves size 0, so the tip appears.
     */
    private void showFooterTip() {
        if (cars.size() == 0 || cars == null) {
            tipfooter.setVisibility(View.VISIBLE);
            lstCarno.setVisibility(View.GONE);
        } else {
            tipfooter.setVisibility(View.GONE);
            lstCarno.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onResume() {
        // The banner is hidden before each new query so that an earlier failure does not leave it
        // showing. Because the query runs on every resume, coming back from BandCarActivity or
        // CarDetailActivity reloads the list.
        rltNoNet.setVisibility(View.GONE);
        queryCarnoList();
        super.onResume();
    }




    /**
     * Does nothing when no user is cached. The request itself goes through the static
     * queryCarInfos.
     */
    private void queryCarnoList() {

        userAssetsFunction = new UserAssetsFunction();
        if (Cache.getUser() != null) {
            showPrompt("加载中...");
            UserAssetsFunction.queryCarInfos(Cache.getUser().getMemberId(), mHandler);
        }

    }

    private void findViews() {
        lstCarno = (SwipeMenuListView) findViewById(R.id.lstCarno);
        // Inflated without a parent and only attached to the list in addListViewFooter.
        listfooter = getLayoutInflater().inflate(R.layout.list_footer, null);
        tipfooter = (TextView) findViewById(R.id.tv_tip);
        rltNoNet = (RelativeLayout) findViewById(R.id.rltNoNet);
    }

    private void setOnListener() {

        title.getBtnFunction().setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                Intent intent = new Intent(
                        UserCarManageActivity.this,
                        BandCarActivity.class);
                // The result comes back in onActivityResult with request code REQUEST.
                startActivityForResult(intent, REQUEST);

            }
        });
        deleteOneCarno();

    }

    private void addListViewFooter() {
        lstCarno.addFooterView(listfooter);
    }

    /**
     * Besides the swipe delete menu, this also installs the swipe listener and the item click
     * listener.
     */
    private void deleteOneCarno() {
        // create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {

            @Override
            public void create(SwipeMenu menu) {
                // create "delete" item
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                // set item background
                deleteItem.setBackground(new ColorDrawable(Color.rgb(249,
                        63, 37)));
                // set item width
                deleteItem.setWidth(dp2px(65));
                deleteItem.setTitle("删除");
                deleteItem.setTitleColor(getResources().getColor(R.color.common_white));
                deleteItem.setTitleSize(16);
                // add to menu
                menu.addMenuItem(deleteItem);
            }
        };
        // set creator
        lstCarno.setMenuCreator(creator);

        lstCarno.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public void onMenuItemClick(final int position, SwipeMenu menu, int index) {
                // Stored so handler case 31 knows which row to drop once the server replies.
                cancelPosition = position;
                userFunction = new UserAssetsFunction();

                new AlertDialog(UserCarManageActivity.this).builder()
                        .setMsg("\n你确认删除此车辆吗\n")
                        .setPositiveButton("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Counts the cars with status "1". With two such cars the count is
                                // 2 and the server delete is allowed; with one, the "keep at least
                                // one plate" dialog appears instead.
                                int statusCount = 0;
                                for (CarModel car : cars) {
                                    if ("1".equals(car.getStatus())) {
                                        statusCount++;
                                    }
                                }
                                // Status "2" is checked first, so a local-only car is deleted
                                // whatever the status "1" count is. It is removed right away, with
                                // no round trip through mHandler.
                                if ("2".equals(Cache.getUser().getCars().get(position).getStatus())) {
                                    // status "2" cars are only stored locally
                                    DatabaseHelper helper = new DatabaseHelper(MyApplication.getContext());
                                    SQLiteDatabase db = helper.getWritableDatabase();
                                    // Deletes the CarInfo rows whose carno column equals this
                                    // car's car_id, then closes the database and the helper at
                                    // once.
                                    db.delete("CarInfo", "carno=?", new String[]{Cache.getUser().getCars().get(position).getCar_id()});
                                    db.close();
                                    helper.close();
                                    // Removes the car from the cached list, which is the list the
                                    // adapter shows after a load, so the following notify
                                    // refreshes the rows.
                                    Cache.getUser().getCars().remove(position);
                                    carnoAdapter.notifyDataSetChanged();
                                } else if (statusCount > 1) {
                                    if (Cache.getUser() != null) {
                                        showPrompt("加载中...");
                                        UserAssetsFunction userAssetsFunction = new UserAssetsFunction();
                                        // The reply comes to mHandler, where case 31 removes the
                                        // row at cancelPosition.
                                        userAssetsFunction.deleteCarInfo(Cache.getUser().getMemberId(), Cache.getUser().getCars().get(position).getCar_id(), mHandler);


                                    }
                                } else {
                                    // Only informs the user; its button does nothing and no delete
                                    // is made.
                                    new AlertDialog(UserCarManageActivity.this).builder()
                                            .setMsg("\n请您至少绑定一个车牌\n")
                                            .setNegativeButton("确定", new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }).show();
                                }

                            }
                        }).setNegativeButton("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
            }
        });

        // set SwipeListener
        lstCarno.setOnSwipeListener(new SwipeMenuListView.OnSwipeListener() {

            @Override
            public void onSwipeStart(int position) {
            }

            @Override
            public void onSwipeEnd(int position) {
            }
        });

        lstCarno.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent i = new Intent(UserCarManageActivity.this,CarDetailActivity.class);
                // Opens the detail screen for the tapped row, with that row's adapter item passed
                // under the "CarModel" key.
                i.putExtra("CarModel", carnoAdapter.getItem(position));
                startActivity(i);
            }
        });
    }





    /**
     * Created with no Looper argument on the thread that builds the activity, so the handler runs
     * there. It dispatches on msg.what: 0, 1 and 2 report failures or messages, 31 confirms a
     * delete, and 3001 and 2000 deliver the car list.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    hidePrompt();
                    // A service failure shows the no-network banner, which onResume hides again on
                    // the next query.
                    rltNoNet.setVisibility(View.VISIBLE);
                    Toast.makeText(UserCarManageActivity.this, MyApplication.getContext().getResources().getString(R.string.text_service_error), Toast.LENGTH_LONG).show();
                    break;
                case 1:
                    hidePrompt();
                    // msg.obj is expected to be a String for this code and for code 2.
                    String data = (String) msg.obj;
                    Toast.makeText(UserCarManageActivity.this, data, Toast.LENGTH_SHORT).show();
                    break;
                case 2:
                    hidePrompt();
                    String serviceMessage = (String) msg.obj;
                    Toast.makeText(UserCarManageActivity.this, "error: "+serviceMessage, Toast.LENGTH_LONG).show();
                    rltNoNet.setVisibility(View.VISIBLE);
                    break;


                case 31:
                    hidePrompt();
                    // List.remove(Object) removes the first element equal to the car at
                    // cancelPosition.
                    cars.remove(cars.get(cancelPosition));
                    carnoAdapter.notifyDataSetChanged();
                    showFooterTip();
                    break;
                case 3001:
                    hidePrompt();
                    List<CarModel> mcars = (List<CarModel>) msg.obj;
                    // mcars goes only to Tool.setCarInfoShow. The adapter below is built from
                    // Cache.getUser().getCars(), so what is shown is whatever the cache holds
                    // after that call.
                    Tool.setCarInfoShow(mcars);


                    if (Cache.getUser().getCars() != null) {
                        carnoAdapter = new CarnoAdapter(
                                UserCarManageActivity.this,
                                Cache.getUser().getCars());
                        // The adapter and cars share one list, so later removals in case 31 and
                        // the status "2" delete both reach the list shown on screen.
                        cars = Cache.getUser().getCars();
                        lstCarno.setAdapter(carnoAdapter);
                    } else {
                        // A null list from the server is replaced with an empty one so the adapter
                        // and showFooterTip never see null; cars is pointed at that same empty
                        // list.
                        ArrayList<CarModel> carModels = new ArrayList<CarModel>();
                        Cache.getUser().setCars(carModels);
                        cars = carModels;
                        carnoAdapter = new CarnoAdapter(
                                UserCarManageActivity.this,
                                Cache.getUser().getCars());
                        lstCarno.setAdapter(carnoAdapter);
                    }

                    showFooterTip();
                    break;
                case 2000:
                    hidePrompt();
                    // Here the reply list replaces the cached user's cars directly.
                    Cache.getUser().setCars((List<CarModel>) msg.obj);

                    if (Cache.getUser().getCars() != null) {
                        carnoAdapter = new CarnoAdapter(
                                UserCarManageActivity.this,
                                Cache.getUser().getCars());
                        cars = Cache.getUser().getCars();
                        lstCarno.setAdapter(carnoAdapter);
                    } else {
                        // A null reply is replaced with an empty list so the adapter always gets a
                        // list.
                        ArrayList<CarModel> carModels = new ArrayList<CarModel>();
                        Cache.getUser().setCars(carModels);
                        carnoAdapter = new CarnoAdapter(
                                UserCarManageActivity.this,
                                Cache.getUser().getCars());
                        lstCarno.setAdapter(carnoAdapter);
                    }

                    showFooterTip();
                    break;
            }
        }
    };

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the add screen is handled. KEY_CAR_TYPE defaults to 1 when
        // it is missing.
        if (requestCode == REQUEST && resultCode == RESULT_OK) {
            CarModel car = new CarModel();
            car.setCar_id(data.getStringExtra("KEY_CARNO"));//车牌号
            car.setDriving_license(data.getStringExtra("KEY_VIN"));//车辆识别号
            car.setCar_remark(data.getStringExtra("KEY_NAME"));
            car.setCar_type(data.getIntExtra("KEY_CAR_TYPE", 1));
            car.setStatus(data.getStringExtra("status"));
            // The new car is appended locally and a fresh adapter is built over cars. Since
            // onActivityResult runs before onResume, the server query in onResume then reloads the
            // list.
            cars.add(car);
            carnoAdapter = new CarnoAdapter(UserCarManageActivity.this, cars);
            lstCarno.setAdapter(carnoAdapter);
        }
        // This runs on every result, including a cancelled add, so the tip matches the list either
        // way.
        showFooterTip();
    }


    /**
     * The result is cut off toward zero: 65dp at density 1.5 is 97.5, which becomes 97px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }





}
