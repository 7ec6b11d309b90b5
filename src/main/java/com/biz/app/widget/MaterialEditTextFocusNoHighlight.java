/*
 * A MaterialEditText whose focus hook returns false, so its label and underline keep the idle
 * color and thin line whether or not the field has focus.
 */
package com.biz.app.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 获得焦点时不高亮的 {@link MaterialEditText}(登录、找回密码页的输入框)
 */
public class MaterialEditTextFocusNoHighlight extends MaterialEditText {

    public MaterialEditTextFocusNoHighlight(Context context) {
        super(context);
    }

    public MaterialEditTextFocusNoHighlight(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialEditTextFocusNoHighlight(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected boolean isHighlightOnFocus() {
        return false;
    }
}
