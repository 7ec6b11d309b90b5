/*
 * A dialog that closes itself three seconds after it is shown and then notifies an optional
 * listener. show() posts a delayed task that calls dismiss(), and dismiss() cancels that task and
 * calls the listener.
 */
package com.caltanix.app.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;

import com.caltanix.app.R;

/**
 * 完成进度条样式的 自动消失的 Dialog
 */
public class AutoDisappearCompleteDialog extends Dialog {

	/**
	 * The delay is in milliseconds, so the dialog closes three seconds after show().
	 */
	private final int DISAPPEAR_TIME = 3000;
	private OnDismissListener onDismissListener;

	Runnable timerTask = new Runnable() {
		@Override
		public void run() {
			dismiss();
		}
	};

	Handler timer = new Handler();

	public AutoDisappearCompleteDialog(Context context) {
		super(context);
	}

	public AutoDisappearCompleteDialog(Context context, int theme) {
		super(context, theme);
	}

	public AutoDisappearCompleteDialog(Context context, OnDismissListener onDismissListener) {
		this(context, R.style.transparent_dialog);
		setContentView(LayoutInflater.from(context).inflate(R.layout.dialog_auto_disappear_complete, null));
		this.onDismissListener = onDismissListener;
	}

	public interface OnDismissListener {
		public void dismiss();
	}


	@Override
	public void dismiss() {
		super.dismiss();
		// Removing the pending task stops the timer from dismissing a dialog that was already
		// closed by hand.
		timer.removeCallbacks(timerTask);
		if (this.onDismissListener != null) {
			this.onDismissListener.dismiss();
		}
	}

	@Override
	public void show() {
		super.show();
		timer.postDelayed(timerTask, DISAPPEAR_TIME);
	}
}
