package com.melravex.communal.library.util;

/**
 * The base URL the app's list screens pass to BaseRefreshableListFragment; the same backend as
 * AppConfig.BASE_URL.
 */
public class Config {
    public static final String BASE_URL = AppConfig.BASE_URL;
}
