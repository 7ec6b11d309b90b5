/*
 * Sends the account requests of the app's models to ApiServer and checks the codes it refuses them
 * with: 1111 for a malformed phone, 1004 for a repeated SMS request, 1005 for a used code and 1100
 * for a taken phone. The SMS codes the server issued are read back through AccountApi.lastSmsCode.
 */
package com.caltanix.app.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.biz.http.ResponseJson;
import com.biz.http.application.HttpApplication;
import com.caltanix.app.TestServer;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.app.ui.register.RegisterModel;
import com.caltanix.app.ui.setting.model.SettingModel;
import com.caltanix.app.util.AppInitializer;
import com.caltanix.stub.server.AccountApi;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;


/** The refusals of the account requests (SMS codes, passwords, taken phones) by the stand-in server (AccountApi). */
@RunWith(RobolectricTestRunner.class)
@Config(application = HttpApplication.class)
public class AccountModelsTest {

    /** seeded in server/account.json */
    private static final String SEEDED_MOBILE = "13800138001";
    private static final String SEEDED_PASSWORD = "123456";

    /**
     * alone() logs nobody in or out, so a test that needs a current user logs in itself.
     */
    @Rule
    public final TestServer server = TestServer.alone();

    @Before
    public void initialize() {
        AppInitializer.initialize(RuntimeEnvironment.getApplication());
    }


    /**
     * Fails with the response's code and message when it is not ok. Otherwise it returns the same
     * response, so the caller can read its data.
     */
    private static <T> ResponseJson<T> ok(ResponseJson<T> json) {
        assertTrue(json.code + " " + json.msg, json.isOk());
        return json;
    }

    /** logs in by password and makes the user the app's current one */
    private static void login(String mobile, String password) {
        UserModel.getInstance().setUserInfo(ok(TestServer.await(UserModel.loginByPhone(mobile, password))).data);
    }

    @Test
    public void smsCodesAreCheckedAndRefusedForAnInvalidOrRepeatedRequest() {
        // A seven-digit number is refused with 1111.
        assertEquals(1111, TestServer.await(SmsModel.sendCodeLogin("1380013")).code);
        ok(TestServer.await(SmsModel.sendCodeLogin(SEEDED_MOBILE)));
        // The same request, sent straight after the first, is refused with 1004.
        assertEquals(1004, TestServer.await(SmsModel.sendCodeLogin(SEEDED_MOBILE)).code);

        String code = AccountApi.lastSmsCode(SEEDED_MOBILE);
        UserInfo user = ok(TestServer.await(UserModel.loginBysms(SEEDED_MOBILE, code))).data;
        assertEquals(SEEDED_MOBILE, user.getMobile());
        // a code is used up once it has logged in
        assertEquals(1005, TestServer.await(UserModel.loginBysms(SEEDED_MOBILE, code)).code);
    }

    @Test
    public void aWrongCodeOrPasswordOrATakenPhoneIsRefused() {
        String mobile = "13700137000";
        ok(TestServer.await(SmsModel.registerSendSms(mobile)));
        String code = AccountApi.lastSmsCode(mobile);
        // The code sent is made to differ from the issued one: 000000, unless the server issued
        // 000000, in which case 111111.
        assertFalse(TestServer.await(RegisterModel.registerUser(mobile, "wine2017", "000000".equals(code) ? "111111" : "000000", "")).isOk());
        assertEquals(1100, TestServer.await(SmsModel.registerSendSms(SEEDED_MOBILE)).code);

        // The password check and the change-phone request below run for the current user, so that
        // user is set first.
        login(SEEDED_MOBILE, SEEDED_PASSWORD);
        assertFalse(TestServer.await(SettingModel.checkPassword("wrong1")).isOk());
        assertEquals(1100, TestServer.await(SmsModel.sendCodeChangePhone("13900139002")).code);
    }
}
