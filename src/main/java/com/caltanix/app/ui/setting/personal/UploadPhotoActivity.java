/*
 * Lets the user replace their avatar. A popup offers the camera or the gallery, the chosen image's
 * local path is uploaded through PersonalInfoViewModel, and the returned URL is saved as the
 * avatar before the screen closes with RESULT_OK. The camera output Uri is the one piece of state
 * that must survive the trip to the other app, so onSaveInstanceState writes it and onCreate reads
 * it back. The progress indicator stays up from the start of the upload until the avatar save
 * reports back.
 */
package com.caltanix.app.ui.setting.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.event.UserInfoEvent;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.ui.setting.model.PersonalInfoViewModel;
import com.caltanix.app.view.ChangePhotoPopupwindow;

import de.greenrobot.event.EventBus;

/**
 * 更换头像：拍照或从相册选图，上传后保存为头像，返回 RESULT_OK
 */
public class UploadPhotoActivity extends BaseAppActivity implements ChangePhotoPopupwindow.ChangePhotoCallBack {

    CustomDraweeView imgPhoto;

    private PersonalInfoViewModel photoViewModel;
    private ChangePhotoPopupwindow photoPopupWindow;
    private Uri cameraImageUri;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // If this activity was recreated while the camera app was in front, restoring the Uri here
        // still lets onActivityResult find the photo.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("cameraImageUri");
        }
        setContentView(R.layout.activity_upload_photo);
        imgPhoto = getView(R.id.img_photo);
        mToolbar.setRealTitle(this, getString(R.string.text_upload_photo));
        photoViewModel = new PersonalInfoViewModel(this);
        initViewModel(photoViewModel);
        photoPopupWindow = new ChangePhotoPopupwindow(this, this, ChangePhotoPopupwindow.getWidgetHeight(mToolbar), 3);
        // Starts from the logged-in user's current avatar.
        showPhoto(UserModel.getInstance().getUserInfo().getIconpath());
        getView(R.id.btn_change_photo).setOnClickListener(v -> photoPopupWindow.showPopupWindow(mToolbar));
    }

    private void showPhoto(String url) {
        // An empty or null URL leaves the view as it is.
        if (!TextUtils.isEmpty(url)) {
            LoadImageUtil.Builder().load(url).defaultBack().build().displayImage(imgPhoto);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Uses the same key that onCreate reads.
        outState.putParcelable("cameraImageUri", cameraImageUri);
    }

    @Override
    public void selectCamera() {
        // Kept in a field because onActivityResult takes the camera photo's path from this Uri,
        // not from the result intent.
        cameraImageUri = Utils.goCamera(this);
    }

    @Override
    public void selectPhoto() {
        Utils.goGallery(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed pick ends here, with no upload and no progress shown.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        if (requestCode == Utils.REQUEST_GALLERY) {
            path = Utils.getPath(this, data.getData());
        } else if (requestCode == Utils.REQUEST_CAMERA) {
            path = cameraImageUri.getPath();
        }
        // Any other request code, or a gallery Uri that resolves to no path, leaves path null and
        // skips the upload.
        if (path != null) {
            setProgressVisible(true);
            photoViewModel.uploadImage(path, UploadPhotoCallback.create(this));
        }
    }

    /**
     * 图片已上传：保存为头像，通知刷新用户信息后返回
     */
    void onPhotoUploaded(String url) {
        showPhoto(url);
        // The progress hides only when the save completes. The user-info event then lets listeners
        // refresh, and the result is set before finish so the caller receives RESULT_OK.
        photoViewModel.saveAvatar(url, o -> {
            setProgressVisible(false);
            EventBus.getDefault().post(new UserInfoEvent(true));
            setResult(RESULT_OK);
            finish();
        });
    }
}
