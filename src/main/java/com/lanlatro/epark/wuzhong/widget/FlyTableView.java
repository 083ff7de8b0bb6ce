/*
 * Draws a dial needle in a 75 dp square. The needle bitmap is cropped, scaled by 0.75 and rotated
 * by an angle that shrinks as time rises toward sumTime, then placed so one corner sits at the
 * center, and a hub image is drawn over the center. setData stores the values and requests a
 * redraw through postInvalidate.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanlatro.epark.wuzhong.MyApplication;
import com.lanlatro.epark.wuzhong.R;
import com.ice.debug.ICELog;
import com.ice.util.ICESystem;

public class FlyTableView extends View {
	private int iPointWidth = 0;// 表针的宽
	private int iPointHeight = 0;// 表针的高
	private int sumTime;
	private int time;

	public FlyTableView(Context context) {
		super(context);

	}

	public FlyTableView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setData(int sumTime, int time) {
		this.sumTime = sumTime;
		this.time = time;
		this.postInvalidate();
	}

	@SuppressLint("DrawAllocation")
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		canvas.drawColor(Color.TRANSPARENT);
		Paint mPaint = new Paint();
		mPaint.setStyle(Paint.Style.STROKE);
		mPaint.setAntiAlias(true);
		mPaint.setColor(0xffbdbfc0);
		mPaint.setTextAlign(Paint.Align.CENTER);
		// Size comes from 75 dp, not from the view's measured size.
		int viewW = ICESystem.onLengthDpToPx(MyApplication.getContext(), 75f);
		int viewH = viewW;
		Bitmap bitmap = BitmapFactory.decodeResource(
				this.getResources(), R.drawable.img_fly_table_zhen);
		Matrix matrix = new Matrix();
		matrix.postScale((float) 0.75, (float) 0.75);
		// 表针旋转角度
		int jiao;
		if (sumTime != 0) {
			// Integer math: sumTime 60 and time 15 give 360 - 90 = 270. Time 0 gives 360, which
			// matches none of the placement branches below, so no needle is drawn. sumTime 0 falls
			// back to 1 degree.
			jiao = 360 - (time * 360 / sumTime);

		} else {
			jiao = 1;
		}
		matrix.postRotate(jiao);

		// Keeps only the top-left quarter of the source image (half its width and height), then
		// applies the scale and rotation.
		Bitmap resizeBitmap = Bitmap.createBitmap(bitmap, 0, 0,
				bitmap.getWidth() / 2, bitmap.getHeight() / 2, matrix, true);

		// Each quarter of the turn anchors a different corner of the rotated box at the center:
		// below 90 the box sits up-right, below 180 down-right, below 270 down-left, below 360
		// up-left.
		if (jiao < 90) {
			ICELog.e("@@", "90" + resizeBitmap.getHeight());
			canvas.drawBitmap(resizeBitmap, viewW / 2, viewH / 2
					- resizeBitmap.getHeight(), null);
		} else if (jiao < 180) {
			ICELog.e("@@", "180" + resizeBitmap.getHeight());
			canvas.drawBitmap(resizeBitmap, viewW / 2, viewH / 2, null);
		} else if (jiao < 270) {
			ICELog.e("@@", "270" + resizeBitmap.getHeight());
			canvas.drawBitmap(resizeBitmap, viewW / 2 - resizeBitmap.getWidth(),
					viewH / 2, null);
		} else if (jiao < 360) {
			ICELog.e("@@", "360" + resizeBitmap.getHeight());
			canvas.drawBitmap(resizeBitmap, viewW / 2 - resizeBitmap.getWidth(),
					viewH / 2 - resizeBitmap.getHeight(), null);
		}

		Bitmap bitmapS = BitmapFactory.decodeResource(this.getResources(),
				R.drawable.img_fly_table_zhong);
		// The hub is stretched into a 10 px square centred on viewW/2 on both axes.
		canvas.drawBitmap(bitmapS, null,
				new RectF(viewW / 2 - 5, viewW / 2 - 5, viewW / 2 + 5,
						viewW / 2 + 5), mPaint);
	}
}
