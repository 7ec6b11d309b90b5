/*
 * A full-width pop-up for choosing a photo source, camera or gallery, which reports the choice
 * through ChangePhotoCallBack. The constructor sizes the window from the screen metrics and routes
 * every clickable row to this class's onClick. It then adjusts the hint area according to the
 * upload type. showPopupWindow toggles the window open and closed, and each handled click closes
 * it after any callback. The two static measuring helpers do not touch the window and work on any
 * view.
 */
package com.caltanix.app.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.biz.app.util.Utils;
import com.caltanix.app.R;

public class ChangePhotoPopupwindow extends PopupWindow implements
        View.OnClickListener {

    private ChangePhotoCallBack changePhotoCallBack;
    /**
     * A type of 2 swaps in the license hint texts and sample image, 3 hides the hint area, and any
     * other value keeps the layout defaults.
     */
    private int type; // 上传图片的类型
    private TextView tv_phone;
    private TextView tv_gallery_select;

    private TextView tv_cancel;
    private TextView tv_tips, tv_skill;
    private AppCompatImageView iv_photo;
    private RelativeLayout rlLayout;

    public ChangePhotoPopupwindow(Context context, ChangePhotoCallBack changePhotoCallBack, int statusHeight, int type) {
        this.changePhotoCallBack = changePhotoCallBack;
        this.type = type;

        // 设置宽度为屏幕的宽度
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        // Height is the screen height minus the caller's status bar height minus whatever
        // Utils.dip2px returns for 25; if that is 75, a 1920px screen with a 72px status bar gives
        // 1773px.
        int height = dm.heightPixels - statusHeight - Utils.dip2px(25);

        Log.i("msg", "width=" + width + " height=" + height);

        View view = LayoutInflater.from(context).inflate(R.layout.popupwindow_upload_photo, null, false);
        tv_phone = (TextView) view.findViewById(R.id.tv_phone);
        tv_gallery_select = (TextView) view.findViewById(R.id.tv_gallery_select);
        tv_cancel = (TextView) view.findViewById(R.id.tv_cancel);
        rlLayout = (RelativeLayout) view.findViewById(R.id.rlLayout);
        tv_tips = (TextView) view.findViewById(R.id.tv_tips);
        iv_photo = (AppCompatImageView) view.findViewById(R.id.mgView_photo_frame);
        tv_skill = (TextView) view.findViewById(R.id.tv_skill);
        tv_phone.setOnClickListener(this);
        tv_gallery_select.setOnClickListener(this);
        tv_cancel.setOnClickListener(this);
        // The rlLayout row also receives clicks, so tapping it closes the window just as cancel
        // does.
        rlLayout.setOnClickListener(this);

        // 设置SelectPicPopupWindow的View
        this.setContentView(view);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(height);
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(width);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // Together with focusable and a non-null background set below, this lets outside touches
        // and the back key dismiss the window.
        this.setOutsideTouchable(true);
        // 设置SelectPicPopupWindow弹出窗体动画效果
        this.setAnimationStyle(R.style.popwindow_bottom_show);
        // 实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 设置SelectPicPopupWindow弹出窗体的背景
        this.setBackgroundDrawable(dw);

        // 初始化UI
        switch (this.type) {
            case 2:
                tv_tips.setText(context.getString(R.string.text_license_skill));
                tv_skill.setText(context.getString(R.string.text_license_skill_tips));
                iv_photo.setImageResource(R.drawable.ic_default_license);
                break;
            // Looks the frame, skill and tips views up again in view; these are the same views
            // already held in the fields.
            case 3:
                view.findViewById(R.id.mgView_photo_frame).setVisibility(View.GONE);
                view.findViewById(R.id.tv_skill).setVisibility(View.GONE);
                view.findViewById(R.id.tv_tips).setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    // 获取自定义View的高
    public static int getWidgetHeight(View v) {
        // UNSPECIFIED specs ask for the view's own preferred size with no parent limit, so this
        // works before layout; as a side effect v is remeasured.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return v.getMeasuredHeight();
    }

    // 获取自定义View的宽
    public static int getWidgetWidth(View v) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(w, h);
        return v.getMeasuredWidth();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The callback runs while the window is still showing, because dismiss comes after it.
            case R.id.tv_phone:
                changePhotoCallBack.selectCamera();
                this.dismiss();
                break;
            case R.id.tv_gallery_select:
                changePhotoCallBack.selectPhoto();
                this.dismiss();
                break;
            case R.id.tv_cancel:
                this.dismiss();
            case R.id.rlLayout:
                this.dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * Works as a toggle, so a call while the window is showing closes it instead of reopening;
     * showAsDropDown anchors the window below v.
     */
    public void showPopupWindow(View v) {
        if (!this.isShowing()) {
            // 以下拉方式显示popupwindow
            this.showAsDropDown(v);
        } else {
            this.dismiss();
        }
    }

    /**
     * 回调拍照和本地相册的接口
     */
    public interface ChangePhotoCallBack {
        void selectCamera();

        void selectPhoto();
    }

}
