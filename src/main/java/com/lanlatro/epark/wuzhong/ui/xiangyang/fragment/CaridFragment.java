/*
 * Lists the signed-in member's bound cars with their parking status, and lets the user look up
 * parking records by a short plate number. On each resume, getData fetches the bound cars and
 * hands them to the adapter. getCarsParkingInfo then fetches entry records, and dealWithData marks
 * each car parked (status 2, with entry time) or not parked (status 1) by matching car_id, then
 * redraws the list. The search button checks for a 3–5 character plate and shows the matches in a
 * SelectCarDialogFragment. Tapping a listed car queries by its full car_id and opens
 * ParkingDetailActivity with the first result.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.UserAssetsFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.CarModel;
import com.lanlatro.epark.wuzhong.model.EntryRecordCarModel;
import com.lanlatro.epark.wuzhong.model.ParkingParkModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.xiangyang.EscapePayActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.ParkingDetailActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.CarsAdapter;
import com.lanlatro.epark.wuzhong.widget.CarnoInputDialog;

import java.util.List;

/**
 * 通过车牌号找车
 */
public class CaridFragment extends BaseFragment {
    private EditText mShortName;
    private TextView mSearchBtn;
    private ListView mCars;
    /**
     * Host activity cast in onAttach and used for the loading prompt and the support fragment
     * manager, so the host must be a BaseActivity or the cast throws ClassCastException.
     */
    private BaseActivity mActivity;
    /**
     * Bound cars from the last successful getData. dealWithData changes their status in place, and
     * the same objects back the adapter.
     */
    private List<CarModel> mCarModels;
    private List<EntryRecordCarModel> mModels;
    private CarsAdapter mAdapter;
    private Dialog dialog4;
    /**
     * Read once when the fragment instance is created; getData does nothing if it was null at that
     * moment.
     */
    UserModel userModel = Cache.getUser();
    private CarnoInputDialog carnoInputDialog;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mActivity = (BaseActivity) activity;
    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_by_carid_fragment, container, false);
    }

    @Override
    protected void initData() {

        mShortName = (EditText) rootView.findViewById(R.id.car_id_ed);
        mCars = (ListView) rootView.findViewById(R.id.my_band_cars);
        mSearchBtn = (TextView) rootView.findViewById(R.id.search_btn);
        mAdapter = new CarsAdapter();
        mCars.setAdapter(mAdapter);

        mSearchBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getParkingInfoByCarId();
            }
        });

        mShortName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mShortName.requestFocus();
                // Opens the plate input dialog prefilled with the current text. Its callback
                // writes the result back and moves the cursor to the end.
                carnoInputDialog = new CarnoInputDialog(getActivity(), new CarnoInputDialog.OnCarnoInputListener() {
                    @Override
                    public void back(String str) {
                        mShortName.setText(str);
                        mShortName.setSelection(mShortName.getText().length());
                    }
                }, mShortName.getText().toString());
                carnoInputDialog.setStart(false);
                carnoInputDialog.builder().show();
            }
        });

        mCars.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                go2ParkingDetail(position);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the bound cars every time the fragment resumes, so changes made on other screens
        // show up on return.
        getData();
    }

    private void getData() {
        if (userModel == null) return;
        ShareParkingFunction.queryCarInfos(getActivity(), userModel.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean flag, Object object, int code) {
                if (flag) {
                    // A null or empty list leaves the adapter's previous data in place and only
                    // shows a toast.
                    mCarModels = (List<CarModel>) object;
                    if (mCarModels != null && mCarModels.size() != 0) {
                        mAdapter.setDatas(mCarModels);
                        // Entry records are fetched only after the car list is set, because
                        // dealWithData annotates mCarModels and needs it filled.
                        getCarsParkingInfo();
                    } else if (getActivity() != null) {
                        Toast.makeText(getActivity(), "未绑定车辆", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    if (getActivity() != null) {
                        if (object != null)
                            Toast.makeText(getActivity(), object.toString(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });
    }

    private void getCarsParkingInfo() {
        UserAssetsFunction.queryEntryRecord(getActivity(), userModel.getMemberId(), new RequestCallback() {
            @Override
            public void onResult(boolean flag, Object object, int code) {
                // Results that arrive after the fragment is detached are dropped.
                if (getActivity() == null)
                    return;
                if (flag) {
                    mModels = (List<EntryRecordCarModel>) object;
                    dealWithData(mModels);
                } else {
                    Toast.makeText(getActivity(), object.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    private void dealWithData(List<EntryRecordCarModel> models) {
        // There are two cases. With records, each car is matched by car_id against every record.
        // With an empty record list, all cars become not parked. A null record list leaves
        // statuses as they were.
        if (mCarModels != null && mCarModels.size() > 0 && models != null && models.size() > 0) {
            for (CarModel carModel : mCarModels) {
                boolean flag = false;
                // The inner loop does not stop at the first match, so if several records share a
                // car_id, the last one's intime wins. Example: cars A and B with one record for A
                // gives A status 2 with that intime and B status 1.
                for (int i = 0; i < models.size(); i++) {
                    EntryRecordCarModel model = models.get(i);
                    if (model.getCar_id().equals(carModel.getCar_id())) {
                        carModel.setCar_parking_status(2);
                        carModel.setIntime(model.getIntime());
                        flag = true;
                    }
                }
                if (!flag)
                    carModel.setCar_parking_status(1);
            }
        } else if (mCarModels != null && mCarModels.size() > 0 && models != null && models.size() == 0) {
            for (CarModel carModel : mCarModels) {
                carModel.setCar_parking_status(1);
            }
        }
        // Called in every case so the list redraws with the statuses just set.
        mAdapter.notifyDataSetChanged();
    }

    private void getParkingInfoByCarId() {
        String carno = mShortName.getText().toString();
        // Empty input gets its own prompt before the length rule. Example: "AB" fails the 3–5
        // check and "A1234" passes.
        if (TextUtils.isEmpty(carno)) {
            Toast.makeText(getActivity(), "请先输入3-5位车牌号!", Toast.LENGTH_SHORT).show();
            return;
        }
        if (carno.length() < 3 || carno.length() > 5) {
            Toast.makeText(getActivity(), "请输入3-5位车牌号!", Toast.LENGTH_SHORT).show();
            return;
        }
        mActivity.showPrompt("");
        UserAssetsFunction.queryParkingInfo(getActivity(), carno, new RequestCallback() {
            @Override
            public void onResult(boolean flag, Object object, int code) {
                // The prompt is hidden before the detach check, so every response clears it.
                mActivity.hidePrompt();
                if (getActivity() == null) return;
                if (flag) {
                    List<ParkingParkModel> models = (List<ParkingParkModel>) object;
                    if (models == null || models.size() == 0) {
                        Toast.makeText(getActivity(), "暂无停车信息!", Toast.LENGTH_SHORT).show();
                    } else {
                        // Non-empty results go to a selection dialog rather than straight to
                        // details, since a partial plate may match more than one record.
                        showCarsDialog(models);
                    }
                } else {
                    Toast.makeText(getActivity(), object.toString(), Toast.LENGTH_SHORT).show();

                }
            }
        });
    }

    private void showTipsDialog4() {
        // The dialog is built once and reused; later calls only show it again.
        if (dialog4 == null) {
            dialog4 = new Dialog(getActivity());
            LayoutInflater inflater = LayoutInflater.from(getActivity());
            dialog4.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog4.getWindow().setBackgroundDrawable(new BitmapDrawable());

            View view = inflater.inflate(R.layout.entry_record_dialog4, null);
            TextView title = (TextView) view.findViewById(R.id.tvTitle);
            TextView content = (TextView) view.findViewById(R.id.tvContent);
            TextView button1 = (TextView) view.findViewById(R.id.cancel_btn);
            TextView button2 = (TextView) view.findViewById(R.id.sure_btn);
            title.setText("欠费补缴");
            content.setText("暂无停车信息，是否现在去补缴？");
            button1.setText("取消");
            button1.setTextColor(getResources().getColor(R.color.history_title_color));
            button2.setText("去补缴");
            button2.setTextColor(getResources().getColor(R.color.edit_menu_text_pressed));
            dialog4.setContentView(view);
            // Confirm dismisses the dialog before starting EscapePayActivity; cancel only
            // dismisses it.
            view.findViewById(R.id.sure_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog4.dismiss();
                    go2Escape();
                }
            });

            view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog4.dismiss();
                }
            });
        }
        dialog4.show();
    }

    private void go2Escape() {
        // Starts from the host activity, so getActivity must be non-null when confirm is tapped.
        Intent intent = new Intent(getActivity(),EscapePayActivity.class);
        getActivity().startActivity(intent);
    }

    private void showCarsDialog(List<ParkingParkModel> models) {
        SelectCarDialogFragment dialogFragment = new SelectCarDialogFragment();
        dialogFragment.setData(models);
        // A new dialog instance is created for each search and shown through the host's support
        // fragment manager under the tag "cars".
        dialogFragment.show(mActivity.getSupportFragmentManager(), "cars");
    }

    private void go2ParkingDetail(int position) {
        // Queries with the car's full car_id rather than the 3–5 character text typed in the
        // search box.
        final CarModel carModel = (CarModel) mAdapter.getItem(position);
        String car_id = carModel.getCar_id();
        mActivity.showPrompt("");
        UserAssetsFunction.queryParkingInfo(mActivity, car_id, new RequestCallback() {
            @Override
            public void onResult(boolean flag, Object object, int code) {
                mActivity.hidePrompt();
                if (flag) {
                    List<ParkingParkModel> models = (List<ParkingParkModel>) object;
                    if (models == null || models.size() == 0) {
                        Toast.makeText(mActivity, "暂无停车信息!", Toast.LENGTH_SHORT).show();
                    } else if (getActivity() != null) {
                        // Only the first record is opened, even if several come back. The model
                        // must be Serializable or Parcelable for putExtra to accept it.
                        ParkingParkModel parkingParkModel = models.get(0);
                        Intent intent = new Intent(getActivity(), ParkingDetailActivity.class);
                        intent.putExtra("parking_model", parkingParkModel);
                        getActivity().startActivity(intent);
                    }
                } else {
                    Toast.makeText(mActivity, object.toString(), Toast.LENGTH_SHORT).show();
                }
            }
        });
    }


    /**
     * Empty, because setup happens in the no-argument initData.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
    }
}
