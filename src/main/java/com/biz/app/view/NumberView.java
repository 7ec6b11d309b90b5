/*
 * A horizontal quantity stepper built in code from minus, number and plus text cells. Both buttons
 * go through setNumber, which clamps the value to at least 1, refreshes the label and disables
 * minus at the minimum. There is no upper bound.
 */
package com.biz.app.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 数量选择：“－ 数字 ＋”，最少为 1
 */
public class NumberView extends LinearLayout {

    private static final int MIN = 1;

    private int number = MIN;

    private TextView minusView;

    private TextView numberView;

    private TextView plusView;

    public NumberView(Context context) {
        this(context, null);
    }

    public NumberView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        minusView = createCell("－");
        numberView = createCell(String.valueOf(number));
        plusView = createCell("＋");
        addView(minusView);
        addView(numberView);
        addView(plusView);
        // The lambdas read the field at click time, so each tap moves one step from the latest
        // value.
        minusView.setOnClickListener(v -> setNumber(number - 1));
        plusView.setOnClickListener(v -> setNumber(number + 1));
        // Runs after all cells exist, so minus starts disabled.
        setNumber(MIN);
    }

    private TextView createCell(String text) {
        TextView view = new TextView(getContext());
        // 8dp in pixels; horizontal padding is twice the vertical, giving 16dp by 8dp.
        int padding = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8, getResources().getDisplayMetrics()));
        view.setPadding(padding * 2, padding, padding * 2, padding);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    public int getNumber() {
        return number;
    }

    public void setNumber(int number) {
        // For example, setNumber(0) or setNumber(-5) both store 1.
        this.number = Math.max(MIN, number);
        numberView.setText(String.valueOf(this.number));
        minusView.setEnabled(this.number > MIN);
    }
}
