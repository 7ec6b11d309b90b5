/*
 * Draws a SimpleDraweeView through its own Matrix, so pinch and double tap zoom between 1x and 3x
 * and one-finger drags pan while zoomed. Both gesture detectors change drawMatrix and the tracked
 * scale, then call fixTranslation, which limits the offset so the scaled content still covers the
 * view and invalidates. onDraw applies the matrix before the normal drawing, and update resets to
 * 1x when a new image arrives.
 */
package com.biz.app.widget.photoview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 可缩放的图片控件(看大图): 双指缩放、双击放大/还原, 放大后可拖动
 */
public class PhotoDraweeView extends SimpleDraweeView {
    private static final float MIN_SCALE = 1.0f;
    private static final float MID_SCALE = 2.0f;
    private static final float MAX_SCALE = 3.0f;

    private final Matrix drawMatrix = new Matrix();
    /**
     * Kept in step with drawMatrix by hand; the pan check and fixTranslation read this value
     * rather than the matrix's scale entries.
     */
    private float scale = MIN_SCALE;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoDraweeView(Context context) {
        super(context);
        init(context);
    }

    public PhotoDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The result is clamped to the 1x–3x range, and only the ratio to the old scale is
                // applied. For example, scale 2.5 with factor 1.4 clamps to 3 and posts 1.2 around
                // the pinch focus.
                float target = Math.max(MIN_SCALE, Math.min(MAX_SCALE, scale * detector.getScaleFactor()));
                float factor = target / scale;
                scale = target;
                drawMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                fixTranslation();
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Toggles the zoom: below 2x it zooms to 2x around the tap, and at or above 2x,
                // say 2.5 after a pinch, it returns to 1x.
                float target = scale < MID_SCALE ? MID_SCALE : MIN_SCALE;
                drawMatrix.postScale(target / scale, target / scale, e.getX(), e.getY());
                scale = target;
                fixTranslation();
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the drag is not consumed, so the image does not move.
                if (scale <= MIN_SCALE) {
                    return false;
                }
                drawMatrix.postTranslate(-distanceX, -distanceY);
                fixTranslation();
                return true;
            }
        });
    }

    /**
     * 图片加载完成后调用: 缩放还原到原始大小
     */
    public void update(int imageInfoWidth, int imageInfoHeight) {
        drawMatrix.reset();
        scale = MIN_SCALE;
        invalidate();
    }

    /**
     * 放大后不让图片边缘离开控件
     */
    private void fixTranslation() {
        float[] values = new float[9];
        drawMatrix.getValues(values);
        // At scale s the content is s times the view's size, so the offset must stay between
        // width*(1-s) and 0. For example, width 1000 at 2x allows -1000 to 0, and at 1x both
        // limits are 0, which snaps the image back.
        float minX = getWidth() * (1 - scale);
        float minY = getHeight() * (1 - scale);
        float x = Math.min(0, Math.max(minX, values[Matrix.MTRANS_X]));
        float y = Math.min(0, Math.max(minY, values[Matrix.MTRANS_Y]));
        drawMatrix.postTranslate(x - values[Matrix.MTRANS_X], y - values[Matrix.MTRANS_Y]);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed, the parent is asked not to intercept, so drags pan the image instead of
        // scrolling a container.
        if (scale > MIN_SCALE && getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        super.onTouchEvent(event);
        // Returns true even when no detector used the event, so the view keeps getting the rest of
        // each gesture.
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int saveCount = canvas.save();
        canvas.concat(drawMatrix);
        super.onDraw(canvas);
        canvas.restoreToCount(saveCount);
    }
}
