package com.caltanix.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.net.Uri;

import com.biz.http.ResponseJson;
import com.biz.http.application.HttpApplication;
import com.caltanix.app.TestServer;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.register.RegisterModel;
import com.caltanix.app.ui.setting.model.SettingModel;
import com.caltanix.app.util.AppInitializer;
import com.caltanix.stub.server.AccountApi;
import com.qiniu.util.UploadImageUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.List;

/** The account requests of the app's models against the stand-in server (AccountApi). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HttpApplication.class)
public class AccountModelsTest {

    /** seeded in server/account.json */
    private static final String SEEDED_MOBILE = "13800138001";
    private static final String SEEDED_PASSWORD = "123456";

    private TestServer server;

    @Before
    public void startServer() throws IOException {
        server = TestServer.start();
        AppInitializer.initialize(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static <T> ResponseJson<T> ok(ResponseJson<T> json) {
        assertTrue(json.code + " " + json.msg, json.isOk());
        return json;
    }

    /** logs in by password and makes the user the app's current one */
    private static UserInfo login(String mobile, String password) {
        UserInfo user = ok(TestServer.await(UserModel.loginByPhone(mobile, password))).data;
        UserModel.getInstance().setUserInfo(user);
        return user;
    }

    @Test
    public void registerANewPhoneThenLogInWithItsPassword() {
        String mobile = "13700137000";
        ok(TestServer.await(SmsModel.registerSendSms(mobile)));
        String code = AccountApi.lastSmsCode(mobile);
        assertNotNull(code);

        ResponseJson<Object> wrongCode = TestServer.await(RegisterModel.registerUser(mobile, "wine2017", "000000".equals(code) ? "111111" : "000000", ""));
        assertFalse(wrongCode.isOk());
        ok(TestServer.await(RegisterModel.registerUser(mobile, "wine2017", code, "")));

        UserInfo user = login(mobile, "wine2017");
        assertEquals(mobile, user.getMobile());
        assertTrue(user.getId() > 0);
        assertEquals(1100, TestServer.await(SmsModel.registerSendSms(mobile)).code);
    }

    @Test
    public void wrongPasswordIsRefusedWithTheServersMessage() {
        ResponseJson<UserInfo> json = TestServer.await(UserModel.loginByPhone(SEEDED_MOBILE, "not-it"));
        assertEquals(1101, json.code);
        assertEquals("密码错误", json.msg);
    }

    @Test
    public void smsCodesAreCheckedAndRefusedForAnInvalidOrRepeatedRequest() {
        assertEquals(1111, TestServer.await(SmsModel.sendCodeLogin("1380013")).code);
        ok(TestServer.await(SmsModel.sendCodeLogin(SEEDED_MOBILE)));
        assertEquals(1004, TestServer.await(SmsModel.sendCodeLogin(SEEDED_MOBILE)).code);

        String code = AccountApi.lastSmsCode(SEEDED_MOBILE);
        UserInfo user = ok(TestServer.await(UserModel.loginBysms(SEEDED_MOBILE, code))).data;
        assertEquals(SEEDED_MOBILE, user.getMobile());
        // a code is used up once it has logged in
        assertEquals(1005, TestServer.await(UserModel.loginBysms(SEEDED_MOBILE, code)).code);
    }

    @Test
    public void forgottenPasswordIsResetBySmsAndTheNewOneLogsIn() {
        ok(TestServer.await(SmsModel.sendCodeForgetPassword(SEEDED_MOBILE)));
        ok(TestServer.await(UserModel.resetPassword(SEEDED_MOBILE, "newpass88", AccountApi.lastSmsCode(SEEDED_MOBILE))));

        assertFalse(TestServer.await(UserModel.loginByPhone(SEEDED_MOBILE, SEEDED_PASSWORD)).isOk());
        login(SEEDED_MOBILE, "newpass88");
    }

    @Test
    public void changePasswordChecksTheOldOne() {
        login(SEEDED_MOBILE, SEEDED_PASSWORD);
        ResponseJson<String> wrong = TestServer.await(ChangePasswordModel.setPassword("wrong1", "changed1", "changed1"));
        assertEquals("原密码错误", wrong.msg);
        ok(TestServer.await(ChangePasswordModel.setPassword(SEEDED_PASSWORD, "changed1", "changed1")));
        login(SEEDED_MOBILE, "changed1");
    }

    @Test
    public void changePhoneBySmsCodeToTheNewPhone() {
        login(SEEDED_MOBILE, SEEDED_PASSWORD);
        assertFalse(TestServer.await(SettingModel.checkPassword("wrong1")).isOk());
        ok(TestServer.await(SettingModel.checkPassword(SEEDED_PASSWORD)));
        assertEquals(1100, TestServer.await(SmsModel.sendCodeChangePhone("13900139002")).code);

        String mobile = "13600136000";
        ok(TestServer.await(SmsModel.sendCodeChangePhone(mobile)));
        ok(TestServer.await(SettingModel.changeMobile(mobile, AccountApi.lastSmsCode(mobile))));
        assertEquals(mobile, ok(TestServer.await(UserModel.getMyUserInfo())).data.getMobile());
    }

    @Test
    public void uploadedAvatarAndPhotosAreSavedForTheUser() throws IOException {
        UserInfo user = login(SEEDED_MOBILE, SEEDED_PASSWORD);
        File picked = new File(RuntimeEnvironment.getApplication().getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            out.write(new byte[]{(byte) 0xff, (byte) 0xd8, 1, 2, 3});
        }
        String url = TestServer.await(UploadImageUtil.upload(picked.getPath()));
        assertTrue(url, url.startsWith("file://"));
        assertTrue(new File(Uri.parse(url).getPath()).isFile());

        ok(TestServer.await(RegisterModel.uploadPhotoInfo(url)));
        assertEquals(url, ok(TestServer.await(UserModel.getUserInfo(user.getId()))).data.getIconpath());

        List<String> photos = ok(TestServer.await(UserModel.commitPhoto(Arrays.asList(url, "file:///other.jpg")))).data;
        assertEquals(2, photos.size());
        assertEquals(photos, ok(TestServer.await(UserModel.getUserPhotos())).data);
        assertTrue(ok(TestServer.await(UserModel.getUserOptions())).data.getTalents().contains("品酒"));
    }

    @Test
    public void feedbackIsStored() {
        UserInfo user = login(SEEDED_MOBILE, SEEDED_PASSWORD);
        ok(TestServer.await(SettingModel.submitFeedback("希望能按年份筛选酒款")));
        List<com.google.gson.JsonObject> feedback = AccountApi.feedback();
        assertEquals(1, feedback.size());
        assertEquals(user.getId(), feedback.get(0).get("userId").getAsLong());
        assertEquals("希望能按年份筛选酒款", feedback.get(0).get("content").getAsString());
    }
}
