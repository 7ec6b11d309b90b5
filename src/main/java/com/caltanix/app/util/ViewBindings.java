/*
 * Turns view events into Observables and view setters into Action1 sinks for Rx pipelines. changes
 * builds its Observable by hand: each subscription attaches its own TextWatcher and removes it
 * again on unsubscribe.
 */
package com.caltanix.app.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import com.biz.app.util.RxUtil;

import rx.Observable;
import rx.android.MainThreadSubscription;
import rx.functions.Action1;

/**
 * 控件与 Rx 的绑定：事件转为 Observable，数据通过 Action1 写回控件
 */
public class ViewBindings {

    /**
     * 点击事件
     */
    public static Observable<Object> clicks(View view) {
        return RxUtil.click(view);
    }

    /**
     * 文字变化（onTextChanged），订阅时先发出当前文字
     */
    public static Observable<String> textChanges(TextView view) {
        return RxUtil.textChanges(view);
    }

    /**
     * 编辑完成后的文字（afterTextChanged），订阅时先发出当前文字
     */
    public static Observable<String> changes(TextView view) {
        return Observable.create(subscriber -> {
            // Subscribing off the main thread throws here, because the view and its watchers may
            // be touched only on that thread.
            MainThreadSubscription.verifyMainThread();
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This check drops edits that arrive after unsubscribing but before the
                    // watcher has been removed.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(s.toString());
                    }
                }
            };
            view.addTextChangedListener(watcher);
            // MainThreadSubscription runs onUnsubscribe on the main thread, so the watcher is
            // removed there even if unsubscribe is called from elsewhere.
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.removeTextChangedListener(watcher);
                }
            });
            // The current text is emitted right after the watcher is attached, so a subscriber to
            // a box holding "abc" gets "abc" before any edit.
            subscriber.onNext(view.getText().toString());
        });
    }

    /**
     * 控件是否可用
     */
    public static Action1<Boolean> enabled(View view) {
        return view::setEnabled;
    }

    /**
     * 显示文字
     */
    public static Action1<CharSequence> text(TextView view) {
        return view::setText;
    }
}
