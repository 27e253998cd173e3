/*
 * Stand-in for OkGo 3 (see com.lzy.okgo.OkGo): a GET with its parameters in the query.
 */
package com.lzy.okgo.request;

import okhttp3.HttpUrl;

public class GetRequest<T> extends Request<T, GetRequest<T>> {

    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected okhttp3.Request build() {
        HttpUrl.Builder builder = target().newBuilder();
        for (String[] param : params) {
            builder.addQueryParameter(param[0], param[1]);
        }
        return new okhttp3.Request.Builder().url(builder.build()).tag(tag).get().build();
    }
}
