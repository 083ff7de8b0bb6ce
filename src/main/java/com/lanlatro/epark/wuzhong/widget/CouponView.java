/*
 * Draws coupon-style decorations on top of a LinearLayout's children: rows of circles centred on
 * chosen edges, and dashed strips inset from chosen edges. The constructor fixes sizes, colours
 * and the active edges from XML attributes, with dp defaults. dispatchDraw reads those fields on
 * every draw and passes each active edge to drawSemicircles or drawDashes. Nothing changes the
 * fields after construction.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

import com.lanlatro.epark.wuzhong.R;

/**
 * 优惠券外形的 LinearLayout：可在四条边上画一排半圆缺口(cv_is_semicircle_*)，
 * 以及离边 cv_dash_line_margin_* 处的虚线(cv_is_dash_line_*)。默认只有上下两排半圆。
 */
public class CouponView extends LinearLayout {

    /**
     * Both paints fill shapes; their colours are set once at the end of the constructor.
     */
    private final Paint semicirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private float semicircleRadius;
    private float semicircleGap;
    private float dashLineLength;
    private float dashLineGap;
    /**
     * Thickness of each dash across the line, used for both horizontal and vertical edges.
     */
    private float dashLineHeight;
    private float dashMarginTop;
    private float dashMarginBottom;
    private float dashMarginLeft;
    private float dashMarginRight;
    private boolean semicircleTop = true;
    private boolean semicircleBottom = true;
    private boolean semicircleLeft;
    private boolean semicircleRight;
    private boolean dashLineTop;
    private boolean dashLineBottom;
    private boolean dashLineLeft;
    private boolean dashLineRight;

    public CouponView(Context context) {
        this(context, null);
    }

    public CouponView(Context context, AttributeSet attrs) {
        super(context, attrs);
        semicircleRadius = dp(4);
        semicircleGap = dp(4);
        dashLineLength = dp(10);
        dashLineGap = dp(5);
        dashLineHeight = dp(2);
        int semicircleColor = Color.WHITE;
        int dashLineColor = Color.WHITE;
        // Without attributes the dp defaults above stay, the dash margins stay 0, and only the top
        // and bottom circles are on.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CouponView);
            semicircleRadius = a.getDimension(R.styleable.CouponView_cv_semicircle_radius, semicircleRadius);
            semicircleGap = a.getDimension(R.styleable.CouponView_cv_semicircle_gap, semicircleGap);
            semicircleColor = a.getColor(R.styleable.CouponView_cv_semicircle_color, semicircleColor);
            dashLineLength = a.getDimension(R.styleable.CouponView_cv_dash_line_length, dashLineLength);
            dashLineGap = a.getDimension(R.styleable.CouponView_cv_dash_line_gap, dashLineGap);
            dashLineHeight = a.getDimension(R.styleable.CouponView_cv_dash_line_height, dashLineHeight);
            dashLineColor = a.getColor(R.styleable.CouponView_cv_dash_line_color, dashLineColor);
            dashMarginTop = a.getDimension(R.styleable.CouponView_cv_dash_line_margin_top, 0);
            dashMarginBottom = a.getDimension(R.styleable.CouponView_cv_dash_line_margin_bottom, 0);
            dashMarginLeft = a.getDimension(R.styleable.CouponView_cv_dash_line_margin_left, 0);
            dashMarginRight = a.getDimension(R.styleable.CouponView_cv_dash_line_margin_right, 0);
            semicircleTop = a.getBoolean(R.styleable.CouponView_cv_is_semicircle_top, semicircleTop);
            semicircleBottom = a.getBoolean(R.styleable.CouponView_cv_is_semicircle_bottom, semicircleBottom);
            semicircleLeft = a.getBoolean(R.styleable.CouponView_cv_is_semicircle_left, false);
            semicircleRight = a.getBoolean(R.styleable.CouponView_cv_is_semicircle_right, false);
            dashLineTop = a.getBoolean(R.styleable.CouponView_cv_is_dash_line_top, false);
            dashLineBottom = a.getBoolean(R.styleable.CouponView_cv_is_dash_line_bottom, false);
            dashLineLeft = a.getBoolean(R.styleable.CouponView_cv_is_dash_line_left, false);
            dashLineRight = a.getBoolean(R.styleable.CouponView_cv_is_dash_line_right, false);
            // Recycled once every value is read; the TypedArray must not be used after this.
            a.recycle();
        }
        semicirclePaint.setColor(semicircleColor);
        dashPaint.setColor(dashLineColor);
    }

    private float dp(int v) {
        // Keeps the fractional pixel value, so 2 dp at density 2.75 gives 5.5 px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    /**
     * Uses dispatchDraw rather than onDraw, so the shapes cover the children and are drawn even
     * when the layout has nothing of its own to draw.
     */
    @Override
    protected void dispatchDraw(Canvas canvas) {
        // 画在子控件之上
        super.dispatchDraw(canvas);
        int w = getWidth();
        int h = getHeight();
        if (semicircleTop) {
            // Each circle is centred on the edge line, so half of it falls outside the view's
            // bounds and a half-disc notch remains inside.
            drawSemicircles(canvas, w, true, 0);
        }
        if (semicircleBottom) {
            drawSemicircles(canvas, w, true, h);
        }
        if (semicircleLeft) {
            drawSemicircles(canvas, h, false, 0);
        }
        if (semicircleRight) {
            drawSemicircles(canvas, h, false, w);
        }
        if (dashLineTop) {
            drawDashes(canvas, dashMarginLeft, w - dashMarginRight, true, dashMarginTop);
        }
        if (dashLineBottom) {
            // The bottom and right strips subtract dashLineHeight so the strip's outer side sits
            // exactly at the margin.
            drawDashes(canvas, dashMarginLeft, w - dashMarginRight, true, h - dashMarginBottom - dashLineHeight);
        }
        if (dashLineLeft) {
            drawDashes(canvas, dashMarginTop, h - dashMarginBottom, false, dashMarginLeft);
        }
        if (dashLineRight) {
            drawDashes(canvas, dashMarginTop, h - dashMarginBottom, false, w - dashMarginRight - dashLineHeight);
        }
    }

    /** 沿一条边等距画半圆(圆心在边上)，剩余长度平分到两端 */
    private void drawSemicircles(Canvas canvas, int length, boolean horizontal, float edge) {
        // count is how many circles fit with a gap before each and one more after; a width of 300
        // with radius 4 and gap 4 gives (300 - 4) / 12 = 24.
        float d = semicircleRadius * 2;
        int count = (int) ((length - semicircleGap) / (d + semicircleGap));
        // An edge too short for one circle draws nothing rather than a partial row.
        if (count <= 0) {
            return;
        }
        // Centres the row: 24 circles of 8 plus 23 gaps of 4 use 284, the spare 16 splits as 8 per
        // side, so the first centre is 8 + 4 = 12 and the last is 288.
        float start = (length - count * d - (count - 1) * semicircleGap) / 2 + semicircleRadius;
        for (int i = 0; i < count; i++) {
            float pos = start + i * (d + semicircleGap);
            if (horizontal) {
                canvas.drawCircle(pos, edge, semicircleRadius, semicirclePaint);
            } else {
                canvas.drawCircle(edge, pos, semicircleRadius, semicirclePaint);
            }
        }
    }

    private void drawDashes(Canvas canvas, float from, float to, boolean horizontal, float offset) {
        // Steps by dash length plus gap and cuts the last dash at to; from 0 to 32 with length 10
        // and gap 5 gives 0-10, 15-25 and 30-32, and a from not below to draws nothing.
        for (float p = from; p < to; p += dashLineLength + dashLineGap) {
            float end = Math.min(p + dashLineLength, to);
            if (horizontal) {
                canvas.drawRect(p, offset, end, offset + dashLineHeight, dashPaint);
            } else {
                canvas.drawRect(offset, p, offset + dashLineHeight, end, dashPaint);
            }
        }
    }
}
