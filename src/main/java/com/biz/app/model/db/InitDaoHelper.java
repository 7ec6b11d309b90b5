/*
 * Stores one server init record as JSON in the config table and reads typed settings from it,
 * falling back to bundled resource defaults when the record or a field is missing. addInit writes
 * the record under a fixed id and type, and getInit reads and parses it back. Every getter calls
 * getInit again, so each read queries the database. The image-host lookups go through getQinNiu
 * and match an image enum's lowercased text against each entry's type.
 */
package com.biz.app.model.db;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import com.biz.app.R;
import com.biz.app.application.BaseApplication;
import com.biz.app.dao.ConfigBean;
import com.biz.app.model.entity.InitInfo;
import com.biz.http.util.GsonUtil;
import com.biz.http.util.Lists;
import com.google.gson.reflect.TypeToken;
import com.qiniu.util.ImageBackEnum;

import java.io.UnsupportedEncodingException;
import java.util.List;

public class InitDaoHelper {
    private static InitDaoHelper initDaoHelper;

    /**
     * Creates the shared instance on the first call and returns it afterwards.
     */
    public static InitDaoHelper getInstance() {
        if (initDaoHelper == null) {
            synchronized (InitDaoHelper.class) {
                initDaoHelper = new InitDaoHelper();
            }
        }
        return initDaoHelper;
    }

    public void addInit(InitInfo bean) {
        if (bean == null) {
            return;
        }
        // getInit queries this same id and type pair, so the two places must change together.
        ConfigBean entity = new ConfigBean();
        entity.setId("INIT_ID");
        entity.setType("TYPE_INIT");
        entity.setCache(GsonUtil.toJson(bean));
        ConfigDaoHelper.getInstance().addData(entity);
    }

    public String get400() {
        InitInfo info = getInit();
        // A null or empty tel400 falls back to the default_tel400 string resource.
        if (info != null && !TextUtils.isEmpty(info.tel400)) {
            return info.tel400;
        }
        Context context = BaseApplication.getAppContext();
        return context.getString(R.string.default_tel400);
    }

    public InitInfo getInit() {
        ConfigBean entity = ConfigDaoHelper.getInstance().queryByType("INIT_ID", "TYPE_INIT");
        if (entity != null && !TextUtils.isEmpty(entity.getCache())) {
            // The anonymous TypeToken subclass keeps the generic type so Gson can build an
            // InitInfo.
            return GsonUtil.fromJson(entity.getCache(), new TypeToken<InitInfo>() {
            }.getType());
        }
        return null;
    }

    public List<InitInfo.Navigation> getNavigations() {
        InitInfo info = getInit();
        List<InitInfo.Navigation> navigations = null;
        // A null or empty server list is treated as missing and replaced by the bundled default.
        if (info != null && info.navigations != null && info.navigations.size() != 0) {
            navigations = info.navigations;
        } else {
            // fall back to the bundled Base64-encoded default
            try {
                // The default is a Base64 string resource that holds JSON; it is decoded to UTF-8
                // text and then parsed as a list.
                String string = new String(
                        Base64.decode(BaseApplication.getAppContext().getString(R.string.default_navigations), Base64.DEFAULT), "utf-8");
                navigations = GsonUtil.fromJson(string, new TypeToken<List<InitInfo.Navigation>>() {
                }.getType());
            } catch (UnsupportedEncodingException e) {

            }
        }
        // Returns null if the encoding exception is thrown.
        return navigations;
    }

    public boolean getRegisterSkipUserInfo() {
        InitInfo info = getInit();
        if (info == null) {
            Context context = BaseApplication.getAppContext();
            // With no init record, the default comes from a boolean resource.
            return context.getResources().getBoolean(R.bool.default_registSkipUserInfo);
        }
        return info.registSkipUserInfo;
    }

    public InitInfo.Share getShare() {
        InitInfo info = getInit();
        // There is no bundled default here, so callers get null when no record exists.
        return info == null ? null : info.share;
    }

    public String getHotKeywords() {
        InitInfo info = getInit();
        // An empty hotKeywords value also falls back to the string resource.
        if (info != null && !TextUtils.isEmpty(info.hotKeywords)) {
            return info.hotKeywords;
        }
        Context context = BaseApplication.getAppContext();
        return context.getString(R.string.default_hotKeywords);
    }

    public List<InitInfo.QinNiuInfo> getQinNiu() {
        InitInfo info = getInit();
        List<InitInfo.QinNiuInfo> list = null;
        if (info != null && info.qiniu != null && info.qiniu.size() != 0) {
            list = info.qiniu;
        } else {
            // fall back to the bundled Base64-encoded default
            try {
                String string = new String(
                        Base64.decode(BaseApplication.getAppContext().getString(R.string.default_qiniu), Base64.DEFAULT), "utf-8");
                list = GsonUtil.fromJson(string, new TypeToken<List<InitInfo.QinNiuInfo>>() {
                }.getType());
            } catch (UnsupportedEncodingException e) {
                // On an encoding failure this returns an empty list instead of null, so the loops
                // in getUrlName and getBackName still run safely.
                list = Lists.newArrayList();
            }
        }
        return list;
    }

    public String getUrlName(ImageBackEnum imageBackEnum) {
        if (imageBackEnum != null) {
            List<InitInfo.QinNiuInfo> list = getQinNiu();
            // The first entry whose type equals the lowercased enum text wins. For example, if the
            // text is "USER", it matches type "user" and returns that entry's domain.
            for (InitInfo.QinNiuInfo info : list) {
                String type = imageBackEnum.toString();
                if (type.toLowerCase().equals(info.type)) {
                    return info.domain;
                }
            }
        }
        // Returns an empty string when the enum is null or no entry matches.
        return "";
    }

    public String getBackName(ImageBackEnum imageBackEnum) {
        if (imageBackEnum != null) {
            List<InitInfo.QinNiuInfo> list = getQinNiu();
            for (InitInfo.QinNiuInfo info : list) {
                String type = imageBackEnum.toString();
                if (type.toLowerCase().equals(info.type)) {
                    // Runs the same search as getUrlName but returns the entry's name instead of
                    // its domain.
                    return info.name;
                }
            }
        }
        return "";
    }

    public String getUserImage() {
        return getUrlName(ImageBackEnum.USER);
    }
    
    /**
     * Type string that matches the entry type for product images.
     */
    public static final String QINIU_TYPE_PRODUCT = "product";

    public String getProductImage() {
        return getUrlName(ImageBackEnum.PRODUCT);
    }
}
