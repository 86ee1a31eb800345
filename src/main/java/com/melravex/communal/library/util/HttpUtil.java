package com.melravex.communal.library.util;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtil {
    private static final OkHttpClient CLIENT = new OkHttpClient();

    /**
     * GETs url on the calling thread; the body of a successful reply (the caller reads and closes
     * it), or null for any other status.
     */
    public static ResponseBody download(String url) throws IOException {
        Response response = CLIENT.newCall(new Request.Builder().url(url).build()).execute();
        if (!response.isSuccessful()) {
            response.close();
            return null;
        }
        return response.body();
    }
}
