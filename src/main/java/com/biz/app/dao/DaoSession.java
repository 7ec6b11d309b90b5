/*
 * Session for the local database that builds one DAO per table, for ImLogoBean and ConfigBean,
 * from a shared config map. Each config is cloned so this session has its own identity scope of
 * the given type. Each DAO is registered under its entity class so that generic session calls can
 * find it.
 */
package com.biz.app.dao;

import android.database.sqlite.SQLiteDatabase;

import java.util.Map;

import de.greenrobot.dao.AbstractDao;
import de.greenrobot.dao.AbstractDaoSession;
import de.greenrobot.dao.identityscope.IdentityScopeType;
import de.greenrobot.dao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see de.greenrobot.dao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig imLogoBeanDaoConfig;
    private final DaoConfig configBeanDaoConfig;

    private final ImLogoBeanDao imLogoBeanDao;
    private final ConfigBeanDao configBeanDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps this session's cache of loaded entities separate from other sessions built
        // from the same map.
        imLogoBeanDaoConfig = daoConfigMap.get(ImLogoBeanDao.class).clone();
        imLogoBeanDaoConfig.initIdentityScope(type);

        configBeanDaoConfig = daoConfigMap.get(ConfigBeanDao.class).clone();
        configBeanDaoConfig.initIdentityScope(type);

        imLogoBeanDao = new ImLogoBeanDao(imLogoBeanDaoConfig, this);
        configBeanDao = new ConfigBeanDao(configBeanDaoConfig, this);

        registerDao(ImLogoBean.class, imLogoBeanDao);
        registerDao(ConfigBean.class, configBeanDao);
    }

    /**
     * Empties both identity scopes, so later reads load entities from the database again instead
     * of returning cached instances.
     */
    public void clear() {
        imLogoBeanDaoConfig.getIdentityScope().clear();
        configBeanDaoConfig.getIdentityScope().clear();
    }

    public ImLogoBeanDao getImLogoBeanDao() {
        return imLogoBeanDao;
    }

    public ConfigBeanDao getConfigBeanDao() {
        return configBeanDao;
    }

}
