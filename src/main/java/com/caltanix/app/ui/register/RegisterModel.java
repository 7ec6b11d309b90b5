/*
 * Builds the registration requests as RxJava observables through the project's Request builder. No
 * request is sent until the returned observable is subscribed; RegisterViewModel does this through
 * submitRequest.
 */
package com.caltanix.app.ui.register;

import com.biz.app.base.BaseModel;
import com.biz.app.util.AES;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.util.MD5;
import com.caltanix.app.R;
import com.caltanix.app.model.UserModel;

import rx.Observable;

public class RegisterModel extends BaseModel {
    //手机注册
    public static Observable<ResponseJson<Object>> registerUser(String mobile, String pwd, String code, String invitationCode) {
        // The typed password is not put in the body as typed. Instead, the body carries its
        // MD5.toMD5 form as password and its AES.toAesPwd form as originalPassword. The invitation
        // code is always sent; RegisterViewModel starts it as an empty string.
        return Request.<ResponseJson<Object>> builder()
                .addBody("mobile", mobile)
                .addBody("password", MD5.toMD5(pwd))
                .addBody("originalPassword", AES.toAesPwd(pwd))
                .addBody("smsCode", code)
                .addBody("inviterCode", invitationCode)
                .addBody("channelType", "c01")
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_user_register)
                .setToJsonType(new RegisterResponseType().getType())
                .requestPI();
    }

    //上传头像信息
    public static Observable<ResponseJson<Object>> uploadPhotoInfo(String iconPath) {
        // Reads the current user's id from UserModel while building the request, so a user must
        // already be available in UserModel when this is called.
        return Request.<ResponseJson<Object>> builder()
                .addBody("iconpath", iconPath)
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_user_register_photo_info)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new PhotoResponseType().getType())
                .requestPI();
    }
}
