/*
 * Plain holder for two lists of strings without Parcel support; both lists start as null and the
 * setters keep the caller's references.
 */
package com.caltanix.app.model.entity;

import java.util.List;

public class UserOption {
    private List<String> excellentParts;
    private List<String> talents;

    public List<String> getExcellentParts() {
        return excellentParts;
    }

    public void setExcellentParts(List<String> excellentParts) {
        this.excellentParts = excellentParts;
    }

    public List<String> getTalents() {
        return talents;
    }

    public void setTalents(List<String> talents) {
        this.talents = talents;
    }
}
