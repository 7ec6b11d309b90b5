/*
 * Empty class with no fields or methods; only its type carries meaning.
 */
package com.caltanix.app.event;

public class OrderRefreshEvent {
}
