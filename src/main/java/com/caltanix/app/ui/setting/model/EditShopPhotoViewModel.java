/*
 * Reuses UploadPhotoImageViewModel's upload unchanged, passing the image path and callback
 * straight to it, and keeps a photo URL that callers set through setPhotoUrl.
 */
package com.caltanix.app.ui.setting.model;

import com.caltanix.app.model.base.UploadPhotoImageViewModel;

import rx.functions.Action1;

/**
 * 证照图片上传（七牛），记住最后上传成功的地址
 */
public class EditShopPhotoViewModel extends UploadPhotoImageViewModel {
    private String photoUrl;

    public EditShopPhotoViewModel(Object object) {
        super(object);
    }

    @Override
    public void upload(String imageUrl, Action1<String> action1) {
        super.upload(imageUrl, action1);
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }
}
