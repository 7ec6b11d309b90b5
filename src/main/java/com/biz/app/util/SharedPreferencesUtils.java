/*
 * Stores sets of JSON-serialized LogoEntity records in a private preferences file, one set per
 * key, replacing any record with the same id when a new one is added.
 */
package com.biz.app.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.biz.app.im.entity.LogoEntity;
import com.biz.http.util.GsonUtil;

import java.util.HashSet;
import java.util.Set;

/**
 * 本地保存的 IM 数据
 */
public class SharedPreferencesUtils {
    private static final String FILE_NAME = "im_share_data";

    /**
     * 把联系人加入 key 对应的集合(如最近联系人), 同一 id 的旧记录被替换
     */
    public static void putStringSet(Context context, String key, LogoEntity entity) {
        SharedPreferences sp = context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        Set<String> set = new HashSet<>();
        // A fresh set is built rather than editing the returned one, because a set from
        // getStringSet must not be modified.
        for (String json : sp.getStringSet(key, new HashSet<>())) {
            LogoEntity item = GsonUtil.fromJson(json, LogoEntity.class);
            // Entries that fail to parse are dropped here too.
            if (item != null && item.id != entity.id) {
                set.add(json);
            }
        }
        set.add(GsonUtil.toJson(entity));
        // apply writes to disk asynchronously.
        sp.edit().putStringSet(key, set).apply();
    }
}
