/*
 * Holds one DAO per entity for a database connection. For each DAO, the constructor clones its
 * config from the shared map, gives the clone its own identity scope of the requested type, builds
 * the DAO on it and registers it by entity class. Because the configs are cloned, clear empties
 * only this session's cached entities.
 */
package com.caltanix.app.dao;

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

    private final DaoConfig cityInfoDaoConfig;
    private final DaoConfig searchHistoryDaoConfig;

    private final CityInfoDao cityInfoDao;
    private final SearchHistoryDao searchHistoryDao;

    public DaoSession(SQLiteDatabase db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // The map must hold a config for both DAO classes. A missing entry makes get return null
        // and the clone call throw.
        cityInfoDaoConfig = daoConfigMap.get(CityInfoDao.class).clone();
        cityInfoDaoConfig.initIdentityScope(type);

        searchHistoryDaoConfig = daoConfigMap.get(SearchHistoryDao.class).clone();
        searchHistoryDaoConfig.initIdentityScope(type);

        cityInfoDao = new CityInfoDao(cityInfoDaoConfig, this);
        searchHistoryDao = new SearchHistoryDao(searchHistoryDaoConfig, this);

        registerDao(CityInfo.class, cityInfoDao);
        registerDao(SearchHistory.class, searchHistoryDao);
    }

    /**
     * Drops cached entity instances from both identity scopes. Rows in the database are untouched.
     */
    public void clear() {
        cityInfoDaoConfig.getIdentityScope().clear();
        searchHistoryDaoConfig.getIdentityScope().clear();
    }

    public CityInfoDao getCityInfoDao() {
        return cityInfoDao;
    }

    public SearchHistoryDao getSearchHistoryDao() {
        return searchHistoryDao;
    }

}
