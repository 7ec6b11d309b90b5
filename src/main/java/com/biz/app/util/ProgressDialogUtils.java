/*
 * Keeps a single app-wide progress dialog in a static field. show updates the message of the
 * dialog already on screen, or creates a new one through DialogUtil when none is showing, and
 * hideProgress dismisses it and clears the field.
 */
package com.biz.app.util;

import android.content.Context;

import com.afollestad.materialdialogs.MaterialDialog;

/**
 * 显示菊花进度的工具
 *
 */
public class ProgressDialogUtils
{
    /**
     * 进度菊花
     */
    public static MaterialDialog mProgressDialog;

    /**
     * 显示进度
     */
    public static void show(Context context, String msg) {
        show(context, msg, true);
    }

    /**
     * 显示进度，可指定是否可取消
     */
    public static void show(Context context, String msg, boolean cancelable) {
        // A dialog that exists but is no longer showing is replaced, not reused, and its old
        // reference is dropped.
        if (isShowing())
            mProgressDialog.setContent(msg);
        else {
            mProgressDialog = DialogUtil.createProgressDialog(context, msg, cancelable);
        }
    }

    /**
     * 显示进度
     */
    public static void show(Context context, int msgID) {
        // The int overloads pass a string resource id instead of literal text; cancelable defaults
        // to true.
        show(context, msgID, true);
    }

    /**
     * 显示进度，可指定是否可取消
     */
    public static void show(Context context, int msgID, boolean cancelable) {
        if (isShowing())
            mProgressDialog.setContent(msgID);
        else {
            mProgressDialog = DialogUtil.createProgressDialog(context, msgID, cancelable);
        }
    }

    /**
     * 进度开关是否打开
     */
    public static boolean isShowing() {
        return mProgressDialog != null ? mProgressDialog.isShowing() : false;
    }

    /**
     * 隐藏进度
     */
    public static void hideProgress()
    {
        if (mProgressDialog != null)
        {
            if (mProgressDialog.isShowing())
            {
                mProgressDialog.dismiss();
            }
            // Clearing the field lets the dialog and the Context it holds be released, and keeps
            // isShowing false until the next show.
            mProgressDialog = null;
        }
    }

}
