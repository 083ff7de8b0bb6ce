/*
 * Shows a pull-to-refresh, pageable list of parking-space sell or buy listings under a carousel of
 * topic banners, with buttons to search, publish a listing and call a listing's phone number. The
 * filter fields (keyword, coordinates, type, query type) are set by setInitLabel or by the
 * drawer's selection callback, and queryParkSeatSellOrBuyInfo reads them when it sends a request.
 * mRefreshType works as a small state machine: a request sets it to 0 (refresh) or 1 (load more),
 * the response callback merges rows to match and sets it back to 2, and the refresh and last-item
 * listeners only start a request while it is 2. mSellOrBuyLists is kept in step with the adapter
 * so that click can look up a row's phone number by position.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SellListsAdapter;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.OnTitleModel;
import com.lanlatro.epark.wuzhong.model.SellOrBuyInfoModel;
import com.lanlatro.epark.wuzhong.model.TopicModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.HtmlActivity;
import com.lanlatro.epark.wuzhong.ui.park.PublishSeatInfoActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.ExpansionFrame;
import com.lanlatro.epark.wuzhong.widget.ShareParkingTitle;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * 车位信息-卖车位
 */
public class SeatSellFragment extends BaseFragment implements SellListsAdapter.Callback {
    /**
     * Page size sent as count on every list request; a load-more passes the adapter's row count as
     * the offset, so after one full page the next request starts at 20.
     */
    private static final int MAXCOUNT = 20;


    // 全城搜索 --start
    private SeatSellLabelMultiDrawer mSeatSellLabelMultiDrawer;
    /** 关键词 */
    private String key_word;
    /** 经 */
    private String longitude;
    /** 纬 */
    private String latitude;
    /** 查询显示卖或买 */
    private String type;
    /** 查询方式 */
    private String query_type;
    // 全城搜索 --end
    private List<SellOrBuyInfoModel> mSellOrBuyLists = new ArrayList<SellOrBuyInfoModel>();
    /** 划出层 */
    private ExpansionFrame mSellSeatConnect;
    /** 卖车位信息展示的 ListView */
    private PullToRefreshListView vLvShareParking;
    /** div:加载更多 */
    private View vLlLoadingMore;
    /** 0：刷新；1：加载更多；2：空闲 */
    private int mRefreshType;
    private SellListsAdapter mSellListAdapter;
    private MyViewPagerAdapter mMyViewPagerAdapter;

    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container,
                            Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_seat_sell_layout, container, false);
        mSellSeatConnect = (ExpansionFrame) rootView.findViewById(R.id.sell_seat_Connect);
        View vTvSearch = rootView.findViewById(R.id.vTvSearch);
        View tv_sell = rootView.findViewById(R.id.tv_sell);
        View tv_buy = rootView.findViewById(R.id.tv_buy);
        ViewPager vVpAd = (ViewPager) rootView.findViewById(R.id.vVpAd);
        vLvShareParking = (PullToRefreshListView) rootView.findViewById(R.id.ParkingSellLists);
        // Starts idle so that the first refresh, triggered from initData, passes the refresh
        // listener's guard.
        mRefreshType = 2;
        // Sets the default filters before the drawer is built; the no-argument form skips updating
        // the drawer's labels, because the drawer does not exist yet at this point.
        setInitLabel();
        // 全城搜索
        mSeatSellLabelMultiDrawer = new SeatSellLabelMultiDrawer(activity, rootView);
        // The drawer gets the defaults just set: an empty keyword, empty coordinates, type "0" and
        // query type "1".
        mSeatSellLabelMultiDrawer.setInitialization(key_word, latitude, longitude, type, query_type);
        mSeatSellLabelMultiDrawer.setOnLabelMultiTListener(new SeatSellLabelMultiDrawer.LabelMultiTListener() {
            @Override
            public void onSelected(String key_word, String latitude, String longitude, String type, String query_type) {
                // Stores the chosen filters; queryParkSeatSellOrBuyInfo reads these fields, not
                // the callback's arguments.
                SeatSellFragment.this.key_word = key_word;
                SeatSellFragment.this.latitude = latitude;
                SeatSellFragment.this.longitude = longitude;
                SeatSellFragment.this.type = type;
                SeatSellFragment.this.query_type = query_type;
                // Jumps to the top and enters the refreshing state, which reloads from offset 0
                // with the new filters; the reload is skipped while a request is pending, because
                // the refresh listener checks for the idle state.
                vLvShareParking.getRefreshableView().setSelection(0);
                vLvShareParking.setRefreshing(false);
            }
        });
        mSellSeatConnect.initTitle(activity, R.id.seat_sell_title);
        ShareParkingTitle mShareParkingTitle = new ShareParkingTitle(activity, null, R.id.seat_sell_title, true);
        mShareParkingTitle.setInitialization();
        mShareParkingTitle.getTxtTitle().setText("车位信息");
        mShareParkingTitle.getBtnFunction().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_release, 0, 0, 0);
        mShareParkingTitle.getBtnFunction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Publishing a sell listing needs a logged-in user, otherwise the login screen
                // opens instead; the extra value 1 picks the sell form, and the buy button below
                // passes 2.
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PublishSeatInfoActivity.class);
                    intent.putExtra("select_seat_tag", 1);
                    startActivity(intent);
                }
            }
        });
        mShareParkingTitle.getImgReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the slide-out layer, closes the drawer, restores the default filters and
                // the drawer's label texts, then reloads the first page; unlike the
                // pull-to-refresh path, this call does not check for the idle state.
                mSellSeatConnect.toggle();
                mSeatSellLabelMultiDrawer.hide();
                setInitLabel(true);
                queryParkSeatSellOrBuyInfo();
            }
        });
        vTvSearch.setOnClickListener(new View.OnClickListener() {// 卖车位 或 买车位信息查询
            @Override
            public void onClick(View view) {
                startActivity(new Intent(activity, SearchSellOrBuySeatActivity.class));
            }
        });
        tv_sell.setOnClickListener(new View.OnClickListener() {// 发布卖车位
            @Override
            public void onClick(View view) {
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PublishSeatInfoActivity.class);
                    intent.putExtra("select_seat_tag", 1);
                    startActivity(intent);
                }
            }
        });
        tv_buy.setOnClickListener(new View.OnClickListener() {// 发布买车位
            @Override
            public void onClick(View view) {
                // Opens the buy form (tag 2) with no logged-in check, unlike the sell button.
                startActivity(new Intent(activity, PublishSeatInfoActivity.class).putExtra("select_seat_tag", 2));
            }
        });
        mMyViewPagerAdapter = new MyViewPagerAdapter(activity);
        vVpAd.setAdapter(mMyViewPagerAdapter);
        mSellListAdapter = new SellListsAdapter(activity, SeatSellFragment.this);
        ListView mListView = vLvShareParking.getRefreshableView();
        // The footer is added before setAdapter and stays attached; only its inner vLlLoadingMore
        // view changes, shown when a load-more starts and hidden again in every list response.
        View footerView = inflater.inflate(R.layout.loading_more, mListView, false);
        vLlLoadingMore = footerView.findViewById(R.id.vLlLoadingMore);
        mListView.addFooterView(footerView);
        mListView.setAdapter(mSellListAdapter);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {// 卖车位信息列表
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
        vLvShareParking.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Ignored unless idle, so a pull during a load-more or another refresh does not
                // send a second request.
                if (mRefreshType == 2) {
                    queryParkSeatSellOrBuyInfo();
                }
            }
        });
        vLvShareParking.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (mRefreshType == 2) {
                    vLlLoadingMore.setVisibility(View.VISIBLE);
                    // Passes the adapter's current row count as count_id, so with 20 rows shown
                    // the request carries "20" together with MAXCOUNT as the page size.
                    queryParkSeatSellOrBuyInfo(1,String.valueOf(mSellListAdapter.getCount()));
                }
            }
        });
        return rootView;
    }

    /**
     * 通知主界面修改Title_部分显示
     */
    private void postEventTitleFun() {
        // Posted each time the fragment becomes visible; the event carries code 1 and a title
        // model built from an empty string, 0 and null.
        EventBus.getDefault().post(new AllEvents(1, new OnTitleModel("", 0, null)));
    }

    @Override
    protected void onInitedVisible() {
        super.onInitedVisible();
        postEventTitleFun();
    }

    @Override
    protected void initData() {
        // Entering the refreshing state runs the refresh listener, which sends the first list
        // query because mRefreshType is idle; the topic banners are requested next.
        vLvShareParking.setRefreshing(false);
        queryTopicInfo();
    }

    protected void initData(Bundle savedInstanceState) {

    }



    private void setInitLabel() {
        setInitLabel(false);
    }

    /**
     * Resets the filters to no keyword, no coordinates, type 0 and query type 1; passing true also
     * resets the drawer's two label texts, so the drawer must already be created.
     */
    private void setInitLabel(boolean isSetLabelText) {
        key_word = "";
        latitude = "";
        longitude = "";
        type = String.valueOf(0);
        query_type = String.valueOf(1);
        if (isSetLabelText) {
            mSeatSellLabelMultiDrawer.setvTvLabel1(String.valueOf(0));
            mSeatSellLabelMultiDrawer.setvTvLabel2(1);
        }
    }

    /**
     * 刷新卖车位或买车位信息列表
     */
    private void queryParkSeatSellOrBuyInfo() {
        // A refresh always starts at offset "0", and its response replaces the whole list.
        queryParkSeatSellOrBuyInfo(0, "0");
    }

    /**
     * 获取卖车位或买车位信息列表
     */
    private void queryParkSeatSellOrBuyInfo(int refreshType, String count_id) {
        // Set before the request so the callback knows whether to replace or append rows; the
        // listeners treat any value other than 2 as busy.
        mRefreshType = refreshType;
        // The filter strings become integers here; the defaults "0" and "1" give type 0 and
        // query_type 1.
        int type = Integer.valueOf(this.type);
        // num_id is always sent empty from this screen.
        String num_id = "";
        String count = String.valueOf(MAXCOUNT);
        String longitude = this.longitude;
        String latitude = this.latitude;
        int query_type = Integer.valueOf(this.query_type);
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object object, int action) {
                if (isSuccess) {
                    List<SellOrBuyInfoModel> data = (List<SellOrBuyInfoModel>) object;
                    // A successful response with no list is handled as an empty list.
                    if (data == null) {
                        data = new ArrayList<SellOrBuyInfoModel>();
                    }
                    // A null or empty load-more response leaves the current rows in place, while a
                    // refresh that returns nothing clears the list.
                    if (mRefreshType == 0 || !data.isEmpty()) {
                        if (mRefreshType == 0) {
                            // Keeps its own copy, so later addAll calls on this list leave the
                            // list object given to setData unchanged; this list and the adapter
                            // must keep the same length and order for click to pick the right
                            // phone number.
                            mSellOrBuyLists = new ArrayList<SellOrBuyInfoModel>(data);
                            mSellListAdapter.setData(data);
                        } else {
                            mSellOrBuyLists.addAll(data);
                            mSellListAdapter.addData(data);
                        }
                        mSellListAdapter.notifyDataSetChanged();
                    }
                } else {
                    // On failure the object is shown as a message string, and the rows already
                    // loaded stay.
                    Toast.makeText(activity, (String) object, Toast.LENGTH_SHORT).show();
                }
                // Runs on success and failure alike: it ends the pull animation, returns to idle
                // so new requests are accepted, and hides the loading footer.
                vLvShareParking.onRefreshComplete();
                mRefreshType = 2;
                vLlLoadingMore.setVisibility(View.INVISIBLE);
            }
        };
        ShareParkingFunction.queryParkSeatSellOrBuyInfo(false, activity, type, num_id, count_id, count, latitude, longitude, query_type, callback);
    }

    /**
     * 获取专题
     */
    private void queryTopicInfo() {
        RequestCallback callback = new RequestCallback() {
            @Override
            public void onResult(boolean isSuccess, Object object, int action) {
                if (isSuccess) {
                    // A null list on success still reaches setData, which then builds the single
                    // placeholder page.
                    List<TopicModel> data = (List<TopicModel>) object;
                    mMyViewPagerAdapter.setData(data);
                    mMyViewPagerAdapter.notifyDataSetChanged();
                } else {
                    // A failure also shows the single placeholder page instead of keeping the old
                    // banners.
                    mMyViewPagerAdapter.setData(null);
                    mMyViewPagerAdapter.notifyDataSetChanged();
                }
            }
        };
        String account = "";
        String com_id = "3";
        String s_time = "";
        String e_time = "";
        String p_type = "0";
        String count = "6";
        // The query sends fixed string parameters; its result replaces every carousel page.
        ShareParkingFunction.QueryTopicInfo(activity, account, com_id, s_time, e_time, p_type, count, callback);
    }

    @Override
    public void click(View v) {
        // Expects the clicked view's tag to be an Integer row index into mSellOrBuyLists.
        int position = (int) v.getTag();
        // With no rows there is nothing to call, so the click is ignored.
        if (mSellOrBuyLists == null || mSellOrBuyLists.isEmpty()) {
            return;
        }
        String phone = mSellOrBuyLists.get(position).getMobile();
        ((BaseActivity)getActivity()).callPhone(phone);
    }

    @Override
    public void onEventMainThread(AllEvents event) {

    }

    /**
     * 界面--轮换图的数据源
     */
    public class MyViewPagerAdapter extends PagerAdapter {
        /**
         * Holds one view per page; the pages are inflated in setData and reused by
         * instantiateItem, so the same view object is added to and removed from the pager.
         */
        private List<View> mListViews = new ArrayList<View>();
        private LayoutInflater mInflater;
        private Context context;
        private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();

        public MyViewPagerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            this.context = context;
            // Starts with the single placeholder page, so the pager has a page before any topics
            // load.
            setData(null);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mListViews and is added back when that page is
            // instantiated again.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = mListViews.get(position);
            // A null tag marks the placeholder page built when there are no topics.
            TopicModel model = (TopicModel) view.getTag();
            final ImageView vIv = (ImageView) view.findViewById(R.id.vIvImg);
            if (model != null) {
                String httpImage = CommUtils.getHttpImage(model.getYun_name());
                ImageLoader.getInstance().displayImage(httpImage, vIv, options);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the model from the clicked page's tag; only the special values "1"
                        // and "3" open the topic page in HtmlActivity, and any other value does
                        // nothing.
                        TopicModel model = (TopicModel) v.getTag();
                        if (model == null || model.getSpecial() == null) {
                            return;
                        }
                        String type = model.getSpecial();
                        if (type.equals("1") || type.equals("3")) {
                            Intent intent = new Intent(context, HtmlActivity.class);
                            intent.putExtra("tag_title", "停车专题");
                            intent.putExtra("tag_url", model.getUrl());
                            intent.putExtra("tag_image_url", CommUtils.getHttpImage(model.getYun_name()));
                            context.startActivity(intent);
                        }
                    }
                });
            } else {
                // The placeholder page loads a fixed drawable resource through the image loader.
                ImageLoader.getInstance().displayImage("drawable://2131100381", vIv, options);
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        /**
         * Rebuilds every page from scratch, making one tagged view per topic, or one untagged
         * placeholder view when data is null or empty, so getCount is never 0.
         */
        public void setData(List<TopicModel> data) {
            mListViews.clear();
            if (data != null && !data.isEmpty()) {
                for (TopicModel model : data) {
                    View view = mInflater.inflate(R.layout.item_view_pager_topic, null);
                    view.setTag(model);
                    mListViews.add(view);
                }
            } else {
                View view = mInflater.inflate(R.layout.item_view_pager_topic, null);
                mListViews.add(view);
            }
        }

        /**
         * 始终返回 POSITION_NONE，使 notifyDataSetChanged 后重新创建所有页面
         */
        public int getItemPosition(Object object) {
            return POSITION_NONE;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page is its own key, because instantiateItem returns the page view itself.
            return view == object;
        }
    }
}
