package com.melravex.communal.library.utils;

import com.melravex.communal.library.util.AppConfig;

/**
 * Settings of the version check: it asks the same backend as AppConfig.BASE_URL.
 */
public class Constants {
    public static final String VERSION_CHECK_URL = AppConfig.BASE_URL;
}
