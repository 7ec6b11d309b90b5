/*
 * Replaces the EditText's background with its own drawing: a small label above the text, shown
 * only while there is text, and an underline near the bottom. The label text comes from
 * setFloatingLabelText, or from the hint when that is unset. When the field has focus and
 * isHighlightOnFocus returns true, the label and line switch to the highlight color and the line
 * doubles in thickness; subclasses override that hook to turn this off. init sets the top padding
 * so the label has room.
 */
package com.biz.app.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.biz.app.R;

/**
 * Material 风格输入框：有内容时在输入框上方显示浮动标签，底部一条下划线，获得焦点时下划线高亮
 */
public class MaterialEditText extends AppCompatEditText {

    private CharSequence floatingLabelText;
    private Paint labelPaint;
    private Paint linePaint;
    private int labelTextSize;
    private int lineHeight;

    public MaterialEditText(Context context) {
        super(context);
        init();
    }

    public MaterialEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MaterialEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        labelTextSize = dp(12);
        lineHeight = dp(1);
        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setTextSize(labelTextSize);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dropping the background removes the platform underline so only the drawn one shows. The
        // top padding then reserves the label's text size plus 8dp.
        setBackgroundDrawable(null);
        setPadding(getPaddingLeft(), labelTextSize + dp(8), getPaddingRight(), dp(10));
    }

    /**
     * Converts dp to pixels and truncates; for example, 12dp at density 2.0 gives 24 px.
     */
    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /**
     * 浮动标签的文字(未设置时用 hint)
     */
    public void setFloatingLabelText(CharSequence text) {
        floatingLabelText = text;
        invalidate();
    }

    public CharSequence getFloatingLabelText() {
        return floatingLabelText != null ? floatingLabelText : getHint();
    }

    /**
     * 获得焦点时是否高亮下划线和标签
     */
    protected boolean isHighlightOnFocus() {
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean highlight = hasFocus() && isHighlightOnFocus();
        // The focused state picks one color resource and every other state picks the other; label
        // and line share the choice.
        int color = ContextCompat.getColor(getContext(), highlight ? R.color.color_cba162 : R.color.color_bbbbbb);
        // Scroll offsets are added so the label and line stay put while the text scrolls within
        // the canvas.
        int left = getScrollX();
        CharSequence label = getFloatingLabelText();
        if (!TextUtils.isEmpty(label) && getText().length() > 0) {
            labelPaint.setColor(color);
            // The baseline sits labelTextSize below the top, inside the padding reserved by init.
            canvas.drawText(label.toString(), left + getPaddingLeft(), getScrollY() + labelTextSize, labelPaint);
        }
        linePaint.setColor(color);
        // The line ends 4dp above the bottom edge and is lineHeight thick, or twice that when
        // highlighted; for example, at density 3 it is 3 px normally and 6 px when focused.
        int bottom = getScrollY() + getHeight() - dp(4);
        canvas.drawRect(left, bottom - (highlight ? lineHeight * 2 : lineHeight), left + getWidth(), bottom, linePaint);
    }
}
