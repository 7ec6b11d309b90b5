/*
 * Static helpers over BizApplication.localDataManager that upsert cities and search keywords by
 * name. Each import or record first tries to update rows with the same name and inserts a new row
 * only when none matches. City updates take the incoming id and coordinates but keep the stored
 * row id and name. Search updates refresh only the add time, which moves the keyword to the top of
 * the newest-first history. Every method needs the application to have been created, so that
 * localDataManager is set.
 */
package com.caltanix.app.cache;

import com.caltanix.app.application.BizApplication;
import com.caltanix.app.dao.CityInfo;
import com.caltanix.app.dao.CityInfoDao;
import com.caltanix.app.dao.SearchHistory;
import com.caltanix.app.dao.SearchHistoryDao;

import java.util.Date;
import java.util.List;

public class LocalDataHelper {


    public static CityInfo findCityByName(String cityName) {
        // Returns the first city whose name matches exactly, or null when none is stored.
        List<CityInfo> cities = BizApplication.localDataManager.queryCities(CityInfoDao.Properties.Name.eq(cityName));
        if (cities != null && !cities.isEmpty()) {
            return cities.get(0);
        }
        return null;
    }


    public static List<CityInfo> getAllCities() {
        return BizApplication.localDataManager.loadAllCities();
    }


    public static List<SearchHistory> getSearchHistory(boolean isProfessional) {

        return BizApplication.localDataManager.loadSearchHistory(SearchHistoryDao.Properties.IsProfessional.eq(isProfessional));
    }


    /**
     * For each incoming city, rows with the same name are updated in place; otherwise a new row is
     * inserted with the remote id, the coordinates and the name.
     */
    public static void importCities(List<com.biz.app.entity.CityInfo> cities) {
        for (com.biz.app.entity.CityInfo cityInfo : cities) {

            if (!updateCitiesByName(cityInfo)) {
                CityInfo city = new CityInfo();
                city.setCityId(cityInfo.getId());
                city.setLatitude(cityInfo.getLatitude());
                city.setLongitude(cityInfo.getLongitude());
                city.setName(cityInfo.getName());

                BizApplication.localDataManager.saveCity(city);
            }

        }
    }


    /**
     * Searching "wine" twice in the same mode inserts a row the first time; the second time it
     * finds that row and only sets a new add time. The two modes are kept separate, so the same
     * keyword can be stored once as professional and once as non-professional.
     */
    public static void recordSearch(boolean isProfessional, String keyword) {

        if (!updateSearchHistoryByName(isProfessional, keyword)) {
            SearchHistory history = new SearchHistory();
            history.setName(keyword);
            history.setIsProfessional(isProfessional);
            history.setAddTime(new Date());
            BizApplication.localDataManager.saveSearchHistory(history);
        }
    }

    public static void clearSearchHistory(boolean isProfessional) {
        BizApplication.localDataManager.deleteProfessionalHistory(isProfessional);
    }


    /**
     * Returns true when at least one stored city has the name. Every such row is rewritten with
     * its own row id and name, but with the incoming city id and coordinates.
     */
    public static boolean updateCitiesByName(com.biz.app.entity.CityInfo cityInfo) {
        boolean isUpdate = false;
        List<CityInfo> list = BizApplication.localDataManager.queryCities(CityInfoDao.Properties.Name.eq(cityInfo.getName()));
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                CityInfo info1 = list.get(i);
                CityInfo info2 = new CityInfo(
                        info1.getId(),
                        cityInfo.getId(),
                        cityInfo.getLongitude(),
                        cityInfo.getLatitude(),
                        info1.getName()
                );
                BizApplication.localDataManager.updateCity(info2);
            }
            isUpdate = true;
        }
        return isUpdate;
    }


    /**
     * Matches on both name and professional flag, so refreshing one mode leaves the other alone.
     * Each match is replaced with the same id, name and flag and the current time.
     */
    public static boolean updateSearchHistoryByName(boolean isProfessional, String keyword) {
        boolean isUpdate = false;
        List<SearchHistory> list = BizApplication.localDataManager.loadSearchHistory(SearchHistoryDao.Properties.Name.eq(keyword), SearchHistoryDao.Properties.IsProfessional.eq(isProfessional));
        if (list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                SearchHistory info1 = list.get(i);
                SearchHistory info2 = new SearchHistory(
                        info1.getId(),
                        info1.getName(),
                        new Date(),
                        info1.getIsProfessional()
                );
                BizApplication.localDataManager.updateSearchHistory(info2);
            }
            isUpdate = true;
        }
        return isUpdate;
    }


}
