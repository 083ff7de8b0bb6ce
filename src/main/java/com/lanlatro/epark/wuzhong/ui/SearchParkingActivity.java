/*
 * Lets the user pick a parking lot. On open it lists lots around the current AMap location, and a
 * keyword typed in the header search box replaces the list with matching lots. LocationFunction is
 * started here, keeps lat and log current through LocationChanged, and is stopped in onDestroy.
 * Tapping a row posts the chosen ParkModel on the EventBus inside an AllEvents and closes the
 * screen. The three string intent extras are only passed through to the keyword search.
 */
package com.lanlatro.epark.wuzhong.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.SearchParkingAdapter;
import com.lanlatro.epark.wuzhong.function.ParkFunctionEx;
import com.lanlatro.epark.wuzhong.libs.map.LocateListener;
import com.lanlatro.epark.wuzhong.libs.map.LocationFunction;
import com.lanlatro.epark.wuzhong.logc.RequestCallback;
import com.lanlatro.epark.wuzhong.model.AllEvents;
import com.lanlatro.epark.wuzhong.model.ParkModel;
import com.lanlatro.epark.wuzhong.tool.Tool;
import com.lanlatro.epark.wuzhong.widget.BaseTitle;

import de.greenrobot.event.EventBus;

import java.util.List;

/**
 * Description:搜索停车场
 */

public class SearchParkingActivity extends BaseActivity implements LocateListener,RequestCallback {

    private SearchParkingAdapter adapter;
    private EditText vEtSearch;
    private TextView mTextView;
    private RelativeLayout mTvContainer;
    private ListView lv_vippark;
    private BaseTitle baseTitle;
    /**
     * Both stay 0 until a location is known. The initial query then sends 0, while the keyword
     * search substitutes fixed fallback values.
     */
    private double lat;
    private double log;
    /**
     * Intent extra keys whose string values are forwarded unchanged to the keyword search.
     */
    public static final String SHARE_STATE="share_state";
    public static final String OPEN_FLAG="open_flag";
    public static final String IS_SUPPORT="is_support";
    private String mShareState;
    private String mOpenFlag;
    private String mIssupport;

    @Override
    protected void setContentView() {
        // The last known location is read right away so the first query can use it. If there is
        // none yet, lat and log stay 0 until LocationChanged fills them.
        LocationFunction.getInstance().startLocation(-1, -1, this);
        AMapLocation location = LocationFunction.getInstance().getLocation();
        if(location!=null){
            lat = location.getLatitude();
            log = location.getLongitude();
        }
        baseTitle = new BaseTitle(this, true);
        setLayoutId(R.layout.activity_vippark);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView() {
        Intent intent = getIntent();

        mShareState = intent.getStringExtra(SHARE_STATE);
        mOpenFlag = intent.getStringExtra(OPEN_FLAG);
        mIssupport = intent.getStringExtra(IS_SUPPORT);
        baseTitle.setInitialization();
        baseTitle.getTxtTitle().setText("选择停车场");
        lv_vippark = (ListView) findViewById(R.id.lv_vippark);
        // The search box sits in a list header, so list positions are shifted by one against
        // adapter rows.
        View headea = LayoutInflater.from(this).inflate(R.layout.layout_gray_search, lv_vippark, false);

        vEtSearch = (EditText) headea.findViewById(R.id.vEtSearch);
        mTvContainer = (RelativeLayout) headea.findViewById(R.id.tvContainer);
        mTextView = (TextView) headea.findViewById(R.id.center_tv);
        // Tapping the placeholder overlay slides its text out, hides the overlay and raises the
        // keyboard on the search box.
        mTvContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startAnimation(true);
            }
        });

        //edittext设置search
        vEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyWork = v.getText().toString().trim();
                // Reacts to the keyboard search action or an Enter key event. An empty trimmed
                // keyword only shows a hint, both branches return true to consume the action, and
                // any other action returns false so default handling runs.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    if (keyWork == null || "".equals(keyWork)) {
                        Toast.makeText(SearchParkingActivity.this, "请输入停车场名字", Toast.LENGTH_SHORT).show();
                        return true;
                    } else {
                        queryParkPlaceByName();
                        return true;
                    }
                } else {
                    return false;
                }
            }
        });
        // The header is added with isSelectable false so taps on it never reach the item click
        // listener.
        lv_vippark.addHeaderView(headea, null, false);
        adapter = new SearchParkingAdapter();
        lv_vippark.setAdapter(adapter);
        lv_vippark.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // One is subtracted for the header: tapping list position 1 selects adapter row 0.
                adapter.setCurrentSelected(position-1);
                ParkModel item = adapter.getItem(position - 1);
                AllEvents allEvents = new AllEvents(3, item);
                EventBus.getDefault().post(allEvents);
                finish();
            }
        });
        // The initial load passes 1000000 as its radius argument around the current lat and log.
        // Results arrive in onResult below, which hides this prompt.
        showPrompt("正在加载...");
        ParkFunctionEx.queryParksByRegion(this, lat, log, 1000000,"0",this);
    }

    /**
     * 执行动画
     *
     * @param out
     */
    private void startAnimation(final boolean out) {
        Animation slidIn = null;
        if (out) {
            slidIn = AnimationUtils.loadAnimation(this, R.anim.left_out_anim1);
        } else {
            slidIn = AnimationUtils.loadAnimation(this, R.anim.left_in_anim1);
        }
        // The overlay is made visible before animating so the slide can be seen. Only the out
        // direction hides it again when the animation ends, and both directions then raise the
        // keyboard.
        mTvContainer.setVisibility(View.VISIBLE);
        mTextView.startAnimation(slidIn);
        slidIn.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (out) {
                    mTvContainer.setVisibility(View.GONE);
                }
                showInputWindow(vEtSearch);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    @Override
    public void onEventMainThread(AllEvents allEvents) {

    }

    @Override
    protected void onDestroy() {
        LocationFunction.getInstance().stopLocation(this);
        super.onDestroy();
    }

    /**
     * 调出键盘
     *
     * @param et
     */
    private void showInputWindow(EditText et) {
        InputMethodManager mmgr = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        mmgr.showSoftInput(et, InputMethodManager.SHOW_FORCED);
        // After asking for the keyboard on the given field, this also toggles the soft input with
        // SHOW_FORCED.
        mmgr.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    @Override
    public void LocationChanged(AMapLocation aMapLocation) {
        // Keeps the coordinates current so a later keyword search uses the newest fix.
        lat = aMapLocation.getLatitude();
        log = aMapLocation.getLongitude();
    }

    @Override
    public void onResult(boolean isSuc, Object result, int tag) {

        // Callback for the initial load. A null result and a failed request show the same
        // not-found message, and results are appended with addData rather than replacing the rows.
        hidePrompt();
        if(isSuc){
            if(result==null)
                Toast.makeText(this,"附近未找到停车场", Toast.LENGTH_SHORT).show();
            else{
                List<ParkModel> models = (List<ParkModel>) result;
               adapter.addData(models);
            }
        }
        else
            Toast.makeText(this,"附近未找到停车场", Toast.LENGTH_SHORT).show();
    }

    /**
     * 根据搜索条件查询停车场
     */
    private void queryParkPlaceByName() {
        // If either coordinate is still 0, both are replaced by fixed fallback values so the
        // search never sends a zero position.
        if(lat==0||log==0){
            lat = 32;
            log = 112;
        }
        // The query sends the untrimmed text, while the editor listener checked only the trimmed
        // text for emptiness.
        String serache = vEtSearch.getText().toString();
        String mIssupport = this.mIssupport;
        String mShareState = this.mShareState;
        String mOpenFlag = this.mOpenFlag;

        // Coordinates are converted from AMap to Baidu values and scaled by 1E6 to ints; for
        // example, a converted latitude of 31.5 is sent as 31500000. The first numeric argument
        // evaluates to 500000000.
        ParkFunctionEx.queryParksByRegion(this, (int) (500 * 1000000),
                (int) (Tool.latAmapToBaidu(lat) * 1E6), (int) (Tool.lngAmapToBaidu(log) * 1E6), "0", "0", 0, 100 + "", "0", "0", "1", mIssupport, mShareState, mOpenFlag, serache,
                new RequestCallback() {
                    @Override
                    public void onResult(boolean isSuc, Object result, int tag) {
                        hidePrompt();
                        if (isSuc) {
                            // Unlike the initial load, an empty or null list is reported and
                            // leaves the current rows untouched, while a non-empty list replaces
                            // them through setData.
                            List<ParkModel> models = (List<ParkModel>) result;
                            if (models == null || models.size() < 1) {
                                Toast.makeText(SearchParkingActivity.this, "未搜索到相关停车场", Toast.LENGTH_SHORT).show();
                            } else {
                                adapter.setData(models);
                            }
                        } else {
                            Toast.makeText(SearchParkingActivity.this, "未搜索到相关停车场", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
