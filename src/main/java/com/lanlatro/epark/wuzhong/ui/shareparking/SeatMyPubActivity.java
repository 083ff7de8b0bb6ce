/*
 * Shows the current user's own published parking spots as a paged pull-to-refresh list and lets
 * the user edit a spot or take it down. Pull-to-refresh resets the paging offset and reloads the
 * first page. Reaching the last row requests the next page, starting at the current item count.
 * Both triggers go through connectTOServer to QuerySeatRentalInfo. The fields maxId and haveData
 * carry the paging state between these triggers and the request callback, and the callback also
 * decides which footer views to show. Adapter button clicks come back through OnButtonClick, which
 * either opens an edit screen or, after a confirm dialog, resends the spot with status 2 and
 * removes its row.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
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
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.PubParkingPlaceActivity;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;
import com.lanlatro.epark.wuzhong.widget.dialog.PromptDialog;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的发布
 */

public class SeatMyPubActivity extends BaseActivity implements SeatMyPubAdapter.ButtonClickListener {
    /**
     * Protected, like the adapter and seat_status, so subclasses can reach them.
     */
    protected BaseTitle title;

    protected SeatMyPubAdapter mSeatMyPubAdapter ;
    /**
     * Status filter sent with every list query; initData sets it to "1".
     */
    protected String seat_status;

    private PullToRefreshListView vLvShareParking;
    // 分页加载的起点
    private int maxId = 0;
    // 分页加载的每页的数量
    private static final int MAX_COUNT =20;
    /**
     * Cleared when a load-more page comes back empty, so no further pages are requested; each
     * first-page load sets it back to true.
     */
    private boolean haveData = true;
    private TextView tv_downlist;

    /**
     * Footer views: vLlNoMore marks the end of the list, and vLlLoadingMore is shown while a next
     * page is being fetched.
     */
    private android.view.View vLlNoMore;
    private android.view.View vLlLoadingMore;

    @Override
    protected void setContentView() {
        // Built before the layout id is set; initData fills in its title text later.
        title = new BaseTitle(this,true);
        setLayoutId(R.layout.activity_seat_mypub);
    }

    @Override
    protected void initView() {
        vLvShareParking = findViewById(R.id.vLvShareParking);
        initData();
    }

    private void initData() {
        title.setInitialization();
        title.getTxtTitle().setText(R.string.my_release);
        mSeatMyPubAdapter = new SeatMyPubAdapter(this);
        mSeatMyPubAdapter.setListener(this);
        // Puts the adapter in the listing layout; OnButtonClick and the end-of-list footer both
        // branch on this flag.
        mSeatMyPubAdapter.setLayoutModel(true);
        //查询出在租的车位列表
        seat_status = String.valueOf(1);
        vLvShareParking.setAdapter(mSeatMyPubAdapter);
        vLvShareParking.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Offset goes back to zero so the query starts from the first item.
                maxId = 0;
                connectTOServer(0);
            }
        });
        //上拉加载更多
        vLvShareParking.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (haveMoreData()) {
                    vLlLoadingMore.setVisibility(View.VISIBLE);
                    vLlNoMore.setVisibility(View.GONE);
                    // The next page starts at the number of rows already shown, e.g. 20 loaded
                    // rows give start id 20.
                    maxId = mSeatMyPubAdapter.getCount();
                    connectTOServer(1);
                }
            }
        });
        ListView listView = vLvShareParking.getRefreshableView();
        View footView = LayoutInflater.from(this).inflate(R.layout.loading_more, listView, false);

        vLlLoadingMore = footView.findViewById(R.id.vLlLoadingMore);
        vLlNoMore = footView.findViewById(R.id.vLlNoMore);
        tv_downlist = footView.findViewById(R.id.tv_downlist);
        // The footer link opens the list of taken-down spots.
        tv_downlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v)
            {
                Intent intent = new Intent(SeatMyPubActivity.this, SeatDownListActivity.class);
                startActivity(intent);
            }
        });
        // Added as a footer, so it sits under the list whatever page is loaded.
        listView.addFooterView(footView);
        // With this pull-to-refresh library, setRefreshing also fires the refresh listener, so
        // this starts the first-page load.
        vLvShareParking.setRefreshing(false);

        // Empty hook run after all setup; it is protected so subclasses can override it.
        updateLayoutUI();
    }

    protected void updateLayoutUI() {

    }



    @Override
    protected void onStart()
    {
        super.onStart();
        //重新加载新加的数据
        ListView listView = vLvShareParking.getRefreshableView();
        // Scrolls back to the top and reloads page one each time the screen becomes visible, so
        // the list reflects changes made on screens opened from here.
        listView.setSelection(0);

        vLvShareParking.setRefreshing(false);
    }

    // 查询分享车位列表
    private void QuerySeatRentalInfo(final int refresh_type) {
        // Only the start offset, page size, status and member id vary; the keyword, location and
        // price filters are sent empty.
        String keyword = "";
        String rental_type = "0";
        String query_type = String.valueOf(5);//5初始化 我要租 我要发布车位车位列表----查询所有的车位
        // getMemberId is called on the cached user directly, so a logged-in user is required here.
        String cust_id = Cache.getUser().getMemberId();
        String lon = "";
        String lat = "";
        String price_min = "";
        String price_max = "";
        String start_id = String.valueOf(maxId);
        String page_size = String.valueOf(MAX_COUNT);
        ShareParkingFunction.QuerySeatRentalInfo(this,rental_type, seat_status, query_type, cust_id,
                keyword, price_max, price_min ,lon, lat, start_id, page_size, new RequestCallback() {
                    @Override
                    public void onResult(boolean result, Object object, int tag) {
                        if (result) {
                            // On success the payload is the page of spots; on failure it is the
                            // error message shown in the toast.
                            List<SeatRentalInfo> list = (List) object;
                            if (refresh_type == 0) {
                                //第一次加载或者刷新
                                haveData = true;
                                mSeatMyPubAdapter.setData(list);
                            } else {
                                // An empty next page means the end was reached; haveMoreData then
                                // returns false and load-more stops.
                                if (list.size() == 0) {
                                    haveData = false;
                                }
                                mSeatMyPubAdapter.addData(list);
                            }
                            mSeatMyPubAdapter.notifyDataSetChanged();
                        } else {
                            Toast.makeText(SeatMyPubActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                        }
                        // Runs on both outcomes so the pull indicator always stops. The footer
                        // then shows nothing while more pages may exist; otherwise it shows the
                        // no-more marker, plus the taken-down link only in the listing layout.
                        vLvShareParking.onRefreshComplete();
                        //在下一页的时候设置view
                        if (haveMoreData()) {
                            vLlLoadingMore.setVisibility(View.GONE);
                            vLlNoMore.setVisibility(View.GONE);
                            tv_downlist.setVisibility(View.GONE);

                        } else {
                            vLlLoadingMore.setVisibility(View.GONE);
                            vLlNoMore.setVisibility(View.VISIBLE);
                            if(mSeatMyPubAdapter.isLayoutModel())
                            {
                                tv_downlist.setVisibility(View.VISIBLE);
                            }
                            else
                            {
                                tv_downlist.setVisibility(View.GONE);

                            }
                        }
                    }
                });
    }


    /**
     * Infers whether another page exists from the row count: a whole multiple of MAX_COUNT means
     * the last page came back full. For example, 40 rows give true while haveData holds, 35 rows
     * give false, and an empty list gives false.
     */
    private boolean haveMoreData() {
        //获取数据列表有多少条数据了
        int count = mSeatMyPubAdapter.getCount();
        if (count == 0) {
            return false;
        } else {
            return count % MAX_COUNT == 0 && haveData == true;
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    /**
     * Protected entry point for loads; refresh_type 0 replaces the list and 1 appends to it.
     */
    protected void connectTOServer(final int refresh_type) {
        QuerySeatRentalInfo(refresh_type);
    }

    @Override
    public void OnButtonClick(int position, int button_type) {
        // The same button type means different actions depending on the adapter's layout model.
        if (mSeatMyPubAdapter.isLayoutModel()) {
            //展示界面：1 编辑，2 下架
            if (button_type == 1) {
                SeatEdit(position,true);
            } else if (button_type == 2) {
                SeatPubDownConfirm(position);
            }
        } else {
            //下架界面：2 编辑
            if (button_type == 2) {
                // Editing from the taken-down layout passes false, which sends restore tag 1
                // instead of 2.
                SeatEdit(position,false);
            }
        }
    }

    private void SeatPubDownConfirm(final int pos) {
        // The takedown request is sent only from the positive button, and the dialog closes right
        // away without waiting for the reply.
        new PromptDialog.Builder(this)
                .setTitle(getString(R.string.tips))
                .setMessage(getString(R.string.confirm_this_message), null)
                .setNegativeButton(getString(R.string.cancel), new PromptDialog.OnClickListener() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        dialog.cancel();
                    }
                })
                .setPositiveButton(getString(R.string.confirm), new PromptDialog.OnClickListener() {
                    @Override
                    public void onClick(PromptDialog dialog) {
                        SeatPubDown(pos);
                        dialog.cancel();
                    }
                })
                .create().show();
    }

    /**
     * Picks the edit screen by the spot's rental type: 1 opens the publish screen on fragment tag
     * 2, and 2 opens PubInSeatEditActivity. Any other type leaves intent null, so nothing happens.
     * The spot itself and a restore tag (2 from the listing layout, 1 otherwise) travel as extras.
     */
    private void SeatEdit(int pos, boolean bandRent) {
        SeatRentalInfo seatrentalinfo = mSeatMyPubAdapter.getItem(pos);

        Intent intent = null;
        if (seatrentalinfo.getRental_type() == 1) {
            intent = new Intent(SeatMyPubActivity.this, PubParkingPlaceActivity.class);
            intent.putExtra("selected_fragment_tag", 2);
        } else if (seatrentalinfo.getRental_type() == 2) {
            intent = new Intent(SeatMyPubActivity.this, PubInSeatEditActivity.class);

        }
        if (intent != null) {
            intent.putExtra("rent_seat_info_key", seatrentalinfo);
            //按照发布界面传入恢复编辑状态（编辑或者下架）；
            if (bandRent) {
                intent.putExtra("restore_edit_tag_key", 2);
            } else {
                intent.putExtra("restore_edit_tag_key", 1);

            }


            startActivityForResult(intent, 1);
        }

    }

    /**
     * Takes a spot down by resending every field as it is, except the status, which is set to "2".
     */
    private void SeatPubDown(final int pos) {
        SeatRentalInfo seatrentalinfo = mSeatMyPubAdapter.getItem(pos);

        // All six picture slots are sent in order, whatever they hold, so the update carries the
        // full picture set.
        ArrayList<String> list = new ArrayList<>();
        list.add(seatrentalinfo.getPicture1());
        list.add(seatrentalinfo.getPicture2());
        list.add(seatrentalinfo.getPicture3());
        list.add(seatrentalinfo.getPicture4());
        list.add(seatrentalinfo.getPicture5());
        list.add(seatrentalinfo.getPicture6());

        ShareParkingFunction.UpdateSeatRentalInfoById(SeatMyPubActivity.this,seatrentalinfo.getId(),
                seatrentalinfo.getNode_id(), seatrentalinfo.getCust_id(),
                seatrentalinfo.getRental_type()+"", "2", seatrentalinfo.getLng(),
                seatrentalinfo.getLat(), seatrentalinfo.getSeat_type()+"", seatrentalinfo.getSeat_desc(),
                seatrentalinfo.getSeat_title(),seatrentalinfo.getSeat_site(),String.valueOf(CommUtils.getDecimalFormatInteger(seatrentalinfo.getSeat_price())),
                seatrentalinfo.getPhone_number(), seatrentalinfo.getContact_name(),seatrentalinfo.getSeat_area(), seatrentalinfo.getSeat_share_code(), list, new RequestCallback() {
                    @Override
                    public void onResult(boolean result, Object object, int tag) {
                        if (result) {
                            // The row is removed from the adapter locally instead of reloading the
                            // list.
                            mSeatMyPubAdapter.removeItem(pos);
                            Toast.makeText(SeatMyPubActivity.this, getString(R.string.down_success), Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(SeatMyPubActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                        }
                    }
                });


    }
}
