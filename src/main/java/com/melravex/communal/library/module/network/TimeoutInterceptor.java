package com.melravex.communal.library.module.network;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * For the long-timeout client (uploads): a request that times out is sent once more before the
 * timeout reaches the caller.
 */
public class TimeoutInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        try {
            return chain.proceed(chain.request());
        } catch (SocketTimeoutException e) {
            return chain.proceed(chain.request());
        }
    }
}
