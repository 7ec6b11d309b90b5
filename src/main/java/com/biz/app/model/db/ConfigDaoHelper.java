/*
 * Maps the generic DBHelperInterface calls onto greenDAO's ConfigBeanDao, fetching the DAO from
 * DatabaseLoader's session on every call. Rows are keyed by the string id. Loads and deletes act
 * on that one row, and inserts with an existing id replace it.
 */
package com.biz.app.model.db;

import com.biz.app.dao.ConfigBean;
import com.biz.app.dao.ConfigBeanDao;

import java.util.List;

/**
 * 配置表(CONFIG_BEAN)的读写:以 id + type 保存启动信息、升级信息等 JSON 缓存
 */
public class ConfigDaoHelper implements DBHelperInterface {
    private static ConfigDaoHelper configDaoHelper;

    public static ConfigDaoHelper getInstance() {
        if (configDaoHelper == null) {
            synchronized (ConfigDaoHelper.class) {
                configDaoHelper = new ConfigDaoHelper();
            }
        }
        return configDaoHelper;
    }

    private ConfigBeanDao getDao() {
        return DatabaseLoader.getDaoSession().getConfigBeanDao();
    }

    @Override
    public <T> void addData(T t) {
        // Objects that are not ConfigBean are ignored without any error.
        if (t instanceof ConfigBean) {
            getDao().insertOrReplace((ConfigBean) t);
        }
    }

    @Override
    public <T> void addList(List<T> datas) {
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // Elements are cast unchecked to ConfigBean and written in one transaction. A null or
        // empty list does nothing.
        getDao().insertOrReplaceInTx((List<ConfigBean>) datas);
    }

    @Override
    public <T> T getDataById(String id) {
        // Loads by primary key. The caller's T must be ConfigBean or the cast fails where the
        // result is assigned.
        return (T) getDao().load(id);
    }

    /**
     * 按 id 与类型取一条配置,没有时返回 null
     */
    public ConfigBean queryByType(String id, String type) {
        return getDao().queryBuilder()
                .where(ConfigBeanDao.Properties.Id.eq(id), ConfigBeanDao.Properties.Type.eq(type))
                .unique();
    }

    @Override
    public boolean hasKey(String id) {
        // True when at least one row has this id, without loading the row.
        return getDao().queryBuilder().where(ConfigBeanDao.Properties.Id.eq(id)).count() > 0;
    }

    @Override
    public List getAllData() {
        return getDao().loadAll();
    }

    @Override
    public void deleteData(String id) {
        getDao().deleteByKey(id);
    }

    @Override
    public void deleteAll() {
        getDao().deleteAll();
    }

    @Override
    public long getTotalCount() {
        return getDao().count();
    }
}
