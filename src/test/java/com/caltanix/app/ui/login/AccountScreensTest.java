/*
 * Walks the account screens from the main screen under Robolectric against a TestServer rule that
 * starts with no user logged in, using the Screens helpers to open screens, click, type and wait.
 * Logged-out tests reach LoginActivity through the user tab with login(); logged-in ones first log
 * the seeded user in through UserModel with userTab() or settings(). SMS codes are read back from
 * AccountApi after a screen asks for one, and results are checked both on screen and in the users
 * and feedback AccountApi stores. press() idles the main looper and requires the button to be
 * enabled before clicking, so each press also proves the filled inputs enabled it.
 */
package com.caltanix.app.ui.login;

import static com.caltanix.app.Screens.click;
import static com.caltanix.app.Screens.handBack;
import static com.caltanix.app.Screens.later;
import static com.caltanix.app.Screens.main;
import static com.caltanix.app.Screens.open;
import static com.caltanix.app.Screens.opened;
import static com.caltanix.app.Screens.tap;
import static com.caltanix.app.Screens.text;
import static com.caltanix.app.Screens.type;
import static com.caltanix.app.Screens.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.biz.app.widget.SecurityCodeEditText;
import com.caltanix.app.R;
import com.caltanix.app.Screens.Screen;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.register.RegisterPhoneActivity;
import com.caltanix.app.ui.register.RegisterSetPwdActivity;
import com.caltanix.app.ui.setting.SettingActivity;
import com.caltanix.app.ui.setting.account.AcceptAutoCodeActivity;
import com.caltanix.app.ui.setting.account.AccountSafeActivity;
import com.caltanix.app.ui.setting.account.BindingPhotoActivity;
import com.caltanix.app.ui.setting.account.ChangePhoneActivity;
import com.caltanix.app.ui.setting.account.ModifyPasswordActivity;
import com.caltanix.app.ui.setting.personal.PersonalInfoActivity;
import com.caltanix.app.ui.setting.personal.UploadPhotoActivity;
import com.caltanix.app.ui.setting.suggestions.SuggestionsActivity;
import com.caltanix.stub.server.AccountApi;
import com.tencent.smtt.sdk.WebView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Method;

/**
 * The account screens as the user reaches them from the main screen, against the stand-in server: logging in,
 * registering and resetting passwords from the user tab when logged out; settings, account safety, feedback and
 * personal info from the user tab when logged in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class AccountScreensTest {

    /**
     * The seeded user the server knows; the tests read its record back from AccountApi under id
     * 20001.
     */
    private static final String SEEDED_MOBILE = "13800138001";
    private static final String SEEDED_PASSWORD = "123456";

    /**
     * Each test starts logged out; tests that need a user log in through userTab.
     */
    @Rule
    public final TestServer server = TestServer.loggedOut();

    /** Presses the button, which the screen must have enabled (its inputs complete). */
    private static void press(Activity activity, int id) {
        // Idles first so work the screen posted has run before the enabled state is read; a
        // disabled button fails the test with its resource entry name.
        ShadowLooper.idleMainLooper();
        assertTrue("enabled " + activity.getResources().getResourceEntryName(id), activity.findViewById(id).isEnabled());
        click(activity, id);
    }

    /**
     * Presses the button and returns what opened gives for the next class: the screen of that
     * class the press started.
     */
    private static <T extends Activity> Screen<T> press(Activity activity, int id, Class<T> next) {
        press(activity, id);
        return opened(activity, next);
    }

    /** Logged out, the user tab asks to log in first. */
    private static Screen<LoginActivity> login() {
        // Without a user, tapping the user tab starts LoginActivity instead of showing a profile.
        return open(main(), R.id.tab_user, LoginActivity.class);
    }

    /**
     * The SecurityCodeEditText wraps inner fields, so the text goes into its password field and
     * not onto the wrapper.
     */
    private static void password(Activity activity, int id, String text) {
        ((SecurityCodeEditText) activity.findViewById(id)).getEditTextPassword().setText(text);
    }

    /** Asks for an SMS code with the box's "get code" and types in the code the server sent. */
    private static void smsCode(Activity activity, int id, String mobile) {
        SecurityCodeEditText box = (SecurityCodeEditText) activity.findViewById(id);
        // Tapping "get code" makes the server send a code; the poll waits until AccountApi has
        // recorded one for this mobile, and that code is typed into the box's code field.
        tap(box.getTxtGetCode());
        waitFor("the code", () -> AccountApi.lastSmsCode(mobile) != null);
        box.getEditTextSecurity().setText(AccountApi.lastSmsCode(mobile));
    }

    /** Logs in by password on the login screen: the main screen comes back. */
    private static Intent logIn(Screen<LoginActivity> login, String mobile, String password) {
        type(login.activity, R.id.edit_username, mobile);
        password(login.activity, R.id.security_edit_password, password);
        press(login.activity, R.id.btn_login);
        // A successful login starts MainActivity and stores the user in UserModel, whose mobile
        // must match the one typed.
        Intent main = opened(login.activity, MainActivity.class).intent;
        assertEquals(mobile, UserModel.getInstance().getUserInfo().getMobile());
        return main;
    }

    /** Logged in, the main screen on its user tab. */
    private static MainActivity userTab() {
        // Logs in directly through UserModel, waiting for the server's answer, and stores the user
        // without going through the login screen.
        UserModel.getInstance().setUserInfo(TestServer.await(UserModel.loginByPhone(SEEDED_MOBILE, SEEDED_PASSWORD)).data);
        MainActivity main = main();
        click(main, R.id.tab_user);
        return main;
    }

    private static Screen<SettingActivity> settings() {
        return open(userTab(), R.id.setting, SettingActivity.class);
    }

    @Test
    public void logInWithPhoneAndPasswordFromTheUserTab() throws Exception {
        // An ActivityController is kept here so that the login's returned intent can later be
        // delivered to this same activity with newIntent.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Screen<LoginActivity> login = open(main.get(), R.id.tab_user, LoginActivity.class);
        // the user allows what the login screen asks for
        ShadowActivity.PermissionsRequest asked = shadowOf(login.activity).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
        // A zero-filled array reports every permission as granted, since PERMISSION_GRANTED is 0.
        login.activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[asked.requestedPermissions.length]);
        Intent back = logIn(login, SEEDED_MOBILE, SEEDED_PASSWORD);
        assertEquals("王品鉴", UserModel.getInstance().getUserInfo().getUsername());
        // one main screen: the login's intent comes back to the one there is, whose user tab shows the user
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, main.get().getPackageManager().getActivityInfo(back.getComponent(), 0).launchMode);
        // newIntent delivers the login's intent to the running activity, as singleTask does on a
        // device, instead of building a second MainActivity.
        main.newIntent(back);
        click(main.get(), R.id.tab_user);
        // The username appears only after the user tab reads the user, so the test polls rather
        // than asserting once.
        waitFor("the user tab", () -> "王品鉴".equals(text(main.get().getWindow().getDecorView(), R.id.txt_username)));

        // the service page's phone button (its link calls app.getTelHelp) dials the number the page hands over
        click(main.get(), R.id.tab_service);
        // getView() is cast to the platform WebView so Robolectric's shadow can return the
        // JavaScript interface registered under "app".
        android.webkit.WebView page = (android.webkit.WebView) ((WebView) main.get().findViewById(R.id.webview)).getView();
        Object app = shadowOf(page).getJavascriptInterface("app");
        // The interface's class is not known here, so the method is called by reflection as the
        // page's script would call it; setAccessible allows the call even if that class is not
        // public.
        Method getTelHelp = app.getClass().getMethod("getTelHelp", String.class);
        getTelHelp.setAccessible(true);
        getTelHelp.invoke(app, "400-000-0000");
        // ACTION_DIAL opens the dialer with the number as a tel: URI without placing the call.
        Intent dial = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-000-0000", dial.getDataString());
    }

    @Test
    public void logInBySmsCode() {
        Screen<LoginActivity> login = login();
        // txt_switch turns the login to the SMS-code mode, so the same box now offers "get code".
        click(login.activity, R.id.txt_switch);
        type(login.activity, R.id.edit_username, SEEDED_MOBILE);
        smsCode(login.activity, R.id.security_edit_password, SEEDED_MOBILE);
        press(login.activity, R.id.btn_login);
        opened(login.activity, MainActivity.class);
        // The seeded mobile belongs to user 20001, the id the other tests read back from
        // AccountApi.
        assertEquals(20001L, UserModel.getInstance().getUserInfo().getId());
    }

    @Test
    public void registerANewPhoneThenLogInWithItsPassword() {
        String mobile = "13700137000";
        Screen<RegisterPhoneActivity> phone = open(login().activity, R.id.txt_register, RegisterPhoneActivity.class);
        type(phone.activity, R.id.et_phone, mobile);
        Screen<RegisterSetPwdActivity> setPwd = press(phone.activity, R.id.btn_next, RegisterSetPwdActivity.class);
        // The register screen asked for the code when next was pressed, so the test reads it at
        // once without polling.
        type(setPwd.activity, R.id.edtTxt_register_code, AccountApi.lastSmsCode(mobile));
        type(setPwd.activity, R.id.edtTxt_register_pwd, "wine2017");
        Screen<LoginActivity> again = press(setPwd.activity, R.id.btn_register, LoginActivity.class);
        assertNotNull(AccountApi.userByMobile(mobile));
        // The login screen reopens with the newly registered mobile already filled in.
        assertEquals(mobile, text(again.activity.getWindow().getDecorView(), R.id.edit_username));
        logIn(again, mobile, "wine2017");
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() {
        Screen<ForgetPasswordActivity> forget = open(login().activity, R.id.txt_forget_password, ForgetPasswordActivity.class);
        type(forget.activity, R.id.edit_phone, SEEDED_MOBILE);
        smsCode(forget.activity, R.id.edit_security_code, SEEDED_MOBILE);
        password(forget.activity, R.id.edit_password, "newpass88");
        // With the new password entered on the forgot screen, next leads straight back to login.
        logIn(press(forget.activity, R.id.btn_next, LoginActivity.class), SEEDED_MOBILE, "newpass88");
    }

    @Test
    public void forgottenPasswordWithoutANewOneIsSetOnTheResetScreen() {
        Screen<ForgetPasswordActivity> forget = open(login().activity, R.id.txt_forget_password, ForgetPasswordActivity.class);
        type(forget.activity, R.id.edit_phone, SEEDED_MOBILE);
        smsCode(forget.activity, R.id.edit_security_code, SEEDED_MOBILE);
        // Without a new password, next leads to ResetPasswordActivity, which asks for it twice.
        Screen<ResetPasswordActivity> reset = press(forget.activity, R.id.btn_next, ResetPasswordActivity.class);
        password(reset.activity, R.id.edit_password, "reset777");
        password(reset.activity, R.id.edit_password_repeat, "reset777");
        logIn(press(reset.activity, R.id.btn_submit, LoginActivity.class), SEEDED_MOBILE, "reset777");
    }

    @Test
    public void logoutReturnsToMainWithoutTheUser() {
        Screen<SettingActivity> setting = settings();
        assertEquals("V1.2.0", text(setting.activity.getWindow().getDecorView(), R.id.tv_version));
        click(setting.activity, R.id.btn_logout);
        // Logout asks for confirmation in an AlertDialog; the test taps its positive button to go
        // ahead.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        Screen<MainActivity> main = opened(setting.activity, MainActivity.class);
        // MainActivity gets status 1 and shows the service tab selected, and UserModel now holds a
        // user with id 0.
        assertEquals(1, main.intent.getIntExtra("status", 0));
        assertTrue(main.activity.findViewById(R.id.tab_service).isSelected());
        assertEquals(0L, UserModel.getInstance().getUserInfo().getId());
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        Screen<AccountSafeActivity> safe = open(settings().activity, R.id.ll_account_safe, AccountSafeActivity.class);
        Screen<ModifyPasswordActivity> modify = open(safe.activity, R.id.ll_modify_password, ModifyPasswordActivity.class);
        // A wrong old password is refused with the server's toast and the screen stays open, so
        // only the old field is retyped before the second press.
        type(modify.activity, R.id.edtTxt_old_password, "wrong1");
        type(modify.activity, R.id.edtTxt_new_password, "changed1");
        type(modify.activity, R.id.edtTxt_repeat_password, "changed1");
        press(modify.activity, R.id.btn_commit);
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(modify.activity, R.id.edtTxt_old_password, SEEDED_PASSWORD);
        press(modify.activity, R.id.btn_commit);
        waitFor("the change", modify.activity::isFinishing);
        // The server now accepts the new password for the seeded mobile.
        assertTrue(TestServer.await(UserModel.loginByPhone(SEEDED_MOBILE, "changed1")).isOk());
    }

    @Test
    public void changePhoneAndSeeItMaskedOnTheBindingScreen() {
        Screen<AccountSafeActivity> safe = open(settings().activity, R.id.ll_account_safe, AccountSafeActivity.class);
        Screen<BindingPhotoActivity> binding = open(safe.activity, R.id.ll_binding_phone, BindingPhotoActivity.class);
        // The binding screen masks the middle four digits: 13800138001 shows as 138****8001.
        assertEquals("138****8001", text(binding.activity.getWindow().getDecorView(), R.id.tv_binding_tel));
        click(binding.activity, R.id.btn_change_phone);
        // In the change-phone dialog, the negative view is the one that leads on to the password
        // check.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_negative));
        Screen<AcceptAutoCodeActivity> check = opened(binding.activity, AcceptAutoCodeActivity.class);
        type(check.activity, R.id.edtTxt_input_password, SEEDED_PASSWORD);
        Screen<ChangePhoneActivity> change = press(check.activity, R.id.btn_commit_modify, ChangePhoneActivity.class);

        type(change.activity, R.id.edtTxt_changge_tel_input_tel, "13600136000");
        // This screen asks for its code with a plain button rather than a SecurityCodeEditText, so
        // smsCode cannot be used.
        click(change.activity, R.id.btn_code);
        waitFor("the code", () -> AccountApi.lastSmsCode("13600136000") != null);
        type(change.activity, R.id.edtTxt_register_code, AccountApi.lastSmsCode("13600136000"));
        press(change.activity, R.id.btn_change);
        waitFor("the change", () -> "修改成功".equals(ShadowToast.getTextOfLatestToast()));
        // The change screen and the password check finish some time after the success toast, so
        // the test lets 1000 ms pass before checking both.
        later(change.activity, 1000);
        assertTrue(change.activity.isFinishing());
        assertTrue(check.activity.isFinishing());
        // The binding screen below them now shows the new number masked, and the server has stored
        // it for user 20001.
        assertEquals("136****6000", text(binding.activity.getWindow().getDecorView(), R.id.tv_binding_tel));
        assertEquals("13600136000", AccountApi.user(20001).get("mobile").getAsString());
    }

    @Test
    public void feedbackIsStored() {
        Screen<SuggestionsActivity> suggestions = open(settings().activity, R.id.ll_bug, SuggestionsActivity.class);
        // With no text entered, the commit button stays disabled.
        assertFalse(suggestions.activity.findViewById(R.id.btn_commit).isEnabled());
        type(suggestions.activity, R.id.edtTxt_personaized_signature_info, "希望能按年份筛选酒款");
        press(suggestions.activity, R.id.btn_commit);
        waitFor("the thanks", suggestions.activity::isFinishing);
        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
        // The first feedback entry AccountApi stores holds the typed text under "content".
        assertEquals("希望能按年份筛选酒款", AccountApi.feedback().get(0).get("content").getAsString());
    }

    /** Picks an image in the gallery that the screen's "相册" (in its photo popup, opened by the button) asks for. */
    private static void pickFromGallery(Activity activity, int button) throws IOException {
        // The file only needs a .jpg name and a few bytes; its file: URI is handed back as the
        // gallery's answer.
        File picked = File.createTempFile("picked", ".jpg", activity.getCacheDir());
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 7, 7, 7});
        }
        click(activity, button);
        // The button opens a PopupWindow, read here as the application's latest one.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tap(popup.getContentView().findViewById(R.id.tv_gallery_select));
        // The gallery option starts an activity for a result; the test answers that request with
        // RESULT_OK and the picked file's URI instead of running a gallery.
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void aNewAvatarFromTheUserTabIsUploadedAndSaved() throws IOException {
        MainActivity main = userTab();
        Screen<UploadPhotoActivity> upload = open(main, R.id.img_user, UploadPhotoActivity.class);
        pickFromGallery(upload.activity, R.id.btn_change_photo);
        // After the upload, the screen finishes with RESULT_OK; handBack passes that result to the
        // main screen.
        waitFor("the upload", upload.activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(upload.activity).getResultCode());
        handBack(upload, main);

        String iconpath = AccountApi.user(20001).get("iconpath").getAsString();
        // The server stores the avatar as a file: URI to a file it wrote, and that file must
        // exist.
        assertTrue(iconpath, iconpath.startsWith("file://"));
        assertTrue(new File(Uri.parse(iconpath).getPath()).isFile());
        // The user tab refreshes the user once the result comes back, so UserModel gains the new
        // path.
        waitFor("the user tab to refresh the user", () -> iconpath.equals(UserModel.getInstance().getUserInfo().getIconpath()));
    }

    @Test
    public void personalInfoShowsTheUserAndAddsPhotos() throws IOException {
        Screen<PersonalInfoActivity> info = open(settings().activity, R.id.ll_personal_info, PersonalInfoActivity.class);
        waitFor("the user", () -> "王品鉴".equals(text(info.activity.getWindow().getDecorView(), R.id.tv_username)));
        assertEquals("138****8001", text(info.activity.getWindow().getDecorView(), R.id.tv_mobile));
        pickFromGallery(info.activity, R.id.tv_add_photo);
        LinearLayout photos = (LinearLayout) info.activity.findViewById(R.id.ll_photos);
        // The added photo appears as a single child of ll_photos, and the server then lists one
        // photo for the user.
        waitFor("the photo", () -> photos.getChildCount() == 1);
        assertEquals(1, TestServer.await(UserModel.getUserPhotos()).data.size());
    }

    // ------------------------------------------------------------ the rules and refusals these rest on

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        Screen<LoginActivity> login = login();
        type(login.activity, R.id.edit_username, SEEDED_MOBILE);
        password(login.activity, R.id.security_edit_password, "not-it");
        press(login.activity, R.id.btn_login);
        // The server's refusal text is shown as a toast and the login screen stays open.
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.activity.isFinishing());
    }

    @Test
    public void registeringARegisteredPhoneGoesToLoginWithIt() {
        Screen<RegisterPhoneActivity> phone = open(login().activity, R.id.txt_register, RegisterPhoneActivity.class);
        type(phone.activity, R.id.et_phone, SEEDED_MOBILE);
        // A registered number is refused at the phone step, and the screen goes to login with the
        // number in the "Phone" extra.
        Screen<LoginActivity> login = press(phone.activity, R.id.btn_next, LoginActivity.class);
        assertEquals("手机号已经存在,请登录", ShadowToast.getTextOfLatestToast());
        assertEquals(SEEDED_MOBILE, login.intent.getStringExtra("Phone"));
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            // 300 * 1024 bytes, which the settings screen shows as a size starting with "300.", so
            // it counts in units of 1024 bytes.
            out.write(new byte[300 * 1024]);
        }
        Screen<SettingActivity> setting = settings();
        waitFor("the cache size", () -> text(setting.activity.getWindow().getDecorView(), R.id.tv_clear_cache_size).startsWith("300."));
        click(setting.activity, R.id.ll_clear_cache);
        // Clearing completes after a delay; once 1500 ms have passed, the size reads "0.0K" and
        // the file is gone.
        later(setting.activity, 1500);
        waitFor("the cleared size", () -> "0.0K".equals(text(setting.activity.getWindow().getDecorView(), R.id.tv_clear_cache_size)));
        assertFalse(cached.exists());
    }
}
