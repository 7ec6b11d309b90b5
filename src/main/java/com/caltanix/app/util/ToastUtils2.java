/*
 * All four public methods funnel into one private show. It keeps the last toast in a static field
 * and cancels it before showing the next, so rapid calls replace each other rather than queue.
 */
package com.caltanix.app.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示文字：同一时间只显示一条，新的提示替换旧的
 */
public class ToastUtils2 {

    private static Toast toast;

    /**
     * 短提示
     */
    public static void showToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 短提示
     */
    public static void show(Context context, String msg) {
        show(context, msg, Toast.LENGTH_SHORT);
    }

    /**
     * 较长的提示信息
     */
    public static void showMessage(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    /**
     * 错误提示
     */
    public static void showErrorToast(Context context, String msg) {
        show(context, msg, Toast.LENGTH_LONG);
    }

    private static void show(Context context, String msg, int duration) {
        if (toast != null) {
            toast.cancel();
        }
        // The application context is used so that the kept toast holds no Activity after that
        // screen closes.
        toast = Toast.makeText(context.getApplicationContext(), msg, duration);
        toast.show();
    }
}
