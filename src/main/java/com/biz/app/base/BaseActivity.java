/*
 * Base activity that sets up the layout's toolbar each time content is set. It holds Rx bindings
 * and registered view models until onDestroy, and lets registered fragment helpers handle a back
 * press before the default behaviour. View model errors flow into error(), which hides the
 * progress dialog and toasts the message. checkAllPermission requests the missing runtime
 * permissions in one batch, and onRequestPermissionsResult handles the answer: it calls
 * showPermissionGranted for each permission granted and shows a settings Snackbar if any was
 * refused. showPermissionGranted and startLogin are empty here, for subclasses to override.
 */
package com.biz.app.base;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.biz.app.R;
import com.biz.app.util.ProgressDialogUtils;
import com.biz.app.widget.Toolbar;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * Activity 基类：标题栏、进度框、ViewModel 生命周期、Rx 绑定、返回键交给 Fragment 处理。
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * 应用需要的运行时权限：定位、拍照、存储、电话状态、拨打电话
     */
    private static final String[] ALL_PERMISSIONS = {
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE,
            Manifest.permission.CALL_PHONE
    };
    /**
     * Request code that links onRequestPermissionsResult to the batch sent by checkAllPermission;
     * results carrying any other code are ignored.
     */
    private static final int REQUEST_ALL_PERMISSIONS = 0x100;

    /**
     * Set by initToolbar only when the layout has a view with id toolbar of this Toolbar class;
     * otherwise it stays null.
     */
    protected Toolbar mToolbar;

    /**
     * Stored by checkAllPermission so the later permission result can anchor its Snackbar on this
     * view.
     */
    private View permissionRootView;

    /**
     * Holds every binding made through initViewModel, bindUi and bindData; cleared in onDestroy so
     * those callbacks stop with the activity.
     */
    protected final CompositeSubscription subscription = new CompositeSubscription();

    /**
     * Every view model passed to initViewModel; each one gets onDestroy when this activity is
     * destroyed.
     */
    private final List<BaseViewModel> viewModels = new ArrayList<>();

    /**
     * Asked in registration order on a back press; the first helper that returns true consumes it.
     */
    private final List<FragmentBackHelper> fragmentBackHelpers = new ArrayList<>();

    public BaseActivity getActivity() {
        return this;
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        // Must run after the content is set, because findViewById can only find the toolbar once
        // the layout is attached; both overridden overloads do this.
        initToolbar();
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(view);
        initToolbar();
    }

    /**
     * 布局中 id 为 toolbar 的标题栏：返回键关闭页面
     */
    private void initToolbar() {
        View view = findViewById(R.id.toolbar);
        if (view instanceof Toolbar) {
            mToolbar = (Toolbar) view;
            // Starts the toolbar with an empty title; pages set their own title through the
            // toolbar.
            mToolbar.setTitle("");
            setSupportActionBar(mToolbar);
            mToolbar.setNavigationIcon(R.drawable.abc_ic_ab_back_material);
            mToolbar.setNavigationOnClickListener(v -> onBackPressed());
        }
    }

    public Toolbar getToolbar() {
        return mToolbar;
    }

    public <T extends View> T getView(int id) {
        // Unchecked cast: the type the caller assigns to decides T, so a mismatched view fails
        // with ClassCastException at the caller.
        return (T) findViewById(id);
    }

    /**
     * 登记 ViewModel：显示它的错误信息，页面销毁时一起销毁
     */
    public void initViewModel(BaseViewModel viewModel) {
        viewModels.add(viewModel);
        // Errors are moved to the main thread because error() touches the progress dialog and
        // Toast.
        subscription.add(viewModel.getError()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::error));
    }

    /**
     * 显示错误信息
     */
    public void error(String msg) {
        // Hiding the progress dialog comes first, so every error closes the loading dialog even
        // when msg is null or empty and no toast is shown.
        setProgressVisible(false);
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 界面事件（点击、输入）绑定到处理动作
     */
    public <T> void bindUi(Observable<T> observable, Action1<? super T> action) {
        // The error handler only prints the stack trace, so a failing stream ends that binding
        // without an unhandled-error crash.
        subscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace));
    }

    /**
     * 数据绑定到界面
     */
    public <T> void bindData(Observable<T> observable, Action1<? super T> action) {
        // Works exactly like bindUi; the two names only separate UI events from data at the call
        // sites.
        subscription.add(observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(action, Throwable::printStackTrace));
    }

    public void setProgressVisible(boolean visible) {
        if (visible) {
            ProgressDialogUtils.show(this, R.string.core_loading);
        } else {
            ProgressDialogUtils.hideProgress();
        }
    }

    public void dismissKeyboard() {
        View view = getCurrentFocus();
        // When no view has focus, nothing is done.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public void showToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    public void startActivityClass(Class<?> activityClass) {
        startActivity(new Intent(this, activityClass));
    }

    /**
     * 用网页页面打开地址
     */
    public void startUrl(String url, Class<?> webActivityClass) {
        Intent intent = new Intent(this, webActivityClass);
        // The URL is carried as the Intent's data, so the target activity reads it from
        // getIntent().getData().
        intent.setData(Uri.parse(url));
        startActivity(intent);
    }

    /**
     * 申请应用需要而尚未获得的权限；被拒绝时在 rootView 上提示去设置中打开
     */
    public void checkAllPermission(View rootView) {
        permissionRootView = rootView;
        List<String> denied = new ArrayList<>();
        for (String permission : ALL_PERMISSIONS) {
            // Permissions already granted are reported at once through showPermissionGranted, and
            // only the rest are requested. For example, with location and camera granted, the
            // request carries the remaining three.
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            } else {
                showPermissionGranted(permission);
            }
        }
        // When everything is already granted, no dialog appears and onRequestPermissionsResult is
        // not called.
        if (!denied.isEmpty()) {
            ActivityCompat.requestPermissions(this, denied.toArray(new String[denied.size()]), REQUEST_ALL_PERMISSIONS);
        }
    }

    /**
     * 获得了某个权限，子类据此开始相应的功能（如定位）
     */
    public void showPermissionGranted(String permission) {
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode != REQUEST_ALL_PERMISSIONS) {
            return;
        }
        boolean allGranted = true;
        // permissions and grantResults are parallel arrays. Each granted entry is reported, and a
        // single refusal is enough to show the Snackbar. An interrupted request arrives with empty
        // arrays, so the loop is skipped and no Snackbar appears.
        for (int i = 0; i < permissions.length; i++) {
            if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                showPermissionGranted(permissions[i]);
            } else {
                allGranted = false;
            }
        }
        if (!allGranted) {
            // Anchored on the view given to checkAllPermission; its action opens this app's system
            // settings page.
            Snackbar.make(permissionRootView, R.string.core_permission_denied, Snackbar.LENGTH_LONG)
                    .setAction(R.string.core_permission_setting, v -> openAppSettings())
                    .show();
        }
    }

    private void openAppSettings() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package URI built from this app's package name selects its own details page in
        // system settings.
        intent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivity(intent);
    }

    /**
     * 需要登录时调用，由应用的 Activity 基类打开登录
     */
    public void startLogin() {
    }

    public void addFragmentBackHelper(FragmentBackHelper helper) {
        fragmentBackHelpers.add(helper);
    }

    public void removeFragmentBackHelper(FragmentBackHelper helper) {
        fragmentBackHelpers.remove(helper);
    }

    @Override
    public void onBackPressed() {
        // Only when no helper returns true does the default back behaviour run.
        for (FragmentBackHelper helper : fragmentBackHelpers) {
            if (helper.onBackPressed()) {
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // This activity's own bindings are cleared first, then each view model cancels its
        // requests; the list is then emptied so no view model is destroyed twice.
        subscription.clear();
        for (BaseViewModel viewModel : viewModels) {
            viewModel.onDestroy();
        }
        viewModels.clear();
        super.onDestroy();
    }
}
