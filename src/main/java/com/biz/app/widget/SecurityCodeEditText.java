/*
 * Combines a password field and a verification-code field in one FrameLayout and shows only one of
 * them at a time, according to mShowType: 0 for the password and any other value for the code. The
 * constructor inflates the layout into this view. initView then finds the children, applies hints,
 * floating labels, the code-button text and the right icon from XML attributes, and calls show.
 * Tapping the right icon flips the password field between masked and visible text and swaps the
 * icon, while getText reads whichever field the current type selects.
 */
package com.biz.app.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.biz.app.R;

public class SecurityCodeEditText extends FrameLayout implements View.OnClickListener {
    /**
     * 密码输入框右边图片，图片A时密码不可见
     */
    private int rightIconA;

    /**
     * 密码输入框右边图片，图片B时密码可见
     */
    private int rightIconB;


    private ImageView mImgPasswordRight;
    private View mPasswordWrapper, mSecurityWrapper;

    private TextView mTxtGetCode;

    private MaterialEditTextFocusNoHighlight mEditTextPassword, mEditTextSecurity;

    /**
     * 显示密码输入框(0)还是验证码输入框(1)
     */
    private int mShowType;


    /**
     * The constructor chain ends in the three-argument form, with null attributes and a default
     * style of 0.
     */
    public SecurityCodeEditText(Context context) {
        this(context, null);
    }

    public SecurityCodeEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SecurityCodeEditText(Context context, AttributeSet attrs,
                                int defStyle) {
        super(context, attrs, defStyle);
        // The layout must be inflated into this view before initView runs, because every
        // findViewById there searches the children it adds.
        inflate(getContext(), R.layout.security_code_edittext, this);
        initView(context, attrs, defStyle);
    }

    private void initView(Context context, AttributeSet attrs, int defStyle) {
        mPasswordWrapper = findViewById(R.id.password_wrapper);
        mSecurityWrapper = findViewById(R.id.security_wrapper);

        mEditTextPassword = (MaterialEditTextFocusNoHighlight) findViewById(R.id.edittext);
        mEditTextSecurity = (MaterialEditTextFocusNoHighlight) findViewById(R.id.edittext_security_code);

        mImgPasswordRight = (ImageView) findViewById(R.id.img_password_right);
        mTxtGetCode = (TextView) findViewById(R.id.tv_get_code);
        mImgPasswordRight.setOnClickListener(this);
        // With null attributes, the reads fall back to the defaults passed below (-1 for the
        // icons, null for the strings, 0 for the type) unless the theme or default style supplies
        // values.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.SecurityCodeEditText, defStyle, 0);
        rightIconA = typedArray.getResourceId(
                R.styleable.SecurityCodeEditText_sce_right_icon_show, -1);

        rightIconB = typedArray.getResourceId(
                R.styleable.SecurityCodeEditText_sce_right_icon_hide, -1);
        //密码
        String passwordHint = typedArray
                .getString(R.styleable.SecurityCodeEditText_sce_text_password_edit_hint);

        String passwordFloatingLabel = typedArray
                .getString(R.styleable.SecurityCodeEditText_sce_text_password_edit_float_lable);

        //验证码
        String securityHint = typedArray
                .getString(R.styleable.SecurityCodeEditText_sce_text_security_code_edit_hint);
        String securityFloatingLabel = typedArray
                .getString(R.styleable.SecurityCodeEditText_sce_text_security_code_edit_float_lable);

        String securityCodeText = typedArray
                .getString(R.styleable.SecurityCodeEditText_sce_text_security_code_content);
        mShowType = typedArray.getInt(R.styleable.SecurityCodeEditText_sce_show_type, 0);
        // Recycling releases the TypedArray, so every value is read into locals first.
        typedArray.recycle();

        // -1 is the default for a missing attribute, so without one the image set by the layout
        // stays.
        if (rightIconA != -1) {
            mImgPasswordRight.setImageResource(rightIconA);
        }

        //密码
        if (passwordHint != null) {
            // Each optional string is applied only when present; otherwise the layout's own text
            // is kept.
            mEditTextPassword.setHint(passwordHint);
        }
        //密码提示
        if (passwordFloatingLabel != null) {
            mEditTextPassword.setFloatingLabelText(passwordFloatingLabel);
        }

        //验证码
        if (securityHint != null) {
            mEditTextSecurity.setHint(securityHint);
        }
        //验证码提示
        if (securityFloatingLabel != null) {
            mEditTextSecurity.setFloatingLabelText(securityFloatingLabel);
        }

        //获取验证码字符串
        if (securityCodeText != null) {
            mTxtGetCode.setText(securityCodeText);
        }

        // show runs last so the initial visibility reflects the sce_show_type value just read.
        show();
    }

    private void show() {
        // Only 0 selects the password field; every other value, not just 1, shows the code field.
        if (mShowType == 0) {
            mPasswordWrapper.setVisibility(View.VISIBLE);
            mSecurityWrapper.setVisibility(View.GONE);
        } else {
            mPasswordWrapper.setVisibility(View.GONE);
            mSecurityWrapper.setVisibility(View.VISIBLE);
        }
    }

    public MaterialEditTextFocusNoHighlight getEditTextPassword() {
        return mEditTextPassword;
    }

    public MaterialEditTextFocusNoHighlight getEditTextSecurity() {
        return mEditTextSecurity;
    }

    public int getShowType() {
        return mShowType;
    }

    /**
     * Reads the field that show made visible, so the result follows the current type rather than
     * which field holds text.
     */
    public String getText() {
        if (mShowType == 0) {
            return mEditTextPassword.getText().toString();
        }
        return mEditTextSecurity.getText().toString();
    }

    public TextView getTxtGetCode() {
        return mTxtGetCode;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.img_password_right) {
            // The current transformation decides the direction. From HideReturns (visible text),
            // the field is masked with PasswordTransformationMethod and icon A is shown. From any
            // other method, including the field's initial one, the text is unmasked and icon B is
            // shown. A missing icon leaves the previous image.
            if (mEditTextPassword.getTransformationMethod() instanceof HideReturnsTransformationMethod) {
                mEditTextPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                if (rightIconA != -1) {
                    mImgPasswordRight.setImageResource(rightIconA);
                }
            } else {
                mEditTextPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                if (rightIconB != -1) {
                    mImgPasswordRight.setImageResource(rightIconB);
                }
            }
            // Changing the transformation method can move the cursor, so it is put back at the end
            // of the text.
            mEditTextPassword.setSelection(mEditTextPassword.length());
        }
    }

    /**
     * 设置输入框输入类型
     */
    public void setShowType(int showType) {
        // Any int is accepted, and show treats every non-zero value as the code field.
        mShowType = showType;
        show();
    }


    /**
     * 切换输入类型
     */
    public int switchType() {
        // Maps 0 to 1 and every other value to 0, so a type of 2 switches to the password field.
        // The new type is returned after the views update.
        mShowType = mShowType == 0 ? 1 : 0;
        show();
        return mShowType;
    }
}
