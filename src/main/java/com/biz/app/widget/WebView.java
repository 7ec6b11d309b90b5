/*
 * View that subclasses the WebView from com.tencent.smtt.sdk and forwards each constructor's
 * arguments unchanged to the matching superclass constructor, adding no behaviour, so layouts can
 * reference it under this package name.
 */
package com.biz.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import java.util.Map;

public class WebView extends com.tencent.smtt.sdk.WebView {
    public WebView(Context context) {
        super(context);
    }

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle, Map<String, Object> javascriptInterfaces, boolean privateBrowsing) {
        super(context, attrs, defStyle, javascriptInterfaces, privateBrowsing);
    }

    public WebView(Context context, AttributeSet attrs, int defStyle, boolean privateBrowsing) {
        super(context, attrs, defStyle, privateBrowsing);
    }
}
