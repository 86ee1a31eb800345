package com.melravex.communal.library.module.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sends the session with every request: header SESSION_ID carries RetrofitClient.sessionId, read
 * when the request goes out, so a session renewed by a re-login is used by the retried request.
 */
public class HeaderInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request().newBuilder()
                .header("SESSION_ID", String.valueOf(RetrofitClient.sessionId))
                .build());
    }
}
