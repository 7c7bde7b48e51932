/*
 * Keeps one lazily built ApiService2 for the whole process, aimed at the base URL read from a
 * string resource through the context given to init. init must run before the first getInstance,
 * because getBaseUrl throws IllegalStateException without a context. Each init drops the cached
 * service and raises the generation count, so the next getInstance builds a fresh service.
 * createRetrofit touches no static state and can build clients for any base URL.
 */
package com.teltevan.soulsoother.api;

import android.content.Context;

import com.teltevan.soulsoother.R;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * The Retrofit service of the old screens: the interface ApiService2, sent to the base URL that
 * the string resource R.string.base_url holds.
 */
public class ApiService {
    private static Context context;
    private static ApiService2 service;
    private static int generation;

    /**
     * Called by the application when it starts; the base URL settings are read through this
     * context.
     */
    public static synchronized void init(Context appContext) {
        // The application context is kept so the static field does not hold an Activity; the given
        // context is used only when it has none.
        context = appContext.getApplicationContext() != null ? appContext.getApplicationContext() : appContext;
        // Dropping the cache makes the next getInstance read base_url through the new context.
        service = null;
        generation++;
    }

    /**
     * Counts the calls of init, so that services built from an earlier context are rebuilt.
     */
    public static synchronized int getGeneration() {
        return generation;
    }

    /**
     * Returns the value of a URL setting (a string resource).
     */
    public static synchronized String getBaseUrl(int resId) {
        if (context == null) {
            throw new IllegalStateException("ApiService.init(context) has not been called");
        }
        return context.getString(resId);
    }

    /**
     * Builds a Retrofit for the given base URL: JSON replies, RxJava2 Observables.
     */
    public static Retrofit createRetrofit(String baseUrl, int timeoutSeconds) {
        // The same timeout applies separately to connect, read and write, so 15 allows up to 15
        // seconds for each phase.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .readTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .writeTimeout(timeoutSeconds, TimeUnit.SECONDS)
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(JsonConverterFactory.createDefault())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    /**
     * Synchronized, so two threads calling it at once cannot build two services.
     */
    public static synchronized ApiService2 getInstance() {
        if (service == null) {
            service = createRetrofit(getBaseUrl(R.string.base_url), 15).create(ApiService2.class);
        }
        return service;
    }

    public static ApiService2 getApi() {
        return getInstance();
    }
}
