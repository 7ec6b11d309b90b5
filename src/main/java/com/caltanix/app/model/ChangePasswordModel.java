/*
 * Builds one POST request that changes the current user's password and returns an rx Observable of
 * a ResponseJson with a string payload.
 */
package com.caltanix.app.model;

import com.biz.app.util.AES;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.util.MD5;
import com.caltanix.app.R;

import com.google.gson.reflect.TypeToken;

import rx.Observable;

public class ChangePasswordModel extends com.biz.app.base.BaseModel {

    public static Observable<ResponseJson<String>> setPassword(final String old_password,
                                                               final String new_password, final String originalPassword) {
        // The old and new passwords go as MD5 hex digests, originalPassword goes through
        // AES.toAesPwd, and old_password is also sent as given under originalOldPassword; the user
        // id is read from UserModel's current user info, so that info must already be present when
        // this is called.
        return Request.<ResponseJson<String>>builder()
                .addBody("oldPassword", MD5.hashToHex(old_password))
                .addBody("newPassword", MD5.hashToHex(new_password))
                .addBody("originalPassword", AES.toAesPwd(originalPassword))
                .addBody("originalOldPassword", old_password)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_setting_change_password)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .setToJsonType(new TypeToken<ResponseJson<String>>() {
                }.getType())
                .requestPI();
    }

}
