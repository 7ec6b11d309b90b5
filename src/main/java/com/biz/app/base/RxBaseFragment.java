/*
 * Fragment base with the same Rx helpers as BaseActivity. View model errors, UI events and data
 * are observed on the main thread and held in one CompositeSubscription, which is cleared in
 * onDestroy together with every registered view model.
 */
package com.biz.app.base;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Fragment 的 Rx 部分：界面/数据绑定与 ViewModel 的订阅，Fragment 销毁时取消。
 */
public abstract class RxBaseFragment extends Fragment {

    protected final CompositeSubscription subscription = new CompositeSubscription();

    private final List<BaseViewModel> viewModels = new ArrayList<>();

    /**
     * 显示 ViewModel 发出的错误信息
     */
    public abstract void error(String msg);

    /**
     * 登记 ViewModel：订阅它的错误信息，Fragment 销毁时一起销毁
     */
    public void initViewModel(BaseViewModel viewModel) {
        viewModels.add(viewModel);
        // Errors go to the abstract error method, which each subclass implements to display them.
        subscription.add(viewModel.getError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::error));
    }

    public <T> void bindUi(Observable<T> observable, Action1<? super T> action) {
        // A stream error is only printed, so it ends that binding without an unhandled-error
        // crash.
        subscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace));
    }

    public <T> void bindData(Observable<T> observable, Action1<? super T> action) {
        subscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace));
    }

    @Override
    public void onDestroy() {
        // The fragment's own bindings are cleared first, then each view model's requests, all
        // before the platform's onDestroy.
        subscription.clear();
        for (BaseViewModel viewModel : viewModels) {
            viewModel.onDestroy();
        }
        viewModels.clear();
        super.onDestroy();
    }
}
