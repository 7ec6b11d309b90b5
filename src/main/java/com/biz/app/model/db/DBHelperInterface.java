/*
 * Contract for id-keyed record stores: add items or lists, fetch, test or delete by id, clear all,
 * count.
 */
package com.biz.app.model.db;

import java.util.List;

public interface DBHelperInterface{

    <T> void addData(T t);

    <T> void addList(List<T> datas);

    <T> T getDataById(String id);
    
    /**
     * 判断是否存在该记录
     */
    boolean hasKey(String id);

    List   getAllData();
    
    void deleteData(String id);

    void deleteAll();
    
    long getTotalCount();
}
