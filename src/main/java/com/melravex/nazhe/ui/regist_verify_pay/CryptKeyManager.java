/*
 * Holds the encryption key for the app as a lazily created singleton. It starts from the copy
 * cached under "CryptKey" in LoginCacheStore. fetchCryptKey asks the server for a fresh key with
 * the common parameters, and each successful reply is written both to the cache and to the
 * in-memory field. Failed or empty replies leave the current key untouched.
 */
package com.melravex.nazhe.ui.regist_verify_pay;

import android.content.Context;
import android.text.TextUtils;

import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.module.network.RetrofitClient;
import com.melravex.communal.library.util.LoginCacheStore;
import com.melravex.nazhe.base.CustomApplication;

import rx.Observable;
import rx.Observer;

/**
 * 请求获取加密key单例
 * 封装客户端产生的请求、对返回结果的处理、返回结果的缓存
 */
public class CryptKeyManager implements Observer<MelraVexNetInfo> {

    /**
     * Created on the first getInstance call and reused afterwards.
     */
    private static CryptKeyManager instance;
    private String cryptKey;
    /**
     * The application context, captured when the singleton is built and used for the cache and
     * network calls.
     */
    private Context context = CustomApplication.getInstance();

    public String getCryptKey() {
        return cryptKey;
    }

    public void setCryptKey(String cryptKey) {
        this.cryptKey = cryptKey;
    }

    public static CryptKeyManager getInstance() {
        if (instance == null) {
            instance = new CryptKeyManager();
        }
        return instance;
    }

    private CryptKeyManager() {
        String key = LoginCacheStore.getInstance(context)
                .getString("CryptKey", "");
        // An empty cached value leaves cryptKey null until a fetch succeeds.
        if (!TextUtils.isEmpty(key)) {
            cryptKey = key;
        }
    }

    public synchronized void fetchCryptKey() {
        MelraVexApiService service = RetrofitClient.createApi(context);
        Observable<MelraVexNetInfo> queryAction = service.queryCryptKey();
        // The manager subscribes itself, so the reply arrives in onNext below.
        NetworkObserverManager.getInstance(context).subscribe(queryAction, service, this,
                CustomApplication.getInstance().getCommonParams());
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onNext(MelraVexNetInfo netInfo) {
        handleCryptKeyResponse(netInfo);
    }

    public void handleCryptKeyResponse(MelraVexNetInfo netInfo) {
        // Only a successful reply with a non-null result replaces the key; the cache is written
        // before the field so both hold the same value.
        if (netInfo != null && netInfo.isSuccess() && netInfo.getResult() != null) {
            String key = netInfo.getResult().getAsString();
            LoginCacheStore.getInstance(context).putString(
                    "CryptKey", key);
            setCryptKey(key);
        }
    }
}
