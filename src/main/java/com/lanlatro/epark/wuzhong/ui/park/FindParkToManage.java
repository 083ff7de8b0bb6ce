/*
 * Holds the search filters for the park list: a location drawer, a billing-method radio list and a
 * road-type radio list, all hosted by one MultiDrawerLayout. setInitialization must be called once
 * before the other methods; it looks up the views, attaches the three drawer contents, wires the
 * click listeners and fills both radio lists with defaults. Each selection updates the drawer's
 * header text, closes the drawer and reports the change through ManageTListener, and the callbacks
 * are skipped while no listener is set. Billing id and distance are stored here so the list UI can
 * read them when filtering. onResume and onPause are forwarded to SelectLocation.
 */
package com.lanlatro.epark.wuzhong.ui.park;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.lanlatro.epark.wuzhong.adapter.RadioAdapter;
import com.lanlatro.epark.wuzhong.model.RadioModel;
import com.lanlatro.epark.wuzhong.tool.CommUtils;
import com.lanlatro.epark.wuzhong.ui.BaseActivity;
import com.lanlatro.epark.wuzhong.ui.SelectLocation;
import com.lanlatro.epark.wuzhong.widget.MultiDrawerLayout;

import java.util.ArrayList;

public class FindParkToManage
{
	/**
	 * Floor for the stored search radius: it is the initial value, and any smaller distance from
	 * the location picker is replaced by it.
	 */
	private static final int DEFAULT_DISTANCE = 50000000;// 默认距离
	private TextView vTvBillingMethod;
	private TextView vTvNearby;
	private TextView mRoadTxT;
	private MultiDrawerLayout mdlContent;
	private SelectLocation selectLocation;
	private ListView vLvBillingMethod;
	private ListView vLvRoad;
	private BaseActivity activity;
	private int distance;
	private double lat;
	private double lng;
	private View view;
	private View line;
	private RelativeLayout mLayout;
	private int road_type;//类型
	/**
	 * Road-type radio models, built in setInitialization. The field is null before that, so
	 * setDataByMethod needs initialization first.
	 */
	ArrayList<RadioModel<Integer>> mRoadRadios;//数据
	/**
	 * Public and nullable; every callback site checks it for null first.
	 */
	public ManageTListener mManageTListener = null;
	private String name;

	public int getDistance()
	{
		return this.distance;
	}

	public int getBilling_method()
	{
		return this.billing_method;
	}

	public void setDistance(int distance)
	{
		this.distance = distance;
	}

	/**
	 * Id of the selected billing radio, one of 0, 1 or 2 from the list built in setInitialization.
	 * It starts at 0.
	 */
	private int billing_method;

	public FindParkToManage(BaseActivity activity)
	{
		this(activity, null);
	}

	public FindParkToManage(BaseActivity activity, View view)
	{
		this.activity = activity;
		this.view = view;
		this.selectLocation = new SelectLocation(activity, view);
	}

	public void setInitialization()
	{
		// setListener needs the list views found by setFindView, so the two calls must stay in
		// this order.
		setFindView();
		setListener();
		// Radio ids match positions (0, 1, 2). Id 0 is preselected as the catch-all entry, whose
		// header shows the default text instead of its own label.
		ArrayList<RadioModel<Integer>> mBillingMethod = new ArrayList<RadioModel<Integer>>();
		mBillingMethod.add(new RadioModel<Integer>(true, 0, "全部"));
		mBillingMethod.add(new RadioModel<Integer>(false, 1, "收费"));
		mBillingMethod.add(new RadioModel<Integer>(false, 2, "免费"));
		this.distance = DEFAULT_DISTANCE;
		this.billing_method = 0;
		this.vLvBillingMethod.setAdapter(new RadioAdapter(this.activity, mBillingMethod));
		this.mRoadRadios = new ArrayList<RadioModel<Integer>>();
		mRoadRadios.add(new RadioModel<Integer>(true, 0, "全部"));
		mRoadRadios.add(new RadioModel<Integer>(false, 1, "路外"));
		mRoadRadios.add(new RadioModel<Integer>(false, 2, "路内"));
		this.road_type = 0;
		this.vLvRoad.setAdapter(new RadioAdapter(this.activity, mRoadRadios));
	}

	/**
	 * Selects by id, not position, and changes only the models: the adapter is not notified, and
	 * neither the header text nor road_type changes.
	 */
	public void setDataByMethod(int method) {
		for (RadioModel<Integer> radioModel : mRoadRadios) {
			if(radioModel.getId() == method){
				radioModel.setSelect(true);
			}else {
				radioModel.setSelect(false);
			}
		}
	}

	/**
	 * 初始化view
	 */
	private void setFindView()
	{
		this.line = (View) CommUtils.findViewById(this.activity, this.view, R.id.line);
		this.mLayout = (RelativeLayout) CommUtils.findViewById(this.activity,this.view, R.id.road_side_title);
		this.mRoadTxT = (TextView) CommUtils.findViewById(this.activity,this.view,R.id.vTvPaymentMethod);
		this.vTvNearby = (TextView) CommUtils.findViewById(this.activity, this.view, R.id.vTvNearby);
		this.vTvBillingMethod = (TextView) CommUtils.findViewById(this.activity, this.view, R.id.vTvBillingMethod);
		this.mdlContent = (MultiDrawerLayout) CommUtils.findViewById(this.activity, this.view, R.id.mdl_content);
		// One listener serves all three drawers. mdlId is the id passed to addContentView, and it
		// picks which header gets the highlighted colour and arrow while its drawer is open.
		MultiDrawerLayout.OnMdlShowListener mOnMdlShowListener = new MultiDrawerLayout.OnMdlShowListener()
		{

			@Override
			public void onMdlShow(int mdlId, boolean isShow)
			{
				int drawableId = isShow ? R.drawable.ic_icon_arrow_down_yellow : R.drawable.ic_icon_arrow_down;
				int colorId = isShow ? R.color.renewal_bg : R.color.suggest_four;
				switch (mdlId)
				{
					case R.id.vRlNearby:
						FindParkToManage.this.vTvNearby.setTextColor(FindParkToManage.this.activity.getResources().getColor(colorId));
						FindParkToManage.this.vTvNearby.setCompoundDrawablesWithIntrinsicBounds(null, null, FindParkToManage.this.activity.getResources().getDrawable(drawableId), null);
						break;
					case R.id.vRlBillingMethod:
						FindParkToManage.this.vTvBillingMethod.setTextColor(FindParkToManage.this.activity.getResources().getColor(colorId));
						FindParkToManage.this.vTvBillingMethod.setCompoundDrawablesWithIntrinsicBounds(null, null, FindParkToManage.this.activity.getResources().getDrawable(drawableId), null);
						break;
					case R.id.vTvPaymentMethod:
						FindParkToManage.this.mRoadTxT.setTextColor(FindParkToManage.this.activity.getResources().getColor(colorId));
						FindParkToManage.this.mRoadTxT.setCompoundDrawablesWithIntrinsicBounds(null, null, FindParkToManage.this.activity.getResources().getDrawable(drawableId), null);

				}
			}
		};
		this.mdlContent.addContentView(this.view, R.id.vRlNearby, R.layout.select_location, mOnMdlShowListener);
		this.mdlContent.addContentView(this.view, R.id.vRlBillingMethod, R.layout.mdl_accounting, mOnMdlShowListener);
		this.mdlContent.addContentView(this.view, R.id.vTvPaymentMethod, R.layout.road_accounting, mOnMdlShowListener);
		this.vLvBillingMethod = (ListView) CommUtils.findViewById(this.activity, this.view, R.id.lvAccounting);
		this.vLvRoad = (ListView) CommUtils.findViewById(this.activity, this.view, R.id.lvRoad);

		// SelectLocation is initialized after the location drawer content is attached; setListener
		// then shows it and registers its callback.
		this.selectLocation.setInitialization();

		if ("1".equals("1"))//判断是否有路内路外
		{
			this.line.setVisibility(View.VISIBLE);
			this.mLayout.setVisibility(View.VISIBLE);
		} else {
			this.line.setVisibility(View.GONE);
			this.mLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * 设置监听
	 */
	private void setListener()
	{
		this.vLvBillingMethod.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id)
			{
				// The tapped position selects the item, and billing_method is updated before the
				// listener receives the new id.
				setBillingMethodByPos(position);
				if (FindParkToManage.this.mManageTListener != null)
				{
					FindParkToManage.this.mManageTListener.onBillingMethod(FindParkToManage.this.billing_method);
				}
			}
		});
		this.vLvRoad.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (mManageTListener != null)
				{
					// The listener gets the row position, which equals the radio id for the list
					// built in setInitialization. It is notified before the radios and header text
					// change.
					mManageTListener.onRoadMethod(position);
				}
				RadioAdapter roadAdapter = (RadioAdapter) vLvRoad.getAdapter();
				int itemCount = roadAdapter.getCount();
				RadioModel<Integer> roadModel;
				for (int i = 0; i < itemCount; i++) {
					roadModel = roadAdapter.getItem(i);
					if (i == position) {
						roadModel.setSelect(true);
					} else {
						roadModel.setSelect(false);
					}
				}
				roadAdapter.notifyDataSetChanged();
				mdlContent.hide();
				roadModel = roadAdapter.getItem(position);
				// Id 0 shows the generic header text instead of its own label, matching what
				// getPosItemAndSetSelect does for billing.
				String roadText = (Integer) roadModel.getId() == 0 ? "停车场类型" : roadModel.getContent();
				mRoadTxT.setText(roadText);
			}
		});

		this.selectLocation.show();
		this.selectLocation.setLocationTListener(new SelectLocation.LocationTListener()
		{
			@Override
			public void onSelectLocation(int distance, double lat, double lng, String name)
			{
				FindParkToManage.this.mdlContent.hide();
				FindParkToManage.this.vTvNearby.setText(name);
				// Stores max(distance, DEFAULT_DISTANCE): a picked 3000 is stored as 50000000,
				// while 60000000 is kept. The listener below receives the distance as picked, not
				// the stored one.
				FindParkToManage.this.distance = distance > DEFAULT_DISTANCE ? distance : DEFAULT_DISTANCE;
				FindParkToManage.this.lat = lat;
				FindParkToManage.this.lng = lng;
				FindParkToManage.this.name = name;
				if (FindParkToManage.this.mManageTListener != null)
				{
					FindParkToManage.this.mManageTListener.onLocation(distance, lat, lng);
				}
			}
		});
	}

	/**
	 * 通过id设置计费方式
	 */
	public void setBillingMethodById(int method)
	{
		// Matches by radio id, so passing 2 selects the entry with id 2 wherever it sits. An id
		// with no match leaves model null, and the next line throws.
		RadioModel<Integer> model = getPosItemAndSetSelect(this.vLvBillingMethod, this.vTvBillingMethod, 0, "计费方式", true, method);
		this.billing_method = model.getId();
	}

	/**
	 * 通过position设置计费方式
	 */
	public RadioModel<Integer> setBillingMethodByPos(int pos)
	{
		// A position outside 0..2 leaves no item selected, and getId on the null result throws.
		RadioModel<Integer> model = getPosItemAndSetSelect(this.vLvBillingMethod, this.vTvBillingMethod, 0, "计费方式", false, pos);
		this.billing_method = model.getId();
		return model;
	}

	/**
	 * 设置数据，并且关闭下拉列表，同时改变对应View上的文本
	 *
	 * @param listView
	 *            更改选择状态的ListView
	 * @param textView
	 *            修改文本的TextView
	 * @param defaultId
	 *            默认Id，则设置为默认文本
	 * @param defaultText
	 *            默认文本
	 * @param isById
	 *            是否通过Id选中,否则通过Position
	 * @param idOrPos
	 *            ID或者Position的值
	 * @return 被选中的模型
	 */
	private RadioModel<Integer> getPosItemAndSetSelect(ListView listView, TextView textView, int defaultId, String defaultText, boolean isById, int idOrPos)
	{
		// Walks every row, so at most one radio stays selected when matching by position. When
		// matching by id, repeated ids would all be selected and the last one returned.
		RadioModel<Integer> radioModel = null;
		RadioAdapter radioAdapter = (RadioAdapter) listView.getAdapter();
		int itemCount = radioAdapter.getCount();
		for (int i = 0; i < itemCount; i++)
		{
			RadioModel<Integer> model = (RadioModel<Integer>) radioAdapter.getItem(i);
			boolean isSelect;
			if (isById)
			{
				isSelect = idOrPos == model.getId();
			}
			else
			{
				isSelect = idOrPos == i;
			}
			if (isSelect)
			{
				model.setSelect(true);
				radioModel = model;
			}
			else
			{
				model.setSelect(false);
			}
		}
		radioAdapter.notifyDataSetChanged();
		// Closes the open drawer here, so callers do not hide it themselves.
		this.mdlContent.hide();
		String billingMethodTxt = null;
		// Both no match and the default id show defaultText. For billing, picking id 1 shows that
		// radio's own label, while id 0 shows the default title.
		if (radioModel == null || (Integer) radioModel.getId() == defaultId)
		{
			billingMethodTxt = defaultText;
		}
		else
		{
			billingMethodTxt = radioModel.getContent();
		}
		textView.setText(billingMethodTxt);
		return radioModel;
	}

	public void setManageTListener(ManageTListener mTListener)
	{
		this.mManageTListener = mTListener;
	}

	public void onResume()
	{
		this.selectLocation.onResume();
	}

	public void onPause()
	{
		this.selectLocation.onPause();
	}

	/**
	 * onBillingMethod and onLocation fire after the manager's stored values change, so
	 * getBilling_method and getDistance already return the new values inside them. onRoadMethod
	 * fires before the road radios are updated.
	 */
	public interface ManageTListener
	{
		/**
		 * 选择收费方式
		 */
		void onBillingMethod(int billing_method);

		/**
		 * 选择路内路外
		 */
		void onRoadMethod(int method);

		/**
		 * 我的位置、搜索位置
		 */
		void onLocation(int distance, double lat, double lng);
	}

}
