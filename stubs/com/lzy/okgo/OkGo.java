/*
 * Stand-in for the OkGo 3 HTTP library (not served by Maven): only the members this app calls,
 * doing real HTTP with OkHttp. When the system property "ruex.server" is set (e.g.
 * http://127.0.0.1:8765), every request goes to that server instead of the host in its URL.
 */
package com.lzy.okgo;

import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;

import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

public final class OkGo {
    private static final OkGo INSTANCE = new OkGo();
    private final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            // Every request goes to the server named by "ruex.server" when it is set.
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

    private OkGo() {
    }

    public static OkGo getInstance() {
        return INSTANCE;
    }

    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public static <T> PostRequest<T> post(String url) {
        return new PostRequest<>(url);
    }

    public static <T> GetRequest<T> get(String url) {
        return new GetRequest<>(url);
    }

    /** Cancels the calls of this client that carry the tag. */
    public void cancelTag(Object tag) {
        cancelTag(client, tag);
    }

    public static void cancelTag(OkHttpClient client, Object tag) {
        if (client == null || tag == null) {
            return;
        }
        for (Call call : client.dispatcher().queuedCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
        for (Call call : client.dispatcher().runningCalls()) {
            if (tag.equals(call.request().tag())) {
                call.cancel();
            }
        }
    }
}
