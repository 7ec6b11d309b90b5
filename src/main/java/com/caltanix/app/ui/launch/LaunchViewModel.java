/*
 * Serves launch-time data. requestLaunchData submits the init and upgrade requests with their
 * singleton callbacks, and loadAdInfo fetches ad data for a user id, routing the response through
 * dispatchData to the caller's listener. restoreUserInfo reloads the saved user into UserModel.
 * The callback classes reach this class through static hooks, so those hooks hold no instance
 * state.
 */
package com.caltanix.app.ui.launch;

import com.biz.app.base.BaseViewModel;
import com.biz.app.entity.AdModel;
import com.biz.app.model.LaunchModel;
import com.biz.http.ResponseJson;
import com.biz.http.util.GsonUtil;
import com.caltanix.app.util.AppInitializer;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;

import rx.Observable;
import rx.functions.Action1;

public class LaunchViewModel extends BaseViewModel {

   public LaunchViewModel(Object host) {
        super(host);
    }

    static void onInitSuccess(Boolean init) {}

    static void onInitError(Throwable error) {}

    static void onUpgradeSuccess(Boolean upgrade) {}

    static void onUpgradeError(Throwable error) {}

    public void requestLaunchData() {
        submitRequest(LaunchModel.init(), InitSuccessCallback.getInstance(), InitErrorCallback.getInstance());
        submitRequest(LaunchModel.upgrade(), UpgradeSuccessCallback.getInstance(), UpgradeErrorCallback.getInstance());
    }

    public void loadAdInfo(Action1<AdModel> callback, long id) {
        submitRequest(UserModel.getAdInfo(id), AdInfoCallback.create(callback));
    }

    /**
     * Delivers response.data to the listener by subscribing it to Observable.just, which calls the
     * listener once, synchronously, on the subscribing thread.
     */
    static void dispatchData(Action1<AdModel> successListener, ResponseJson<AdModel> response) {
        if (response.isOk()) {
            Observable.just(response.data).subscribe(successListener);
        } else {
            Observable.just(response.data).subscribe(successListener);
        }
    }


    /**
     * Reads the stored "user" JSON string and, only when it is present, parses it into UserInfo
     * and installs it as the current user; with no stored value the current user is left as it
     * was.
     */
    public void restoreUserInfo() {
        String userInfo = AppInitializer.get("user");
        if (userInfo != null) {
            UserInfo user = GsonUtil.fromJson(userInfo, UserInfo.class);
            UserModel.getInstance().setUserInfo(user);
        }
    }
}
