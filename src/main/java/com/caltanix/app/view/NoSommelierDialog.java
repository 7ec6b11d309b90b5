/*
 * A non-cancelable dialog that offers a chat, a professional demand history, or closing. The
 * constructor sets the layout first, because ButterKnife.bind then fills the @Bind fields and
 * attaches onClick through the generated binder. Both action buttons check the current user's id,
 * and an id that is not positive sends the user to LoginActivity instead. Neither action branch
 * dismisses the dialog.
 */
package com.caltanix.app.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.ui.demand.DemandHistoryActivity;
import com.caltanix.app.ui.login.LoginActivity;

/**
 * 没有司厨的对话框
 */
public class NoSommelierDialog extends Dialog {

    @Bind(R.id.btnCustomeRecommend)
    Button btnCustomeRecommend;
    @Bind(R.id.btnReservation)
    Button btnReservation;
    @Bind(R.id.ivCancel)
    ImageView ivCancel;

    private Context context;

    public NoSommelierDialog(Context context) {
        // With cancelable false, the back key and outside touches cannot close the dialog; within
        // this class only ivCancel dismisses it.
        super(context, false, (DialogInterface.OnCancelListener) null);
        setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_no_sommelier, null));
        ButterKnife.bind(this);
        this.context = context;
    }

    @OnClick({R.id.btnCustomeRecommend, R.id.btnReservation, R.id.ivCancel})
    void onClick(View v) {
        Intent intent = new Intent();
        switch (v.getId()) {
            case R.id.ivCancel:
                dismiss();
                break;
            case R.id.btnCustomeRecommend:
                // The chat branch casts context to BaseAppActivity, so the dialog must be built
                // with such an activity for this path to work.
                if (UserModel.getInstance().getUserInfo().getId() > 0) {
                    // 聊天用
                    ((BaseAppActivity) context).startChat("10001");
                } else {
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                }

                break;
            case R.id.btnReservation:
                if (UserModel.getInstance().getUserInfo().getId() > 0) {
                    intent.setClass(context, DemandHistoryActivity.class);
                    // Only this branch adds the boolean PROFESSIONAL extra; the login fallback
                    // starts its activity without it.
                    intent.putExtra("PROFESSIONAL", true);
                    context.startActivity(intent);
                } else {
                    intent.setClass(context, LoginActivity.class);
                    context.startActivity(intent);
                }
                break;
            default:
                break;
        }
    }
}
