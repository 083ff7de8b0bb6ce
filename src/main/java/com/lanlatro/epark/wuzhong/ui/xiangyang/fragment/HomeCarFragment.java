/*
 * Shows the logged-in user's cars on the home screen in two ways: a ViewPager of per-car status
 * pages fed through CarStatusAdapter, and a single main card picked from four prepared views.
 * onResume runs getData1, which fetches bound cars, then entry records, merges them in
 * dealwithData and hands the list to updateUI. getData and getBandCars instead fill the
 * ViewHolder's car fields and call updateMainCar to choose the card. Both paths report completion
 * through OnRefreshStatusListener, and the two refresh flags carry that state between network
 * callbacks and updateMainCar. initView must run before any data method, since they all write to
 * the views and adapter it creates.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.CarStatus;
import com.lanlatro.epark.wuzhong.model.EntryRecordCarModel;
import com.lanlatro.epark.wuzhong.model.ParkingParkModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.BandCarActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingDetailActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.CarStatusAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.utils.SortCar;
import com.ice.util.ICESystem;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeCarFragment extends BaseFragment implements View.OnClickListener, CarStatusAdapter.OnPagerItemClickListener {
    /**
     * Holds the four card views and the car each card shows; created in initMainCar, so it is null
     * until initView has run.
     */
    private ViewHolder mViewHolder;
    private ViewPager mCars;
    private CarStatusAdapter mAdapter;
    private RadioGroup lltCarProgress;
    /**
     * Bound cars from the last successful queryCarInfos in getData1. It is set to null when no
     * user is logged in, and dealwithData reads it to build one page per car.
     */
    private List<CarModel> mCarModels;
    //两个标志用于标识卡片的显示数据否获取成功
    private boolean mRefreshParking = false;
    /**
     * Both flags stay true until updateMainCar finds one of them set while a listener exists; it
     * then notifies and clears both. getData1 and getEntryRecords set them but never clear them.
     */
    private boolean mRefreshCars = false;

    /**
     * Called when a refresh round has finished, whether its requests succeeded or failed; with no
     * user logged in, getData1 never calls it.
     */
    public interface OnRefreshStatusListener {
        void onRefreshFinishListener();
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Opens the parking detail for a car tapped in the pager. A loading prompt shows while
     * queryParkingInfo runs, then the first returned record is passed to ParkingDetailActivity
     * under the key "parking_model". An empty list gives a toast, and a failed request shows the
     * text of result as a toast.
     */
    @Override
    public void onPagerClick(String car_id) {
        activity.showPrompt("");
        UserAssetsFunction.queryParkingInfo(activity, car_id, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int requestCode) {
                // If activity is null the callback stops here, before hidePrompt runs.
                if (activity == null) {
                    return;
                }
                activity.hidePrompt();
                if (isSuccess) {
                    List<ParkingParkModel> models = (List<ParkingParkModel>) result;
                    if (models == null || models.size() == 0) {
                        Toast.makeText(activity, "暂无停车信息!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Only the first record is used when several come back.
                        ParkingParkModel parkingParkModel = models.get(0);
                        Intent intent = new Intent(activity, ParkingDetailActivity.class);
                        intent.putExtra("parking_model", parkingParkModel);
                        activity.startActivity(intent);
                    }
                } else {
                    Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Optional: every call site checks it for null before use.
     */
    OnRefreshStatusListener mListener;

    public void setmListener(OnRefreshStatusListener mListener) {
        this.mListener = mListener;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are bound before updateMainCar, which reads the ViewHolder. No car data exists
        // yet, so this first pass shows the add-car card, or the network card when ICESystem
        // reports no connection.
        View rootView = inflater.inflate(R.layout.home_car_layout, container, false);
        initMainCar(rootView);
        updateMainCar();
        return rootView;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so the pager is rebuilt from fresh server data each time the
        // fragment comes back to the foreground.
        getData1();
        Log.e("gcl", "onresume");
    }

    /**
     * 获取数据方法，总体思路：
     * 用户登录后，先判断用户是否有绑定车辆，再判断绑定的车辆中是否存在离场记录
     * 即使有离场未结束记录 也需要显示绑定车辆
     */
    public void getData1() {
        // With no user, clearing mCarModels makes dealwithData pass null to updateUI, which leaves
        // the pager with only the add-car page; the listener is not notified on this branch.
        if (Cache.getUser() == null) {
            mCarModels = null;
            dealwithData(null);
        } else {
            //首先获取用户绑定的车辆
            ShareParkingFunction.queryCarInfos(activity, Cache.getUser().getMemberId(), new RequestCallback() {
                @Override
                public void onResult(boolean isSuccess, Object result, int requestCode) {
                    if (activity == null) {
                        return;
                    }
                    if (isSuccess) {
                        mCarModels = (List<CarModel>) result;
                        //绑定车辆存在 再判断进行下一步数据处理
                        if (mCarModels != null && mCarModels.size() > 0) {
                            // The listener is notified later, by getEntryRecords, so it is not
                            // called on this branch.
                            getEntryRecords();
                        } else {
                            dealwithData(null);
                            if (mListener != null) {
                                mListener.onRefreshFinishListener();
                            }
                        }
                    } else {
                        dealwithData(null);
                        if (mListener != null) {
                            mListener.onRefreshFinishListener();
                        }
                    }
                    // Set after the branches, so a failed request sets it too; only updateMainCar
                    // reads it.
                    mRefreshCars = true;
                }
            });
        }
    }

    /**
     * 获取离场车辆信息
     */
    private void getEntryRecords() {
        // If the user has logged out by this point, nothing is requested and the listener is not
        // notified for this round.
        if (Cache.getUser() != null) {
            UserAssetsFunction.queryEntryRecord(activity, Cache.getUser().getMemberId(), new RequestCallback() {
                @Override
                public void onResult(boolean isSuccess, Object result, int requestCode) {
                    if (activity == null) {
                        return;
                    }
                    if (isSuccess) {
                        //正常取到数据，再处理集合
                        List<EntryRecordCarModel> models = (List<EntryRecordCarModel>) result;
                        // A null or empty list from a successful call ends up like a failure:
                        // every bound car gets status 1.
                        dealwithData(models);
                    } else {
                        //未取到数据
                        dealwithData(null);
                    }
                    mRefreshParking = true;
                    if (mListener != null) {
                        mListener.onRefreshFinishListener();
                    }
                }
            });
        }
    }

    /**
     * Turns mCarModels plus the entry records into one CarStatus per bound car: status 2 when some
     * record has the same car_id, otherwise 1. For example, bound cars A and B with one record for
     * B give A status 1, and B status 2 with B's amount and time. When there are no bound cars,
     * updateUI receives null.
     */
    private void dealwithData(List<EntryRecordCarModel> models) {
        ArrayList<CarStatus> datas = new ArrayList<>();
        if (mCarModels != null && mCarModels.size() > 0) {
            //车辆绑定信息存在
            boolean isExistEntry = false;
            if (models != null && models.size() > 0) {
                //有离场车辆信息
                isExistEntry = true;
            }
            //离场信息不为空时才对比
            for (CarModel model : mCarModels) {
                CarStatus status = new CarStatus();
                status.setCar_id(model.getCar_id());
                if (!isExistEntry) {
                    //没有离场信息
                    status.setStatus(1);
                } else {
                    boolean isExist = false;
                    //有离场信息，再对比
                    for (int i = 0; i < models.size(); i++) {
                        EntryRecordCarModel entryRecordCarModel = models.get(i);
                        // There is no break, so when a car has several records, the last matching
                        // one supplies the amount and time.
                        if (entryRecordCarModel.getCar_id().equals(model.getCar_id())) {
                            //绑定车辆存在离场信息
                            isExist = true;
                            status.setPark_amt(entryRecordCarModel.getParkamt());
                            status.setPark_time(entryRecordCarModel.getPark_time());
                        }
                    }
                    if (isExist) {
                        status.setStatus(2);
                    } else {
                        status.setStatus(1);
                    }
                }
                datas.add(status);
            }
            updateUI(datas);
        } else {
            //未绑定车辆
            updateUI(null);
        }
    }


    /**
     * Loads data for the single main card. The last entry record, if any, becomes the parked-car
     * card; otherwise it falls back to getBandCars for the bound-car card. It does nothing when no
     * user is logged in.
     */
    public void getData() {
        if (Cache.getUser() != null) {
            UserAssetsFunction.queryEntryRecord(activity, Cache.getUser().getMemberId(), new RequestCallback() {
                @Override
                public void onResult(boolean isSuccess, Object result, int requestCode) {
                    if (activity == null) {
                        return;
                    }
                    EntryRecordCarModel model = null;
                    if (isSuccess) {
                        List<EntryRecordCarModel> models = (List<EntryRecordCarModel>) result;
                        // The last element of the list is taken, not the first.
                        if (models != null && !models.isEmpty())
                            model = models.get(models.size() - 1);
                        if (model != null) {
                            mViewHolder.maincar2.car = model;
                            updateMainCar();
                            // Set after updateMainCar has already checked the flags, so this round
                            // is reported by a later updateMainCar call, not this one.
                            mRefreshParking = true;
                        } else {
                            mViewHolder.maincar2.car = null;
                            getBandCars();
                        }
                    } else {
                        mViewHolder.maincar2.car = null;
                        getBandCars();
                    }
                }
            });
        }
    }

    /**
     * Puts the user's first bound car on the bound-car card, or clears it on failure or an empty
     * list, then redraws. updateMainCar still prefers the parked-car card whenever maincar2.car is
     * set.
     */
    private void getBandCars() {
        if (Cache.getUser() == null) {
            return;
        }
        ShareParkingFunction.queryCarInfos(activity, Cache.getUser().getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int requestCode) {
                if (activity == null) {
                    return;
                }
                CarModel car = null;
                if (isSuccess) {
                    List<CarModel> cars = (List<CarModel>) result;
                    if (cars != null && !cars.isEmpty())
                        car = cars.get(0);
                    mViewHolder.maincar1.car = car;
                } else {
                    mViewHolder.maincar1.car = null;
                }
                // Set before updateMainCar, so this same call notifies the listener and clears the
                // flags.
                mRefreshCars = true;
                updateMainCar();
            }
        });
    }

    private void initMainCar(View rootView) {
        // Each index equals the status number used by setHolderByStatus: 0 add car, 1 bound car, 2
        // parked car, 3 network error.
        View v[] = new View[4];
        v[0] = rootView.findViewById(R.id.main_car0);
        v[1] = rootView.findViewById(R.id.main_car1);
        v[2] = rootView.findViewById(R.id.main_car2);
        v[3] = rootView.findViewById(R.id.main_car3);
        mViewHolder = new ViewHolder();
        mViewHolder.maincar = v;
        // Made visible here, but updateMainCar in initView then hides all four and shows one
        // again.
        v[0].setVisibility(View.VISIBLE);
        //未登录,未绑定车辆
        mViewHolder.maincar0.vBtnAddCar = (Button) v[0].findViewById(R.id.vBtnAddCar1);
        mViewHolder.maincar0.vBtnAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Cache.getUser() != null) {
                    Intent intent = new Intent(activity, BandCarActivity.class);
                    // Started for a result with request code 1; without a login, the login screen
                    // opens instead.
                    startActivityForResult(intent, 1);
                } else {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        //正常状态,有绑定车辆，无停车订单
        mViewHolder.maincar1.vTvLicensePlate = (TextView) v[1].findViewById(R.id.vTvLicensePlate);
        mViewHolder.maincar1.vIvAddCar = (ImageView) v[1].findViewById(R.id.vIvAddCar);
        mViewHolder.maincar1.vIvAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                if (Cache.getUser() != null) {
                    //已登录
                    Intent intent = new Intent(activity, BandCarActivity.class);
                    startActivityForResult(intent, 1);
                } else {
                    //未登录
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        });
        //车辆正在停车
        mViewHolder.maincar2.vTvLicensePlate = (TextView) v[2].findViewById(R.id.vTvLicensePlate);
        mViewHolder.maincar2.vTvParking = (TextView) v[2].findViewById(R.id.vTvParking);
        mViewHolder.maincar2.vTvlongCountdown = (TextView) v[2].findViewById(R.id.vTvlongCountdown);
        mViewHolder.maincar2.vLlOrdinary = v[2].findViewById(R.id.vLlOrdinary);
        mViewHolder.maincar2.vTvChargeAmount = (TextView) v[2].findViewById(R.id.vTvChargeAmount);
        mViewHolder.maincar2.vTvDetail = (TextView) v[2].findViewById(R.id.vTvDetail);
        // Shared by the amount and detail views. It does the same lookup as onPagerClick, but for
        // the car on the parked-car card. A tap with no car set is ignored, and a tap with no user
        // opens login.
        View.OnClickListener myListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (Cache.getUser() != null) {
                    EntryRecordCarModel car = mViewHolder.maincar2.car;
                    if (car == null) {
                        return;
                    }
                    String car_id = car.getCar_id();
                    activity.showPrompt("");
                    UserAssetsFunction.queryParkingInfo(activity, car_id, new RequestCallback() {
                        @Override
                        public void onResult(boolean isSuccess, Object result, int requestCode) {
                            if (activity == null) {
                                return;
                            }
                            activity.hidePrompt();
                            if (isSuccess) {
                                List<ParkingParkModel> models = (List<ParkingParkModel>) result;
                                if (models == null || models.size() == 0) {
                                    Toast.makeText(activity, "暂无停车信息!", Toast.LENGTH_SHORT).show();
                                } else {
                                    ParkingParkModel parkingParkModel = models.get(0);
                                    Intent intent = new Intent(activity, ParkingDetailActivity.class);
                                    intent.putExtra("parking_model", parkingParkModel);
                                    activity.startActivity(intent);
                                }
                            } else {
                                Toast.makeText(activity, result.toString(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
                } else {
                    //未登录
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                }
            }
        };
        mViewHolder.maincar2.vTvChargeAmount.setOnClickListener(myListener);
        mViewHolder.maincar2.vTvDetail.setOnClickListener(myListener);
        //网络异常
        mViewHolder.maincar3.view = v[3];
        mCars = (ViewPager) rootView.findViewById(R.id.vprCar);
        lltCarProgress = (RadioGroup) rootView.findViewById(R.id.lltCarProgress);
        // The adapter also receives the RadioGroup, and onPageSelected below assumes that child i
        // of the group belongs to page i.
        mAdapter = new CarStatusAdapter(activity, lltCarProgress);
        mCars.setAdapter(mAdapter);
        mCars.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int position) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // If the group has no child at this position, the checked button stays as it was.
                View v = lltCarProgress.getChildAt(position);
                if (v != null) {
                    int id = v.getId();
                    lltCarProgress.check(id);
                }
            }
        });
        // Page taps come back to this fragment through onPagerClick.
        mAdapter.setmListener(this);
    }

    /**
     * Chooses the card by priority: status 3 when ICESystem reports -1, then 2 for a parked car,
     * then 1 for a bound car, otherwise 0. It fills the chosen card's text, hides all four views,
     * then shows one. If either refresh flag is set and a listener exists, it notifies once and
     * clears both flags.
     */
    public void updateMainCar() {
        int status = 0;
        if (ICESystem.getNetworkState() == -1) {
            //网络连接异常
            status = 3;
        } else if (mViewHolder.maincar2.car != null) {
            //有车辆停车
            EntryRecordCarModel mainCar2 = mViewHolder.maincar2.car;
            // A tracetype of "1" rules out both the hidden-row case and the overtime case below.
            boolean isinsideCar = "1".equals(mainCar2.getTracetype());
            boolean hasOrdinary = !isinsideCar && "31".equals(mainCar2.getOrderstate());
            boolean isOvertime = !isinsideCar && "34".equals(mainCar2.getOrderstate());
            status = 2;
            // The vLlOrdinary row is hidden only when orderstate is "31" and tracetype is not "1".
            mViewHolder.maincar2.vLlOrdinary.setVisibility(hasOrdinary ? View.GONE : View.VISIBLE);
            mViewHolder.maincar2.vTvLicensePlate.setText(mainCar2.getCar_id());
            mViewHolder.maincar2.vTvParking.setText(mainCar2.getParkname());

            // getParkamt must hold a parsable number. For example, "12.5" gives 12.5f, and
            // Tool.formatMoneyToString turns that into the text shown before "元".
            float faireline = Float.parseFloat(mainCar2.getParkamt());
            String price = Tool.formatMoneyToString(faireline);

            mViewHolder.maincar2.vTvChargeAmount.setText(price + "元");
            if (isOvertime) {
                // append adds to the plate text set just above, so the small HTML notice follows
                // the plate number.
                mViewHolder.maincar2.vTvLicensePlate.append(Html.fromHtml("&nbsp;&nbsp;<font color='#f24029'><small>已超时，及时离场</small></font>"));
            }
            // CommUtils.getTimeDisplay builds the parking-duration text from park_time, using the
            // given colour string.
            mViewHolder.maincar2.vTvlongCountdown.setText(CommUtils.getTimeDisplay(mainCar2.getPark_time(), "#ff9232"));
        } else if (mViewHolder.maincar1.car != null) {
            //有车辆绑定
            CarModel mainCar1 = mViewHolder.maincar1.car;
            status = 1;
            mViewHolder.maincar1.vTvLicensePlate.setText(mainCar1.getCar_id());
        }

        View[] v = mViewHolder.maincar;
        // All four views are hidden first, so exactly one card is visible after setHolderByStatus.
        for (View aV : v) {
            aV.setVisibility(View.GONE);
        }
        setHolderByStatus(status);
        // Notifies at most once per call.
        if ((mRefreshParking && mListener != null) || (mRefreshCars && mListener != null)) {
            mListener.onRefreshFinishListener();
            mRefreshParking = false;
            mRefreshCars = false;
        }
    }

    /**
     * Shows the card whose index equals status; any value outside 0 to 3 falls back to the add-car
     * card. The caller must hide the other cards first, as updateMainCar does.
     */
    public void setHolderByStatus(int status) {
        switch (status) {
            case 0:
                mViewHolder.maincar[0].setVisibility(View.VISIBLE);
                break;
            case 1:
                mViewHolder.maincar[1].setVisibility(View.VISIBLE);
                break;
            case 2:
                mViewHolder.maincar[2].setVisibility(View.VISIBLE);
                break;
            case 3:
                //网络错误
                mViewHolder.maincar[3].setVisibility(View.VISIBLE);
                break;
            default:
                mViewHolder.maincar[0].setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * maincar holds the raw card views by status index. The inner holders keep each card's child
     * views and, for cards 1 and 2, the car whose data updateMainCar draws.
     */
    private class ViewHolder {
        public View[] maincar;
        private MainCar0 maincar0 = new MainCar0();
        private MainCar1 maincar1 = new MainCar1();
        private MainCar2 maincar2 = new MainCar2();
        private MainCar3 maincar3 = new MainCar3();

        private class MainCar0 {
            public Button vBtnAddCar;
        }

        private class MainCar1 {
            protected CarModel car;

            public TextView vTvLicensePlate;
            public ImageView vIvAddCar;
        }

        private class MainCar2 {
            protected EntryRecordCarModel car;

            public TextView vTvLicensePlate, vTvParking, vTvlongCountdown, vTvChargeAmount, vTvDetail;
            View vLlOrdinary;
        }

        private class MainCar3 {
            public View view;
        }
    }

    /**
     * Adds one status-0 entry, the add-car page, to the given list, which is changed in place, and
     * sorts it with SortCar when real cars are present. A null or empty input yields a new list
     * holding only that entry.
     */
    private void updateUI(ArrayList<CarStatus> datas) {
        CarStatus status = new CarStatus();
        //附加一个添加车辆的数据
        status.setStatus(0);
        if (datas != null && datas.size() > 0) {
            datas.add(status);
            // SortCar decides where the add-car page falls among the car pages.
            Collections.sort(datas, new SortCar());
        } else {
            datas = new ArrayList<>();
            datas.add(status);
        }

        mAdapter.setData(datas);
    }


}
