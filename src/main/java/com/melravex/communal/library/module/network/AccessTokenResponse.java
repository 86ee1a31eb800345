package com.melravex.communal.library.module.network;

/**
 * Reply of the WeChat OAuth access-token request (MelraVexApiService.requestAccessToken). No caller
 * reads a field of it yet.
 */
public class AccessTokenResponse {
}
