/*
 * Uploads local files as multipart parts through a shared API client. buildRequestParts turns
 * paths into a name-to-body map. uploadFiles returns the bare request. uploadFilesChained and
 * uploadFilesWithRetry run the work off the main thread and check results with
 * NetworkObserverManager's result mapper. When the retry handler signals, they resubscribe, which
 * resends the upload. Each public method returns null when its required inputs are missing or
 * empty.
 */
package com.melravex.communal.library.module.upload;

import android.app.Application;
import android.text.TextUtils;
import android.webkit.MimeTypeMap;

import com.melravex.communal.library.module.network.NetworkObserverManager;
import com.melravex.communal.library.module.network.MelraVexApiService;
import com.melravex.communal.library.module.network.MelraVexNetInfo;
import com.melravex.communal.library.module.network.RetrofitClient;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class UploadManager {
    /**
     * Created lazily on the first getInstance call; later calls ignore their Application argument.
     * The check-then-create has no lock.
     */
    private static UploadManager instance;
    private MelraVexApiService apiClient;
    private Application application;

    private UploadManager(Application application) {
        this.apiClient = RetrofitClient.createApiWithTimeout(application, true);
        this.application = application;
    }

    public static UploadManager getInstance(Application application) {
        if (instance == null) {
            instance = new UploadManager(application);
        }
        return instance;
    }

    /**
     * 普通上传，不带刷新逻辑
     */
    public Observable<MelraVexNetInfo> uploadFiles(ArrayList<String> filePaths) {
        // Returns null for a null or empty list, so callers must check before subscribing.
        if (filePaths != null && filePaths.size() != 0) {
            Map<String, RequestBody> requestBody = buildRequestParts(filePaths);
            return apiClient.uploadMultipleFiles(requestBody);
        }
        return null;
    }

    /**
     * 上传文件并延续下一步请求，带有刷新逻辑
     */
    public Subscription uploadFilesChained(ArrayList<String> mList, HashMap<String, String> paramsMap,
                                         Func1<MelraVexNetInfo, Observable<MelraVexNetInfo>> chainMapper, Observer<MelraVexNetInfo> resultMapper) {
        // All of the list, chainMapper and resultMapper must be present, or null is returned.
        // paramsMap is passed through unchecked.
        if (mList != null && mList.size() != 0 && chainMapper != null&&resultMapper!=null) {
            //上传文件返回数据后链式调用下一个序列
            return uploadFiles(mList)
                    .flatMap(chainMapper)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    //结果正确性检测
                    .flatMap(NetworkObserverManager.getInstance(application).createResultMapper(resultMapper, 0))
                    .observeOn(Schedulers.io())
                    //刷新authtoken
                    .retryWhen(NetworkObserverManager.getInstance(application).createRetryHandler(apiClient,paramsMap))
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(resultMapper);
        }
        return null;
    }

    /**
     * 上传文件带有刷新逻辑
     * 下面的observer会接收到这个上传任务的返回结果
     */
    public Subscription uploadFilesWithRetry(ArrayList<String> filePaths, HashMap<String, String> paramsMap, Observer<MelraVexNetInfo> resultMapper) {
        if (filePaths != null && filePaths.size() != 0 && resultMapper != null) {
            // The part map is built once, so a retry resends the same file bodies.
            Map<String, RequestBody> requestBody = buildRequestParts(filePaths);
            return apiClient.uploadMultipleFiles(requestBody)
                    .subscribeOn(Schedulers.io())//上传任务序列放在io线程
                    .observeOn(AndroidSchedulers.mainThread())//更换回ui线程
                    //结果正确性检测
                    .flatMap(NetworkObserverManager.getInstance(application).createResultMapper(resultMapper, 0))
                    .observeOn(Schedulers.io())
                    //刷新authtoken
                    .retryWhen(NetworkObserverManager.getInstance(application).createRetryHandler(apiClient, paramsMap))
                    //转换回ui线程
                    .observeOn(AndroidSchedulers.mainThread())
                    //最后observable转换时，监听方法放在ui线程
                    .subscribe(resultMapper);
        }
        return null;
    }

    private Map<String, RequestBody> buildRequestParts(ArrayList<String> filePaths) {
        // Stays null for a null or empty list. A list whose paths are all empty or missing yields
        // an empty map instead.
        Map<String, RequestBody> requestBody = null;
        if (filePaths != null && filePaths.size() != 0) {
            requestBody = new LinkedHashMap<>();
            for (String path : filePaths) {
                if (!TextUtils.isEmpty(path)) {
                    File file = new File(path);
                    if (file.exists()) {
                        // The MIME type comes from the path's extension. An unknown or missing
                        // extension falls back to application/octet-stream.
                        String mimeType = MimeTypeMap.getSingleton()
                                .getMimeTypeFromExtension(
                                        MimeTypeMap.getFileExtensionFromUrl(file.getPath()));
                        if (mimeType == null) {
                            mimeType = "application/octet-stream";
                        }
                        RequestBody fileRB = RequestBody.create(
                                MediaType.parse(mimeType),
                                file);
                        //文件上传名称构建规则
                        requestBody.put("files\"; filename=\"" + (file.getName()), fileRB);
                    }
                }
            }
        }
        return requestBody;
    }
}
