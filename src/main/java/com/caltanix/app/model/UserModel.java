/*
 * Holds the signed-in user for the app and builds the user-related HTTP calls. A lazily created
 * singleton keeps one UserInfo in memory. That UserInfo is loaded on first read from the JSON
 * string stored under "user" and rewritten by setUserInfo, which also copies the id into
 * ParaAndroidConfig. The static methods each build a POST request with Request.builder, pick an
 * endpoint from a string resource and return an Observable typed through a Gson TypeToken. Several
 * of them attach the current user's id by calling back into the singleton.
 */
package com.caltanix.app.model;

import com.biz.app.entity.AdModel;
import com.biz.app.entity.BankInfo;
import com.biz.app.entity.Qualification;
import com.biz.app.util.AES;
import com.biz.http.ParaAndroidConfig;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.cache.HttpUrlCache;
import com.biz.http.util.GsonUtil;
import com.biz.http.util.Lists;
import com.biz.http.util.MD5;
import com.google.gson.reflect.TypeToken;
import com.caltanix.app.R;
import com.caltanix.app.util.AppInitializer;
import com.caltanix.app.model.entity.UserOption;
import com.caltanix.app.model.response.UserInfo;

import java.util.List;

import rx.Observable;

public class UserModel extends BaseModel {

    public static final int NORMAL = 0;

    /**
     * Created on the first call of getInstance and never reset in this class.
     */
    private static UserModel mUserModel;

    /**
     * In-memory copy of the current user; null until getUserInfo or setUserInfo fills it, after
     * which getUserInfo does not reread storage.
     */
    private UserInfo userInfo;

    public static UserModel getInstance() {
        if (mUserModel == null) {
            // The null check is repeated inside the class lock so two threads that both pass the
            // first check still create only one instance.
            synchronized (UserModel.class) {
                if (mUserModel == null) {
                    mUserModel = new UserModel();
                }
            }
        }
        return mUserModel;
    }

    /**
     * Logs in with phone and password, sending the MD5 digest of the password in the password
     * field. Like the SMS login and the password reset, it targets the master head URL from
     * HttpUrlCache, while the other requests here set no head URL.
     */
    public static Observable<ResponseJson<UserInfo>> loginByPhone(String userPhone, String password) {
        // The anonymous TypeToken subclass keeps the generic type ResponseJson<UserInfo>, which a
        // plain class literal loses to erasure, so the reply can be parsed into that type.
        return Request.<ResponseJson<UserInfo>>builder()
                .addBody("mobile", userPhone)
                .addBody("password", MD5.toMD5(password))
                .addBody("originalPassword", password)
                .url(R.string.api_user_login)
                .headUrl(Lists.newArrayList(HttpUrlCache.getInstance().getMasterHeadUrl()))
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<UserInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Loads the cached user lazily from the stored "user" JSON on the first call. A missing entry,
     * a parse that yields null, or any exception all leave an empty UserInfo, so callers never get
     * null. Once the field is set it is not reloaded, even if storage changes.
     */
    public UserInfo getUserInfo() {
        if (userInfo == null) {
            try {
                String userInfoStr = AppInitializer.getString("user", null);
                if (userInfoStr != null) {
                    userInfo = GsonUtil.fromJson(userInfoStr, UserInfo.class);
                    if (userInfo == null) {
                        userInfo = new UserInfo();
                    }
                } else {
                    userInfo = new UserInfo();
                }
            } catch (Exception e) {
                e.printStackTrace();
                userInfo = new UserInfo();
            }
        }
        return userInfo;
    }

    /**
     * Counts the user as logged in only when the id is above zero; zero or negative ids mean
     * logged out.
     */
    public boolean isLogin() {
        return getUserInfo().getId() > 0;
    }

    /**
     * Logs in with an SMS code instead of a password; the phone and code are sent unchanged.
     */
    public static Observable<ResponseJson<UserInfo>> loginBysms(final String phone, String codeStr) {
        return Request.<ResponseJson<UserInfo>>builder()
                .addBody("mobile", phone)
                .addBody("smsCode", codeStr)
                .url(R.string.api_user_login_sms)
                .headUrl(Lists.newArrayList(HttpUrlCache.getInstance().getMasterHeadUrl()))
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<UserInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Resets the password with an SMS code, sending the MD5 digest as password alongside the code.
     */
    public static Observable<ResponseJson<Object>> resetPassword(String mobile, String password, String code) {
        return Request.<ResponseJson<Object>>builder()
                .addBody("mobile", mobile)
                .addBody("password", MD5.toMD5(password))
                .addBody("smsCode", code)
                .addBody("originalPassword", AES.toAesPwd(password)) //注意这里放的加密码，不是原始密码
                .url(R.string.api_user_resetpassword)
                .headUrl(Lists.newArrayList(HttpUrlCache.getInstance().getMasterHeadUrl()))
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Posts to the logout endpoint without a user id; getLoginOutInfo hits the same endpoint but
     * adds the current id.
     */
    public static Observable<ResponseJson<Object>> loginOutUser() {
        return Request.<ResponseJson<Object>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_user_login_out)
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI();
    }

    /**
     * The id is read from the singleton when the request is built, not when the Observable is
     * subscribed, so a later setUserInfo does not change it.
     */
    public static Observable<ResponseJson<Object>> getLoginOutInfo() {
        return Request.<ResponseJson<Object>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_user_login_out)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .setToJsonType(new TypeToken<ResponseJson<Object>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Calls the auto-login endpoint for the id already held; with no stored user, the id comes
     * from the empty fallback UserInfo.
     */
    public static Observable<ResponseJson<UserInfo>> autoLogin() {
        return Request.<ResponseJson<UserInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_user_login_auto)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .setToJsonType(new TypeToken<ResponseJson<UserInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Writes the user as JSON under "user" before caching it, so a later first read through
     * getUserInfo finds the same data. It then copies the id into ParaAndroidConfig.userId.
     */
    public void setUserInfo(UserInfo userInfo) {
        AppInitializer.putString("user", GsonUtil.toJson(userInfo));
        this.userInfo = userInfo;
        ParaAndroidConfig.getInstance().userId = userInfo.getId();
    }

    /**
     * Fetches option settings tagged with the current user id.
     */
    public static Observable<ResponseJson<UserOption>> getUserOptions() {
        return Request.<ResponseJson<UserOption>>builder()
                .url(R.string.api_user_options)
                .restMethod(RestMethodEnum.REST_POST)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .setToJsonType(new TypeToken<ResponseJson<UserOption>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Same endpoint as getUserInfo(long), but without an explicit id.
     */
    public static Observable<ResponseJson<UserInfo>> getMyUserInfo() {
        return Request.<ResponseJson<UserInfo>>builder()
                .url(R.string.api_personal_info)
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<UserInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Shares its endpoint with getMyUserInfo and passes the given id as the request's userId.
     * Unlike the instance getUserInfo(), it reads nothing from local storage.
     */
    public static Observable<ResponseJson<UserInfo>> getUserInfo(long id) {
        return Request.<ResponseJson<UserInfo>>builder()
                .url(R.string.api_personal_info)
                .userId(id)
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<UserInfo>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Lists photo URLs; no user id is attached.
     */
    public static Observable<ResponseJson<List<String>>> getUserPhotos() {
        return Request.<ResponseJson<List<String>>>builder()
                .url(R.string.api_user_photos)
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<List<String>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Sends the whole list under "photos" in one request, tagged with the current user id; the
     * reply is parsed as a list of strings.
     */
    public static Observable<ResponseJson<List<String>>> commitPhoto(List<String> imagesUrl) {
        return Request.<ResponseJson<List<String>>>builder()
                .addBody("photos", imagesUrl)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .url(R.string.api_user_photos_commit)
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<List<String>>>() {
                }.getType())
                .requestPI();
    }

    /**
     * The argument is passed as the request's userId, not as a separate ad field.
     */
    public static Observable<ResponseJson<AdModel>> getAdInfo(long id) {
        return Request.<ResponseJson<AdModel>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_user_advert)
                .userId(id)
                .setToJsonType(new TypeToken<ResponseJson<AdModel>>() {
                }.getType())
                .requestPI();
    }

    public static Observable<ResponseJson<Qualification>> getQualifications() {
        return Request.<ResponseJson<Qualification>>builder()
                .url(R.string.api_user_qualifications)
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<Qualification>>() {
                }.getType())
                .requestPI();
    }

    /**
     * Sends the card number under "serialNumber" with the current user id; PayBindViewModel splits
     * the reply into success and message paths.
     */
    public static Observable<ResponseJson<BankInfo>> verifyBindBankInfo(String bankNumber) {
        return Request.<ResponseJson<BankInfo>>builder()
                .addBody("serialNumber", bankNumber)
                .url(R.string.api_valiad_bind_bank)
                .userId(UserModel.getInstance().getUserInfo().getId())
                .restMethod(RestMethodEnum.REST_POST)
                .setToJsonType(new TypeToken<ResponseJson<BankInfo>>() {
                }.getType())
                .requestPI();
    }

}
