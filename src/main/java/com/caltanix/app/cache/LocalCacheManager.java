/*
 * Singleton, created on first use, over the shared greenDAO session from BizApplication, with
 * typed queries and writes for cached cities and search history. The first getInstance call fixes
 * the application context and the DAOs, and later calls ignore their argument. Reads return lists
 * from query builders. Writes either insert new rows or insert-or-replace by primary key inside a
 * transaction. LocalDataHelper builds the where conditions and entities passed in.
 */
package com.caltanix.app.cache;

import android.content.Context;

import com.caltanix.app.application.BizApplication;
import com.caltanix.app.dao.CityInfo;
import com.caltanix.app.dao.CityInfoDao;
import com.caltanix.app.dao.DaoSession;
import com.caltanix.app.dao.SearchHistory;
import com.caltanix.app.dao.SearchHistoryDao;

import de.greenrobot.dao.query.QueryBuilder;
import de.greenrobot.dao.query.WhereCondition;

import java.util.List;

public class LocalCacheManager {
    private static LocalCacheManager instance;
    private static Context appContext;
    private DaoSession daoSession;
    private CityInfoDao cityInfoDao;
    private SearchHistoryDao searchHistoryDao;

    public static LocalCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new LocalCacheManager();
            if (appContext == null) {
                appContext = context.getApplicationContext();
            }
            // The DAOs are taken from the session once, so they stay bound to the first session
            // obtained.
            instance.daoSession = BizApplication.getDaoSession(context);
            instance.cityInfoDao = instance.daoSession.getCityInfoDao();
            instance.searchHistoryDao = instance.daoSession.getSearchHistoryDao();
        }

        return instance;
    }


    public List<CityInfo> loadAllCities() {
        // Returns every cached city in ascending id order.
        return cityInfoDao.queryBuilder().orderAsc(CityInfoDao.Properties.Id).list();
    }

    public List<SearchHistory> loadSearchHistory(WhereCondition where, WhereCondition... whereCond) {
        QueryBuilder<SearchHistory> query = searchHistoryDao.queryBuilder();
        query.where(where, whereCond);
        // Newest first by add time, so the keyword searched or refreshed most recently comes
        // first.
        query.orderDesc(SearchHistoryDao.Properties.AddTime);
        return query.list();
    }


    public void saveCity(CityInfo city) {
        // A plain insert. Duplicate names are avoided only when callers first check by name, as
        // LocalDataHelper does.
        cityInfoDao.insert(city);
    }


    public void saveSearchHistory(SearchHistory history) {
        searchHistoryDao.insert(history);
    }


    public void deleteProfessionalHistory(boolean isProfessional) {
        // Deletes, in one SQL delete, every history row whose professional flag matches. Entity
        // objects already loaded are not detached from the session.
        searchHistoryDao.queryBuilder().where(SearchHistoryDao.Properties.IsProfessional.eq(isProfessional)).buildDelete().executeDeleteWithoutDetachingEntities();
    }


    public List<CityInfo> queryCities(WhereCondition where, WhereCondition... whereCond) {
        QueryBuilder<CityInfo> query = cityInfoDao.queryBuilder();
        query.where(where, whereCond);
        return query.list();
    }

    public void updateCity(CityInfo city) {
        // Insert-or-replace inside its own transaction, so a row with the same key is overwritten
        // in full.
        cityInfoDao.insertOrReplaceInTx(city);
    }


    public void updateSearchHistory(SearchHistory history) {
        searchHistoryDao.insertOrReplaceInTx(history);
    }

}
