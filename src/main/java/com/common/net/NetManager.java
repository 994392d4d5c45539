/*
 * Builds one OkHttpClient in init and a Retrofit on top of it; newBuilder replaces only the
 * Retrofit for a new host and keeps the client with its interceptors. A service from createApi is
 * bound to whichever Retrofit is current when it is created. init must run before createApi or
 * newBuilder, since both use the static fields it sets. isSuccess is the one place that defines a
 * successful errorCode for the callbacks.
 */
package com.common.net;

import com.common.net.interceptor.HeaderInterceptor;
import com.common.net.interceptor.RequestLogInterceptor;
import com.common.utils.cache.CacheKey;
import com.common.utils.cache.CacheManager;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Holds the one Retrofit instance (Gson bodies, RxJava2 Observables) on an OkHttp client that
 * signs form posts (HeaderInterceptor) and logs every call (RequestLogInterceptor).
 */
public class NetManager {
    /**
     * The errorCode the server sends for a successful call.
     */
    private static final int SUCCESS_CODE = 0;

    /**
     * Applies to connect, read and write separately, so a single call can take longer than 30 s in
     * total.
     */
    private static final int TIMEOUT_SECONDS = 30;

    private static OkHttpClient sClient;
    private static Retrofit sRetrofit;
    private static String sBaseUrl;

    /**
     * Called once at start-up. The base URL must end with "/" when it has a path.
     */
    public static void init(String baseUrl) {
        // Application interceptors run in the order added, so RequestLogInterceptor gets the
        // request as HeaderInterceptor passes it on.
        sClient = new OkHttpClient.Builder()
                .connectTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .readTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .writeTimeout(TIMEOUT_SECONDS, TimeUnit.SECONDS)
                .addInterceptor(HeaderInterceptor.create())
                .addInterceptor(RequestLogInterceptor.create())
                .build();
        build(baseUrl);
    }

    /**
     * Switches to another API host and stores it, so the next launch starts on it.
     */
    public static void newBuilder(String baseUrl) {
        build(baseUrl);
        // init does not read this key; the stored host takes effect only when it is passed to
        // init.
        CacheManager.putString(CacheKey.API_HOST, baseUrl);
    }

    private static void build(String baseUrl) {
        // Retrofit.Builder.baseUrl throws IllegalArgumentException when the URL's path does not
        // end in "/".
        sRetrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(sClient)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Assigned only after build succeeds, so a rejected URL leaves both the Retrofit and the
        // base URL unchanged, and newBuilder then never stores it.
        sBaseUrl = baseUrl;
    }

    /**
     * The URL exactly as given to init or newBuilder.
     */
    public static String getBaseUrl() {
        return sBaseUrl;
    }

    /**
     * A service on the current host; one created before newBuilder keeps the old host.
     */
    public static <T> T createApi(Class<T> service) {
        return sRetrofit.create(service);
    }

    public static boolean isSuccess(int errorCode) {
        return errorCode == SUCCESS_CODE;
    }
}
