/*
 * Loads one user's logo through LogoModel and passes the LogoEntity to the caller's action on
 * success. A failed response or a thrown error goes to the shared error stream instead.
 */
package com.biz.app.im;

import com.biz.app.base.BaseViewModel;
import com.biz.app.im.entity.LogoEntity;
import com.biz.app.im.model.LogoModel;
import com.biz.http.ResponseJson;

import rx.Observable;
import rx.functions.Action1;

public class ChatViewModel extends BaseViewModel {

    public ChatViewModel(Object scope) {
        super(scope);
    }

    public void getLogo(Long userId, Action1<LogoEntity> action) {
        submitRequest(LogoModel.getLogo(userId), (Object object) -> {
            ResponseJson json = (ResponseJson) object;
            if (json.isOk()) {
                Observable.just((LogoEntity) json.data).subscribe(action);
            } else {
                // On a non-ok response, only the server's message is pushed; the caller's action
                // is not called.
                error.onNext(json.msg);
            }
        }, (Object object) -> {
            error.onNext(getError((Throwable) object));
        });
    }
}
