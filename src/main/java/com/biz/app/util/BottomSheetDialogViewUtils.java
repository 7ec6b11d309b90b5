/*
 * Wraps a view in a design-library BottomSheetDialog and shows it at once.
 */
package com.biz.app.util;

import android.content.Context;
import android.support.design.widget.BottomSheetDialog;
import android.view.View;

/**
 * 从屏幕底部弹出一个视图
 */
public class BottomSheetDialogViewUtils {

    /**
     * 以 view 为内容显示底部弹框，返回弹框以便关闭
     */
    public static BottomSheetDialog show(Context context, View view) {
        BottomSheetDialog dialog = new BottomSheetDialog(context);
        dialog.setContentView(view);
        dialog.show();
        return dialog;
    }
}
