package com.caltanix.app.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.widget.LinearLayout;
import android.widget.EditText;
import android.widget.TextView;

import com.biz.app.widget.SecurityCodeEditText;
import com.caltanix.app.R;
import com.caltanix.app.TestServer;
import com.caltanix.app.application.BizApplication;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.main.MainActivity;
import com.caltanix.app.ui.register.RegisterPhoneActivity;
import com.caltanix.app.ui.register.RegisterSetPwdActivity;
import com.caltanix.app.ui.setting.SettingActivity;
import com.caltanix.app.ui.setting.account.AcceptAutoCodeActivity;
import com.caltanix.app.ui.setting.account.BindingPhotoActivity;
import com.caltanix.app.ui.setting.account.ChangePhoneActivity;
import com.caltanix.app.ui.setting.account.ModifyPasswordActivity;
import com.caltanix.app.ui.setting.personal.PersonalInfoActivity;
import com.caltanix.app.ui.setting.personal.UploadPhotoActivity;
import com.caltanix.app.ui.setting.suggestions.SuggestionsActivity;
import com.caltanix.stub.server.AccountApi;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The account screens as the user goes through them, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BizApplication.class)
public class AccountScreensTest {

    private static final String SEEDED_MOBILE = "13800138001";
    private static final String SEEDED_PASSWORD = "123456";

    private TestServer server;

    @Before
    public void startServer() throws IOException {
        server = TestServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** runs the main looper until the condition holds (answers arrive on it) */
    private static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static <T extends Activity> T start(Intent started) throws ReflectiveOperationException {
        @SuppressWarnings("unchecked")
        Class<T> type = (Class<T>) Class.forName(started.getComponent().getClassName());
        return start(type, started);
    }

    /** the next screen of the app started (permission requests and the like are passed over) */
    private static Intent nextStarted(Activity activity) {
        Intent[] next = new Intent[1];
        waitFor("a screen started by " + activity.getClass().getSimpleName(), () -> {
            next[0] = shadowOf(activity).getNextStartedActivity();
            while (next[0] != null && next[0].getComponent() == null) {
                next[0] = shadowOf(activity).getNextStartedActivity();
            }
            return next[0] != null;
        });
        return next[0];
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
        ShadowLooper.idleMainLooper();
    }

    private static void click(Activity activity, int id) {
        ShadowLooper.idleMainLooper();
        assertTrue("enabled " + activity.getResources().getResourceEntryName(id), activity.findViewById(id).isEnabled());
        activity.findViewById(id).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static LoginActivity loginByPassword(String mobile, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        type(login, R.id.edit_username, mobile);
        ((SecurityCodeEditText) login.findViewById(R.id.security_edit_password)).getEditTextPassword().setText(password);
        click(login, R.id.btn_login);
        return login;
    }

    @Test
    public void registerANewPhoneThenLogInWithItsPassword() throws Exception {
        String mobile = "13700137000";
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.txt_register).performClick();
        Intent toRegister = nextStarted(login);
        assertEquals(RegisterPhoneActivity.class.getName(), toRegister.getComponent().getClassName());

        RegisterPhoneActivity phone = start(toRegister);
        type(phone, R.id.et_phone, mobile);
        click(phone, R.id.btn_next);
        Intent toSetPwd = nextStarted(phone);
        assertEquals(RegisterSetPwdActivity.class.getName(), toSetPwd.getComponent().getClassName());
        assertEquals(mobile, toSetPwd.getStringExtra("Phone"));

        RegisterSetPwdActivity setPwd = start(toSetPwd);
        type(setPwd, R.id.edtTxt_register_code, AccountApi.lastSmsCode(mobile));
        type(setPwd, R.id.edtTxt_register_pwd, "wine2017");
        click(setPwd, R.id.btn_register);
        Intent toLogin = nextStarted(setPwd);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        assertEquals(mobile, toLogin.getStringExtra("Phone"));
        assertNotNull(AccountApi.userByMobile(mobile));

        LoginActivity again = start(toLogin);
        assertEquals(mobile, ((TextView) again.findViewById(R.id.edit_username)).getText().toString());
        ((SecurityCodeEditText) again.findViewById(R.id.security_edit_password)).getEditTextPassword().setText("wine2017");
        click(again, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertEquals(mobile, UserModel.getInstance().getUserInfo().getMobile());
    }

    @Test
    public void registeringARegisteredPhoneGoesToLogin() {
        RegisterPhoneActivity phone = start(RegisterPhoneActivity.class, new Intent());
        type(phone, R.id.et_phone, SEEDED_MOBILE);
        click(phone, R.id.btn_next);
        Intent next = nextStarted(phone);
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("手机号已经存在,请登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        LoginActivity login = loginByPassword(SEEDED_MOBILE, "not-it");
        waitFor("the refusal", () -> "密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(login.isFinishing());
    }

    @Test
    public void logInBySmsCode() {
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.txt_switch).performClick();
        ShadowLooper.idleMainLooper();
        SecurityCodeEditText code = (SecurityCodeEditText) login.findViewById(R.id.security_edit_password);
        assertEquals(1, code.getShowType());
        type(login, R.id.edit_username, SEEDED_MOBILE);
        code.getTxtGetCode().performClick();
        waitFor("the code", () -> AccountApi.lastSmsCode(SEEDED_MOBILE) != null);
        waitFor("the countdown", () -> !code.getTxtGetCode().isEnabled());
        code.getEditTextSecurity().setText(AccountApi.lastSmsCode(SEEDED_MOBILE));
        click(login, R.id.btn_login);
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        assertEquals(20001L, UserModel.getInstance().getUserInfo().getId());
    }

    @Test
    public void forgottenPasswordIsResetAndTheNewOneLogsIn() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, new Intent());
        type(forget, R.id.edit_phone, SEEDED_MOBILE);
        SecurityCodeEditText code = (SecurityCodeEditText) forget.findViewById(R.id.edit_security_code);
        code.getTxtGetCode().performClick();
        waitFor("the code", () -> AccountApi.lastSmsCode(SEEDED_MOBILE) != null);
        code.getEditTextSecurity().setText(AccountApi.lastSmsCode(SEEDED_MOBILE));
        ((SecurityCodeEditText) forget.findViewById(R.id.edit_password)).getEditTextPassword().setText("newpass88");
        click(forget, R.id.btn_next);
        assertEquals(LoginActivity.class.getName(), nextStarted(forget).getComponent().getClassName());

        LoginActivity login = loginByPassword(SEEDED_MOBILE, "newpass88");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void forgottenPasswordWithoutANewOneIsSetOnTheResetScreen() throws Exception {
        ForgetPasswordActivity forget = start(ForgetPasswordActivity.class, new Intent());
        type(forget, R.id.edit_phone, SEEDED_MOBILE);
        SecurityCodeEditText code = (SecurityCodeEditText) forget.findViewById(R.id.edit_security_code);
        code.getTxtGetCode().performClick();
        waitFor("the code", () -> AccountApi.lastSmsCode(SEEDED_MOBILE) != null);
        code.getEditTextSecurity().setText(AccountApi.lastSmsCode(SEEDED_MOBILE));
        click(forget, R.id.btn_next);
        Intent toReset = nextStarted(forget);
        assertEquals(ResetPasswordActivity.class.getName(), toReset.getComponent().getClassName());

        ResetPasswordActivity reset = start(toReset);
        ((SecurityCodeEditText) reset.findViewById(R.id.edit_password)).getEditTextPassword().setText("reset777");
        ((SecurityCodeEditText) reset.findViewById(R.id.edit_password_repeat)).getEditTextPassword().setText("reset777");
        click(reset, R.id.btn_submit);
        assertEquals(LoginActivity.class.getName(), nextStarted(reset).getComponent().getClassName());

        LoginActivity login = loginByPassword(SEEDED_MOBILE, "reset777");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    private static void loggedIn(String mobile, String password) {
        LoginActivity login = loginByPassword(mobile, password);
        nextStarted(login);
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        loggedIn(SEEDED_MOBILE, SEEDED_PASSWORD);
        ModifyPasswordActivity modify = start(ModifyPasswordActivity.class, new Intent());
        type(modify, R.id.edtTxt_old_password, "wrong1");
        type(modify, R.id.edtTxt_new_password, "changed1");
        type(modify, R.id.edtTxt_repeat_password, "changed1");
        click(modify, R.id.btn_commit);
        waitFor("the refusal", () -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(modify, R.id.edtTxt_old_password, SEEDED_PASSWORD);
        click(modify, R.id.btn_commit);
        waitFor("the change", modify::isFinishing);

        LoginActivity login = loginByPassword(SEEDED_MOBILE, "changed1");
        assertEquals(MainActivity.class.getName(), nextStarted(login).getComponent().getClassName());
    }

    @Test
    public void changePhoneAndSeeItMaskedOnTheBindingScreen() throws Exception {
        loggedIn(SEEDED_MOBILE, SEEDED_PASSWORD);
        BindingPhotoActivity binding = start(BindingPhotoActivity.class, new Intent());
        assertEquals("138****8001", ((TextView) binding.findViewById(R.id.tv_binding_tel)).getText().toString());

        AcceptAutoCodeActivity check = start(AcceptAutoCodeActivity.class, new Intent());
        type(check, R.id.edtTxt_input_password, SEEDED_PASSWORD);
        click(check, R.id.btn_commit_modify);
        Intent toChange = nextStarted(check);
        assertEquals(ChangePhoneActivity.class.getName(), toChange.getComponent().getClassName());

        ChangePhoneActivity change = start(toChange);
        type(change, R.id.edtTxt_changge_tel_input_tel, "13600136000");
        change.findViewById(R.id.btn_code).performClick();
        waitFor("the code", () -> AccountApi.lastSmsCode("13600136000") != null);
        type(change, R.id.edtTxt_register_code, AccountApi.lastSmsCode("13600136000"));
        click(change, R.id.btn_change);
        waitFor("the change", change::isFinishing);

        assertEquals("136****6000", ((TextView) binding.findViewById(R.id.tv_binding_tel)).getText().toString());
        assertTrue(check.isFinishing());
        assertEquals("13600136000", AccountApi.user(20001).get("mobile").getAsString());
    }

    @Test
    public void feedbackIsStored() {
        loggedIn(SEEDED_MOBILE, SEEDED_PASSWORD);
        SuggestionsActivity suggestions = start(SuggestionsActivity.class, new Intent());
        assertFalse(suggestions.findViewById(R.id.btn_commit).isEnabled());
        type(suggestions, R.id.edtTxt_personaized_signature_info, "希望能按年份筛选酒款");
        click(suggestions, R.id.btn_commit);
        waitFor("the thanks", suggestions::isFinishing);
        assertEquals("感谢反馈", ShadowToast.getTextOfLatestToast());
        assertEquals("希望能按年份筛选酒款", AccountApi.feedback().get(0).get("content").getAsString());
    }

    @Test
    public void userInfoIsSavedAfterLogin() {
        loggedIn(SEEDED_MOBILE, SEEDED_PASSWORD);
        UserInfo user = UserModel.getInstance().getUserInfo();
        assertEquals("王品鉴", user.getUsername());
    }

    private static File pickedImage(Activity activity) throws IOException {
        File picked = new File(activity.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 7, 7, 7});
        }
        return picked;
    }

    /** the screen's gallery request answered with the picked image */
    private static void pickFromGallery(Activity activity, File picked) {
        Intent request = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(request, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
    }

    @Test
    public void newAvatarIsUploadedAndSaved() throws IOException {
        loggedIn(SEEDED_MOBILE, SEEDED_PASSWORD);
        UploadPhotoActivity upload = start(UploadPhotoActivity.class, new Intent());
        File picked = pickedImage(upload);
        upload.selectPhoto();
        pickFromGallery(upload, picked);
        waitFor("the upload", upload::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        String iconpath = AccountApi.user(20001).get("iconpath").getAsString();
        assertTrue(iconpath, iconpath.startsWith("file://"));
        assertTrue(new File(Uri.parse(iconpath).getPath()).isFile());
    }

    @Test
    public void personalInfoShowsTheUserAndAddsPhotos() throws IOException {
        loggedIn(SEEDED_MOBILE, SEEDED_PASSWORD);
        PersonalInfoActivity info = start(PersonalInfoActivity.class, new Intent());
        waitFor("the user", () -> "王品鉴".equals(((TextView) info.findViewById(R.id.tv_username)).getText().toString()));
        assertEquals("138****8001", ((TextView) info.findViewById(R.id.tv_mobile)).getText().toString());

        File picked = pickedImage(info);
        info.selectPhoto();
        pickFromGallery(info, picked);
        LinearLayout photos = (LinearLayout) info.findViewById(R.id.ll_photos);
        waitFor("the photo", () -> photos.getChildCount() == 1);
    }

    @Test
    public void clearingTheCacheEmptiesIt() throws IOException {
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "cached.bin");
        try (FileOutputStream out = new FileOutputStream(cached)) {
            out.write(new byte[300 * 1024]);
        }
        SettingActivity setting = start(SettingActivity.class, new Intent());
        TextView size = (TextView) setting.findViewById(R.id.tv_clear_cache_size);
        waitFor("the cache size", () -> size.getText().toString().startsWith("300."));

        setting.findViewById(R.id.ll_clear_cache).performClick();
        waitFor("the cleared size", () -> "0.0K".equals(size.getText().toString()));
        assertFalse(cached.exists());
    }

    @Test
    public void logoutReturnsToMainWithoutTheUser() {
        loggedIn(SEEDED_MOBILE, SEEDED_PASSWORD);
        SettingActivity setting = start(SettingActivity.class, new Intent());
        setting.findViewById(R.id.btn_logout).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent toMain = nextStarted(setting);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        assertEquals(1, toMain.getIntExtra("status", 0));
        assertEquals(0L, UserModel.getInstance().getUserInfo().getId());
    }
}
