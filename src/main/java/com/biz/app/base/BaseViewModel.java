/*
 * Base view model tied to a host, which may be an activity, a fragment or an adapter.
 * submitRequest runs work on the io scheduler, delivers results on the main thread and keeps each
 * subscription until onDestroy clears them. A failure with no custom handler is turned into
 * user-facing text by getError(Throwable) and pushed into the error subject, which the host
 * listens to after initViewModel.
 */
package com.biz.app.base;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.biz.app.R;

import java.io.IOException;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action0;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subjects.PublishSubject;
import rx.subscriptions.CompositeSubscription;

/**
 * ViewModel 基类：持有宿主（Activity / Fragment / Adapter），提交网络请求并保存订阅，
 * 通过 error 把错误信息交给宿主显示，宿主销毁时取消所有订阅。
 */
public class BaseViewModel {

    /**
     * 错误信息，宿主通过 initViewModel 订阅
     */
    protected final PublishSubject<String> error = PublishSubject.create();

    /**
     * Holds every subscription created by submitRequest; onDestroy empties it.
     */
    protected final CompositeSubscription subscription = new CompositeSubscription();

    private final Object host;

    public BaseViewModel(Object host) {
        this.host = host;
    }

    /**
     * 宿主所在的 Activity
     */
    public BaseActivity getActivity() {
        // Finds the activity from the host's type. A fragment that is not attached gives null, and
        // so does an unknown host type; getString needs a non-null result.
        if (host instanceof BaseActivity) {
            return (BaseActivity) host;
        } else if (host instanceof Fragment) {
            return (BaseActivity) ((Fragment) host).getActivity();
        } else if (host instanceof BaseRecyclerViewAdapter) {
            return ((BaseRecyclerViewAdapter) host).getActivity();
        }
        return null;
    }

    public String getString(int resId) {
        return getActivity().getString(resId);
    }

    /**
     * 错误信息流
     */
    public Observable<String> getError() {
        return error;
    }

    /**
     * 把异常转换为提示给用户的文字
     */
    public String getError(Throwable throwable) {
        // An IOException maps to the network-error text. Otherwise the exception's own message is
        // used, and a null or empty message falls back to the generic request-failed text.
        if (throwable instanceof IOException) {
            return getString(R.string.text_network_error);
        }
        if (!TextUtils.isEmpty(throwable.getMessage())) {
            return throwable.getMessage();
        }
        return getString(R.string.core_request_failed);
    }

    /**
     * 在后台线程执行请求，在主线程回调
     */
    protected <T> Subscription submitRequest(Observable<T> observable, Action1<? super T> onNext) {
        // Default error path: the failure becomes text and is emitted on error, where hosts
        // registered through initViewModel show it.
        return submitRequest(observable, onNext, throwable -> error.onNext(getError(throwable)));
    }

    protected <T> Subscription submitRequest(Observable<T> observable, Action1<? super T> onNext,
                                             Action1<? super Throwable> onError) {
        // subscribeOn puts the work on the io scheduler and observeOn moves callbacks to the main
        // thread, so onNext and onError may update views.
        Subscription s = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError::call);
        subscription.add(s);
        return s;
    }

    protected <T> Subscription submitRequest(Observable<T> observable, Action1<? super T> onNext,
                                             Action1<? super Throwable> onError, Action0 onCompleted) {
        Subscription s = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext, onError::call, onCompleted);
        subscription.add(s);
        return s;
    }

    /**
     * 宿主销毁时调用，取消未完成的请求
     */
    public void onDestroy() {
        // clear, rather than unsubscribe, leaves the container usable, so requests submitted
        // afterwards are still tracked.
        subscription.clear();
    }
}
