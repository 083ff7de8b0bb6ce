/*
 * Takes over an ImageView's touch handling and draws the image through a matrix. The draw matrix
 * is the fit-center base matrix followed by a supplementary matrix that gathers the user's zoom
 * and pan. apply() rebuilds that product, shifts the supplementary matrix so the image stays
 * centred or edge to edge, and pushes the result to the view. Pinch and double tap scale around
 * the touch focus, a one-finger drag translates, and a confirmed single tap reports its place on
 * the image. update() must run after the image or the view size changes, because only it
 * recomputes the base fit.
 */
package com.lanlatro.epark.wuzhong.widget.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.view.ViewParent;
import android.widget.ImageView;

/**
 * 给 ImageView 加上缩放手势：双指缩放、双击放大/还原、放大后拖动，单击回调 OnPhotoTapListener。
 * 图片先按 fitCenter 显示，缩放倍数在 1 到 MAX_SCALE 之间。
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    public interface OnPhotoTapListener {
        /** x、y 为点击处在图片上的相对位置，0 到 1 */
        void onPhotoTap(View view, float x, float y);

        void onOutsidePhotoTap();
    }

    private final ImageView mImageView;
    private final Matrix mBaseMatrix = new Matrix();
    private final Matrix mSuppMatrix = new Matrix();
    private final Matrix mDrawMatrix = new Matrix();
    private final float[] mValues = new float[9];
    private final GestureDetector mGestureDetector;
    private final ScaleGestureDetector mScaleDetector;
    private OnPhotoTapListener mPhotoTapListener;

    public PhotoViewAttacher(ImageView imageView) {
        mImageView = imageView;
        // The MATRIX scale type is needed for setImageMatrix to affect drawing.
        mImageView.setScaleType(ImageView.ScaleType.MATRIX);
        mImageView.setOnTouchListener(this);
        mGestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true from onDown lets the detector go on to deliver scroll, tap and
                // double-tap events.
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (mPhotoTapListener != null) {
                    RectF rect = getDisplayRect();
                    if (rect != null && rect.contains(e.getX(), e.getY())) {
                        // Example: the image is shown from left 100 with width 800, so a tap at x
                        // 500 gives (500 - 100) / 800 = 0.5.
                        mPhotoTapListener.onPhotoTap(mImageView, (e.getX() - rect.left) / rect.width(),
                                (e.getY() - rect.top) / rect.height());
                    } else {
                        mPhotoTapListener.onOutsidePhotoTap();
                    }
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above 1.01 returns to 1, otherwise the target is 2. Dividing by the
                // current scale turns the target into a relative factor: at 1.5 the factor back to
                // 1 is 1 / 1.5.
                float target = getScale() > 1.01f ? 1f : DOUBLE_TAP_SCALE;
                scaleBy(target / getScale(), e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                mSuppMatrix.postTranslate(-dx, -dy);
                apply();
                return true;
            }
        });
        mScaleDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float factor = detector.getScaleFactor();
                        float scale = getScale();
                        // Clamps the factor so the result stays between 1 and MAX_SCALE. At scale
                        // 2.5 a factor of 1.4 is cut to 3 / 2.5 = 1.2.
                        factor = Math.max(1f / scale, Math.min(factor, MAX_SCALE / scale));
                        scaleBy(factor, detector.getFocusX(), detector.getFocusY());
                        return true;
                    }
                });
    }

    public void setOnPhotoTapListener(OnPhotoTapListener listener) {
        mPhotoTapListener = listener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 未放大时让外层(如ViewPager)可以横向翻页
        ViewParent parent = v.getParent();
        if (parent != null) {
            // While zoomed, or with two fingers down, the parent may not intercept, so pinch and
            // pan stay here. At scale 1 with one finger, a parent such as a pager can take
            // horizontal swipes.
            parent.requestDisallowInterceptTouchEvent(getScale() > 1.01f || event.getPointerCount() > 1);
        }
        mScaleDetector.onTouchEvent(event);
        // The gesture detector is skipped during a pinch, so moving fingers do not also pan or
        // count as taps.
        if (!mScaleDetector.isInProgress()) {
            mGestureDetector.onTouchEvent(event);
        }
        // Always consumes the event, so the view's own onTouchEvent, and with it click handling,
        // is never reached.
        return true;
    }

    /** 图片或控件尺寸变化后重新按 fitCenter 摆放，并还原缩放 */
    public void update() {
        Drawable d = mImageView.getDrawable();
        int vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
        int vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
        // Both matrices are reset even when no fit can be computed, so any earlier zoom is
        // dropped.
        mBaseMatrix.reset();
        mSuppMatrix.reset();
        // Without a drawable of known size, or before the view has a size, the base stays identity
        // and the image is not scaled.
        if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0 && vw > 0 && vh > 0) {
            mBaseMatrix.setRectToRect(new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight()),
                    new RectF(0, 0, vw, vh), Matrix.ScaleToFit.CENTER);
        }
        apply();
    }

    private float getScale() {
        mSuppMatrix.getValues(mValues);
        // Only the x scale is read; every scale here uses the same factor on both axes, so it
        // stands for the zoom.
        return mValues[Matrix.MSCALE_X];
    }

    private void scaleBy(float factor, float focusX, float focusY) {
        mSuppMatrix.postScale(factor, factor, focusX, focusY);
        apply();
    }

    private RectF getDisplayRect() {
        Drawable d = mImageView.getDrawable();
        if (d == null) {
            return null;
        }
        // Maps the drawable's bounds through the current draw matrix, giving where the image sits
        // in view coordinates.
        RectF rect = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        mDrawMatrix.mapRect(rect);
        return rect;
    }

    /** 限制平移：图片小于控件时居中，大于控件时不露出空白 */
    private void apply() {
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mSuppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            int vw = mImageView.getWidth() - mImageView.getPaddingLeft() - mImageView.getPaddingRight();
            int vh = mImageView.getHeight() - mImageView.getPaddingTop() - mImageView.getPaddingBottom();
            // Example on x with a view 1000 wide: an image 600 wide at left 300 moves by (1000 -
            // 600) / 2 - 300 = -100 to centre it, and an image 2000 wide at left 50 moves by -50
            // so no gap shows on the left.
            float dx = rect.width() <= vw ? (vw - rect.width()) / 2 - rect.left
                    : rect.left > 0 ? -rect.left : rect.right < vw ? vw - rect.right : 0;
            float dy = rect.height() <= vh ? (vh - rect.height()) / 2 - rect.top
                    : rect.top > 0 ? -rect.top : rect.bottom < vh ? vh - rect.bottom : 0;
            // The correction goes into the supplementary matrix so that it lasts, and the draw
            // matrix is then rebuilt from it.
            mSuppMatrix.postTranslate(dx, dy);
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mSuppMatrix);
        }
        mImageView.setImageMatrix(mDrawMatrix);
    }
}
