package com.caltanix.stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Part of the stand-in API server (see ApiServer): the accounts. Log in by password (MD5) or by SMS code,
 * auto login, logout; SMS codes it issues (printed to the log, as a real SMS would reach the phone) and checks
 * later; register, reset and change password, change the bound phone; personal info, the user's options,
 * photo wall, qualification and avatar; feedback; the SMS that invites a sommelier. Seed: server/account.json.
 * Other modules look users up through {@link #user(long)} and {@link #userByMobile(String)}.
 */
public class AccountApi implements ApiServer.Module {

    /** The key the app's com.biz.app.util.AES encrypts originalPassword with. */
    private static final String AES_KEY = "Caltanix@2016Pwd";
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    private static final long CODE_VALID_MS = 10 * 60 * 1000L;
    private static final long RESEND_MS = 60 * 1000L;
    private static final int MAX_PHOTOS = 9;

    static final String LOGIN = "login";
    static final String REGISTER = "register";
    static final String FORGET = "forget";
    static final String CHANGE_PHONE = "change_phone";

    /** Users by id, in the order they were made. */
    private static final Map<Long, JsonObject> USERS = new LinkedHashMap<>();
    /** Issued SMS codes by purpose and mobile. */
    private static final Map<String, Sms> CODES = new LinkedHashMap<>();
    /** The last code each mobile received (kept after use, as the message stays on the phone). */
    private static final Map<String, String> RECEIVED = new LinkedHashMap<>();
    private static final List<JsonObject> FEEDBACK = new ArrayList<>();
    private static final List<JsonObject> INVITES = new ArrayList<>();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static JsonObject options;

    private static class Sms {
        final String code;
        final long sentAt;

        Sms(String code, long sentAt) {
            this.code = code;
            this.sentAt = sentAt;
        }
    }

    @Override
    public void register(ApiServer server) {
        JsonObject seed = ApiServer.seed("account");
        synchronized (AccountApi.class) {
            USERS.clear();
            CODES.clear();
            RECEIVED.clear();
            FEEDBACK.clear();
            INVITES.clear();
            for (JsonElement e : seed.getAsJsonArray("users")) {
                JsonObject user = e.getAsJsonObject();
                USERS.put(user.get("id").getAsLong(), user);
                addContact(user);
            }
            options = seed.getAsJsonObject("options");
        }
        server.route("user/login.do", call -> handle(() -> loginByPassword(call)));
        server.route("user/login/sms.do", call -> handle(() -> loginBySms(call)));
        server.route("user/login/auto.do", call -> handle(() -> info(me(call))));
        server.route("user/login/out.do", call -> handle(() -> logout(call)));
        server.route("sms/login.do", call -> handle(() -> sendCode(call, LOGIN)));
        server.route("sms/register.do", call -> handle(() -> sendCode(call, REGISTER)));
        server.route("sms/forget/password.do", call -> handle(() -> sendCode(call, FORGET)));
        server.route("sms/change/phone.do", call -> handle(() -> sendCode(call, CHANGE_PHONE)));
        server.route("sms/invite.do", call -> handle(() -> invite(call)));
        server.route("user/register.do", call -> handle(() -> registerUser(call)));
        server.route("user/resetpassword.do", call -> handle(() -> resetPassword(call)));
        server.route("setting/change/password.do", call -> handle(() -> changePassword(call)));
        server.route("setting/check/password.do", call -> handle(() -> checkPassword(call)));
        server.route("setting/change/mobile.do", call -> handle(() -> changeMobile(call)));
        server.route("setting/feedback.do", call -> handle(() -> feedback(call)));
        server.route("personal/info.do", call -> handle(() -> info(me(call))));
        server.route("user/options.do", call -> handle(() -> userOptions(call)));
        server.route("user/photos.do", call -> handle(() -> me(call).get("photos")));
        server.route("user/photos/commit.do", call -> handle(() -> commitPhotos(call)));
        server.route("user/qualifications.do", call -> handle(() -> me(call).get("qualification")));
        server.route("user/register/photo/info.do", call -> handle(() -> saveAvatar(call)));
    }

    private interface Work {
        Object run();
    }

    /** One request at a time over the shared users and codes. */
    private static Object handle(Work work) {
        synchronized (AccountApi.class) {
            return work.run();
        }
    }

    // ---------------------------------------------------------------- shared with other modules

    /** The public info of a user (as personal/info.do answers it), or null. */
    public static synchronized JsonObject user(long id) {
        JsonObject user = USERS.get(id);
        return user == null ? null : info(user);
    }

    /** The user's own record (pay password, balance), or null: for paying from the balance. */
    public static synchronized JsonObject account(long id) {
        return USERS.get(id);
    }

    /** The public info of the user registered with this mobile, or null. */
    public static synchronized JsonObject userByMobile(String mobile) {
        JsonObject user = findByMobile(mobile);
        return user == null ? null : info(user);
    }

    /** The last SMS code sent to this mobile (any purpose), as the phone's owner would read it; null if none. */
    public static synchronized String lastSmsCode(String mobile) {
        return RECEIVED.get(mobile);
    }

    /** The feedback stored so far (copies). */
    public static synchronized List<JsonObject> feedback() {
        List<JsonObject> copies = new ArrayList<>();
        for (JsonObject f : FEEDBACK) {
            copies.add(new JsonParser().parse(f.toString()).getAsJsonObject());
        }
        return copies;
    }

    // ---------------------------------------------------------------- log in and out

    private static Object loginByPassword(ApiServer.Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        String password = call.need("password", "请输入密码");
        JsonObject user = findByMobile(mobile);
        if (user == null) {
            throw new ApiServer.ApiError(1102, "手机号未注册");
        }
        if (!user.get("password").getAsString().equalsIgnoreCase(password)) {
            throw new ApiServer.ApiError(1101, "密码错误");
        }
        System.out.println("[account] " + mobile + " logged in (password)");
        return info(user);
    }

    private static Object loginBySms(ApiServer.Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        String code = call.need("smsCode", "请输入验证码");
        JsonObject user = findByMobile(mobile);
        if (user == null) {
            throw new ApiServer.ApiError(1102, "手机号未注册");
        }
        checkCode(LOGIN, mobile, code);
        System.out.println("[account] " + mobile + " logged in (sms)");
        return info(user);
    }

    private static Object logout(ApiServer.Call call) {
        if (call.num("userId", 0) > 0) {
            System.out.println("[account] user " + call.str("userId") + " logged out");
        }
        return null;
    }

    // ---------------------------------------------------------------- SMS

    private static Object sendCode(ApiServer.Call call, String purpose) {
        String mobile = call.need("mobile", "请输入手机号");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiServer.ApiError(1111, "不是有效的手机号码");
        }
        boolean registered = findByMobile(mobile) != null;
        if ((REGISTER.equals(purpose) || CHANGE_PHONE.equals(purpose)) && registered) {
            throw new ApiServer.ApiError(1100, "手机号已经存在");
        }
        if ((LOGIN.equals(purpose) || FORGET.equals(purpose)) && !registered) {
            throw new ApiServer.ApiError(1102, "手机号不存在");
        }
        long now = System.currentTimeMillis();
        Sms last = CODES.get(purpose + ":" + mobile);
        if (last != null && now - last.sentAt < RESEND_MS) {
            throw new ApiServer.ApiError(1004, "不能在60秒内重复请求");
        }
        String code = String.format("%06d", RANDOM.nextInt(1000000));
        CODES.put(purpose + ":" + mobile, new Sms(code, now));
        RECEIVED.put(mobile, code);
        System.out.println("[sms] to " + mobile + ": 【Caltanix】您的验证码是" + code + "，10分钟内有效，请勿告诉他人。");
        return null;
    }

    /** The code sent to mobile for this purpose, unexpired; used up once it matches. */
    private static void checkCode(String purpose, String mobile, String code) {
        Sms sms = CODES.get(purpose + ":" + mobile);
        if (sms == null || !sms.code.equals(code)) {
            throw new ApiServer.ApiError(1005, "验证码错误");
        }
        if (System.currentTimeMillis() - sms.sentAt > CODE_VALID_MS) {
            throw new ApiServer.ApiError(1006, "验证码已过期，请重新获取");
        }
        CODES.remove(purpose + ":" + mobile);
    }

    private static Object invite(ApiServer.Call call) {
        JsonObject user = me(call);
        long sommelierId = call.num("sommelierId", 0);
        if (sommelierId <= 0) {
            throw new ApiServer.ApiError(1002, "请选择侍酒师");
        }
        JsonObject invite = new JsonObject();
        invite.addProperty("userId", user.get("id").getAsLong());
        invite.addProperty("sommelierId", sommelierId);
        invite.addProperty("time", System.currentTimeMillis());
        INVITES.add(invite);
        System.out.println("[sms] to sommelier " + sommelierId + ": 【Caltanix】用户" + user.get("username").getAsString()
                + "(" + mask(user.get("mobile").getAsString()) + ")邀请您提供侍酒服务，请尽快在侍酒师端查看。");
        return null;
    }

    // ---------------------------------------------------------------- register and passwords

    private static Object registerUser(ApiServer.Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiServer.ApiError(1111, "不是有效的手机号码");
        }
        if (findByMobile(mobile) != null) {
            throw new ApiServer.ApiError(1100, "手机号已经存在");
        }
        String password = call.need("password", "请输入密码");
        checkOriginal(call.str("originalPassword"), password);
        JsonObject inviter = null;
        if (call.has("inviterCode")) {
            inviter = findByInviterCode(call.str("inviterCode"));
            if (inviter == null) {
                throw new ApiServer.ApiError(1008, "邀请码不存在");
            }
        }
        checkCode(REGISTER, mobile, call.need("smsCode", "请输入验证码"));
        long id = 20001;
        for (long existing : USERS.keySet()) {
            id = Math.max(id, existing + 1);
        }
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("mobile", mobile);
        user.addProperty("password", password.toLowerCase());
        user.addProperty("username", "用户" + mobile.substring(7));
        user.addProperty("iconpath", "");
        user.addProperty("point", 0);
        user.addProperty("status", 1);
        user.addProperty("inviterCode", newInviterCode());
        if (inviter != null) {
            user.addProperty("invitedBy", inviter.get("id").getAsLong());
        }
        user.addProperty("channelType", call.str("channelType"));
        user.add("photos", new JsonArray());
        user.add("qualification", null);
        USERS.put(id, user);
        addContact(user);
        System.out.println("[account] registered " + mobile + " as user " + id);
        return null;
    }

    private static Object resetPassword(ApiServer.Call call) {
        String mobile = call.need("mobile", "请输入手机号");
        JsonObject user = findByMobile(mobile);
        if (user == null) {
            throw new ApiServer.ApiError(1102, "手机号不存在");
        }
        String password = call.need("password", "请输入新密码");
        checkOriginal(call.str("originalPassword"), password);
        checkCode(FORGET, mobile, call.need("smsCode", "请输入验证码"));
        user.addProperty("password", password.toLowerCase());
        System.out.println("[account] " + mobile + " reset the password");
        return null;
    }

    private static Object changePassword(ApiServer.Call call) {
        JsonObject user = me(call);
        String oldPassword = call.need("oldPassword", "请输入原密码");
        String newPassword = call.need("newPassword", "请输入新密码");
        if (!user.get("password").getAsString().equalsIgnoreCase(oldPassword)) {
            throw new ApiServer.ApiError(1101, "原密码错误");
        }
        checkOriginal(call.str("originalPassword"), newPassword);
        user.addProperty("password", newPassword.toLowerCase());
        System.out.println("[account] user " + user.get("id").getAsLong() + " changed the password");
        return null;
    }

    private static Object checkPassword(ApiServer.Call call) {
        JsonObject user = me(call);
        if (!user.get("password").getAsString().equalsIgnoreCase(call.need("password", "请输入密码"))) {
            throw new ApiServer.ApiError(1101, "密码错误");
        }
        return null;
    }

    /** originalPassword is the AES (app key) of the password whose MD5 came along. */
    private static void checkOriginal(String original, String md5) {
        String plain;
        try {
            Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(AES_KEY.getBytes(StandardCharsets.UTF_8), "AES"));
            plain = new String(cipher.doFinal(Base64.getDecoder().decode(original == null ? "" : original)),
                    StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new ApiServer.ApiError(1007, "密码格式错误");
        }
        if (!ApiServer.md5(plain).equalsIgnoreCase(md5)) {
            throw new ApiServer.ApiError(1007, "密码格式错误");
        }
    }

    // ---------------------------------------------------------------- phone, info, photos, feedback

    private static Object changeMobile(ApiServer.Call call) {
        JsonObject user = me(call);
        String mobile = call.need("mobile", "请输入新手机号");
        if (!MOBILE.matcher(mobile).matches()) {
            throw new ApiServer.ApiError(1111, "不是有效的手机号码");
        }
        if (findByMobile(mobile) != null) {
            throw new ApiServer.ApiError(1100, "手机号已经存在");
        }
        checkCode(CHANGE_PHONE, mobile, call.need("smsCode", "请输入验证码"));
        System.out.println("[account] user " + user.get("id").getAsLong() + " changed phone "
                + user.get("mobile").getAsString() + " -> " + mobile);
        user.addProperty("mobile", mobile);
        addContact(user);
        return null;
    }

    private static Object userOptions(ApiServer.Call call) {
        me(call);
        return options;
    }

    private static Object commitPhotos(ApiServer.Call call) {
        JsonObject user = me(call);
        JsonElement photos = call.params.get("photos");
        if (photos == null || !photos.isJsonArray()) {
            throw new ApiServer.ApiError(1002, "请选择照片");
        }
        JsonArray saved = new JsonArray();
        for (JsonElement photo : photos.getAsJsonArray()) {
            if (photo.isJsonPrimitive() && !photo.getAsString().isEmpty()) {
                saved.add(photo.getAsString());
            }
        }
        if (saved.size() > MAX_PHOTOS) {
            throw new ApiServer.ApiError(1009, "最多上传" + MAX_PHOTOS + "张照片");
        }
        user.add("photos", saved);
        return saved;
    }

    private static Object saveAvatar(ApiServer.Call call) {
        JsonObject user = me(call);
        user.addProperty("iconpath", call.need("iconpath", "请上传头像"));
        addContact(user);
        System.out.println("[account] user " + user.get("id").getAsLong() + " avatar " + user.get("iconpath").getAsString());
        return null;
    }

    private static Object feedback(ApiServer.Call call) {
        JsonObject user = me(call);
        String content = call.need("content", "请输入反馈内容").trim();
        if (content.isEmpty()) {
            throw new ApiServer.ApiError(1002, "请输入反馈内容");
        }
        if (content.length() > 150) {
            throw new ApiServer.ApiError(1010, "反馈内容不能超过150字");
        }
        JsonObject item = new JsonObject();
        item.addProperty("id", FEEDBACK.size() + 1);
        item.addProperty("userId", user.get("id").getAsLong());
        item.addProperty("content", content);
        item.addProperty("time", System.currentTimeMillis());
        FEEDBACK.add(item);
        System.out.println("[account] feedback from user " + user.get("id").getAsLong() + ": " + content);
        return null;
    }

    // ---------------------------------------------------------------- helpers

    /** The signed-in user of the request. */
    private static JsonObject me(ApiServer.Call call) {
        JsonObject user = USERS.get(call.userId());
        if (user == null) {
            throw new ApiServer.ApiError(1001, "请先登录");
        }
        return user;
    }

    private static JsonObject info(JsonObject user) {
        JsonObject info = new JsonObject();
        for (String field : new String[]{"id", "username", "mobile", "iconpath", "point", "status", "inviterCode"}) {
            info.add(field, user.get(field));
        }
        return info;
    }

    private static JsonObject findByMobile(String mobile) {
        for (JsonObject user : USERS.values()) {
            if (user.get("mobile").getAsString().equals(mobile)) {
                return user;
            }
        }
        return null;
    }

    private static JsonObject findByInviterCode(String code) {
        for (JsonObject user : USERS.values()) {
            if (user.get("inviterCode").getAsString().equalsIgnoreCase(code)) {
                return user;
            }
        }
        return null;
    }

    private static String newInviterCode() {
        String letters = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        String code;
        do {
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < 6; i++) {
                sb.append(letters.charAt(RANDOM.nextInt(letters.length())));
            }
            code = sb.toString();
        } while (findByInviterCode(code) != null);
        return code;
    }

    private static String mask(String mobile) {
        return mobile.length() == 11 ? mobile.substring(0, 3) + "****" + mobile.substring(7) : mobile;
    }

    /** Makes the user known to the IM contacts (logo.do). */
    private static void addContact(JsonObject user) {
        LaunchApi.addContact(user.get("id").getAsLong(), user.get("username").getAsString(),
                user.get("iconpath").getAsString(), "user", user.get("mobile").getAsString());
    }
}
