package com.bratevo.app.common.net;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitManager {

    /**
     * The server-address setting: when the system property is given (e.g. http://127.0.0.1:8080)
     * it takes the place of ApiConstant.BASE_URL.
     */
    public static final String SERVER_PROPERTY = "yuanqi.server";

    private static volatile RetrofitManager instance = null;

    /**
     * One client for every Retrofit built here, so its connection pool and timeouts outlive base
     * URL changes.
     */
    private final OkHttpClient okHttpClient = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .build();
    private Retrofit retrofit;
    private String baseUrl;

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }
        return instance;
    }

    /**
     * Bound to the base URL in effect now. A service obtained earlier keeps its old URL.
     */
    public <T> T getApiService(Class<T> service) {
        return getRetrofit().create(service);
    }

    /**
     * Synchronized so that retrofit and baseUrl always change together.
     */
    private synchronized Retrofit getRetrofit() {
        // Read on every call, so a changed property takes effect on the next getApiService.
        String url = System.getProperty(SERVER_PROPERTY, ApiConstant.BASE_URL);
        // Retrofit wants the base URL to end in "/"; the API paths start with "/" and so resolve
        // from the host's root.
        if (!url.endsWith("/")) {
            url = url + "/";
        }
        if (retrofit == null || !url.equals(baseUrl)) {
            baseUrl = url;
            retrofit = new Retrofit.Builder()
                    .baseUrl(url)
                    .client(okHttpClient)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
