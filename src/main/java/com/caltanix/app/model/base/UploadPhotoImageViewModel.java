/*
 * Base view model that uploads one image through UploadImageUtil and hands the result string to a
 * callback.
 */
package com.caltanix.app.model.base;

import com.biz.app.base.BaseViewModel;
import com.biz.http.util.LogUtil;
import com.qiniu.util.UploadImageUtil;

import rx.functions.Action1;

public class UploadPhotoImageViewModel extends BaseViewModel {

    public UploadPhotoImageViewModel(Object object) {
        super(object);
    }

    /**
     * Failures are logged first, then passed to the inherited error stream.
     */
    protected void upload(String imageUrl, Action1<String> action1) {
        submitRequest(UploadImageUtil.upload(imageUrl),
                action1,
                e -> {
                    LogUtil.print(e);
                    error.onNext(getError(e));
                });
    }

}
