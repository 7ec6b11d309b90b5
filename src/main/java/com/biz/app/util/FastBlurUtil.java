/*
 * Blurs an ARGB_8888 bitmap by repeatedly averaging each pixel with its neighbors along rows and
 * then along columns. Two int arrays swap roles as source and target. doBlur picks or copies the
 * bitmap, splits the radius across the passes and writes the result back. boxBlur does one
 * directional pass with a running sum.
 */
package com.biz.app.util;

import android.graphics.Bitmap;

/**
 * 快速模糊：水平、竖直各做三遍盒式模糊(近似高斯模糊)
 */
public class FastBlurUtil {

    private static final int PASSES = 3;

    /**
     * @param sentBitmap       原图
     * @param radius           模糊半径(像素)
     * @param canReuseInBitmap 原图可改写时直接在原图上模糊，否则复制一份
     */
    public static Bitmap doBlur(Bitmap sentBitmap, int radius, boolean canReuseInBitmap) {
        Bitmap bitmap;
        // Only a mutable ARGB_8888 bitmap is blurred in place. Otherwise a mutable copy is made
        // and the original stays untouched.
        if (canReuseInBitmap && sentBitmap.isMutable() && sentBitmap.getConfig() == Bitmap.Config.ARGB_8888) {
            bitmap = sentBitmap;
        } else {
            bitmap = sentBitmap.copy(Bitmap.Config.ARGB_8888, true);
        }
        // A radius below 1 returns the bitmap, possibly a copy, with no blur.
        if (radius < 1) {
            return bitmap;
        }
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        int[] buffer = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        // The radius is split over the passes: radius 9 gives r = 3 and a window of 7, while
        // radius 2 still gives r = 1.
        int r = Math.max(1, radius / PASSES);
        for (int i = 0; i < PASSES; i++) {
            // Rows go from pixels to buffer and columns from buffer back to pixels, so each round
            // ends with the result in pixels.
            boxBlur(pixels, buffer, w, h, r, true);
            boxBlur(buffer, pixels, w, h, r, false);
        }
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }

    /**
     * 一遍盒式模糊，从 in 写到 out；horizontal 为 false 时沿竖直方向
     */
    private static void boxBlur(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        // A row starts at line*w and steps by 1. A column starts at its index and steps by w, so
        // with w = 4 column 2 reads 2, 6, 10 and so on.
        int lines = horizontal ? h : w;
        int length = horizontal ? w : h;
        int step = horizontal ? 1 : w;
        int window = r * 2 + 1;
        for (int line = 0; line < lines; line++) {
            int start = horizontal ? line * w : line;
            long a = 0, red = 0, green = 0, blue = 0;
            // Primes the sums with the window around index 0, repeating the edge pixel for
            // positions past the border.
            for (int k = -r; k <= r; k++) {
                int p = in[start + clamp(k, length) * step];
                // Alpha uses >>> so the top byte is read unsigned. The sums are long.
                a += p >>> 24;
                red += (p >> 16) & 0xff;
                green += (p >> 8) & 0xff;
                blue += p & 0xff;
            }
            for (int i = 0; i < length; i++) {
                // Each channel becomes the window sum divided by the window size, rounded down.
                out[start + i * step] = (int) (a / window) << 24 | (int) (red / window) << 16
                        | (int) (green / window) << 8 | (int) (blue / window);
                // Slides the window one step: adds the pixel entering at i+r+1 and drops the one
                // leaving at i-r, both clamped at the edges. in and out must be different arrays,
                // because in is still read after out has been written.
                int add = in[start + clamp(i + r + 1, length) * step];
                int remove = in[start + clamp(i - r, length) * step];
                a += (add >>> 24) - (remove >>> 24);
                red += ((add >> 16) & 0xff) - ((remove >> 16) & 0xff);
                green += ((add >> 8) & 0xff) - ((remove >> 8) & 0xff);
                blue += (add & 0xff) - (remove & 0xff);
            }
        }
    }

    private static int clamp(int i, int length) {
        return i < 0 ? 0 : i >= length ? length - 1 : i;
    }
}
