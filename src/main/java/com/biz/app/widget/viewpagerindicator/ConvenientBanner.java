/*
 * Subclasses the convenientbanner library class with only its two constructors, giving it a name
 * in this app's package for use in layouts.
 */
package com.biz.app.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 图片轮播(看大图、聊天"更多"面板分页), 即 com.bigkoo.convenientbanner.ConvenientBanner, 可在布局中使用
 */
public class ConvenientBanner<T> extends com.bigkoo.convenientbanner.ConvenientBanner<T> {

    public ConvenientBanner(Context context) {
        super(context);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
