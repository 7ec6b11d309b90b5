package com.caltanix.app;

import com.biz.http.cache.HttpUrlCache;
import com.caltanix.app.model.UserModel;
import com.caltanix.app.model.response.UserInfo;
import com.caltanix.stub.server.ApiServer;

import org.junit.rules.ExternalResource;
import org.robolectric.shadows.ShadowLooper;

import java.io.IOException;
import java.util.concurrent.atomic.AtomicReference;

import rx.Notification;
import rx.Observable;

/**
 * The stand-in API server for tests, as a rule of the test class: before each test it is started in-process on a free
 * port of 127.0.0.1 with the app's base URL (HttpUrlCache) pointed at it, and nobody is logged in ({@link #loggedOut()})
 * or the seeded user 20001 is ({@link #withUser()}); after it, the server stops and nobody is logged in. {@link #alone()}
 * leaves the user as it is. And a wait for a request's answer, which arrives on the main looper.
 */
public final class TestServer extends ExternalResource {

    public ApiServer api;

    /** null: the user is left as it is */
    private final Boolean withUser;

    private TestServer(Boolean withUser) {
        this.withUser = withUser;
    }

    public static TestServer alone() {
        return new TestServer(null);
    }

    public static TestServer loggedOut() {
        return new TestServer(false);
    }

    public static TestServer withUser() {
        return new TestServer(true);
    }

    @Override
    protected void before() throws IOException {
        // Port 0 lets the server take any free port. The base URL is read from the started server,
        // so it can only be set after start.
        api = new ApiServer().start(0);
        HttpUrlCache.setMasterHeadUrl(api.baseUrl());
        if (withUser != null) {
            // The login must come after the base URL is set, or the request would not reach this
            // server.
            UserModel.getInstance().setUserInfo(withUser ? await(UserModel.loginByPhone("13800138001", "123456")).data : new UserInfo());
        }
    }

    @Override
    protected void after() {
        api.stop();
        // Clearing the base URL keeps later code from reaching the stopped server's port.
        HttpUrlCache.setMasterHeadUrl(null);
        if (withUser != null) {
            UserModel.getInstance().setUserInfo(new UserInfo());
        }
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
        // compareAndSet keeps only the first notification. After a value, materialize also
        // delivers onCompleted, which must not replace it.
        request.materialize().subscribe(n -> first.compareAndSet(null, n));
        long end = System.currentTimeMillis() + 15000;
        while (first.get() == null) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("no answer within 15 s");
            }
            // Answers arrive on the main looper, which runs only when idled here. Without this the
            // wait always ends at the 15 s limit.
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
