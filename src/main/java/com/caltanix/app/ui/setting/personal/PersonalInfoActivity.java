/*
 * Shows the user's name, masked mobile, avatar and a row of photos, and lets the user change the
 * avatar or add photos. Avatar changes happen on a separate screen, and the user info is reloaded
 * when that screen returns OK. Adding a photo runs the camera or gallery from a popup and uploads
 * the chosen file. It then commits the old list plus the new URL and redraws the row from the
 * saved list.
 */
package com.caltanix.app.ui.setting.personal;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.biz.app.util.LoadImageUtil;
import com.biz.app.util.Utils;
import com.biz.app.widget.CustomDraweeView;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.setting.model.PersonalInfoViewModel;
import com.caltanix.app.view.ChangePhotoPopupwindow;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人资料：头像、昵称、手机号、照片墙
 */
public class PersonalInfoActivity extends BaseAppActivity implements View.OnClickListener,
        ChangePhotoPopupwindow.ChangePhotoCallBack {

    private static final int REQUEST_AVATAR = 1;

    CustomDraweeView imgAvatar;
    TextView tvUsername;
    TextView tvMobile;
    LinearLayout llPhotos;

    private PersonalInfoViewModel infoViewModel;
    private ChangePhotoPopupwindow photoPopupWindow;
    private Uri cameraImageUri;
    /**
     * The last list drawn; showPhotos replaces it with a copy each time, and it is the base when a
     * new photo is appended.
     */
    private List<String> photos = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target so a camera result can still be read if the activity was
        // recreated while the camera app was open.
        if (savedInstanceState != null) {
            cameraImageUri = savedInstanceState.getParcelable("camera_image_uri");
        }
        setContentView(R.layout.activity_personal_info);
        imgAvatar = getView(R.id.img_avatar);
        tvUsername = getView(R.id.tv_username);
        tvMobile = getView(R.id.tv_mobile);
        llPhotos = getView(R.id.ll_photos);
        mToolbar.setRealTitle(this, getString(R.string.text_personal_info));

        infoViewModel = new PersonalInfoViewModel(this);
        initViewModel(infoViewModel);
        photoPopupWindow = new ChangePhotoPopupwindow(this, this, ChangePhotoPopupwindow.getWidgetHeight(mToolbar), 3);

        getView(R.id.rl_avatar).setOnClickListener(this);
        getView(R.id.tv_add_photo).setOnClickListener(this);

        infoViewModel.loadUserInfo(this::showUserInfo);
        infoViewModel.loadPhotos(this::showPhotos);
    }

    void showUserInfo(UserInfo userInfo) {
        tvUsername.setText(userInfo.getUsername());
        String mobile = userInfo.getMobile();
        // Only 11-character numbers are masked, by replacing indexes 3 to 6, so "12345678901"
        // becomes "123****8901"; other lengths and null are shown as they are.
        tvMobile.setText(mobile != null && mobile.length() == 11
                ? new StringBuilder(mobile).replace(3, 7, "****").toString() : mobile);
        if (!TextUtils.isEmpty(userInfo.getIconpath())) {
            LoadImageUtil.Builder().load(userInfo.getIconpath()).defaultBack().build().displayImage(imgAvatar);
        }
    }

    void showPhotos(List<String> list) {
        // Copied so later changes to the stored list do not touch the caller's list; old views are
        // removed first so a redraw never duplicates photos.
        photos = new ArrayList<>(list);
        llPhotos.removeAllViews();
        int size = getResources().getDimensionPixelSize(R.dimen.personal_photo_size);
        for (String url : photos) {
            CustomDraweeView photo = new CustomDraweeView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            // The gap is an eighth of the photo size in integer pixels; for example, 80 px photos
            // get a 10 px gap.
            params.rightMargin = size / 8;
            llPhotos.addView(photo, params);
            LoadImageUtil.Builder().load(url).defaultBack().build().displayImage(photo);
        }
    }

    void onPhotoUploaded(String url) {
        // The copy leaves the shown list unchanged until the server returns the saved list; the
        // progress opened before the upload is closed only in this success callback.
        List<String> list = new ArrayList<>(photos);
        list.add(url);
        infoViewModel.commitPhotos(list, saved -> {
            setProgressVisible(false);
            showPhotos(saved);
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_avatar:
                startActivityForResult(new Intent(this, UploadPhotoActivity.class), REQUEST_AVATAR);
                break;
            case R.id.tv_add_photo:
                photoPopupWindow.showPopupWindow(mToolbar);
                break;
        }
    }

    @Override
    public void selectCamera() {
        cameraImageUri = Utils.goCamera(this);
    }

    @Override
    public void selectPhoto() {
        Utils.goGallery(this);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("camera_image_uri", cameraImageUri);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed result from any request, including the avatar screen, changes
        // nothing.
        if (resultCode != RESULT_OK) {
            return;
        }
        String path = null;
        switch (requestCode) {
            case REQUEST_AVATAR:
                infoViewModel.loadUserInfo(this::showUserInfo);
                return;
            case Utils.REQUEST_GALLERY:
                // Gallery results carry a content Uri that is turned into a file path; camera
                // results use the Uri stored when the camera was started.
                path = Utils.getPath(this, data.getData());
                break;
            case Utils.REQUEST_CAMERA:
                path = cameraImageUri.getPath();
                break;
        }
        // A null path skips the upload, for example when the request code matches none of the
        // cases.
        if (path != null) {
            setProgressVisible(true);
            infoViewModel.uploadImage(path, this::onPhotoUploaded);
        }
    }
}
