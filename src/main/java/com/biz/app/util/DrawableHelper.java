/*
 * Thin wrappers over ContextCompat for drawables and colors, plus a builder for a rounded
 * rectangle with fill and border. The overload without a Context uses the application context.
 */
package com.biz.app.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;

import com.biz.app.application.BaseApplication;

/**
 * 读取图片与颜色资源
 */
public class DrawableHelper {

    public static Drawable getDrawable(int resId) {
        return getDrawable(BaseApplication.getAppContext(), resId);
    }

    public static Drawable getDrawable(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static int getColor(Context context, int resId) {
        return ContextCompat.getColor(context, resId);
    }

    /**
     * 带边框的矩形
     *
     * @param solidColorId  填充颜色资源
     * @param strokeColorId 边框颜色资源
     * @param strokeWidth   边框宽度（dp）
     * @param radius        圆角半径（dp）
     */
    public static Drawable createShapeStrokeDrawable(int solidColorId, int strokeColorId, int strokeWidth, int radius) {
        // Colors are looked up from resource ids, and sizes are converted from dp with
        // Utils.dip2px, all against the application context.
        Context context = BaseApplication.getAppContext();
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(getColor(context, solidColorId));
        drawable.setStroke(Utils.dip2px(context, strokeWidth), getColor(context, strokeColorId));
        drawable.setCornerRadius(Utils.dip2px(context, radius));
        return drawable;
    }
}
