/*
 * Turns widget events into RxJava Observables and wraps a bitmap decode in one. Each event source
 * checks at subscribe time that it is on the main thread. It then registers a listener that
 * forwards events only while the subscriber is still subscribed, and adds a MainThreadSubscription
 * so that unsubscribing detaches the listener on the main thread. The decode runs lazily, once per
 * subscription.
 */
package com.biz.app.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;

import rx.Observable;
import rx.android.MainThreadSubscription;

/**
 * 把控件事件转换为 Observable
 */
public class RxUtil {

    /**
     * 文字变化，订阅时先发出当前文字
     */
    public static Observable<String> textChanges(TextView view) {
        // Each subscription installs its own watcher, so two subscribers on one view mean two
        // watchers on it.
        return Observable.create(subscriber -> {
            MainThreadSubscription.verifyMainThread();
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onNext(s.toString());
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {
                }
            };
            view.addTextChangedListener(watcher);
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.removeTextChangedListener(watcher);
                }
            });
            // Sent after the watcher is registered, so a subscriber first gets the current text
            // (for example "abc") and then every later change.
            subscriber.onNext(view.getText().toString());
        });
    }

    /**
     * 点击事件
     */
    public static Observable<Object> click(View view) {
        return Observable.create(subscriber -> {
            MainThreadSubscription.verifyMainThread();
            // A view holds one click listener, so subscribing replaces any listener already set,
            // including one from an earlier subscription.
            view.setOnClickListener(v -> {
                if (!subscriber.isUnsubscribed()) {
                    subscriber.onNext(v);
                }
            });
            subscriber.add(new MainThreadSubscription() {
                @Override
                protected void onUnsubscribe() {
                    view.setOnClickListener(null);
                }
            });
        });
    }

    /**
     * 读取图片资源
     */
    public static Observable<Bitmap> decodeResource(Context context, int resId) {
        // The decode runs on the subscribing thread unless the caller adds subscribeOn.
        return Observable.fromCallable(() -> BitmapFactory.decodeResource(context.getResources(), resId));
    }
}
