/*
 * Builds a single-choice AlertDialog from an array of Calendar dates, with the row given to the
 * constructor checked when it opens. Tapping a row stores it as the selection, closes the dialog
 * and passes the row's index to the Callback. Cancel closes the dialog without a callback.
 */
package com.biz.app.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

import java.util.Calendar;

/**
 * 日期选择对话框：在给定的几个日期中单选一个，选中后回调它的序号
 */
public class DatePickerDialog {

    public interface Callback {
        /**
         * @param day 选中日期在备选数组中的序号
         */
        void onSelecte(int day);
    }

    private final Context context;

    private final Callback callback;

    private final Calendar[] options;

    /**
     * Index into options that is checked when the dialog opens; it is updated on each pick, so a
     * later show() on the same instance opens on the last choice.
     */
    private int selected;

    public DatePickerDialog(Context context, Callback callback, int selected, Calendar[] options) {
        this.context = context;
        this.callback = callback;
        this.selected = selected;
        this.options = options;
    }

    public void show() {
        String[] items = new String[options.length];
        for (int i = 0; i < options.length; i++) {
            // Each %t conversion consumes its own argument, so the same Calendar is passed four
            // times; month and weekday names follow the default locale.
            items[i] = String.format("%tY年%tb%td日(%ta)", options[i], options[i], options[i], options[i]);
        }
        new AlertDialog.Builder(context)
                .setTitle("选择服务日期")
                .setSingleChoiceItems(items, selected, (DialogInterface dialog, int which) -> {
                    selected = which;
                    dialog.dismiss();
                    callback.onSelecte(which);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
