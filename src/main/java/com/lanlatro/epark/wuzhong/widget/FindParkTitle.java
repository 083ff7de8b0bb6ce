/*
 * Sets up a title bar layout on an ICEActivity and wires its widgets. The constructor registers
 * the layout; setInitialization must then run once the views exist to look them up, hook the
 * return button to finish the activity, and hide buttons. The function button stays hidden until
 * getBtnFunction is first called.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.lanlatro.epark.wuzhong.R;
import com.ice.app.ICEActivity;

/**
 * 查找停车场标题栏
 */
public class FindParkTitle {

	private ICEActivity activity;

	private TextView txtTitle;
	private Button btnReturn;
	private Button btnFunction;

	private boolean bReturn;

	public FindParkTitle(ICEActivity activity, boolean bReturn) {
		this.activity = activity;
		this.activity.setLayoutTitleId(R.layout.title_find_park);
		this.bReturn = bReturn;
	}

	public void setInitialization() {
		setFindView();
		setListener();
		// The return button stays visible only when the constructor flag asked for it.
		if (!this.bReturn) {
			this.btnReturn.setVisibility(View.GONE);
		}
		this.btnFunction.setVisibility(View.GONE);
	}

	private void setFindView() {
		this.txtTitle = (TextView) this.activity.findViewById(R.id.txtTitle);
		this.btnReturn = (Button) this.activity.findViewById(R.id.btnReturn);
		this.btnFunction = (Button) this.activity
				.findViewById(R.id.btnFunction);
	}

	private void setListener() {
		btnReturn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				activity.finish();
			}
		});
	}

	/**
	 * 得到标题
	 * 
	 * @return TextView
	 */
	public TextView getTxtTitle() {
		return txtTitle;
	}

	/**
	 * 得到右上角功能按钮
	 * 
	 * @return Button
	 */
	public Button getBtnFunction() {
		// Asking for the button is what reveals it, so screens that never request it keep it
		// hidden.
		if (this.btnFunction.getVisibility() == View.GONE) {
			this.btnFunction.setVisibility(View.VISIBLE);
		}
		return btnFunction;
	}
	
	public Button getImgReturn(){
		return this.btnReturn;
	}
}
