/*
 * Builds a bottom-anchored, full-width dialog offering Alipay and WeChat Pay and forwards taps to
 * a PayClickListener. builder() must run before show() or close(), since only builder() creates
 * the dialog. The listener can be set before or after builder() because the click handlers read
 * the field at tap time. Choosing an option does not dismiss the dialog; cancel, touching outside
 * or close() does.
 */
package com.biz.app.view;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.biz.app.R;

/**
 * 底部弹出的支付方式选择：支付宝 / 微信
 */
public class PayMenuDialog {
    private final Context context;
    private Dialog dialog;
    private PayClickListener payClickListener;

    public PayMenuDialog(Context context) {
        this.context = context;
    }

    public PayMenuDialog builder() {
        // Inflated without a parent, so the root's layout size is ignored; the width is set on the
        // window instead.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pay_menu, null);
        view.findViewById(R.id.ll_alipay).setOnClickListener(v -> {
            if (payClickListener != null) {
                payClickListener.aliPay();
            }
        });
        view.findViewById(R.id.ll_wechat).setOnClickListener(v -> {
            if (payClickListener != null) {
                payClickListener.wechat();
            }
        });
        view.findViewById(R.id.txt_cancel).setOnClickListener(v -> close());
        dialog = new Dialog(context, R.style.bottom_dialog);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        Window window = dialog.getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = window.getAttributes();
        // The window spans the full screen width; setAttributes applies the change.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(params);
        return this;
    }

    public PayMenuDialog setPayClickListener(PayClickListener payClickListener) {
        this.payClickListener = payClickListener;
        return this;
    }

    public void show() {
        dialog.show();
    }

    public void close() {
        dialog.dismiss();
    }

    public interface PayClickListener {
        void aliPay();

        void wechat();
    }
}
