/*
 * Lazily created singleton that derives the current user's numeric id from the IM client's
 * logged-in account name.
 */
package com.biz.app.model;

import com.biz.app.base.BaseModel;
import com.hyphenate.chat.EMClient;

/**
 * IM 模块里的当前用户: 登录 IM 用的账号就是用户 id
 */
public class UserModel extends BaseModel {
    private static UserModel instance;

    public static synchronized UserModel getInstance() {
        if (instance == null) {
            instance = new UserModel();
        }
        return instance;
    }

    /**
     * 当前登录的用户 id, 未登录时为 0
     */
    public long getUserId() {
        try {
            // Any failure is caught and gives 0, such as no current user or a non-numeric name.
            // The name "1024" gives 1024.
            return Long.parseLong(EMClient.getInstance().getCurrentUser());
        } catch (Exception e) {
            return 0L;
        }
    }
}
