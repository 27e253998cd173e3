package com.evrotix.ruex.helper;

import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Makes the Retrofit services: JSON through Gson, calls as RxJava 2 Observables.
 */
public class RetrofitCreateHelper {

    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            // Sends every request to the server named by the system property "ruex.server" when it
            // is set (the backend stand-in), as the OkGo requests do.
            .addInterceptor(chain -> {
                String server = System.getProperty("ruex.server");
                if (server == null || server.isEmpty()) {
                    return chain.proceed(chain.request());
                }
                HttpUrl to = HttpUrl.get(server);
                HttpUrl url = chain.request().url().newBuilder()
                        .scheme(to.scheme()).host(to.host()).port(to.port()).build();
                return chain.proceed(chain.request().newBuilder().url(url).build());
            })
            .build();

    public static <T> T createApi(Class<T> clazz, String baseUrl) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        return retrofit.create(clazz);
    }
}
