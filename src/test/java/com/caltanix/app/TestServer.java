package com.caltanix.app;

import com.biz.http.cache.HttpUrlCache;
import com.caltanix.stub.server.ApiServer;

import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import rx.Notification;
import rx.Observable;

/**
 * The stand-in API server for tests: started in-process on a free port of 127.0.0.1, with the app's
 * base URL (HttpUrlCache) pointed at it; and a wait for a request's answer, which arrives on the main looper.
 */
public final class TestServer {

    public final ApiServer api;

    private TestServer(ApiServer api) {
        this.api = api;
    }

    public static TestServer start() throws IOException {
        ApiServer api = new ApiServer().start(0);
        HttpUrlCache.setMasterHeadUrl(api.baseUrl());
        return new TestServer(api);
    }

    public void stop() {
        api.stop();
        HttpUrlCache.setMasterHeadUrl(null);
    }

    /** The first value of the request; its error fails the test. */
    public static <T> T await(Observable<T> request) {
        Notification<T> first = first(request);
        if (first.isOnError()) {
            throw new AssertionError("request failed", first.getThrowable());
        }
        return first.getValue();
    }

    /** The error the request ends with; a value fails the test. */
    public static Throwable awaitError(Observable<?> request) {
        Notification<?> first = first(request);
        if (!first.isOnError()) {
            throw new AssertionError("expected an error, got " + first);
        }
        return first.getThrowable();
    }

    private static <T> Notification<T> first(Observable<T> request) {
        AtomicReference<Notification<T>> first = new AtomicReference<>();
        request.materialize().subscribe(n -> first.compareAndSet(null, n));
        long end = System.currentTimeMillis() + 15000;
        while (first.get() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 15 s");
            }
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        return first.get();
    }
}
