package com.melravex.communal.library.util;

/**
 * Where the backend is. The base URL comes from the system property melravex.base.url (read once,
 * when this class is first used), by default the server on this machine; it must end with "/".
 */
public class AppConfig {
    public static final String BASE_URL = System.getProperty("melravex.base.url", "http://127.0.0.1:8090/");

    /** The image server: the images' paths are relative to it. */
    public static final String IMAGE_URL = BASE_URL + "v1/tfs/";
}
