package com.melravex.communal.library.module.network;

/**
 * Reply of the WeChat user-info request (MelraVexApiService.requestUserInfo). No caller reads a
 * field of it yet.
 */
public class UserInfoResponse {
}
