/*
 * A Runnable whose run does nothing; LoginCallback posts one after a failed chat login.
 */
package com.caltanix.app.application;

class EmptyTask implements Runnable {
    final LoginCallback callback;

    EmptyTask(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {

    }
}
