/*
 * Stand-in for OkGo 3 (see com.lzy.okgo.OkGo): the part shared by GET and POST requests:
 * parameters, tag and the asynchronous call whose callbacks, upload progress included, run on the
 * main thread.
 */
package com.lzy.okgo.request;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Progress;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okio.Buffer;
import okio.BufferedSink;
import okio.ForwardingSink;
import okio.Okio;

@SuppressWarnings("unchecked")
public abstract class Request<T, R extends Request<T, R>> {
    protected final String url;
    protected final List<String[]> params = new ArrayList<>();
    protected final List<Object[]> files = new ArrayList<>();
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    public R params(String key, String value) {
        params.add(new String[]{key, value});
        return (R) this;
    }

    public R params(String key, int value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, long value) {
        return params(key, String.valueOf(value));
    }

    public R params(String key, File file) {
        files.add(new Object[]{key, file});
        return (R) this;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    protected HttpUrl target() {
        return HttpUrl.get(url);
    }

    protected abstract okhttp3.Request build();

    /**
     * Unlike OkGo, which calls onStart on the main thread before the request is sent, this stub
     * calls nothing on the callback until a reply or failure comes.
     */
    public void execute(final Callback<T> callback) {
        final Handler main = new Handler(Looper.getMainLooper());
        OkHttpClient client = OkGo.getInstance().getOkHttpClient();
        okhttp3.Request request;
        try {
            request = build();
        } catch (RuntimeException e) {
            main.post(() -> {
                callback.onError(new com.lzy.okgo.model.Response<T>(null, -1, e));
                callback.onFinish();
            });
            return;
        }
        if (request.body() != null) {
            request = request.newBuilder().method(request.method(), counted(request.body(), callback, main)).build();
        }
        client.newCall(request).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                main.post(() -> {
                    callback.onError(new com.lzy.okgo.model.Response<T>(null, -1, e));
                    callback.onFinish();
                });
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                final int code = response.code();
                String text = null;
                Throwable error = null;
                try (ResponseBody body = response.body()) {
                    text = body == null ? "" : body.string();
                } catch (IOException e) {
                    error = e;
                }
                final com.lzy.okgo.model.Response<T> result =
                        new com.lzy.okgo.model.Response<>(callback.convert(text), error == null ? code : -1, error);
                final boolean success = error == null && response.isSuccessful();
                main.post(() -> {
                    if (success) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                    callback.onFinish();
                });
            }
        });
    }

    /** The body as it is, telling the callback the part of it written so far. */
    private static <T> RequestBody counted(final RequestBody body, final Callback<T> callback, final Handler main) {
        return new RequestBody() {
            @Override
            public MediaType contentType() {
                return body.contentType();
            }

            @Override
            public long contentLength() throws IOException {
                return body.contentLength();
            }

            @Override
            public void writeTo(BufferedSink sink) throws IOException {
                final long total = contentLength();
                BufferedSink counting = Okio.buffer(new ForwardingSink(sink) {
                    private long written;

                    @Override
                    public void write(Buffer source, long byteCount) throws IOException {
                        super.write(source, byteCount);
                        written += byteCount;
                        // Each write posts a Progress with only fraction set, while OkGo's
                        // Progress also carries the byte counts and the speed.
                        final Progress progress = new Progress();
                        progress.fraction = total > 0 ? (float) written / total : 1f;
                        main.post(() -> callback.uploadProgress(progress));
                    }
                });
                body.writeTo(counting);
                counting.flush();
            }
        };
    }
}
