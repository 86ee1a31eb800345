package com.melravex.communal.library.module.network;

import android.content.Context;
import android.text.TextUtils;

import com.melravex.communal.library.util.AppConfig;
import com.melravex.communal.library.util.LoginCacheStore;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Android 公用网络请求客户端
 */
public class RetrofitClient {

    // Session ID
    public static String sessionId = "1";

    /**
     * <p>Create api service.</p>
     *
     * @param context the context
     * @return the MelraVexApiService
     */
    public static MelraVexApiService createApi(Context context) {
        // Uses AppConfig.BASE_URL and the default client, which sets no explicit timeouts, so
        // OkHttp's own defaults apply.
        return createApiWithTimeout(context, false);
    }

    /**
     * <p>Create api service.</p>
     * 创建一个使用指定 BaseURL 的网络请求对象
     *
     * @param context the context
     * @param baseUrl the new url
     * @return the MelraVexApiService
     */
    public static MelraVexApiService createApiForUrl(Context context, String baseUrl) {
        return createApiForUrlWithTimeout(context, baseUrl, false);
    }

    /**
     * Create api service with timeout.
     *
     * @param context the context
     * @param longTimeout the long timeout
     * @return the qd api service
     */
    public static MelraVexApiService createApiWithTimeout(Context context, boolean longTimeout) {
        // Every call re-reads SESSION_ID and overwrites the shared static field. When nothing is
        // stored it becomes "-1", so the initial "1" only lasts until the first service is
        // created.
        sessionId = LoginCacheStore.getInstance(context)
                .getString("SESSION_ID", "-1");

        // A new Retrofit instance and a new OkHttp client are built on every call; nothing is
        // cached between calls.
        return buildRetrofit(AppConfig.BASE_URL, longTimeout)
                .create(MelraVexApiService.class);
    }

    /**
     * <p>Create api service with timeout.</p>
     * 创建一个使用指定 BaseURL 的网络请求对象
     *
     * @param context     the context
     * @param baseUrl     the new url
     * @param longTimeout the long timeout
     * @return the MelraVexApiService
     */
    public static MelraVexApiService createApiForUrlWithTimeout(Context context, String baseUrl, boolean longTimeout) {
        sessionId = LoginCacheStore.getInstance(context)
                .getString("SESSION_ID", "-1");

        // A null or empty baseUrl falls back to AppConfig.BASE_URL inside buildRetrofit.
        return buildRetrofit(baseUrl, longTimeout)
                .create(MelraVexApiService.class);
    }

    /**
     * <p>build retrofit</p>
     *
     * @param baseUrl     the base url, falls back to the default when empty
     * @param longTimeout the long timeout
     * @return Retrofit retrofit
     */
    private static Retrofit buildRetrofit(String baseUrl, boolean longTimeout) {
        // Retrofit requires the base URL to end with "/". The service paths have no leading slash,
        // so they are appended below any path in the base. The long client allows 10 s to connect
        // and 300 s, or five minutes, to read and to write.
        return new Retrofit.Builder()
                .client(longTimeout ? createLongTimeoutClient() : createDefaultClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(TextUtils.isEmpty(baseUrl) ? AppConfig.BASE_URL : baseUrl)
                .build();
    }


    /**
     * Create default client okhttp client.
     *
     * @return the okhttp client
     */
    public static OkHttpClient createDefaultClient() {
        // HeaderInterceptor is added on every request made through this client.
        return new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .build();
    }


    /**
     * <p>Create long timeout client okhttp client.</p>
     *
     * @return the okhttp client
     */
    public static OkHttpClient createLongTimeoutClient() {
        // 自定义 OKHttp
        return new OkHttpClient.Builder()
                .connectTimeout(10 * 1000, TimeUnit.MILLISECONDS)
                .writeTimeout(300 * 1000, TimeUnit.MILLISECONDS)
                .readTimeout(300 * 1000, TimeUnit.MILLISECONDS)
                .addInterceptor(new TimeoutInterceptor())
                .build();
    }
}
