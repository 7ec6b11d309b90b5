/*
 * Holds one photo URL string, set in the constructor; no setter exists to change it.
 */
package com.caltanix.app.event;

public class PhotoUpdateEvent {

    private String photoUrl;

    public PhotoUpdateEvent(final String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }
}
