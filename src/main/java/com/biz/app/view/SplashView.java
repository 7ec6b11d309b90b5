/*
 * Overlays a full-screen ad on an activity with a "跳过 N" counter in the top end corner.
 * showSplashView adds it as the last child of the content view and starts a one-second countdown
 * on a main-thread handler. updateSplashData later finds it and sets the image and click target.
 * When the count ends or skip is tapped, dismiss runs once, guarded by finished: it removes the
 * view and notifies the listener. Tapping the image stops the countdown but leaves the view in
 * place.
 */
package com.biz.app.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 启动广告页:盖在 Activity 内容之上显示广告图,右上角"跳过 N"倒计时;
 * 点击图片交给 {@link OnSplashViewActionListener#onSplashImageClick(String)},
 * 倒计时结束或点击跳过后移除自己并回调 {@link OnSplashViewActionListener#onSplashViewDismiss(boolean)}
 */
public class SplashView extends FrameLayout {

    public interface OnSplashViewActionListener {
        /**
         * 点击了广告图
         *
         * @param actionUrl 广告地址
         */
        void onSplashImageClick(String actionUrl);

        /**
         * 广告页关闭
         *
         * @param initiativeDismiss true:用户点击跳过;false:倒计时结束
         */
        void onSplashViewDismiss(boolean initiativeDismiss);
    }

    private static final int SECOND = 1000;

    private final SimpleDraweeView imageView;
    private final TextView skipView;
    /**
     * Main looper, so ticks run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnSplashViewActionListener listener;
    private String actionUrl;
    private int remainSeconds;
    /**
     * Set by the first dismiss; later dismissals and image clicks are then ignored.
     */
    private boolean finished;

    private final Runnable countDownTask = new Runnable() {
        @Override
        public void run() {
            // Decrements before checking. With 3 seconds, the label shows 3, then 2, then 1, and
            // the third tick, at about 3s, dismisses.
            remainSeconds--;
            if (remainSeconds <= 0) {
                dismiss(false);
            } else {
                updateSkipText();
                // Reposting the same Runnable chains the ticks, so one removeCallbacks cancels
                // whichever tick is pending.
                handler.postDelayed(this, SECOND);
            }
        }
    };

    public SplashView(Context context) {
        super(context);
        setBackgroundColor(Color.WHITE);
        // Consumes touches on empty areas so they don't reach views underneath.
        setClickable(true);

        imageView = new SimpleDraweeView(context);
        imageView.getHierarchy().setActualImageScaleType(ScalingUtils.ScaleType.CENTER_CROP);
        imageView.setOnClickListener(v -> onImageClick());
        addView(imageView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        int padding = dp(8);
        skipView = new TextView(context);
        skipView.setTextColor(Color.WHITE);
        // Semi-transparent black behind the white text.
        skipView.setBackgroundColor(0x66000000);
        skipView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        skipView.setPadding(padding * 2, padding, padding * 2, padding);
        skipView.setOnClickListener(v -> dismiss(true));
        LayoutParams skipParams = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.TOP | Gravity.END);
        skipParams.setMargins(0, dp(24), dp(16), 0);
        addView(skipView, skipParams);
    }

    /**
     * 在 activity 上显示广告页
     *
     * @param durationTime     显示秒数
     * @param defaultBitmapRes 广告图未加载时显示的图片
     */
    public static void showSplashView(Activity activity, int durationTime, int defaultBitmapRes,
                                      OnSplashViewActionListener listener) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        SplashView splashView = new SplashView(activity);
        splashView.listener = listener;
        splashView.remainSeconds = durationTime;
        // Resource id 0 is never valid, so it means no placeholder.
        if (defaultBitmapRes != 0) {
            splashView.imageView.getHierarchy().setPlaceholderImage(defaultBitmapRes);
        }
        // Added last so it draws above existing content.
        content.addView(splashView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Started only after being added, so a zero duration can still remove it from its parent.
        splashView.start();
    }

    /**
     * 设置正在显示的广告页的图片与点击地址
     */
    public static void updateSplashData(Activity activity, String imgUrl, String actionUrl) {
        SplashView splashView = find(activity);
        if (splashView == null) {
            // Data that arrives after dismissal is ignored.
            return;
        }
        splashView.actionUrl = actionUrl;
        // An empty image URL keeps the placeholder, but actionUrl is still replaced, even with
        // null.
        if (!TextUtils.isEmpty(imgUrl)) {
            splashView.imageView.setImageURI(imgUrl);
        }
    }

    private static SplashView find(Activity activity) {
        ViewGroup content = (ViewGroup) activity.findViewById(android.R.id.content);
        // Scans from the last child, so the most recently added splash is found.
        for (int i = content.getChildCount() - 1; i >= 0; i--) {
            View child = content.getChildAt(i);
            if (child instanceof SplashView) {
                return (SplashView) child;
            }
        }
        return null;
    }

    private void start() {
        // A zero or negative duration dismisses at once with false, before any label is shown.
        if (remainSeconds <= 0) {
            dismiss(false);
            return;
        }
        updateSkipText();
        handler.postDelayed(countDownTask, SECOND);
    }

    private void updateSkipText() {
        skipView.setText("跳过 " + remainSeconds);
    }

    private void onImageClick() {
        if (finished) {
            return;
        }
        // Only the countdown stops; finished stays false, so skip can still dismiss and report
        // true.
        handler.removeCallbacks(countDownTask);
        if (listener != null) {
            listener.onSplashImageClick(actionUrl);
        }
    }

    private void dismiss(boolean initiativeDismiss) {
        if (finished) {
            return;
        }
        finished = true;
        handler.removeCallbacks(countDownTask);
        // Null if already detached.
        ViewGroup parent = (ViewGroup) getParent();
        if (parent != null) {
            parent.removeView(this);
        }
        if (listener != null) {
            // Called after removal, so the listener sees the content without the splash.
            listener.onSplashViewDismiss(initiativeDismiss);
        }
    }

    private int dp(int value) {
        // Truncates to int.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    protected void onDetachedFromWindow() {
        // If the view is removed another way, the countdown stops and no dismiss callback fires.
        handler.removeCallbacks(countDownTask);
        super.onDetachedFromWindow();
    }
}
