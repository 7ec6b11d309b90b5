/*
 * Enables a button only while every given text field holds non-blank text. Each field becomes a
 * BehaviorSubject of whether its trimmed text is non-empty, combineLatest joins them into one
 * flag, and the activity's bindData passes that flag to setEnabled.
 */
package com.caltanix.app.ui.setting;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import com.biz.app.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.subjects.BehaviorSubject;

/**
 * 账号相关页面的输入框：全部填写后提交按钮才可点
 */
public class AccountInputHelper {

    private final BaseActivity activity;

    public AccountInputHelper(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * 所有输入框都有内容时按钮可点
     */
    public void bindInputs(Button button, EditText... inputs) {
        // One filled-state stream per field, in the order the fields are given.
        List<Observable<Boolean>> filled = new ArrayList<>();
        for (EditText input : inputs) {
            filled.add(filled(input));
        }
        // combineLatest emits once every field has a value, which happens at once because each
        // subject starts with the current state; "abc" and "  " give true and false, so the button
        // is disabled.
        activity.bindData(Observable.combineLatest(filled, values -> {
            for (Object value : values) {
                if (!(Boolean) value) {
                    return false;
                }
            }
            return true;
        }), button::setEnabled);
    }

    /**
     * 输入框有内容时按钮可点
     */
    public void bindButtonToInput(Button button, EditText input) {
        // The single-field case of bindInputs.
        bindInputs(button, input);
    }

    private static Observable<Boolean> filled(EditText input) {
        // Seeded with the field's current state, so the button is right before any typing; only
        // leading and trailing whitespace is trimmed, so "a b" counts as filled.
        final BehaviorSubject<Boolean> subject = BehaviorSubject.create(TextUtils.getTrimmedLength(input.getText()) > 0);
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Publishes after every edit, including edits that leave the filled state
                // unchanged.
                subject.onNext(TextUtils.getTrimmedLength(s) > 0);
            }
        });
        return subject;
    }
}
