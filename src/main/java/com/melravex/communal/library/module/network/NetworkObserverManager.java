package com.melravex.communal.library.module.network;

import android.content.Context;
import android.text.TextUtils;

import com.melravex.communal.library.util.LoginCacheStore;

import java.util.HashMap;
import java.util.concurrent.Callable;

import retrofit2.Call;
import retrofit2.Response;
import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Runs requests that answer with MelraVexNetInfo: stamps the action type on each result, and when
 * the server answers "not logged in" (errorCode 000001) logs in again with the token-login params
 * and sends the request once more.
 */
public class NetworkObserverManager {

    /** errorCode of a reply to a request without a valid session (not logged in, or expired). */
    static final String NOT_LOGGED_IN = "000001";

    private static NetworkObserverManager instance;

    private final Context context;

    private NetworkObserverManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized NetworkObserverManager getInstance(Context context) {
        if (instance == null) {
            instance = new NetworkObserverManager(context);
        }
        return instance;
    }

    /**
     * Sends the request on the io thread and delivers the result to the observer on the main
     * thread, with the not-logged-in retry of createRetryHandler.
     */
    public Subscription subscribe(Observable<MelraVexNetInfo> observable, MelraVexApiService api,
                                  Observer<MelraVexNetInfo> observer, HashMap<String, String> params) {
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(createResultMapper(observer, 0))
                .observeOn(Schedulers.io())
                .retryWhen(createRetryHandler(api, params))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }

    public void unsubscribe(Subscription subscription) {
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    /**
     * Stamps actionType on each result and passes it on; a not-logged-in reply becomes a
     * NotLoggedInException for the retry handler. The observer gets the results downstream.
     */
    public Func1<MelraVexNetInfo, Observable<MelraVexNetInfo>> createResultMapper(Observer observer, final int actionType) {
        return new Func1<MelraVexNetInfo, Observable<MelraVexNetInfo>>() {
            @Override
            public Observable<MelraVexNetInfo> call(MelraVexNetInfo info) {
                if (info == null) {
                    return Observable.just(null);
                }
                info.setActionType(actionType);
                if (!info.isSuccess() && NOT_LOGGED_IN.equals(info.getErrorCode())) {
                    return Observable.error(new NotLoggedInException(info));
                }
                return Observable.just(info);
            }
        };
    }

    /**
     * For retryWhen: after the first NotLoggedInException of a subscription it logs in again
     * (tokenLoginCall with params, on an io thread of its own) and, when that succeeds, re-sends the
     * request once. Any other error, or a second one, goes on to the observer.
     */
    public Func1<Observable<? extends Throwable>, Observable<?>> createRetryHandler(final MelraVexApiService api,
                                                                                 final HashMap<String, String> params) {
        return new Func1<Observable<? extends Throwable>, Observable<?>>() {
            @Override
            public Observable<?> call(Observable<? extends Throwable> errors) {
                final int[] relogins = {0};
                return errors.flatMap(new Func1<Throwable, Observable<?>>() {
                    @Override
                    public Observable<?> call(Throwable error) {
                        if (error instanceof NotLoggedInException && relogins[0]++ == 0) {
                            // On its own io thread: the thread that delivered the error is
                            // interrupted when the failed request is unsubscribed.
                            return Observable.fromCallable(new Callable<MelraVexNetInfo>() {
                                @Override
                                public MelraVexNetInfo call() throws Exception {
                                    return execute(api.tokenLoginCall(params));
                                }
                            }).subscribeOn(Schedulers.io()).flatMap(new Func1<MelraVexNetInfo, Observable<?>>() {
                                @Override
                                public Observable<?> call(MelraVexNetInfo login) {
                                    return login != null && login.isSuccess() ? Observable.just(1) : Observable.error(error);
                                }
                            }).onErrorResumeNext(Observable.error(error));
                        }
                        return Observable.error(error);
                    }
                });
            }
        };
    }

    /**
     * Token login (user/tokenLogin.do) with the params the caller built; stores the new session.
     */
    public Func1<HashMap<String, String>, Observable<MelraVexNetInfo>> getLoginRequest(final MelraVexApiService api) {
        return new Func1<HashMap<String, String>, Observable<MelraVexNetInfo>>() {
            @Override
            public Observable<MelraVexNetInfo> call(HashMap<String, String> params) {
                try {
                    return Observable.just(execute(api.tokenLogin(params)));
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        };
    }

    /**
     * First login by SMS code (user/firstLogin.do) with the params the caller built; stores the new
     * session.
     */
    public Func1<HashMap<String, String>, Observable<MelraVexNetInfo>> requestFunc(final MelraVexApiService api) {
        return new Func1<HashMap<String, String>, Observable<MelraVexNetInfo>>() {
            @Override
            public Observable<MelraVexNetInfo> call(HashMap<String, String> params) {
                try {
                    return Observable.just(execute(api.firstLogin(params)));
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        };
    }

    /**
     * Runs a login call on the current thread. The reply's SESSION_ID header, when present, becomes
     * the session of every later request and is kept under "SESSION_ID".
     */
    MelraVexNetInfo execute(Call<MelraVexNetInfo> call) throws Exception {
        Response<MelraVexNetInfo> response = call.execute();
        String session = response.headers().get("SESSION_ID");
        if (!TextUtils.isEmpty(session)) {
            RetrofitClient.sessionId = session;
            LoginCacheStore.getInstance(context).putString("SESSION_ID", session);
        }
        return response.body();
    }

    /** A reply that says the request had no valid session. */
    static class NotLoggedInException extends Exception {
        final MelraVexNetInfo info;

        NotLoggedInException(MelraVexNetInfo info) {
            super(info.getErrorCode() + " " + info.getMessage());
            this.info = info;
        }
    }
}
