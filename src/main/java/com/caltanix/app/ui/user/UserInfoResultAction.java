/*
 * An RxJava Action1 for a user info response that stores the UserInfo in the UserModel singleton
 * and reports true to the callback on success, or reports false otherwise.
 */
package com.caltanix.app.ui.user;

import com.biz.http.ResponseJson;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;

import rx.functions.Action1;

class UserInfoResultAction implements Action1 {
  final UserViewModel model;

  final Action1 action;

  UserInfoResultAction(UserViewModel model, Action1 action) {
    this.model = model;
    this.action = action;
  }

  public void handleResult(ResponseJson<UserInfo> json) {
    if (json.isOk()) {
      // The info is saved before the callback runs, so the callback can already read it from
      // UserModel.
      UserModel.getInstance().setUserInfo(json.data);
      this.action.call(Boolean.valueOf(true));
    } else {
      this.action.call(Boolean.valueOf(false));
    }
  }

  @Override
  public void call(Object json) {
    handleResult((ResponseJson) json);
  }
}
