/*
 * Runs the two startup requests, init and upgrade. init fetches init info, carries over any
 * default sale area already stored on the device, and saves the merged record through
 * InitDaoHelper. upgrade fetches upgrade info, caches it as JSON in a config row through
 * ConfigDaoHelper, then announces it on EventBus. Both map a successful reply to true, so
 * subscribers learn only that the work finished. Neither request sets a user id or head URL.
 */
package com.biz.app.model;

import com.biz.app.R;
import com.biz.app.base.BaseModel;
import com.biz.app.dao.ConfigBean;
import com.biz.app.event.AppUpgradeEvent;
import com.biz.app.model.db.ConfigDaoHelper;
import com.biz.app.model.db.InitDaoHelper;
import com.biz.app.model.entity.InitInfo;
import com.biz.app.model.entity.UpgradeInfo;
import com.biz.http.Request;
import com.biz.http.ResponseJson;
import com.biz.http.RestMethodEnum;
import com.biz.http.util.GsonUtil;

import com.google.gson.reflect.TypeToken;

import de.greenrobot.event.EventBus;

import rx.Observable;

/**
 * 启动时的初始化与升级请求
 */
public class LaunchModel extends BaseModel {

    /**
     * 拉取初始化信息,保留本地已有的默认销售区域
     *
     * @return
     */
    public static Observable<Boolean> init() {
        return Request.<ResponseJson<InitInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_init)
                .setToJsonType(new TypeToken<ResponseJson<InitInfo>>() { }.getType())
                .requestPI()
                .map(initResponseJson -> {
                    // The stored record is read before addInit writes the new one, so the local
                    // default sale area is not lost when the server data arrives.
                    final InitInfo initInfo = InitDaoHelper.getInstance().getInit();
                    // With a stored id of 3, the server's sale area id and name are replaced by
                    // the stored ones. With no stored record, or a stored id of 0, the server's
                    // values are kept.
                    if (initInfo != null && initInfo.defaultSaleAreaId != 0) {
                        initResponseJson.data.defaultSaleAreaId = initInfo.defaultSaleAreaId;
                        initResponseJson.data.defaultSaleAreaName = initInfo.defaultSaleAreaName;
                    }
                    // The saved record is the server data, possibly with the two sale area fields
                    // replaced.
                    InitDaoHelper.getInstance().addInit(initResponseJson.data);
                    return true;
                });
    }

    /**
     * 系统升级检查
     *
     * @return
     */
    public static Observable<Boolean> upgrade() {
        return Request.<ResponseJson<UpgradeInfo>>builder()
                .restMethod(RestMethodEnum.REST_POST)
                .url(R.string.api_init_upgrade)
                .setToJsonType(new TypeToken<ResponseJson<UpgradeInfo>>() { }.getType())
                .requestPI()
                .map(_upgradeInfo -> {
                    /**存入更新数据*/
                    ConfigBean configBean = new ConfigBean();
                    // A fixed id and type mark the config row that holds the upgrade payload.
                    configBean.setId("UPGRADE_ID");
                    configBean.setType("TYPE_UPGRADE");
                    // The payload is stored as a JSON string, so readers must parse it back into
                    // UpgradeInfo.
                    configBean.setCache(GsonUtil.toJson(_upgradeInfo.data));
                    ConfigDaoHelper.getInstance().addData(configBean);
                    try {
                        // Waits five seconds on the thread running this map, after saving and
                        // before posting the event. The subscriber's true also arrives only after
                        // this delay.
                        Thread.sleep(5000);
                    } catch (InterruptedException e) {

                    }
                    // The event carries the same data object that was just serialized into the
                    // config row.
                    EventBus.getDefault().post(new AppUpgradeEvent(_upgradeInfo.data));
                    return true;
                });
    }
}
