/*
 * Builds two non-cancelable Material dialogs from inflated custom layouts: a general confirm
 * dialog with title, info, optional tips and two labelled buttons, and a fixed three-button
 * dialog. Each method inflates its layout with no parent, finds the child views and attaches the
 * caller's click listeners straight onto them. It shows the dialog before returning it. Neither
 * method dismisses anything on click, so the caller's listeners must close the returned dialog
 * themselves.
 */
package com.caltanix.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.caltanix.app.R;

/**
 * 对话框相关工具类
 */
public class AppDialogs {
	/**
	 * Back press and outside taps cannot close the dialog because of cancelable(false), so the
	 * returned instance is the only handle for closing it.
	 */
	public static MaterialDialog createConfirmDialog(Context context, String title, String info, String tips,
			String strLeft, String strRight, View.OnClickListener listenerLeft, View.OnClickListener listenerRight) {
		@SuppressLint("InflateParams")

		View v = LayoutInflater.from(context).inflate(R.layout.dialog_common_confirm, null, false);
		final TextView tvTitle = ButterKnife.findById(v, R.id.tv_title);
		final TextView tvInfo = ButterKnife.findById(v, R.id.tv_info);
		final TextView tvTips = ButterKnife.findById(v, R.id.tv_tips);
		final TextView tvLeft = ButterKnife.findById(v, R.id.tv_left);
		final TextView tvRight = ButterKnife.findById(v, R.id.tv_right);

		tvTitle.setText(title);
		tvInfo.setText(info);
		
		// A null or empty tips string sets the row to GONE rather than INVISIBLE, so the layout
		// closes up instead of leaving a blank gap.
		if (TextUtils.isEmpty(tips)) {
			tvTips.setVisibility(View.GONE);
		} else {
			tvTips.setVisibility(View.VISIBLE);
			tvTips.setText(tips);
		}
		
		tvLeft.setText(strLeft);
		tvRight.setText(strRight);
		
		tvLeft.setOnClickListener(listenerLeft);
		tvRight.setOnClickListener(listenerRight);

		return new MaterialDialog.Builder(context)
				.customView(v, false).cancelable(false).show();
	}
	
	
	/**
	 * Works like the confirm dialog, but the button texts come from the layout; each listener
	 * receives the clicked view and nothing here dismisses the dialog.
	 */
	public static MaterialDialog createConsultcancelDialog(Context context, final View.OnClickListener confirmClick,
														   final View.OnClickListener contactClick, final View.OnClickListener thinkClick) {
		@SuppressLint("InflateParams")
		View v = LayoutInflater.from(context).inflate(R.layout.dialog_consultcancel, null, false);
		final View tv_confirm = ButterKnife.findById(v, R.id.tv_confirm);
		final View tv_contact = ButterKnife.findById(v, R.id.tv_contact);
		final View tv_think = ButterKnife.findById(v, R.id.tv_think);

		tv_confirm.setOnClickListener(confirmClick);
		tv_contact.setOnClickListener(contactClick);
		tv_think.setOnClickListener(thinkClick);

		return new MaterialDialog.Builder(context)
				.customView(v, false).cancelable(false).show();
	}
}
