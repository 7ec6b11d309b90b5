/*
 * Event payload wrapping the upgrade information fetched at start-up.
 */
package com.biz.app.event;

import com.biz.app.model.entity.UpgradeInfo;

/**
 * 启动时取得升级信息后发出
 */
public class AppUpgradeEvent {
    public UpgradeInfo upgradeInfo;

    public AppUpgradeEvent(UpgradeInfo upgradeInfo) {
        this.upgradeInfo = upgradeInfo;
    }
}
