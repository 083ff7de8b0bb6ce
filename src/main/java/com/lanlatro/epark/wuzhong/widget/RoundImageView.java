/*
 * Draws its drawable clipped either to a circle centered in the view or to a rounded rectangle
 * filling it, painting through a bitmap shader instead of the ImageView drawing path. The
 * constructor reads type and corner radius from XML. onDraw converts the drawable to a bitmap,
 * computes a centered scale that covers the target shape, and draws that shape. When no bitmap can
 * be made or the view has no size, it falls back to the normal ImageView drawing.
 */
package com.lanlatro.epark.wuzhong.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ImageView;

import com.lanlatro.epark.wuzhong.R;

/**
 * 圆形或圆角图片。属性 type：circle(0，默认) 圆形，round(1) 圆角；borderRadius 为圆角半径(默认10dp)。
 * 图片按 centerCrop 填充。
 */
public class RoundImageView extends ImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND = 1;

    private int type = TYPE_CIRCLE;
    private int borderRadius;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Matrix matrix = new Matrix();

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The default radius is 10 dp converted to pixels, e.g. 30 px at density 3; an XML value,
        // if present, replaces it.
        borderRadius = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10,
                getResources().getDisplayMetrics());
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundImageView);
            borderRadius = a.getDimensionPixelSize(R.styleable.RoundImageView_borderRadius, borderRadius);
            type = a.getInt(R.styleable.RoundImageView_type, TYPE_CIRCLE);
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bmp = toBitmap(getDrawable());
        int w = getWidth();
        int h = getHeight();
        if (bmp == null || w == 0 || h == 0) {
            super.onDraw(canvas);
            return;
        }
        RectF dst;
        if (type == TYPE_CIRCLE) {
            // A circle uses the largest centered square, e.g. a 200x100 view gives the square from
            // (50,0) to (150,100).
            int size = Math.min(w, h);
            dst = new RectF((w - size) / 2f, (h - size) / 2f, (w + size) / 2f, (h + size) / 2f);
        } else {
            dst = new RectF(0, 0, w, h);
        }
        // The larger ratio makes the bitmap cover dst in both directions. Example: a 400x200
        // bitmap in that 100x100 square gives max(0.25, 0.5) = 0.5, which draws it at 200x100.
        float scale = Math.max(dst.width() / bmp.getWidth(), dst.height() / bmp.getHeight());
        matrix.setScale(scale, scale);
        // Centers the scaled bitmap on dst: x = 50 + (100 - 200) / 2 = 0 and y = 0, so the extra
        // 50 px on each side falls outside the circle.
        matrix.postTranslate(dst.left + (dst.width() - bmp.getWidth() * scale) / 2,
                dst.top + (dst.height() - bmp.getHeight() * scale) / 2);
        // CLAMP repeats edge pixels if scaling leaves any gap; the shader and matrix are rebuilt
        // on every draw.
        BitmapShader shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
        if (type == TYPE_CIRCLE) {
            canvas.drawCircle(dst.centerX(), dst.centerY(), dst.width() / 2, paint);
        } else {
            // Only the round type uses borderRadius.
            canvas.drawRoundRect(dst, borderRadius, borderRadius, paint);
        }
    }

    /**
     * Bitmap drawables return their own bitmap. Other drawables are rendered into a new ARGB_8888
     * bitmap at their intrinsic size, or at the view's size when they report none (e.g. a color
     * drawable). Returns null when neither gives a positive size.
     */
    private Bitmap toBitmap(Drawable d) {
        if (d == null) {
            return null;
        }
        if (d instanceof BitmapDrawable) {
            return ((BitmapDrawable) d).getBitmap();
        }
        int bw = d.getIntrinsicWidth() > 0 ? d.getIntrinsicWidth() : getWidth();
        int bh = d.getIntrinsicHeight() > 0 ? d.getIntrinsicHeight() : getHeight();
        if (bw <= 0 || bh <= 0) {
            return null;
        }
        Bitmap bmp = Bitmap.createBitmap(bw, bh, Bitmap.Config.ARGB_8888);
        Canvas c = new Canvas(bmp);
        d.setBounds(0, 0, bw, bh);
        d.draw(c);
        return bmp;
    }
}
