/*
 * A SimpleDraweeView with one-call setters for the Fresco hierarchy: placeholder, failure image,
 * rounding, overlays and scale type. It also has setters and getters for the layout width and
 * height. Each hierarchy setter works on the view's current hierarchy, so settings made earlier
 * remain unless a later call replaces the same slot.
 */
package com.biz.app.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * Fresco 图片控件，提供占位图、圆角、覆盖层、尺寸等快捷设置
 */
public class CustomDraweeView extends SimpleDraweeView {

    public CustomDraweeView(Context context) {
        super(context);
    }

    public CustomDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加载中显示的图片
     */
    public void setPlaceholderId(int resId) {
        getHierarchy().setPlaceholderImage(resId);
    }

    /**
     * 加载失败显示的图片
     */
    public void setFailureImageId(int resId) {
        getHierarchy().setFailureImage(resId);
    }

    /**
     * 圆角半径（像素）
     */
    public void setRoundedCornerRadius(int radius) {
        // Replaces the whole rounding params, so an earlier setRoundAsCircle(true) is lost; the
        // radius applies to all four corners.
        getHierarchy().setRoundingParams(RoundingParams.fromCornersRadius(radius));
    }

    /**
     * 是否显示为圆形
     */
    public void setRoundAsCircle(boolean roundAsCircle) {
        GenericDraweeHierarchy hierarchy = getHierarchy();
        // The existing params are reused so a corner radius already set is kept; the value is null
        // when no rounding has been set.
        RoundingParams params = hierarchy.getRoundingParams();
        if (params == null) {
            params = new RoundingParams();
        }
        params.setRoundAsCircle(roundAsCircle);
        // Passed back so the hierarchy applies the change.
        hierarchy.setRoundingParams(params);
    }

    /**
     * 盖在图片上的图层
     */
    public void setOverlay(Drawable drawable) {
        // There is one overlay slot, so this and setPressedStateOverlayId replace each other.
        getHierarchy().setOverlayImage(drawable);
    }

    /**
     * 按下时盖在图片上的图层
     */
    public void setPressedStateOverlayId(int resId) {
        StateListDrawable drawable = new StateListDrawable();
        // Only the pressed state has a drawable, so nothing is drawn while the view is not
        // pressed.
        drawable.addState(new int[]{android.R.attr.state_pressed}, getResources().getDrawable(resId));
        getHierarchy().setOverlayImage(drawable);
    }

    public void setActualImageScaleType(ScalingUtils.ScaleType scaleType) {
        getHierarchy().setActualImageScaleType(scaleType);
    }

    /**
     * 设置控件宽高（像素）
     */
    public void setSize(int width, int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params == null) {
            // Before the view is attached there may be no params, so plain ViewGroup.LayoutParams
            // are created.
            setLayoutParams(new ViewGroup.LayoutParams(width, height));
        } else {
            params.width = width;
            params.height = height;
            // Setting the params again requests a new layout, which plain field edits would not.
            setLayoutParams(params);
        }
    }

    /**
     * 布局中设置的宽度，未设置时为 0
     */
    public int getLayoutWidth() {
        ViewGroup.LayoutParams params = getLayoutParams();
        // Returns the raw value, so MATCH_PARENT gives -1 and WRAP_CONTENT gives -2, not the
        // measured size.
        return params == null ? 0 : params.width;
    }

    /**
     * 布局中设置的高度，未设置时为 0
     */
    public int getLayoutHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        return params == null ? 0 : params.height;
    }
}
