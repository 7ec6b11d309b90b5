/*
 * greenDAO entity for one saved search term, with the time it was added and a professional flag.
 * SearchHistoryDao stores the date as epoch milliseconds and the flag as 0 or 1.
 */
package com.caltanix.app.dao;

/**
 * Entity mapped to table "SEARCH_HISTORY".
 * 侍酒师搜索历史(按普通/专业分开保存)
 */
public class SearchHistory {

    private Long id;
    private String name;
    private java.util.Date addTime;
    /**
     * Boxed so it can be null. The DAO writes null as SQL NULL and reads any nonzero value back as
     * true.
     */
    private Boolean isProfessional;

    public SearchHistory() {
    }

    public SearchHistory(Long id) {
        this.id = id;
    }

    public SearchHistory(Long id, String name, java.util.Date addTime, Boolean isProfessional) {
        this.id = id;
        this.name = name;
        this.addTime = addTime;
        this.isProfessional = isProfessional;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public java.util.Date getAddTime() {
        return addTime;
    }

    public void setAddTime(java.util.Date addTime) {
        this.addTime = addTime;
    }

    public Boolean getIsProfessional() {
        return isProfessional;
    }

    public void setIsProfessional(Boolean isProfessional) {
        this.isProfessional = isProfessional;
    }

}
