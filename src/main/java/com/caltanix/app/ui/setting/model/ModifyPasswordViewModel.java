/*
 * Sends the old and new password through ChangePasswordModel.setPassword, passing the new password
 * as both of its last two arguments; an ok reply calls onSuccess, otherwise msg goes to the error
 * stream.
 */
package com.caltanix.app.ui.setting.model;

import com.biz.app.base.BaseViewModel;
import com.caltanix.app.model.ChangePasswordModel;

import rx.functions.Action1;

/**
 * 修改登录密码：服务器核对原密码
 */
public class ModifyPasswordViewModel extends BaseViewModel {

    public ModifyPasswordViewModel(Object host) {
        super(host);
    }

    public void changePassword(Action1<Object> onSuccess, String oldPassword, String newPassword) {
        submitRequest(ChangePasswordModel.setPassword(oldPassword, newPassword, newPassword), json -> {
            if (json.isOk()) {
                onSuccess.call(json);
            } else {
                error.onNext(json.msg);
            }
        });
    }
}
