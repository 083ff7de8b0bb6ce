/*
 * Shows the signed-in user's published parking-seat listings in a pull-to-refresh list, loaded
 * from the server 20 at a time. A pull-down resets the paging cursor and replaces the adapter
 * data. Reaching the last row sends the current item count as the cursor and appends the next
 * page. Each result updates the shared haveData flag, which together with the item count decides
 * the footer state. Item buttons open an edit screen or, after a confirm dialog, send a request
 * that takes the listing down and removes its row.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SeatMyPubAdapter;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.PubParkingPlaceActivity;
import com.lanlatro.epark.wuzhong.widget.dialog.PromptDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

public class MyPubFragment extends BaseFragment implements SeatMyPubAdapter.ButtonClickListener {

    /**
     * Page size sent with each query, and the divisor haveMoreData uses: only a count that is an
     * exact multiple of 20 suggests another page may exist.
     */
    private static final int MAX_COUNT = 20;
    protected SeatMyPubAdapter mSeatMyPubAdapter;
    /**
     * Status filter sent with every query; initViewData sets it before any request can be made.
     */
    protected String seat_status;

    private PullToRefreshListView vLvShareParking;
    private View vLlLoadingMore;
    private View vLlNoMore;
    private TextView tv_downlist;

    /**
     * Paging cursor sent as max_rentid: 0 on refresh, otherwise the number of rows already loaded,
     * e.g. 40 after two full pages.
     */
    private int maxId = 0;//分页信息
    /**
     * Cleared only when a load-more returns an empty page and set again on refresh, so one empty
     * page stops further paging until the next pull-down.
     */
    private boolean haveData = true;//判断是否有更多数据

    @Override
    protected void initData() {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_seat_mypub, container, false);

        vLvShareParking = (PullToRefreshListView) view.findViewById(R.id.vLvShareParking);
        // Must run after vLvShareParking is found, because it attaches the adapter, the listeners
        // and the footer to it.
        initViewData();

        return view;
    }

    @Override
    public void onEventMainThread(AllEvents event) {
    }

    // 初始化页面数据
    private void initViewData() {

        mSeatMyPubAdapter = new SeatMyPubAdapter(activity);
        mSeatMyPubAdapter.setListener(this);
        // Layout model true makes OnButtonClick treat tag 1 as edit and tag 2 as take-down, and
        // lets the footer show the link to the taken-down list.
        mSeatMyPubAdapter.setLayoutModel(true);

       seat_status = "1";

        vLvShareParking.setAdapter(mSeatMyPubAdapter);

        vLvShareParking.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> pBase) {
                // Restarts paging from the first page; refresh_type 0 makes the callback replace
                // the list instead of appending.
                maxId = 0;
                connectTOServer(0);
            }
        });

        vLvShareParking.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            public void onLastItemVisible() {
                // E.g. 20 rows with haveData still true requests the next page with maxId 20,
                // while 15 rows requests nothing.
                if (haveMoreData()) {
                    vLlLoadingMore.setVisibility(View.VISIBLE);
                    vLlNoMore.setVisibility(View.GONE);
                    maxId = mSeatMyPubAdapter.getCount();
                    connectTOServer(1);
                }
            }
        });
        ListView listView = vLvShareParking.getRefreshableView();

        View view = LayoutInflater.from(activity).inflate(R.layout.loading_more, listView, false);
        vLlLoadingMore = view.findViewById(R.id.vLlLoadingMore);
        vLlNoMore = view.findViewById(R.id.vLlNoMore);
        tv_downlist = (TextView) view.findViewById(R.id.tv_downlist);
        tv_downlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent it = new Intent(activity, SeatDownListActivity.class);
                startActivity(it);
            }
        });
        // The footer holds the loading spinner, the no-more notice and the taken-down link, all
        // toggled in the query callback.
        listView.addFooterView(view);
        // With doScroll false the library enters the refreshing state and calls onRefresh at once,
        // so the first page loads as soon as the view is built.
        vLvShareParking.setRefreshing(false);
        updateLayoutUI();
    }

    protected void updateLayoutUI() {

    }

    /**
     * 连接服务器，获取车位出租信息
     */
    protected void connectTOServer(int refresh_type) {
        QuerySeatRentalInfo(refresh_type);
    }

    private void QuerySeatRentalInfo(final int refresh_type) {

        // Without a signed-in user no request is sent, and the list and footer stay as they are.
        if (Cache.getUser() == null) return;

        String rental_type = String.valueOf(5);
        String cust_id = Cache.getUser().getMemberId();
        String max_rentid = String.valueOf(maxId);
        String page_count = String.valueOf(MAX_COUNT);

        // On success the callback receives a List<SeatRentalInfo>; on failure it receives a
        // message string, which is shown as a toast.
        ShareParkingFunction.QuerySeatRentalInfo(activity, "0", seat_status, rental_type, cust_id, "",
                "", "", "", "", max_rentid, page_count, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int action) {
                if (isSuccess) {
                    List<SeatRentalInfo> data = (List<SeatRentalInfo>) result;
                    // Type 0 replaces the data and re-enables paging; type 1 appends, and only an
                    // empty appended page clears haveData.
                    if (refresh_type == 0) {
                        haveData = true;
                        mSeatMyPubAdapter.setData(data);
                    } else {
                        if (data.size() == 0) haveData = false;
                        mSeatMyPubAdapter.addData(data);
                    }
                    mSeatMyPubAdapter.notifyDataSetChanged();
                } else {
                    String msg = (String) result;
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
                // Runs on success and on failure: the refresh indicator stops, and the no-more
                // notice appears only when paging has ended.
                vLvShareParking.onRefreshComplete();
                if (haveMoreData()) {
                    vLlLoadingMore.setVisibility(View.GONE);
                    vLlNoMore.setVisibility(View.GONE);
                    tv_downlist.setVisibility(View.GONE);
                } else {
                    vLlLoadingMore.setVisibility(View.GONE);
                    vLlNoMore.setVisibility(View.VISIBLE);
                    // The taken-down link is shown only in layout model and only once the end of
                    // the list is reached.
                    if (mSeatMyPubAdapter.isLayoutModel()) {
                        tv_downlist.setVisibility(View.VISIBLE);
                    } else {
                        tv_downlist.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    //	判断是否有更多数据。
    private boolean haveMoreData() {
        int size = mSeatMyPubAdapter.getCount();
        // E.g. 40 rows with haveData true gives true; 0 rows gives false, so an empty list shows
        // the no-more footer.
        return size != 0 && size % MAX_COUNT == 0 && haveData;
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each time the fragment starts, the list scrolls to the top and the first page is
        // requested again.
        vLvShareParking.getRefreshableView().setSelection(0);
        vLvShareParking.setRefreshing(false);
    }

    // 我的发布item中的按钮点击事件
    @Override
    public void OnButtonClick(int position, int buttonTag) {
        // In layout model tag 1 edits and tag 2 asks to take down; otherwise only tag 2 acts,
        // opening the edit screen with clickEdit false.
        if (mSeatMyPubAdapter.isLayoutModel()) {
            if (buttonTag == 1) {
                SeatEdit(position, true);
            } else if (buttonTag == 2) {
                SeatPubDownConfirm(position);
            }
        } else {
            if (buttonTag == 2) {
                SeatEdit(position, false);
            }
        }
    }

    // 从发布中下架到下架列表中
    private void SeatPubDownConfirm(final int pos) {
        // The positive button sends the take-down request and then closes the dialog; the negative
        // button only closes it.
        new PromptDialog.Builder(activity)
                .setTitle(getString(R.string.tips))
                .setMessage(getString(R.string.confirm_this_message), null)
                .setNegativeButton(getString(R.string.cancel),
                        new PromptDialog.OnClickListener() {
                            @Override
                            public void onClick(PromptDialog dialog) {
                                dialog.cancel();
                            }
                        })
                .setPositiveButton(getString(R.string.confirm),
                        new PromptDialog.OnClickListener() {
                            @Override
                            public void onClick(PromptDialog dialog) {
                                SeatPubDown(pos);
                                dialog.cancel();
                            }
                        }).create().show();
    }

    // 编辑内容
    private void SeatEdit(int position, boolean clickEdit) {
        SeatRentalInfo rentInfo = mSeatMyPubAdapter.getItem(position);
        // Rental type 1 opens the publish screen and type 2 the seat edit screen; any other type
        // opens nothing.
        int rental_type = rentInfo.getRental_type();
        Intent it = null;
        if (rental_type == 1) {
            it = new Intent(activity, PubParkingPlaceActivity.class);
            it.putExtra("selected_fragment_tag", 2);
        } else if (rental_type == 2) {
            it = new Intent(activity, PubInSeatEditActivity.class);
        }

        if (it != null) {
            it.putExtra("rent_seat_info_key", rentInfo);
            if (clickEdit) {
                // restore_edit_tag_key is 2 when reached from the edit button and 1 otherwise;
                // either screen is started with request code 1.
                it.putExtra("restore_edit_tag_key", 2);
            } else {
                it.putExtra("restore_edit_tag_key", 1);
            }
            startActivityForResult(it, 1);
        }
    }

    // 网络请求，发布中下架到下架列表
    private void SeatPubDown(final int position) {
        SeatRentalInfo rentalInfo = mSeatMyPubAdapter.getItem(position);
        // 调用网络接口
        ArrayList<String> listpics = new ArrayList<>();
        // All six picture slots are passed in order, so the update resends the listing's existing
        // pictures.
        listpics.add(rentalInfo.getPicture1());
        listpics.add(rentalInfo.getPicture2());
        listpics.add(rentalInfo.getPicture3());
        listpics.add(rentalInfo.getPicture4());
        listpics.add(rentalInfo.getPicture5());
        listpics.add(rentalInfo.getPicture6());
        // Resends the listing's fields with the status argument "2"; the price goes through
        // getDecimalFormatInteger before being turned into a string.
        ShareParkingFunction.UpdateSeatRentalInfoById(activity, rentalInfo.getId(), rentalInfo.getNode_id(), rentalInfo.getCust_id(),
                rentalInfo.getRental_type() + "", "2", rentalInfo.getLng(), rentalInfo.getLat(), rentalInfo.getSeat_type() + "",
                rentalInfo.getSeat_desc(), rentalInfo.getSeat_title(), rentalInfo.getSeat_site(),
                String.valueOf(CommUtils.getDecimalFormatInteger(rentalInfo.getSeat_price())), rentalInfo.getPhone_number(), rentalInfo.getContact_name(),
                rentalInfo.getSeat_area(), rentalInfo.getSeat_share_code(), listpics, new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object result, int action) {
                if (isSuccess) {
                    // Drops the row at the position captured when the confirm dialog was opened.
                    mSeatMyPubAdapter.removeItem(position);
                    Toast.makeText(activity, getString(R.string.down_success), Toast.LENGTH_SHORT).show();
                } else {
                    String msg = (String) result;
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
