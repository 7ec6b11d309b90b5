/*
 * Serves the personal-info screen with one upload path and four requests. uploadImage delegates to
 * the inherited upload; every other method submits a request and splits the reply into a success
 * callback or a message on the inherited error stream. saveAvatar takes a URL such as the one
 * uploadImage's callback delivers. Of these methods, loadUserInfo alone also writes the fetched
 * user into the UserModel singleton before calling back.
 */
package com.caltanix.app.ui.setting.model;

import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.base.UploadPhotoImageViewModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.register.RegisterModel;

import java.util.List;

import rx.functions.Action1;

/**
 * 个人资料与头像：用户信息、照片墙、上传图片
 */
public class PersonalInfoViewModel extends UploadPhotoImageViewModel {

    public PersonalInfoViewModel(Object host) {
        super(host);
    }

    /**
     * 上传本地图片，回调图片地址
     */
    public void uploadImage(String path, Action1<String> onUploaded) {
        upload(path, onUploaded);
    }

    /**
     * 保存头像地址
     */
    public void saveAvatar(String url, Action1<Object> onSaved) {
        submitRequest(RegisterModel.uploadPhotoInfo(url), json -> {
            if (json.isOk()) {
                onSaved.call(json);
            } else {
                error.onNext(json.msg);
            }
        });
    }

    /**
     * 从服务器刷新当前用户信息并保存
     */
    public void loadUserInfo(Action1<UserInfo> onLoaded) {
        submitRequest(UserModel.getMyUserInfo(), json -> {
            // A reply that is ok but carries no data counts as an error, so onLoaded never
            // receives null; its msg then goes to the error stream.
            if (json.isOk() && json.data != null) {
                UserModel.getInstance().setUserInfo(json.data);
                onLoaded.call(json.data);
            } else {
                error.onNext(json.msg);
            }
        });
    }

    /**
     * 照片墙
     */
    public void loadPhotos(Action1<List<String>> onLoaded) {
        submitRequest(UserModel.getUserPhotos(), json -> {
            if (json.isOk() && json.data != null) {
                onLoaded.call(json.data);
            } else {
                error.onNext(json.msg);
            }
        });
    }

    /**
     * 提交整个照片墙，回调保存后的照片
     */
    public void commitPhotos(List<String> photos, Action1<List<String>> onSaved) {
        submitRequest(UserModel.commitPhoto(photos), json -> {
            if (json.isOk() && json.data != null) {
                onSaved.call(json.data);
            } else {
                error.onNext(json.msg);
            }
        });
    }
}
