/*
 * Scales a bitmap to cover a target size and draws it centered into a new ARGB_8888 bitmap,
 * cutting off whatever sticks out.
 */
package com.biz.app.util;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;

/**
 * 位图工具
 */
public class BitmapUtil {

    /**
     * 把图片等比缩放并居中裁剪成 width x height
     */
    public static Bitmap createScaledBitmap(Bitmap source, int width, int height) {
        // The larger ratio makes the image cover both sides. For 200x100 into 100x100 the scale is
        // 1 and the shift is -50 in x, so 50 px are cut from each side.
        float scale = Math.max((float) width / source.getWidth(), (float) height / source.getHeight());
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        matrix.postTranslate((width - source.getWidth() * scale) / 2f, (height - source.getHeight() * scale) / 2f);
        Bitmap result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(result).drawBitmap(source, matrix, new Paint(Paint.FILTER_BITMAP_FLAG));
        return result;
    }
}
