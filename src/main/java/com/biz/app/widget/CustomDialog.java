/*
 * A dialog with a title, a message and two buttons, set up through chainable setters. The
 * constructor loads the layout and hides the title until a non-empty one is set. Each button
 * setter applies a color, text and a click handler that passes the dialog to the caller's
 * listener, so the listener decides whether to dismiss. A button whose setter is never called
 * keeps its layout text and gets no click handler from this class.
 */
package com.biz.app.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.biz.app.R;

/**
 * 标题、内容加左右两个按钮的对话框；按钮点击交给各自的监听，由监听决定是否关闭
 */
public class CustomDialog extends Dialog {

    private TextView titleView;
    private TextView contentView;
    private TextView positiveView;
    private TextView negativeView;

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        // Must come before the lookups below, which search this content.
        setContentView(R.layout.dialog_custom);
        titleView = (TextView) findViewById(R.id.tv_dialog_title);
        contentView = (TextView) findViewById(R.id.tv_dialog_content);
        positiveView = (TextView) findViewById(R.id.tv_dialog_positive);
        negativeView = (TextView) findViewById(R.id.tv_dialog_negative);
        // Hides the title until one is set.
        setmTitleText(null);
    }

    /**
     * 标题，为空时不显示
     */
    public CustomDialog setmTitleText(String title) {
        titleView.setText(title);
        // Null or empty gives GONE, which also removes the title's space.
        titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        return this;
    }

    public CustomDialog setContentText(String content) {
        contentView.setText(content);
        return this;
    }

    /**
     * 左边的按钮
     *
     * @param colorId 文字颜色
     */
    public CustomDialog setPositiveListener(int colorId, String text, final OnPositiveListener listener) {
        // colorId must be a color resource id; ContextCompat.getColor throws if it is not found.
        positiveView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        positiveView.setText(text);
        positiveView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener must be non-null; the dialog stays open unless the listener
                // dismisses it.
                listener.onClick(CustomDialog.this);
            }
        });
        return this;
    }

    /**
     * 右边的按钮
     *
     * @param colorId 文字颜色
     */
    public CustomDialog setNegativeListener(int colorId, String text, final OnNegativeListener listener) {
        negativeView.setTextColor(ContextCompat.getColor(getContext(), colorId));
        negativeView.setText(text);
        negativeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same contract as the left button.
                listener.onClick(CustomDialog.this);
            }
        });
        return this;
    }

    public interface OnPositiveListener {
        void onClick(CustomDialog dialog);
    }

    public interface OnNegativeListener {
        void onClick(CustomDialog dialog);
    }
}
