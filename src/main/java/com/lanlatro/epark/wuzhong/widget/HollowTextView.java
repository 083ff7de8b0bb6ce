/*
 * Draws normal text and then a 2 px outline rectangle along the view's edge in a settable color,
 * red by default.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 空心文本
 *
 */
public class HollowTextView extends TextView {

	private Paint mPaint;
	private int bgColor = Color.RED;

	public HollowTextView(Context context) {
		super(context);
		initPaint();
	}

	public HollowTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initPaint();
	}

	public HollowTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initPaint();
	}

	private void initPaint() {
		mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);// 空心
		mPaint.setStrokeWidth(2);
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {

		super.onDraw(canvas);
		mPaint.setColor(bgColor);
		// Inset by 1 px because a 2 px stroke is centered on its path; without it half the line
		// would fall outside the view and be clipped.
		RectF oval = new RectF(1, 1, getMeasuredWidth() - 1,
				getMeasuredHeight() - 1);
		canvas.drawRect(oval, mPaint);
	}

	/**
	 * Invalidates at once so the new outline color shows.
	 */
	public void setBgColor(int bgColor) {
		this.bgColor = bgColor;
		invalidate();
	}

}
