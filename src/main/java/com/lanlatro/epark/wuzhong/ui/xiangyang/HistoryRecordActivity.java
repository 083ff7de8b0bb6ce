/*
 * Shows one of several record lists, chosen by the LIST_TYPE intent extra: refunds, coupons,
 * report records, invoice history, regions, news notices or visitor check-ins. getAdapterInstance,
 * connectToServer and onItemClick all branch on the mTag value that parserIntent reads from the
 * intent. Each type picks its adapter and title and sends its own request. Each request callback
 * ends the pull-to-refresh, fills or extends the adapter and calls updateUI. A row click opens
 * coupon details, returns a region to the caller or opens a notice in HtmlTagActivity. Paging uses
 * the base class's maxId for coupons and check-ins, and mReportPage for report records.
 */
package com.lanlatro.epark.wuzhong.ui.xiangyang;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.lanlatro.epark.wuzhong.Cache;
import com.lanlatro.epark.wuzhong.function.CouponFunction;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.function.ShareParkingFunction;
import com.lanlatro.epark.wuzhong.function.ShortShareFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.BaseModel;
import com.lanlatro.epark.wuzhong.model.ComplaintsModel;
import com.lanlatro.epark.wuzhong.model.CouponModel;
import com.lanlatro.epark.wuzhong.model.NewsModel;
import com.lanlatro.epark.wuzhong.model.SelectLocationModel;
import com.lanlatro.epark.wuzhong.model.UserModel;
import com.lanlatro.epark.wuzhong.ui.ListBaseActivity;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.CheckInHistoryAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.CouponsAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.InvoiceHistoryAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.NewsAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.RefundRecordAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.RegionsAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.adapter.ReportAdapter;
import com.lanlatro.epark.wuzhong.ui.xiangyang.fragment.RefundFragment;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 记录列表页：退款、优惠券、历史记录、开票历史、区域、公告、访客登记
 *
 */
public class HistoryRecordActivity extends ListBaseActivity {

    /**
     * Decides the adapter, title, loader and click action; the default here is replaced in
     * parserIntent.
     */
    private int mTag = ListType.TYPE_REFUND;

    /** Last page of report records shown in the list. */
    private int mReportPage = 1;

    /**
     * Values for the LIST_TYPE extra; a caller puts one of them in the intent to choose which list
     * this screen shows.
     */
    public interface ListType {
        int TYPE_REFUND = 1;
        int TYPE_COUPONS = 2;
        int TYPE_REPORT_RECORD = 3;
        int TYPE_INVOICE_HISTORY = 4;
        int TYPE_REGION_LIST = 5;
        int TYPE_NEWS_LIST = 6;
        int TYPE_CHECK_IN_HISTORY = 7;
    }

    public static final String LIST_TYPE = "list_type";

    @Override
    protected void parserIntent() {
        // A missing extra gives -1, which matches no ListType value, so no adapter is created and
        // connectToServer sends no request.
        mTag = getIntent().getIntExtra(LIST_TYPE, -1);
        mHasHeader = false;
        mHasFooter = true;
    }

    @Override
    protected void setTitleInfo() {

    }

    @Override
    protected void updateHeaderSearchText() {

    }

    @Override
    protected void getAdapterInstance() {
        // The adapter and title are set together for each type; later casts such as
        // (CouponsAdapter) mAdapter rely on this branch having created that exact adapter class.
        if (mTag == ListType.TYPE_REFUND) {
            mAdapter = new RefundRecordAdapter();
            mTitle.getTxtTitle().setText("退款记录");
        } else if (mTag == ListType.TYPE_COUPONS) {
            mAdapter = new CouponsAdapter();
            mTitle.getTxtTitle().setText("我的优惠券");
        }else if (mTag == ListType.TYPE_REPORT_RECORD) {
            mAdapter = new ReportAdapter();
            mTitle.getTxtTitle().setText("历史记录");
        }else if (mTag == ListType.TYPE_INVOICE_HISTORY) {
            mAdapter = new InvoiceHistoryAdapter();
            mTitle.getTxtTitle().setText("开票历史");
        }else if (mTag == ListType.TYPE_REGION_LIST) {
            mAdapter = new RegionsAdapter();
            mTitle.getTxtTitle().setText("选择区域");
        }else if (mTag == ListType.TYPE_NEWS_LIST) {
            mAdapter = new NewsAdapter();
            mTitle.getTxtTitle().setText("用户公告");
        }else if (mTag == ListType.TYPE_CHECK_IN_HISTORY){
            mAdapter = new CheckInHistoryAdapter();
            mTitle.getTxtTitle().setText("访客登记");
        }
    }

    /**
     * Sends the load for mTag. Only the coupon, report and check-in loaders receive type, so the
     * other loaders send the same fixed request on refresh and on load-more.
     */
    @Override
    protected void connectToServer(int type) {
        // For TYPE_INVOICE_HISTORY nothing calls hidePrompt afterwards, so the prompt stays up.
        showPrompt("正在加载中...");
        if (mTag == ListType.TYPE_REFUND) {
            getRefundRecord();
        } else if (mTag == ListType.TYPE_COUPONS) {
            getCouponLists(type);
        }else if (mTag == ListType.TYPE_REPORT_RECORD){
            // type 0 asks for the first page, and any other value asks for the next page.
            getReportRecord(type);
        }else if (mTag == ListType.TYPE_INVOICE_HISTORY){
            getInvoiceHistory();
        }else if (mTag == ListType.TYPE_REGION_LIST){
            queryRegionsByCity();
        }else if (mTag == ListType.TYPE_NEWS_LIST) {
            getNesList();
        }else if (mTag == ListType.TYPE_CHECK_IN_HISTORY){
            getCheckHistory(type);
        }
    }

    /**
     * 退款记录：本人以退款申请类型提交的意见反馈（81706002）
     */
    private void getRefundRecord() {
        // Without a cached user it returns before any request, leaving the list as it was.
        UserModel user = Cache.getUser();
        if (user == null) {
            return;
        }
        // Blank strings leave the other query fields empty. The request is keyed by the user's
        // phone and the refund feedback type, with fixed "0" and "20" arguments, so each result
        // replaces the adapter rows.
        ShortShareFunction.SysQuerySuggest(this, "", "", "", "", "", "", "", "", "", "", user.getPhone(),
                RefundFragment.FEEDBACK_TYPE_REFUND, "0", "20", new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int type) {
                hidePrompt();
                mListView.onRefreshComplete();
                if (success) {
                    List<ComplaintsModel> result = (List<ComplaintsModel>) object;
                    ((RefundRecordAdapter) mAdapter).setDatas(result);
                    // The no-data view appears for a null or empty list, after setDatas has
                    // already been given that same list.
                    if (result == null || result.size() == 0) {
                        no_data_container.setVisibility(View.VISIBLE);
                    }
                } else {
                    // On failure the callback object's text is what the toast shows.
                    Toast.makeText(HistoryRecordActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                }
                updateUI();
            }
        });
    }

    /**
     * Loads visitor check-in records for the cached member; type 0 is a refresh and any other
     * value is a load-more.
     */
    private void getCheckHistory(final int type) {
        UserModel user = Cache.getUser();
        if (user == null) {
            return;
        }
        // maxId is 0 after a refresh and grows by 20 per load-more, so this asks for page 1, 2, ...
        ShareParkingFunction.getCheckInHistory(this, user.getMemberId(), (maxId / MAX_COUNT + 1) + "", "20", new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int statusCode) {
                hidePrompt();
                if (HistoryRecordActivity.this == null) return;
                mListView.onRefreshComplete();
                if (success) {
                    BaseModel temp = (BaseModel) object;
                    if(temp != null && temp.getData() != null) {
                        List checkHistoryModel = temp.getData().getRecords();
                        // Branch order matters. On load-more, any non-null list is appended, even
                        // an empty one. On refresh, a non-empty list replaces the rows, while an
                        // empty one shows the toast and the no-data view. A null list or null data
                        // changes nothing but still reaches updateUI.
                        if (checkHistoryModel != null && type != 0) {
                            ((CheckInHistoryAdapter) mAdapter).addDatas(checkHistoryModel);
                        } else if (checkHistoryModel != null && checkHistoryModel.size() > 0) {
                            ((CheckInHistoryAdapter) mAdapter).setDatas(checkHistoryModel);
                        } else if (checkHistoryModel != null && checkHistoryModel.size() == 0) {
                            Toast.makeText(HistoryRecordActivity.this, "暂无访客登记记录！", Toast.LENGTH_SHORT).show();
                            no_data_container.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    Toast.makeText(HistoryRecordActivity.this, "获取访客登记记录失败!", Toast.LENGTH_SHORT).show();
                }
                updateUI();
            }
        });
    }

    /**
     * Sends fixed arguments "8", "1" and a page length of 20, so refresh and load-more both send
     * the same request.
     */
    private void getNesList() {
        String pageLength = "20";
        ShareParkingFunction.queryNews(this, "8", "1",
                pageLength, new RequestCallback() {
                    @Override
                    public void onResult(boolean success, Object object, int type) {
                        hidePrompt();
                        if (HistoryRecordActivity.this == null) return;
                        mListView.onRefreshComplete();

                        if (success) {
                            List<NewsModel> result = (List<NewsModel>) object;
                            // A non-empty list is sorted newest first before it replaces the rows;
                            // an empty list only shows a toast and leaves the current rows in
                            // place.
                            if (result != null && result.size() > 0) {
                                Collections.sort(result, new NewsOrder());
                                ((NewsAdapter)mAdapter).setDatas(result);
                            } else if (result != null && result.size() == 0){
                                Toast.makeText(HistoryRecordActivity.this, "暂无最新资讯！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(HistoryRecordActivity.this, "获取最新资讯失败!", Toast.LENGTH_SHORT).show();
                        }
                        updateUI();
                    }
                });
    }

    /**
     * 按发布时间由新到旧排序
     */
    private class NewsOrder implements Comparator<NewsModel> {
        /**
         * Reverses the natural time order: inputtime 200 against 100 gives -1, so the notice with
         * 200 sorts first, and equal times give 0.
         */
        @Override
        public int compare(NewsModel newsModel, NewsModel newsModel1) {
            int flag = newsModel.getInputtime() > newsModel1.getInputtime() ? -1 : 1;
            if (newsModel.getInputtime() == newsModel1.getInputtime()) {
                flag = 0;
            }
            return flag;
        }
    }


    /**
     * 获取优惠券
     *
     * @param type 0 为首次加载，其他为加载更多
     */
    private void getCouponLists(final int type) {
        String phone = Cache.getUser().getPhone();
        // The base class's maxId is sent as the paging argument, with a page size of 20.
        CouponFunction.getCouponLists(this, phone, 0, maxId + "", "20", new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int statusCode) {
                if (HistoryRecordActivity.this == null) return;
                mListView.onRefreshComplete();
                hidePrompt();
                if (success) {
                    List<CouponModel> result = (List<CouponModel>) object;
                    // A null or empty result clears haveData. It then shows the no-data view and a
                    // toast on the first load, or a no-more toast on load-more. The list is still
                    // passed to setDatas or addDatas below.
                    if (result == null || result.size() == 0) {
                        if (type == 0) {
                            no_data_container.setVisibility(View.VISIBLE);
                            Toast.makeText(HistoryRecordActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HistoryRecordActivity.this, "无更多数据", Toast.LENGTH_SHORT).show();
                        }
                        haveData = false;
                    }
                    if (type == 0) {
                        ((CouponsAdapter) mAdapter).setDatas(result);
                    } else {
                        ((CouponsAdapter) mAdapter).addDatas(result);
                    }
                } else {
                    Toast.makeText(HistoryRecordActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                }
                updateUI();
            }
        });
    }

    private void getInvoiceHistory() {

    }

    /**
     * Requests report records for the member with blank order, plate and date filters. reqPage is
     * 1 on refresh and otherwise one past mReportPage, so with mReportPage at 3 a load-more asks
     * for page 4.
     */
    private void getReportRecord(final int type) {
        UserModel user = Cache.getUser();
        if (user == null) return;
        String user_id = user.getMemberId();
        String order_by = "";
        final int reqPage = type == 0 ? 1 : mReportPage + 1;
        String page = reqPage + "";
        String plate = "";
        String start_date = "";
        String end_date = "";
        showPrompt("");
        ShareParkingFunction.queryReportRecord(HistoryRecordActivity.this, start_date, end_date, user_id, page,
                order_by, "20", plate, new RequestCallback() {
                    @Override
                    public void onResult(boolean success, Object object, int statusCode) {
                        if (HistoryRecordActivity.this == null) return;
                        mListView.onRefreshComplete();
                        hidePrompt();
                        if (success) {
                            BaseModel model = (BaseModel) object;
                            List records = (model == null || model.getData() == null) ? null : model.getData().getRecords();
                            // mReportPage advances only when the response carries a records list.
                            // If a load-more fails or has no list, it stays at 3, and the next try
                            // asks for page 4 again.
                            if (records != null) mReportPage = reqPage;

                            // type 0 replaces the rows and any other value adds to them.
                            if (type == 0) {
                                // On refresh a null records list keeps the old rows but still
                                // shows the no-data view.
                                if (records != null) ((ReportAdapter) mAdapter).setDatas(records);
                                if (records == null || records.size() == 0) {
                                    no_data_container.setVisibility(View.VISIBLE);
                                }
                            } else if (records != null) {
                                ((ReportAdapter) mAdapter).addDatas(records);
                            }
                        } else {
                            Toast.makeText(HistoryRecordActivity.this, object.toString(), Toast.LENGTH_SHORT).show();
                        }
                        updateUI();
                    }
                });
    }



    @Override
    protected void onItemClick(int mIndex) {
        if (mTag == ListType.TYPE_REFUND) {
        }else if (mTag == ListType.TYPE_COUPONS) {
            Intent intent = new Intent(HistoryRecordActivity.this, CouponsDetailActivity.class);
            CouponModel model = (CouponModel) ((CouponsAdapter) mAdapter).getItem(mIndex - 1);
            intent.putExtra("coupons_model", model);
            startActivity(intent);
        }else if (mTag == ListType.TYPE_REGION_LIST){
            // The chosen region goes back as the region_model extra with RESULT_OK and the screen
            // closes; the caller receives it only if it started this screen for a result.
            SelectLocationModel model = (SelectLocationModel) ((RegionsAdapter) mAdapter).getItem(mIndex - 1);
            Intent intent = new Intent();
            intent.putExtra("region_model",model);
            setResult(RESULT_OK,intent);
            finish();
        }else if (mTag == ListType.TYPE_NEWS_LIST) {
            // Passes the notice's id, title and input time to HtmlTagActivity, which multiplies
            // the time by 1000 before formatting it. A null model returns before anything starts.
            NewsModel model = (NewsModel) mAdapter.getItem(mIndex - 1);
            Intent intent = new Intent(HistoryRecordActivity.this, HtmlTagActivity.class);
            if (model == null) return;
            intent.putExtra(HtmlTagActivity.HTML_TAG_DATA, model.getId());
            intent.putExtra(HtmlTagActivity.HTML_TAG_TITLE, model.getTitle());
            intent.putExtra(HtmlTagActivity.HTML_TAG_TIME,model.getInputtime());
            startActivity(intent);
        }

    }

    /**
     * Loads the regions of the fixed city 苏州市 and replaces the rows. On failure the object is cast
     * to String for the toast, where the other loaders call toString.
     */
    private void queryRegionsByCity() {
        ParkFunctionEx.queryRegionsByCity(this, "苏州市", new RequestCallback() {
            @Override
            public void onResult(boolean success, Object object, int statusCode) {
                if (HistoryRecordActivity.this == null) return;
                mListView.onRefreshComplete();
                hidePrompt();
                if (success) {
                    List<SelectLocationModel> model = (List<SelectLocationModel>) object;
                    ((RegionsAdapter) mAdapter).setDatas(model);
                } else {
                    Toast.makeText(HistoryRecordActivity.this, (String) object, Toast.LENGTH_SHORT).show();
                }
                updateUI();
            }
        });
    }
}
