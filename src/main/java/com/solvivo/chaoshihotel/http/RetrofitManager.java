/*
 * Hands out Retrofit service proxies from one shared Retrofit, built with OkHttp timeouts, Gson
 * conversion and RxJava2 call adapters, and rebuilt whenever Constant.getBaseUrl() changes.
 */
package com.solvivo.chaoshihotel.http;

import com.solvivo.chaoshihotel.comm.Constant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit services against Constant.getBaseUrl(), with Gson and RxJava2.
 */
public class RetrofitManager {

    private static Retrofit retrofit;

    public static synchronized <T> T create(Class<T> service) {
        String baseUrl = Constant.getBaseUrl();
        // The current base URL is compared on every call, so a new URL takes effect on the next
        // create; services made earlier keep the old one. synchronized keeps two threads from
        // building at once.
        if (retrofit == null || !retrofit.baseUrl().toString().equals(baseUrl)) {
            OkHttpClient client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .build();
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(client)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build();
        }
        return retrofit.create(service);
    }
}
