/*
 * Shows a screen of parking spaces for rent: a banner pager of up to 6 topics, loaded once in
 * initData, above a pull-to-refresh list of rental listings fetched 20 at a time with the filter
 * fields held on the fragment. The filter drawer writes its choice back into those fields and
 * starts a refresh. mRefreshType gates the list requests: the pull and last-item listeners query
 * only when it is 2 (idle), querySeatRentalInfo sets it to 0 or 1, and the callback sets it back
 * to 2. Each list request therefore waits for the one before it to finish.
 */
package com.lanlatro.epark.wuzhong.ui.shareparking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.ShareParkingAdapter;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.OnTitleModel;
import com.lanlatro.epark.wuzhong.model.SeatRentalInfo;
import com.lanlatro.epark.wuzhong.model.TopicModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.tool.DisplayImageOption;
import com.lanlatro.epark.wuzhong.ui.BaseFragment;
import com.lanlatro.epark.wuzhong.ui.HtmlActivity;
import com.lanlatro.epark.wuzhong.ui.shortshareparking.PubParkingPlaceActivity;
import com.lanlatro.epark.wuzhong.ui.user.LoginActivity;
import com.lanlatro.epark.wuzhong.widget.ExpansionFrame;
import com.lanlatro.epark.wuzhong.widget.ShareParkingTitle;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class ShareHomeFragment extends BaseFragment {
    /**
     * Page size, sent as curpage_counts with each listing request; load-more then asks from the
     * current item count.
     */
    private static final int MAXCOUNT = 20;

    private ExpansionFrame vEfConnect;
    private PullToRefreshListView vLvShareParking;
    private View vLlLoadingMore;

    // 0: 刷新, 1: 加载更多, 2: 空闲
    private int mRefreshType;

    private ShareParkingAdapter mShareParkingAdapter;
    private MyViewPagerAdapter mMyViewPagerAdapter;

    /**
     * Filter fields sent with every listing query; setInitLabel resets them to empty strings with
     * query_type "1", and the drawer's onSelected overwrites all six.
     */
    private String key_word;
    private String latitude;
    private String longitude;
    private String price_min;
    private String price_max;
    private String query_type;

    private LabelMultiDrawer mLabelMultiDrawer; // 条件筛选

    @SuppressWarnings("deprecation")
    @Override
    protected View initView(LayoutInflater inflater, ViewGroup container, Bundle mSavedInstanceState) {
        View root = inflater.inflate(R.layout.activity_share_home, container, false);

        vEfConnect = (ExpansionFrame) root.findViewById(R.id.vEfConnect);

        View vTvSearch = root.findViewById(R.id.vTvSearch);
        View vTvRent = root.findViewById(R.id.vTvRent);
        View vTvWanted = root.findViewById(R.id.vTvWanted);

        ViewPager vVpAd = (ViewPager) root.findViewById(R.id.vVpAd);
        vLvShareParking = (PullToRefreshListView) root.findViewById(R.id.vLvShareParking);

        // Start idle so that the first setRefreshing call (from initData or the drawer) is allowed
        // to send a query.
        mRefreshType = 2;

        // 条件筛选
        setInitLabel();
        // The no-argument setInitLabel just above runs before the drawer exists, so it passes
        // false; with true it would call into mLabelMultiDrawer while that field is still null.
        // The drawer therefore starts from the reset defaults rather than nulls.
        mLabelMultiDrawer = new LabelMultiDrawer(activity, root);
        mLabelMultiDrawer.setInitialization(key_word, latitude, longitude, price_min, price_max, query_type);
        mLabelMultiDrawer.setOnLabelMultiTListener(new LabelMultiDrawer.LabelMultiTListener() {
            @Override
            public void onSelected(String key_word, String latitude, String longitude, String price_min, String price_max, String query_type) {
                ShareHomeFragment.this.key_word = key_word;
                ShareHomeFragment.this.latitude = latitude;
                ShareHomeFragment.this.longitude = longitude;
                ShareHomeFragment.this.price_min = price_min;
                ShareHomeFragment.this.price_max = price_max;
                ShareHomeFragment.this.query_type = query_type;

                // 刷新数据
                vLvShareParking.getRefreshableView().setSelection(0);  //滚至顶部
                // Putting the list into its refreshing state calls the OnRefreshListener
                // registered below, so the actual reload of page zero with the new filters happens
                // there, and only if no request is running.
                vLvShareParking.setRefreshing(false);
            }
        });

        vEfConnect.initTitle(activity, R.id.title);
        ShareParkingTitle title = new ShareParkingTitle(activity, null, R.id.title, true);
        title.setInitialization();
        title.getTxtTitle().setText("车位出租");
        title.getBtnFunction().setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_release, 0, 0, 0);
        // Same gate as the rent button: with no cached user it opens login, otherwise the publish
        // screen with selected_fragment_tag 2.
        title.getBtnFunction().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PubParkingPlaceActivity.class);
                    intent.putExtra("selected_fragment_tag", 2);
                    startActivity(intent);
                }
            }
        });
        // Toggles the expansion frame, hides the drawer, resets the filters and the drawer's
        // labels, then reloads page zero directly, without the idle check the list listeners use.
        title.getImgReturn().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                vEfConnect.toggle();
                mLabelMultiDrawer.hide();
                setInitLabel(true);
                querySeatRentalInfo();
            }
        });

        //点击搜索进入搜索页
        vTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(activity, SearchRentActivity.class);
                startActivity(intent);
            }
        });

        //点击出租车位,未登录进入登录页
        vTvRent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Cache.getUser() == null) {
                    Intent intent = new Intent(activity, LoginActivity.class);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(activity, PubParkingPlaceActivity.class);
                    intent.putExtra("selected_fragment_tag", 2);
                    startActivity(intent);
                }
            }
        });

        //点击寻求车位进入求租列表
        vTvWanted.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The RentalType extra is 2 here, while the publish screen gets
                // selected_fragment_tag 2.
                startActivity(new Intent(activity, SeatRentalActivity.class).putExtra("RentalType", 2));
            }
        });

        //车位专题
        mMyViewPagerAdapter = new MyViewPagerAdapter(activity);
        // The adapter already holds one placeholder page, because its constructor calls
        // setData(null); queryTopicInfo later replaces the pages.
        vVpAd.setAdapter(mMyViewPagerAdapter);

        //车位出租列表
        mShareParkingAdapter = new ShareParkingAdapter(activity);
        final ListView vLvShareParkingView = vLvShareParking.getRefreshableView();
        View vLayView = inflater.inflate(R.layout.loading_more, vLvShareParkingView, false);
        vLlLoadingMore = vLayView.findViewById(R.id.vLlLoadingMore);
        // The footer is added before setAdapter, which older ListView versions require. It also
        // takes a position in the list, which is why the click handler checks for a null item.
        vLvShareParkingView.addFooterView(vLayView);
        vLvShareParkingView.setAdapter(mShareParkingAdapter);

        //item选中,进入出租详情
        vLvShareParkingView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clicks are ignored while vEfConnect.isMove() is true. Otherwise the detail
                // screen opens only after the frame's hide animation ends, carrying the listing as
                // the seatrentalinfo extra.
                if (!vEfConnect.isMove()) {
                    final SeatRentalInfo seatRentalInfo = (SeatRentalInfo) parent.getAdapter().getItem(position);
                    // A tap on the loading footer gives null from the wrapping adapter, so it is
                    // ignored.
                    if (seatRentalInfo == null) {
                        return;
                    }
                    vEfConnect.animHide(new AnimatorListenerAdapter() {
                        @Override
                        public void onAnimationEnd(Animator animation) {
                            super.onAnimationEnd(animation);
                            startActivity(new Intent(activity, RentalDetailsActivity.class).putExtra("seatrentalinfo", seatRentalInfo));
                        }
                    });
                }
            }
        });

        //下拉刷新
        vLvShareParking.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A pull made while a request is running is dropped; the running request's
                // callback ends the refresh animation.
                if (mRefreshType == 2) {
                    querySeatRentalInfo();
                }
            }
        });

        //上拉加载更多
        vLvShareParking.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                if (mRefreshType == 2) {
                    vLlLoadingMore.setVisibility(View.VISIBLE);
                    // The offset is the number of items already loaded: with 20 shown, the next
                    // request starts at index 20 and its results are appended (type 1). The footer
                    // stays visible until the callback hides it.
                    querySeatRentalInfo(1, String.valueOf(mShareParkingAdapter.getCount()));
                }
            }
        });
        return root;
    }

    //加载数据
    @Override
    protected void initData() {
        // The listing load runs through the refresh listener, so it is subject to the idle check;
        // the topic load runs on its own.
        vLvShareParking.setRefreshing(false);
        queryTopicInfo();
    }

    @Override
    protected void initData(Bundle mSavedInstanceState) {
    }

    @Override
    public void onEventMainThread(AllEvents allEvents) {
    }

    //发布一个Event头部几个功能键
    private void postEventTitleFun() {
        // Posts event type 1 with an empty OnTitleModel on the default bus; onInitedVisible calls
        // this each time the fragment becomes visible after initialisation.
        EventBus.getDefault().post(new AllEvents(1, new OnTitleModel("", 0, null)));
    }

    @Override
    protected void onInitedVisible() {
        super.onInitedVisible();

        postEventTitleFun();
    }

    private void setInitLabel() {
        setInitLabel(false);
    }

    /**
     * With initTxt true the reset values are also pushed into the drawer labels, so label 2
     * becomes "," (two empty prices joined by a comma) and label 3 becomes 1, matching query_type
     * "1". This needs mLabelMultiDrawer to exist already.
     */
    private void setInitLabel(boolean initTxt) {
        key_word = "";
        latitude = "";
        longitude = "";
        price_min = "";
        price_max = "";
        query_type = String.valueOf(1);

        if (initTxt) {
            mLabelMultiDrawer.setvTvLabel1(key_word);
            mLabelMultiDrawer.setvTvLabel2(price_min + "," + price_max);
            mLabelMultiDrawer.setvTvLabel3(1);
        }
    }

    /**
     * A full reload: type 0 replaces the adapter's data, starting from index 0.
     */
    private void querySeatRentalInfo() {
        querySeatRentalInfo(0, "0");
    }

    /**
     * Setting mRefreshType before the request makes the listeners see the list as busy until the
     * callback runs. busi_type is fixed at "1" and order is empty.
     */
    private void querySeatRentalInfo(final int type, String startIndex) {
        mRefreshType = type;

        String busi_type = String.valueOf(1);
        String order = "";
        String _longitude = longitude;
        String _latitude = latitude;
        String curpage_counts = String.valueOf(MAXCOUNT);
        ShareParkingFunction.QuerySeatRentalInfo(activity, busi_type, "1", query_type, order, key_word, price_max,
                price_min, _longitude, _latitude, startIndex, curpage_counts, new RequestCallback() {
                    @Override
                    public void onResult(boolean success, Object result, int ex_code) {
                        if (success) {
                            List<SeatRentalInfo> slist = (List<SeatRentalInfo>) result;
                            // The branch reads the field rather than the type parameter; since the
                            // listeners send nothing while busy, the field still holds this
                            // request's type.
                            if (mRefreshType == 0) {
                                mShareParkingAdapter.setData(slist);
                            } else {
                                mShareParkingAdapter.addData(slist);
                            }
                            mShareParkingAdapter.notifyDataSetChanged();
                        } else {
                            // On failure, result is treated as a message string and shown as a
                            // toast.
                            Toast.makeText(activity, (String) result, Toast.LENGTH_SHORT).show();
                            Log.d("123", "txt=: " + result.toString());
                        }
                        // These steps run on success and on failure alike; if mRefreshType stayed
                        // at 0 or 1, no later pull or load-more would ever send a request.
                        vLvShareParking.onRefreshComplete();
                        mRefreshType = 2;
                        vLlLoadingMore.setVisibility(View.INVISIBLE);
                    }
                });
    }

    /**
     * Fetches the first 6 topics (busi_type "3", start "0") for the banner pager.
     */
    private void queryTopicInfo() {
        String paging = "";
        String busi_type = "3";
        String id_struct = "";
        String condition = "";
        String startIndex = "0";
        String curpage_counts = "6";
        ShareParkingFunction.QueryTopicInfo(activity, paging, busi_type, id_struct, condition, startIndex, curpage_counts,
                new RequestCallback() {
                    @Override
                    public void onResult(boolean success, Object result, int ex_code) {
                        if (success) {
                            List<TopicModel> slist = (List<TopicModel>) result;
                            mMyViewPagerAdapter.setData(slist);
                            mMyViewPagerAdapter.notifyDataSetChanged();
                        } else {
                            // On failure setData(null) leaves a single placeholder page, so the
                            // pager is never empty.
                            mMyViewPagerAdapter.setData(null);
                            mMyViewPagerAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Builds one view per topic in setData, with the TopicModel kept as the view's tag, and reuses
     * those views in instantiateItem. A page's position is its index in mListViews.
     */
    public class MyViewPagerAdapter extends PagerAdapter {

        private List<View> mListViews = new ArrayList<View>();

        private LayoutInflater mInflater;

        private Context context;

        private final DisplayImageOptions options = DisplayImageOption.getHttpBuilder(R.drawable.park_img_none1).build();


        public MyViewPagerAdapter(Context context) {
            mInflater = LayoutInflater.from(context);
            this.context = context;
            setData(null);
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Only detaches the view; it stays in mListViews so it can be added again if the pager
            // returns to that page.
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // The views are built ahead of time, so this step only binds the image and the click
            // handler before attaching the view.
            View view = mListViews.get(position);

            TopicModel topicModel = (TopicModel) view.getTag();

            ImageView vIvImg = (ImageView) view.findViewById(R.id.vIvImg);
            if (topicModel != null) {
                ImageLoader.getInstance().displayImage(CommUtils.getHttpImage(topicModel.getYun_name()), vIvImg, this.options);

                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The model is read back from the clicked view's tag, the same one set in
                        // setData.
                        TopicModel model = (TopicModel) v.getTag();

                        if (model != null && model.getSpecial() != null) {
                            String special = model.getSpecial();
                            // Only special values "1", "3" and "4" open the topic URL in
                            // HtmlActivity; any other value, or a null one, does nothing on click.
                            if (special.equals("1") || special.equals("3") || special.equals("4")) {
                                Intent intent = new Intent(context, HtmlActivity.class);
                                intent.putExtra("tag_title", "停车专题");
                                intent.putExtra("tag_url", model.getUrl());
                                intent.putExtra("tag_image_url", CommUtils.getHttpImage(model.getYun_name()));
                                context.startActivity(intent);
                            }
                        }
                    }
                });
            } else {
                // The placeholder page has no tag, so it gets a fixed image and no click listener.
                ImageLoader.getInstance().displayImage("drawable://2131100381", vIvImg, this.options);
            }
            container.addView(view);
            return view;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager drop and rebuild every page on notifyDataSetChanged,
            // which is needed because setData replaces all the views.
            return POSITION_NONE;
        }

        @Override
        public int getCount() {
            return mListViews.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        /**
         * Clears and rebuilds the page views: 6 topics give 6 tagged pages, while null or an empty
         * list gives one untagged placeholder, so getCount is always at least 1.
         */
        public void setData(List<TopicModel> slist) {
            mListViews.clear();
            if (slist != null && slist.isEmpty() == false) {
                for (TopicModel topicModel : slist) {
                    View view = mInflater.inflate(R.layout.item_view_pager_topic, null);
                    view.setTag(topicModel);
                    mListViews.add(view);
                }
            } else {
                View view = mInflater.inflate(R.layout.item_view_pager_topic, null);
                mListViews.add(view);
            }
        }
    }
}
