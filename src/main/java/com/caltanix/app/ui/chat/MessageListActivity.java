package com.caltanix.app.ui.chat;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.Time;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.im.entity.CmdMessage;
import com.biz.app.im.helper.EaseUI;
import com.biz.app.im.more.MessageAction;
import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.PriceUtil;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppViewModel;
import com.caltanix.app.ui.order.sommelier.SommelierOrderDetailActivity;
import com.caltanix.app.view.CustomerRatingBar;

/**
 * Message list screen with the same order pop-ups as the chat screen. Every dialog handler below
 * depends on the viewModel created in onCreate.
 */
public class MessageListActivity extends com.biz.app.im.MessageListActivity {

    private MaterialDialog sommelierOrderDialog;//消息弹窗
    private MaterialDialog refuseOrderDialog;
    private BaseAppViewModel viewModel;

    /**
     * Only reached from the refuse dialog. Assumes refuseOrderDialog has already been built in
     * onEventMainThread.
     */
    final void cancelRefuseDialog(View view) {
        refuseOrderDialog.cancel();
    }

    /**
     * An orderType of "banquet" takes the banquet refusal. A null or any other value falls through
     * to the sommelier refusal. The progress dialog stays up until a result method hides it.
     */
    final void cancelOrder(CmdMessage cmdMessage, View v) {
        refuseOrderDialog.cancel();
        //判断为婚宴订单拒绝 还是 品鉴师订单拒绝
        ProgressDialogUtils.show(getActivity(), getString(R.string.progress_title_refuse), true);
        if (cmdMessage.orderType != null && cmdMessage.orderType.equals("banquet")) {
            viewModel.refuseBanquetOrder(cmdMessage.orderId, MessageListCancelOrderResultAction.create(this));
        } else {
            viewModel.refuseSommelierOrder(cmdMessage.orderId, MessageListCancelResultAction.create(this));
        }
    }

    /**
     * Each result method first hides the progress dialog shown before the request, then toasts the
     * outcome.
     */
    final void showCancelResult(Boolean aBoolean) {
        ProgressDialogUtils.hideProgress();
        if (aBoolean) {
            Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "取消失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Closes the incoming-order dialog, then passes the orderId and a fixed "from" value of
     * SommelierOrder to the detail screen.
     */
    final void openOrderDetail(CmdMessage cmdMessage, View view) {
        sommelierOrderDialog.cancel();
        Intent intent = new Intent(getActivity(), SommelierOrderDetailActivity.class);
        intent.putExtra("orderId", cmdMessage.orderId);
        intent.putExtra("from", "SommelierOrder");
        startActivity(intent);
    }

    final void showCancelOrderResult(Boolean aBoolean) {
        ProgressDialogUtils.hideProgress();
        if (aBoolean) {
            Toast.makeText(this, "取消成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "取消失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Refusing from the incoming-order dialog always uses the sommelier refusal, whatever
     * orderType holds.
     */
    final void rejectOrder(CmdMessage cmdMessage, View v) {
        sommelierOrderDialog.cancel();
        ProgressDialogUtils.show(getActivity(), getString(R.string.progress_title_refuse), true);
        viewModel.refuseSommelierOrder(cmdMessage.orderId, MessageListRejectResultAction.create(this));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must exist before any dialog button fires, because the handlers use it without a null
        // check.
        viewModel = new BaseAppViewModel(MessageListActivity.this);
        initViewModel(viewModel);
    }

    final void showRejectResult(Boolean aBoolean) {
        ProgressDialogUtils.hideProgress();
        if (aBoolean) {
            Toast.makeText(this, "拒绝成功", Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(this, "拒绝失败", Toast.LENGTH_SHORT).show();
        }
    }

    public void onEventMainThread(final CmdMessage message) {
        // Events are ignored unless this activity is in the foreground.
        if (EaseUI.getInstance().isForegroundActivity(this)) {
            // A visible order dialog is hidden first, even when the message matches neither branch
            // below.
            if (sommelierOrderDialog != null && sommelierOrderDialog.isShowing()) {
                sommelierOrderDialog.hide();
            }
            // An orderId of 0 counts as no order, and nothing is shown.
            if (message != null && MessageAction.ACTION_ORDER_SOMMELIER.equals(message.action) && message.orderId != 0) {

                //获取自定义布局
                final View rootView = LayoutInflater.from(this).inflate(R.layout.app_receive_sommelier_order, null, false);
                //获取布局上的各组件
                Button btnRefuse = (Button) rootView.findViewById(R.id.btn_refuse);
                Button btnAgree = (Button) rootView.findViewById(R.id.btn_agree);
                TextView txtRemainTime = (TextView) rootView.findViewById(R.id.txt_surplus_time);
                TextView txtUserName = (TextView) rootView.findViewById(R.id.txt_username);
                TextView txtScore = (TextView) rootView.findViewById(R.id.txt_score);
                TextView txtLevel = (TextView) rootView.findViewById(R.id.txt_level);
                TextView txtPrice = (TextView) rootView.findViewById(R.id.txt_price);
                TextView txtTimeUnit = (TextView) rootView.findViewById(R.id.txt_time_unit);
                CustomDraweeView imgAvatar = (CustomDraweeView) rootView.findViewById(R.id.img_avatar);
                CustomerRatingBar ratingbar = (CustomerRatingBar) rootView.findViewById(R.id.ratingbar);

                //填充布局
                txtUserName.setText(message.name);
                // star arrives in tenths: "45" shows as 4.5 on both the label and the rating bar.
                // A missing star shows 0.
                if (message.star != null) {
                    float star = Float.parseFloat(message.star) / 10f;
                    txtScore.setText(star + "分");
                    ratingbar.setStar(star);
                } else {
                    txtScore.setText("0分");
                    ratingbar.setStar(0.0f);
                }
                Time time = new Time();//构造一个时间
                // expire is in epoch milliseconds and is shown as a local hour:minute.
                time.set(message.expire);
                txtRemainTime.setText("请在" + time.format("%H:%M") + "之前付款");
                // Unlike the chat screen, level is shown exactly as sent, with no surrounding
                // text.
                txtLevel.setText(message.level);
                // A missing price is replaced by "0", so parseDouble never receives null.
                if (message.price == null) {
                    message.price = "0";
                }
                txtPrice.setText(PriceUtil.formatRMB(Double.parseDouble(message.price)));
                txtTimeUnit.setText("/" + message.priceSuffix);
                btnRefuse.setOnClickListener(MessageListRejectOrderClickListener.create(this, message));
                btnAgree.setOnClickListener(MessageListOrderDetailClickListener.create(this, message));

                //设置对话框
                sommelierOrderDialog = new MaterialDialog.Builder(this)
                        .customView(rootView, false)
                        .cancelable(false)
                        .build();
                System.out.println("---------------------------------show------------------------------------");
                // The dialog is built non-cancelable, so only its two buttons close it. The avatar
                // loads after show, using the default head as both placeholder and error image.
                sommelierOrderDialog.show();
                //加载头像
                LoadImageUtil.Builder().load(message.avatar).defaultBack().http().build()
                        .imageOptions(R.mipmap.ic_default_head, R.mipmap.ic_default_head)
                        .displayImage(imgAvatar);

            } else if (message != null && MessageAction.ACTION_ORDER_SOMMELIERR_REFUSE.equals(message.action) && message.orderId != 0) {
                // Refusal notice. Its left button cancels the order, and its right button keeps
                // waiting.
                final View rootView = LayoutInflater.from(this).inflate(R.layout.app_receive_refuse_order, null, false);
                //获取布局上的各组件
                TextView leftBtn = (TextView) rootView.findViewById(R.id.tv_left);
                TextView rightBtn = (TextView) rootView.findViewById(R.id.tv_right);
                TextView info = (TextView) rootView.findViewById(R.id.tv_info);
                TextView tips = (TextView) rootView.findViewById(R.id.tv_tips);

                //填充布局
                info.setText(getString(R.string.dialog_refuse_info, message.name));
                // compensateRatio is a fraction: "0.25" shows as 25%. The int cast drops any
                // fraction of a percent.
                tips.setText(getString(R.string.dialog_refuse_tips, (int) (Utils.getFloat(message.compensateRatio) * 100) + "%"));
                leftBtn.setOnClickListener(MessageListCancelOrderClickListener.create(this, message));
                rightBtn.setOnClickListener(MessageListKeepWaitingClickListener.create(this));

                // A still-showing refuse dialog is dismissed before the field is replaced, so it
                // is not left on screen with no reference to it.
                if (refuseOrderDialog != null && refuseOrderDialog.isShowing()) {
                    refuseOrderDialog.dismiss();
                }
                refuseOrderDialog = new MaterialDialog.Builder(this).customView(rootView, false).cancelable(false).build();
                System.out.println("---------------------------------show------------------------------------");
                refuseOrderDialog.show();

            }
        }
    }
}
