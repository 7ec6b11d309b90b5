/*
 * Wraps UserModel's bank-card check for a view, routing replies to callbacks supplied by the
 * caller.
 */
package com.caltanix.app.model.base;

import com.biz.app.base.BaseViewModel;
import com.biz.app.entity.BankInfo;
import com.caltanix.app.model.UserModel;

import rx.Observable;
import rx.functions.Action1;

public class PayBindViewModel extends BaseViewModel {

    public PayBindViewModel(Object object) {
        super(object);
    }

    /**
     * An ok reply sends its data to action1, and any other reply sends its msg to error1. Request
     * failures go instead to the inherited error stream through getError.
     */
    public void verifyBindInfo(Action1<BankInfo> action1, Action1<String> error1, String number) {
        submitRequest(UserModel.verifyBindBankInfo(number),
                json -> {
                    if (json.isOk()) {
                        Observable.just(json.data).subscribe(action1);
                    } else {
                        Observable.just(json.msg).subscribe(error1);
                    }
                },
                e -> {
                    error.onNext(getError(e));
                });
    }
}
