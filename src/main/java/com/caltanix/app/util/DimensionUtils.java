package com.caltanix.app.util;

import android.content.res.Resources;
import android.util.TypedValue;

import java.util.Locale;

/**
 * 尺寸换算和距离显示
 */
public class DimensionUtils {

    /**
     * dp 换算成像素
     */
    public static int dp2px(int dp) {
        // Uses Resources.getSystem, so no Context is needed, and the result is rounded to the
        // nearest pixel.
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics()));
    }

    /**
     * 距离（米）显示成“850m”或“1.2km”
     */
    public static String formatDistance(double meters) {
        // Below 1000 the value is rounded to whole metres, so 999.6 gives 1000m. From 1000 up it
        // shows one decimal in kilometres, so 1234 gives 1.2km.
        if (meters < 1000) {
            return Math.round(meters) + "m";
        }
        return String.format(Locale.CHINA, "%.1fkm", meters / 1000);
    }
}
