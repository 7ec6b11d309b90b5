/*
 * A support Toolbar with its own TextView that is single-line, ellipsized at the end, styled as
 * the action bar title and placed with CENTER gravity. setRealTitle clears the built-in title and
 * hides it on the activity's support action bar, so only this view shows the text.
 */
package com.biz.app.widget;

import android.content.Context;
import android.support.v4.widget.TextViewCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import com.biz.app.R;

/**
 * 标题居中显示的 Toolbar
 */
public class Toolbar extends android.support.v7.widget.Toolbar {

    private TextView titleView;

    public Toolbar(Context context) {
        super(context);
        init(context);
    }

    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public Toolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        titleView = new TextView(context);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        TextViewCompat.setTextAppearance(titleView, R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
        // LayoutParams here resolves to the support Toolbar's nested class, so the CENTER gravity
        // is read by the Toolbar's own layout pass.
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        addView(titleView, params);
    }

    /**
     * 设置居中的标题，并关闭 ActionBar 自带的标题
     */
    public void setRealTitle(AppCompatActivity activity, String title) {
        // The built-in title is emptied even when the activity has no support action bar, in which
        // case the hide step is skipped and only the text changes.
        setTitle("");
        ActionBar actionBar = activity.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayShowTitleEnabled(false);
        }
        titleView.setText(title);
    }
}
