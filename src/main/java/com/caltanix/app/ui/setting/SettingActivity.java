/*
 * Runs the settings screen: it binds its views, shows the app version and the current cache size,
 * and sends taps on its rows to other screens, to cache clearing or to logout. Cache clearing goes
 * from clearCahe, after a delay, to startCacheClear, then to clearCacheAndDismiss, which reloads
 * the size and shows it through showCacheCleared and setCacheSizeText. Logout goes from
 * showLogoutDialog to logout on confirmation. Both view models are created in onCreate, which must
 * run before any click or cache callback uses them.
 */
package com.caltanix.app.ui.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.MaterialDialog;
import com.biz.app.widget.Toolbar;
import com.hyphenate.chat.EMClient;
import com.caltanix.app.R;
import com.caltanix.app.base.BaseAppActivity;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.login.viewmodel.LoginViewModel;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.setting.account.AccountSafeActivity;
import com.caltanix.app.ui.setting.model.SettingsViewModel;
import com.caltanix.app.ui.setting.personal.PersonalInfoActivity;
import com.caltanix.app.ui.setting.suggestions.SuggestionsActivity;
import com.caltanix.app.ui.webview.WebDisplayActivity;

import rx.functions.Action0;
import rx.functions.Action1;

/**
 * The activity itself is the click listener for the views registered in onCreate, and onClick
 * dispatches on the view id.
 */
public class SettingActivity extends BaseAppActivity implements View.OnClickListener{

    @Bind(R.id.toolbar)
    Toolbar toolbar;
    @Bind(R.id.ll_personal_info)
    RelativeLayout llPersonalInfo;
    @Bind(R.id.ll_account_safe)
    RelativeLayout llAccountSafe;
    @Bind(R.id.ll_bug)
    RelativeLayout llBug;
    @Bind(R.id.ll_edition_statement)
    RelativeLayout llEditionStatement;
    @Bind(R.id.ll_about_caltanix)
    RelativeLayout llAboutCaltanix;
    @Bind(R.id.ll_clear_cache)
    RelativeLayout llClearCache;
    @Bind(R.id.btn_logout)
    Button btnLogout;
    @Bind(R.id.tv_version)
    TextView tv_version;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.btn_right)
    Button btnRight;
    @Bind(R.id.tv_personal_info)
    TextView tvPersonalInfo;
    @Bind(R.id.tv_account_safe)
    TextView tvAccountSafe;
    @Bind(R.id.tv_bug)
    TextView tvBug;
    @Bind(R.id.tv_edition_statement)
    TextView tvEditionStatement;
    @Bind(R.id.tv_about_caltanix)
    TextView tvAboutCaltanix;
    @Bind(R.id.tv_clear_cache)
    TextView tvClearCache;
    @Bind(R.id.tv_clear_cache_size)
    TextView tvClearCacheSize;
    @Bind(R.id.tv_disclaimer)
    TextView tvDisclaimer;
    private SettingsViewModel settingsViewModel;
    private LoginViewModel loginViewModel;

    /**
     * Reached only from the confirm button of the logout dialog; dialog and which are not used.
     */
    private void logout(DialogInterface dialog, int which) {
        //退出
        EMClient.getInstance().logout(false);

        // Keeps the stored user info but resets its id to 0 and writes it back. This assumes a
        // user info object is present, since getUserInfo's result is dereferenced without a check.
        UserInfo userInfo = UserModel.getInstance().getUserInfo();
        userInfo.setId(0l);
        UserModel.getInstance().setUserInfo(userInfo);
        Intent intent = new Intent(this, MainActivity.class);
        // MainActivity is opened with status 1, and this screen is finished so it does not stay
        // behind the main screen.
        intent.putExtra("status", 1);
        startActivity(intent);
        finish();
    }

    /**
     * Second step of cache clearing: asks the view model to clear, and moves on to reload the size
     * only in its completion callback.
     */
    private void startCacheClear(final View view, final MaterialDialog dialog) {
        // 清理缓存
        settingsViewModel.clearCache(new Action0() {
            @Override
            public void call() {
                clearCacheAndDismiss(view, dialog);
            }
        });
    }

    /**
     * Confirms the clear with a short snackbar anchored to the tapped row, then shows the new
     * size.
     */
    private void showCacheCleared(View view, String cache) {
        Snackbar.make(view, "清理成功", Snackbar.LENGTH_SHORT)
            .show();
        setCacheSizeText(cache);
    }

    /**
     * Third step: requests the new cache size. The dialog is dismissed as soon as loadCacheSize
     * returns, whether or not its callback has already run.
     */
    void clearCacheAndDismiss(final View view, final MaterialDialog dialog) {
        // 重新获取缓存文件大小
        settingsViewModel.loadCacheSize(new Action1<String>() {
            @Override
            public void call(String cache) {
                showCacheCleared(view, cache);
            }
        });
        dialog.dismiss();

    }

    /**
     * Normalises the size label: a reported 0.1K is shown as 0.0M, while a value such as 2.3M
     * passes through unchanged. A null size would throw, since equals is called on it.
     */
    void setCacheSizeText(String sizeStr) {
        if (sizeStr.equals("0.1K")) {
            sizeStr = "0.0M";
        }
        tvClearCacheSize.setText(sizeStr);
    }

    /**
     * Cancel does nothing; only the confirm button reaches logout.
     */
    public void showLogoutDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("提示")
                .setMessage("确认退出吗？")
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout(dialog, which);
                    }
                })
                .setNegativeButton("取消", null)
                .create()
                .show();
    }

    /**
     * Prefixes the installed version name with V, so 1.2 becomes V1.2. If the package lookup
     * fails, the fallback V0.0 is returned.
     */
    public String getAppVersionName() {
        String versionName = "V0.0";
        try {
            PackageManager packageManager = getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(getPackageName(), 0);
            versionName = "V" + packageInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return versionName;
    }

    /**
     * First step of cache clearing: shows an indeterminate progress dialog and defers the real
     * work by 1500 ms on the view's message queue, so startCacheClear runs on the UI thread.
     */
    public void clearCahe(final View view) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity());
        builder.progress(true, 100);
        final MaterialDialog dialog = builder.build();
        dialog.setContent("正在清除中......");
        dialog.show();
        // Made non-cancelable so the user cannot dismiss it before clearCacheAndDismiss does.
        dialog.setCancelable(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                startCacheClear(view, dialog);
            }
        }, 1500);

    }

    @Override
    public void onClick(View v) {
        Intent intent;

        switch (v.getId()) {
            case R.id.ll_personal_info:
                startActivity(new Intent(this, PersonalInfoActivity.class));
                break;
            case R.id.ll_account_safe:
                startActivity(new Intent(this, AccountSafeActivity.class));
                break;
            case R.id.ll_bug:
                startActivity(new Intent(this, SuggestionsActivity.class));
                break;
            case R.id.ll_about_caltanix:
                intent = new Intent(this, WebDisplayActivity.class);
                intent.putExtra("title",  getResources().getString(R.string.text_about_caltanix));
                // The page URL is the shared API base string with the about path appended. The
                // disclaimer case below uses the same base with a different path.
                intent.putExtra("url", getString(R.string.api_init_master_head) + getString(R.string.api_about_me));
                startActivity(intent);
                break;
            case R.id.ll_clear_cache:
                clearCahe(v);
                break;
            case R.id.tv_disclaimer:
                intent = new Intent(this, WebDisplayActivity.class);
                intent.putExtra("title", getResources().getString(R.string.text_exempt));
                intent.putExtra("url", getString(R.string.api_init_master_head) + getString(R.string.api_state));
                startActivity(intent);
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Must run before any field is used below, since bind fills the view fields from the
        // layout just set.
        ButterKnife.bind(this);
        this.settingsViewModel = new SettingsViewModel(this);
        this.loginViewModel = new LoginViewModel(this);
        initViewModel(settingsViewModel);
        initViewModel(loginViewModel);
        tv_version.setText(getAppVersionName());
        llPersonalInfo.setOnClickListener(this);
        llAccountSafe.setOnClickListener(this);
        llBug.setOnClickListener(this);
        llEditionStatement.setOnClickListener(this);
        llAboutCaltanix.setOnClickListener(this);
        llClearCache.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        tvDisclaimer.setOnClickListener(this);
        mToolbar.setRealTitle(this, getResources().getString(R.string.text_setting));

        // Fills the size label once at start; after a clear, clearCacheAndDismiss refreshes it the
        // same way.
        settingsViewModel.loadCacheSize(new Action1<String>() {
            @Override
            public void call(String cache) {
                setCacheSizeText(cache);
            }
        });
    }
}
