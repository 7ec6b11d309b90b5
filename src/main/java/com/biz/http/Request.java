/*
 * A request builder that runs its call synchronously inside an RxJava Observable. execute builds
 * the address from the first headUrl entry, or from HttpUrlCache's master host, plus the path. It
 * appends Signer's query, built from the user flag, method and body JSON. A failed connection
 * becomes an IOException with the network-error text, and a non-2xx status becomes an IOException
 * naming the code. A 2xx body is parsed by GsonUtil into toJsonType. One OkHttpClient is shared
 * and built on first use, with timeouts in seconds from integer resources.
 */
package com.biz.http;

import android.content.Context;

import com.biz.http.application.HttpApplication;
import com.biz.http.cache.HttpUrlCache;
import com.biz.http.sign.Signer;
import com.biz.http.util.GsonUtil;
import com.biz.http.util.LogUtil;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.Response;
import rx.Observable;
import rx.schedulers.Schedulers;

/**
 * 接口请求:
 * Request.&lt;ResponseJson&lt;X&gt;&gt;builder().restMethod(..).url(R.string.api_x).addBody(k, v).userId(id)
 * .setToJsonType(type).requestPI()
 * <p>
 * POST(GET 时不带请求体)到 主服务器地址 + 接口路径,查询串是 Signer 签出的公共参数(含 sign),
 * 请求体是参数的 JSON;返回按 setToJsonType 的类型解析。io 线程请求并回调,由调用方切回主线程。
 * 服务器返回非0的 code 照常回调(调用方看 isOk()/msg),网络失败走 onError。
 */
public class Request<T> {

    private static final MediaType JSON = MediaType.parse("application/json; charset=utf-8");

    private static OkHttpClient okHttpClient;

    /**
     * Only GET skips the body; every other method value is sent as a POST.
     */
    private RestMethodEnum restMethod = RestMethodEnum.REST_POST;
    private List<String> headUrl;
    private String url = "";
    /**
     * Insertion order is kept, so the JSON follows the order of addBody calls; that same string is
     * both signed and sent.
     */
    private final Map<String, Object> body = new LinkedHashMap<>();
    private String bodyJson;
    private boolean isSetUserId;
    private long userId;
    private Type toJsonType;

    public static <T> Request<T> builder() {
        return new Request<>();
    }

    public Request<T> restMethod(RestMethodEnum restMethod) {
        this.restMethod = restMethod;
        return this;
    }

    /**
     * 接口路径的字符串资源,如 R.string.api_user_login(user/login.do)
     */
    public Request<T> url(int resId) {
        this.url = HttpApplication.getAppContext().getString(resId);
        return this;
    }

    /**
     * 接在主机地址后面的路径或查询串
     */
    public Request<T> url(String url) {
        this.url = url;
        return this;
    }

    /**
     * 主机地址,不设时用 HttpUrlCache 的主服务器地址
     */
    public Request<T> headUrl(List<String> headUrl) {
        this.headUrl = headUrl;
        return this;
    }

    public Request<T> addBody(String key, Object value) {
        body.put(key, value);
        return this;
    }

    /**
     * 整个请求体:JSON 字符串原样发送,其他对象转成 JSON
     */
    public Request<T> addBody(Object json) {
        // When set, this body is used instead of the key-value map in execute.
        this.bodyJson = json instanceof String ? (String) json : GsonUtil.toJson(json);
        return this;
    }

    /**
     * 以此用户身份请求(签名参数 userId)
     */
    public Request<T> userId(long userId) {
        this.isSetUserId = true;
        this.userId = userId;
        return this;
    }

    public Request<T> setToJsonType(Type toJsonType) {
        this.toJsonType = toJsonType;
        return this;
    }

    /**
     * Nothing is sent until subscription, and each subscription sends the request again.
     */
    public Observable<T> requestPI() {
        return Observable.fromCallable(this::execute)
                .subscribeOn(Schedulers.io());
    }

    private T execute() throws IOException {
        boolean isGet = restMethod == RestMethodEnum.GET;
        // GET signs an empty string; otherwise the exact JSON that will be posted is signed.
        String json = isGet ? "" : bodyJson != null ? bodyJson : GsonUtil.toJson(body);
        String head = headUrl != null && !headUrl.isEmpty() ? headUrl.get(0) : HttpUrlCache.getInstance().getMasterHeadUrl();
        String address = head + url;
        // A path that already has a query gets &; for example, list.do?page=1 becomes
        // list.do?page=1&... followed by the signed parameters.
        address += (address.contains("?") ? "&" : "?") + Signer.toSign(isSetUserId, userId, restMethod, json);

        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(address);
        if (!isGet) {
            builder.post(RequestBody.create(JSON, json));
        }
        LogUtil.print(address + " " + json);
        Response response;
        try {
            response = client().newCall(builder.build()).execute();
        } catch (IOException e) {
            // Keeps the original exception as the cause while the message becomes the localized
            // network-error text.
            throw new IOException(HttpApplication.getAppContext().getString(R.string.text_network_error), e);
        }
        // The finally block closes the response on every exit, including the HTTP error and a
        // parse failure.
        try {
            if (!response.isSuccessful()) {
                throw new IOException("HTTP " + response.code() + " " + address);
            }
            String result = response.body().string();
            LogUtil.print(result);
            return GsonUtil.fromJson(result, toJsonType);
        } finally {
            response.close();
        }
    }

    /**
     * synchronized so that concurrent first requests build only one client.
     */
    private static synchronized OkHttpClient client() {
        if (okHttpClient == null) {
            Context context = HttpApplication.getAppContext();
            okHttpClient = new OkHttpClient.Builder()
                    .connectTimeout(context.getResources().getInteger(R.integer.time_connect_out), TimeUnit.SECONDS)
                    .readTimeout(context.getResources().getInteger(R.integer.time_read_out), TimeUnit.SECONDS)
                    .build();
        }
        return okHttpClient;
    }
}
