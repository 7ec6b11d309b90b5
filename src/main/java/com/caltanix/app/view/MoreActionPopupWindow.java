/*
 * A small fixed-size action menu shown at the top right of the window. Each of its four rows posts
 * an OrderActionEvent with a code from 1 to 4 on the default EventBus, and every click then closes
 * the menu. The type given at construction decides which row is hidden at show time: a type from 1
 * to 4 hides the row whose click would post that same code. Results reach subscribers only through
 * the event bus, since the class holds no callback.
 */
package com.caltanix.app.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import butterknife.ButterKnife;

import com.caltanix.app.R;
import com.caltanix.app.util.DimensionUtils;
import com.caltanix.app.event.OrderActionEvent;

import de.greenrobot.event.EventBus;

/**
 * 更多动作弹出框
 *
 */
public class MoreActionPopupWindow extends PopupWindow implements View.OnClickListener {

    private Context mContext;
    /**
     * Uses the same codes as the posted events: 1 for the ll_wine row, 2 for ll_foods, 3 for
     * ll_sommelier and 4 for ll_dinner.
     */
    private int actionType;

    LinearLayout mLlWine;
    LinearLayout mLlFoods;
    View mViewLastLine;
    LinearLayout mLlSommelier;
    LinearLayout mLlDinner;

    public MoreActionPopupWindow(Context context, int type) {
        this.mContext = context;
        this.actionType = type;
        View view = LayoutInflater.from(mContext).inflate(R.layout.pop_action_more, null);
        mLlWine = ButterKnife.findById(view, R.id.ll_wine);
        mLlFoods = ButterKnife.findById(view, R.id.ll_foods);
        mViewLastLine = ButterKnife.findById(view, R.id.view_last_line);
        mLlSommelier = ButterKnife.findById(view, R.id.ll_sommelier);
        mLlDinner = ButterKnife.findById(view, R.id.ll_dinner);

        mLlWine.setOnClickListener(this);
        mLlFoods.setOnClickListener(this);
        mLlSommelier.setOnClickListener(this);
        mLlDinner.setOnClickListener(this);

        this.setAnimationStyle(R.style.popwindow_action_show);
        this.setContentView(view);
        this.setHeight(DimensionUtils.dp2px(170));
        this.setWidth(DimensionUtils.dp2px(150));
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A non-null background is needed here so that touches outside the window dismiss it.
        this.setBackgroundDrawable(new BitmapDrawable());
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wine:
                EventBus.getDefault().post(new OrderActionEvent(1));
                break;
            case R.id.ll_foods:
                EventBus.getDefault().post(new OrderActionEvent(2));
                break;
            case R.id.ll_sommelier:
                EventBus.getDefault().post(new OrderActionEvent(3));
                break;
            case R.id.ll_dinner:
                EventBus.getDefault().post(new OrderActionEvent(4));
                break;

            default:
                break;
        }
        // Runs for every click, including unmatched ids, after any event has been posted.
        dismiss();
    }

    public void showPopupWindow(View parent) {

        if (!this.isShowing()) {

            // Rows are only ever hidden and never made visible again, so the hiding carries over
            // to later shows; type 4 also hides view_last_line.
            switch (actionType) {
                case 1:
                    mLlWine.setVisibility(View.GONE);
                    break;

                case 2:
                    mLlFoods.setVisibility(View.GONE);
                    break;
                case 3:
                    mLlSommelier.setVisibility(View.GONE);
                    break;
                case 4:
                    mLlDinner.setVisibility(View.GONE);
                    mViewLastLine.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }

            // Offsets of 40 and 80 pixels are measured from the top-right corner of the window
            // that holds parent, not from parent itself.
            this.showAtLocation(parent, Gravity.TOP | Gravity.RIGHT, 40, 80);
        } else {
            this.dismiss();
        }
    }
}
