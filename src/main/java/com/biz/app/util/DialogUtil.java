/*
 * Static helpers that build and show Android dialogs in three ways. The AlertDialogWrapper builder
 * from the material-dialogs library covers plain message, title, custom-view, one-button and
 * two-button dialogs. CustomDialog, themed with R.style.Dialog, covers titled prompts with colored
 * buttons. MaterialDialog covers progress spinners and inflated custom layouts. Each method
 * creates its own builder and keeps no state between calls. The AlertDialogWrapper variants show
 * the dialog themselves and return nothing, while the MaterialDialog variants return the dialog,
 * some already shown and some only built. Several variants cast the Context to Activity and finish
 * it from a dialog callback, so they need an Activity context.
 */
package com.biz.app.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.afollestad.materialdialogs.AlertDialogWrapper;
import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.R;
import com.biz.app.widget.CustomDialog;

import rx.Observable;
import rx.functions.Action1;

/**
 * The suppression covers deprecated calls used below, such as the single-argument Html.fromHtml.
 */
@SuppressWarnings("deprecation")
public class DialogUtil {

    /**
     * 只有一个按钮 的dialog
     *
     * @param context
     * @param message
     */
    public static void createDialogView(Context context, String message) {
        // Delegates with R.string.btn_confirm as the button label, so the message goes through the
        // HTML-parsing overload below.
        createDialogView(context, message, R.string.btn_confirm);
    }

    /**
     * 没有点击事件 要求点击任意地方消失dialog text为html
     *
     * @param context
     * @param message
     * @param textId
     */
    public static void createDialogView(Context context, String message, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        // The message is parsed as HTML, so tags such as <b> render as styling and a literal '<'
        // in plain text must be escaped.
        builder.setMessage(Html.fromHtml(message));
        // Cancelable lets Back close the dialog in addition to the single button.
        builder.setCancelable(true);
        // An empty listener is passed so the button appears with the given label and pressing it
        // only closes the dialog.
        builder.setPositiveButton(textId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        // Any exception while creating or showing, such as a WindowManager.BadTokenException when
        // the Context's window is no longer valid, is caught and the dialog is simply not shown.
        try {
            builder.create().show();
        } catch (Exception e) {
        }
    }

    /**
     * 只有一个按钮 的dialog
     *
     * @param context
     * @param messageId
     */
    public static void createDialogView(Context context, int messageId) {
        // Delegates with R.string.btn_confirm as the label, using the resource-id overload that
        // does not parse HTML.
        createDialogView(context, messageId, R.string.btn_confirm);
    }

    public static void createDialogView(Context context, int messageId, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        // The resolved string is set as-is, without the HTML parsing the String overload applies.
        builder.setMessage(context.getString(messageId));
        builder.setCancelable(true);
        builder.setPositiveButton(textId, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        try {
            // show() on the builder creates and shows in one step; failures are caught here just
            // as in the HTML variant.
            builder.show();
        } catch (Exception e) {
        }
    }

    /**
     * Shows the caller's view as the whole body with no title or buttons; the view must not
     * already have a parent, since the dialog adds it to its own layout.
     */
    public static void createDialogView(Context context, View view) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setView(view);
        builder.show();
    }

    /**
     * Single-button dialog with a plain-text message; the caller's listener runs when the button
     * is pressed.
     */
    public static void createDialogView(Context context, String message, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setMessage(message);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    public static void createDialogView(Context context, int titleId, int messageId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        // The title is resolved to a string here, while the message id is handed to the builder to
        // resolve itself.
        builder.setTitle(context.getString(titleId));
        builder.setMessage(messageId);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * Two-button variant: cancelTextId and cancelListener make the negative button, textId and
     * listener the positive one.
     */
    public static void createDialogView(Context context, int titleId, int messageId, DialogInterface.OnClickListener
            cancelListener, int cancelTextId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(context.getString(titleId));
        builder.setMessage(messageId);
        builder.setNegativeButton(cancelTextId, cancelListener);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * Same two-button layout as above, without a title.
     */
    public static void createDialogView(Context context, int messageId, DialogInterface.OnClickListener
            cancelListener, int cancelTextId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setMessage(messageId);
        builder.setNegativeButton(cancelTextId, cancelListener);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * Title plus custom view, with no buttons, so the dialog can only be closed by Back or by the
     * view's own controls.
     */
    public static void createDialogView(Context context, int titleId, View view) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(context.getString(titleId));
        builder.setView(view);
        builder.show();
    }

    /**
     * Resource title with a plain-text message and one button wired to the caller's listener.
     */
    public static void createDialogView(Context context, int titleId, String message, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(context.getString(titleId));
        builder.setMessage(message);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }


    /**
     * 带取消键的dialog
     *
     * @param context
     * @param messageId
     * @param listener
     * @param textId
     */
    public static void createDialogViewWithCancel(Context context, int messageId, DialogInterface.OnClickListener listener, int textId) {
        // The cancel button uses R.string.btn_cancel with an empty listener, so it only closes the
        // dialog; only the positive button reaches the caller.
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setMessage(messageId);
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * Same as above, but with a plain-text message.
     */
    public static void createDialogViewWithCancel(Context context, String message, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    public static void createDialogViewWithCancel(Context context, int title, int messageId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        // The title resource is resolved here; the cancel button again only closes the dialog.
        builder.setTitle(context.getString(title));
        builder.setMessage(messageId);
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * Unlike the other WithCancel overloads, this String argument is parsed as HTML before
     * display.
     */
    public static void createDialogViewWithCancel(Context context, int titleId, String messageId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(context.getString(titleId));
        builder.setMessage(Html.fromHtml(messageId));
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * dialog关闭将finish
     *
     * @param context
     * @param messageId
     * @param message
     * @param listener
     */
    public static void createDialogViewWithFinish(final Context context, int messageId, String message, final DialogInterface.OnClickListener listener) {
        // Every close path of this dialog finishes the Activity, so context must be an Activity or
        // the casts below throw ClassCastException.
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setMessage(message);
        // The builder's dismiss listener is attached only on API 17 and later; on older versions
        // finishing relies on the cancel listener and the button handler below.
        if (Build.VERSION.SDK_INT >= 17) {
            builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialog) {
                    ((Activity) context).finish();
                }
            });
        }

        // Back cancels the dialog and finishes the Activity; on API 17 and later the dismiss
        // listener also fires, so finish() may run more than once for one close.
        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                ((Activity) context).finish();
            }
        });
        // The caller's listener, which may be null, runs before finish() so it can still use the
        // Activity.
        builder.setPositiveButton(R.string.btn_confirm, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                ((Activity) context).finish();
            }
        });
        builder.show();
    }

    /**
     * Here only the cancel button finishes the Activity; the positive button just runs the
     * caller's listener, so any finishing on confirm is up to that listener.
     */
    public static void createDialogViewWithFinish(Context context, String message, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setMessage(message);
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).finish();
            }
        });
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * Same cancel-finishes behavior, with both title and message given as resource ids to the
     * builder.
     */
    public static void createDialogViewWithFinish(Context context, int titleId, int messageId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(titleId);
        builder.setMessage(messageId);
        builder.setNegativeButton(R.string.btn_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ((Activity) context).finish();
            }
        });
        builder.setPositiveButton(textId, listener);
        builder.show();
    }


    /**
     * Title, custom view and one positive button wired to the caller's listener.
     */
    public static void createDialogView(Context context, int titleId, View view, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(context.getString(titleId));
        builder.setView(view);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * Two-button custom-view dialog whose title is given as a string instead of a resource id.
     */
    public static void createDialogView(Context context, String title, View view, DialogInterface.OnClickListener
            cancelListener, int cancelTextId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(title);
        builder.setView(view);
        builder.setNegativeButton(cancelTextId, cancelListener);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * Same as the previous overload, with the title resolved from a resource id.
     */
    public static void createDialogView(Context context, int dialogTitle, View view, DialogInterface.OnClickListener
            cancelListener, int cancelTextId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(context.getString(dialogTitle));
        builder.setView(view);
        builder.setNegativeButton(cancelTextId, cancelListener);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * The String argument is shown as the message body, below the title resolved from dialogTitle.
     */
    public static void createDialogView(Context context, int dialogTitle, String title, DialogInterface.OnClickListener
            cancellistener, int cancelTextId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setTitle(context.getString(dialogTitle));
        builder.setMessage(title);
        builder.setNegativeButton(cancelTextId, cancellistener);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    /**
     * Two-button custom-view dialog with no title.
     */
    public static void createDialogView(Context context, View view, DialogInterface.OnClickListener
            cancelListener, int cancelTextId, DialogInterface.OnClickListener listener, int textId) {
        AlertDialogWrapper.Builder builder = new AlertDialogWrapper.Builder(context);
        builder.setView(view);
        builder.setNegativeButton(cancelTextId, cancelListener);
        builder.setPositiveButton(textId, listener);
        builder.show();
    }

    public static void createDialogViewWithFinish(final Context context ,int title, int okString, int cancelString, int content,
                                                  CustomDialog.OnPositiveListener onPositiveListener,
                                                  CustomDialog.OnNegativeListener onNegativeListener,int color){
        // Both buttons receive the same color argument; the overload below passes
        // R.color.color_cba162 in that position, so callers should pass the same kind of value.
        final CustomDialog mCustomDialog = new CustomDialog(context,R.style.Dialog);

        mCustomDialog.setmTitleText(context.getString(title));
        mCustomDialog.setContentText(context.getString(content));
        mCustomDialog.setPositiveListener(color,context.getString(okString), onPositiveListener);
        // show() is chained onto the value returned by the negative-button setter, so both buttons
        // are configured before the dialog appears.
        mCustomDialog.setNegativeListener(color,context.getString(cancelString),onNegativeListener).show();
    }

    public static void createDialogViewWithFinish(final Context context ,int title, int okString, int cancelString, int content,
                                                  CustomDialog.OnPositiveListener onPositiveListener,
                                                  CustomDialog.OnNegativeListener onNegativeListener){
        // Same as the previous overload, with both buttons fixed to R.color.color_cba162.
        final CustomDialog mCustomDialog = new CustomDialog(context,R.style.Dialog);

        mCustomDialog.setmTitleText(context.getString(title));
        mCustomDialog.setContentText(context.getString(content));
        mCustomDialog.setPositiveListener(R.color.color_cba162,context.getString(okString), onPositiveListener);
        mCustomDialog.setNegativeListener(R.color.color_cba162,context.getString(cancelString),onNegativeListener).show();
    }


    public static void  createDialogViewWithClose(final Context context ,int title,int ok, int cancel,int content
            ,CustomDialog.OnPositiveListener onPositiveListener, CustomDialog.OnNegativeListener onNegativeListener){
        final CustomDialog mCustomDialog = new CustomDialog(context,R.style.Dialog);
        mCustomDialog.setContentText(context.getString(content));
        // The positive button is colored R.color.color_7f7f7f and the negative
        // R.color.color_cba162, so the two buttons look different here.
        mCustomDialog.setPositiveListener(R.color.color_7f7f7f,context.getString(ok),onPositiveListener);
        mCustomDialog.setNegativeListener(R.color.color_cba162,context.getString(cancel),onNegativeListener).show();
    }

    /**
     * Shows an indeterminate spinner, since progress(true, 0) means no max value, and returns it
     * already showing so the caller can dismiss it when the work ends; iscancelable decides
     * whether Back closes it.
     */
    public static MaterialDialog createProgressDialog(Context context, String content, boolean iscancelable) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .content(content)
                .cancelable(iscancelable)
                .progress(true, 0)
                .show();
        return materialDialog;
    }
    /**
     * Same spinner, with the content given as a string resource id.
     */
    public static MaterialDialog createProgressDialog(Context context, int content, boolean iscancelable) {
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .content(content)
                .cancelable(iscancelable)
                .progress(true, 0)
                .show();
        return materialDialog;
    }
    public static MaterialDialog createTitleAndMessage(Context context, String title, String message) {
        // Inflates dlg_only_message; tv_title carries the title and tv_messge_title carries the
        // message body.
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_only_message, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title);
        TextView tv_title2 = (TextView) view.findViewById(R.id.tv_messge_title);
        // title must be non-null because equals is called on it; pass an empty string to hide the
        // title row and show only the message.
        if(title.equals("")){
            tv_title.setVisibility(View.GONE);
        }
        // Text is still set on a hidden title, which has no visible effect.
        tv_title.setText(title);
        tv_title2.setText(message);
        // Returned already showing; the dialog has no buttons, so it closes by Back or an outside
        // tap.
        MaterialDialog materialDialog = new MaterialDialog.Builder(context)
                .cancelable(true)
                .customView(view,true)
                .show();
        return materialDialog;
    }

    public static MaterialDialog  createOnlyClick(Context context, String title, String message, String money) {
        final MaterialDialog mCustomDialog;
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_refund_message, null, false);
        // The dialog is built but not shown, so the caller must call show(); because it is not
        // cancelable, btn_ok is the only way to close it.
        mCustomDialog =  new MaterialDialog.Builder(context)
                .cancelable(false)
                .customView(view,true)
                .build();
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title_reset);
        TextView tv_message = (TextView) view.findViewById(R.id.txt_reset);
        Button btn_ok = (Button)view.findViewById(R.id.btn_ok);
        tv_title.setText(title);
        tv_message.setText(message);
        // The money argument becomes the button label.
        btn_ok.setText(money);
        // Clicking dismisses the dialog first and then finishes the Activity, so context must be
        // an Activity.
        btn_ok.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            ((Activity) context).finish();
        });
        return mCustomDialog;
    }

    public static MaterialDialog  createOnlyClick(Context context, String title, String message,
                                                  View.OnClickListener onPositiveListener) {
        final MaterialDialog mCustomDialog;
        // Non-cancelable and shown at once; nothing here dismisses it, so the caller's listener
        // must dismiss the returned dialog itself.
        View view = LayoutInflater.from(context).inflate(R.layout.dlg_message_click, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.tv_title_reset);
        TextView tv_message = (TextView) view.findViewById(R.id.txt_reset);
        tv_title.setText(title);
        tv_message.setText(message);
        // Clicks on the message text, not on a button, trigger the caller's listener.
        tv_message.setOnClickListener(onPositiveListener);
        mCustomDialog =  new MaterialDialog.Builder(context)
                .cancelable(false)
                .customView(view,true)
                .show();
        return mCustomDialog;
    }


    /**
     * 去绑定银行卡
     *
     * @param context
     * @param title
     * @param onPositiveListener
     */
    public static MaterialDialog createGoBindBankDialog(Context context, String title, Action1<Boolean> onPositiveListener) {
        final MaterialDialog mCustomDialog;
        // Uses the shared confirm_cancel_dialog layout; the dialog is built but not shown, so the
        // caller must call show().
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_cancel_dialog, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.txt_title);
        TextView button = (TextView) view.findViewById(R.id.txt_positive);
        TextView button_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        mCustomDialog =  new MaterialDialog.Builder(context)
                .cancelable(false)
                .customView(view,true)
                .build();
        tv_title.setText(title);
        // In this dialog txt_positive gets the first label and only dismisses, while txt_cancel
        // gets the bind label and runs the callback; keep labels and handlers in step if the
        // layout changes.
        button.setText("取消");
        button_cancel.setText("去绑定银行卡");
        button.setOnClickListener(v -> mCustomDialog.dismiss());
        button_cancel.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            // Observable.just(true).subscribe delivers true synchronously to the Action1 on the
            // clicking thread, after the dialog has been dismissed.
            Observable.just(true).subscribe(onPositiveListener);
        });
        return mCustomDialog;
    }

    /**
     * 删除银行卡确认
     *
     * @param context
     * @param title
     * @param onPositiveListener
     */
    public static MaterialDialog createDeleteBankDialog(Context context, String title, Action1<Boolean> onPositiveListener) {
        final MaterialDialog mCustomDialog;
        // Same layout and button roles as the bind dialog: txt_positive only dismisses and
        // txt_cancel confirms and runs the callback.
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_cancel_dialog, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.txt_title);
        TextView button = (TextView) view.findViewById(R.id.txt_positive);
        TextView button_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        mCustomDialog =  new MaterialDialog.Builder(context)
                .cancelable(false)
                .customView(view,true)
                .build();
        tv_title.setText(title);
        button.setText("取消");
        button_cancel.setText("确认");
        button.setOnClickListener(v -> mCustomDialog.dismiss());
        button_cancel.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            // The callback receives true only on confirm; dismissing through txt_positive never
            // calls it.
            Observable.just(true).subscribe(onPositiveListener);
        });
        return mCustomDialog;
    }

    public static MaterialDialog createSureCancelDialog(Context context, String title, Action1<Boolean> onPositiveListener) {
        final MaterialDialog mCustomDialog;
        // Built but not shown, like the two dialogs above.
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_cancel_dialog, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.txt_title);
        TextView button = (TextView) view.findViewById(R.id.txt_positive);
        TextView button_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        mCustomDialog =  new MaterialDialog.Builder(context)
                .cancelable(false)
                .customView(view,true)
                .build();
        // Only the title is set, so both buttons keep the labels from confirm_cancel_dialog.
        tv_title.setText(title);
        // Unlike the two dialogs above, txt_positive runs the callback and txt_cancel only
        // dismisses.
        button.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            Observable.just(true).subscribe(onPositiveListener);
        });
        button_cancel.setOnClickListener(v -> mCustomDialog.dismiss());
        return mCustomDialog;
    }


    /**
     * 确认/取消 dialog
     *
     * @param context
     * @param title
     * @param cancelPositiveListener
     * @param onPositiveListener
     */
    public static MaterialDialog createConfirmAndCancelDialog(Context context, String title, View.OnClickListener cancelPositiveListener, View.OnClickListener onPositiveListener) {
        final MaterialDialog mCustomDialog;
        // The dialog is shown at once and no dismiss is wired, so each listener must close the
        // returned dialog itself.
        View view = LayoutInflater.from(context).inflate(R.layout.confirm_cancel_dialog, null, false);
        TextView tv_title = (TextView) view.findViewById(R.id.txt_title);
        TextView button = (TextView) view.findViewById(R.id.txt_positive);
        TextView button_cancel = (TextView) view.findViewById(R.id.txt_cancel);
        tv_title.setText(title);
        // cancelPositiveListener goes on txt_positive and onPositiveListener on txt_cancel,
        // matching the button roles of the bind and delete dialogs.
        button.setOnClickListener(cancelPositiveListener);
        button_cancel.setOnClickListener(onPositiveListener);
        mCustomDialog = new MaterialDialog.Builder(context)
                .customView(view, true)
                .cancelable(false)
                .show();
        return mCustomDialog;
    }

    public static void createSureInvoiceDialog(Context context, String orderCode,Action1<Boolean> sure) {
        final MaterialDialog mCustomDialog;
        // Shows itself and returns nothing, so the only way out is btn_sure, which dismisses and
        // then passes true to the callback.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_invoice_sure, null, false);
        TextView tv_code = (TextView) view.findViewById(R.id.tv_code);
        Button btn_sure = (Button) view.findViewById(R.id.btn_sure);
        mCustomDialog = new MaterialDialog.Builder(context)
                .customView(view, true)
                .cancelable(false)
                .build();
        // orderCode is inserted through %s, so a null code appears as the text "null" rather than
        // throwing.
        tv_code.setText(String.format("开票编号:  %s", orderCode));
        btn_sure.setOnClickListener(v -> {
            mCustomDialog.dismiss();
            Observable.just(true).subscribe(sure);
        });
        // show() is called only after the button listener is attached, so the dialog appears fully
        // wired.
        mCustomDialog.show();

    }
}
