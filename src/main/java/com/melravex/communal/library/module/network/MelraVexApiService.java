package com.melravex.communal.library.module.network;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

/**
 * Android  基地网络请求 Api 服务
 */

public interface MelraVexApiService {

    /**
     * 公共请求接口
     *
     * @return 网络请求对象
     */
    @POST("AppServer/app/user/tokenLogin.do")
    Call<MelraVexNetInfo> tokenLogin(@Body Map<String, String> map);

    /**
     * Posts to the same path and body type as tokenLogin. Returning Call means the caller must
     * execute or enqueue it, and nothing is sent until then.
     */
    @POST("AppServer/app/user/tokenLogin.do")
    Call<MelraVexNetInfo> tokenLoginCall(@Body Map<String, String> map);

    /**
     * With RxJavaCallAdapterFactory the returned Observable is cold, so the request is only sent
     * when something subscribes. Every subscription sends it again.
     */
    @POST("AppServer/app/user/updateToken.do")
    Observable<MelraVexNetInfo> updateToken(@Body Map<String, String> map);

    /**
     * The Map body is serialized by Gson as one flat JSON object of string keys and string values.
     * An empty map sends {}.
     */
    @POST("AppServer/app/user/firstLogin.do")
    Call<MelraVexNetInfo> firstLogin(@Body Map<String, String> map);

    /**
     * The body is converted to JSON the same way as the login calls. Each subscription sends the
     * request again, so one subscription means one send.
     */
    @POST("AppServer/app/system/sms/send.do")
    Observable<MelraVexNetInfo> sendSms(@Body Map<String, String> map);

    @POST("AppServer/app/user/verifyIdCard.do")
    Observable<MelraVexNetInfo> verifyIdCard(@Body Map<String, String> map);

    @POST("AppServer/app/user/updateTelephone.do")
    Observable<MelraVexNetInfo> updateTelephone(@Body Map<String, String> map);

    /**
     * Retrofit URL-encodes path values, so a space becomes %20 and a slash becomes %2F. The value
     * ends up directly before ".do". A null value makes Retrofit throw IllegalArgumentException
     * while building the request.
     */
    @GET("AppServer/app/user/updateNickName/{nickName}.do")
    Observable<MelraVexNetInfo> updateNickName(@Path("nickName") String nickName);

    /**
     * The int is formatted with String.valueOf. For example, ("170", 2) requests
     * AppServer/app/user/updateHeight/170/2.do.
     */
    @GET("AppServer/app/user/updateHeight/{height}/{gears}.do")
    Observable<MelraVexNetInfo> updateHeight(@Path("height") String height, @Path("gears") int gears);

    /**
     * The value is a single encoded path segment, so any slash in headPhoto is sent as %2F rather
     * than as an extra path level.
     */
    @GET("AppServer/app/user/updateHeadPhoto/{headPhoto}.do")
    Observable<MelraVexNetInfo> updateHeadPhoto(@Path("headPhoto") String headPhoto);

    /**
     * An empty registId leaves nothing between the slash and ".do", so the request path ends in
     * "updatePushKey/.do".
     */
    @GET("AppServer/app/user/updatePushKey/{registId}.do")
    Observable<MelraVexNetInfo> updatePushKey(@Path("registId") String registId);

    /**
     * 退出登录
     *
     * @return 网络请求对象
     */
    @GET("AppServer/app/user/logout.do")
    Observable<MelraVexNetInfo> logout();


    /**
     * 查询是否可以借车
     *
     * @return 网络请求状态
     */
    @GET("AppServer/app/user/checkIfCanRent.do")
    Observable<MelraVexNetInfo> checkIfCanRent();


    /**
     * 微信支付创建订单
     *
     * @param amount  -支付金额
     * @param payType -支付场景
     * @return 网络请求对象
     */
    @GET("AppServer/app/wx/pay/{amount}/{type}.do")
    Observable<MelraVexNetInfo> createWechatPayment(@Path("amount") float amount,
                                                 @Path("type") int payType);

    /**
     * 支付宝支付创建订单
     *
     * @param amount  -支付金额
     * @param payType -支付场景
     * @return 网络请求对象
     */
    @GET("AppServer/app/alipay/pay/{amount}/{type}.do")
    Observable<MelraVexNetInfo> createAlipayPayment(@Path("amount") float amount,
                                                 @Path("type") int payType);


    /**
     * 查询明细
     *
     * @param pageIndex -第几页
     * @param pageSize  -获取几条
     * @return 网络请求对象
     */
    @GET("AppServer/app/user/queryBillDetail/{pageIndex}/{pageSize}.do")
    Observable<MelraVexNetInfo> queryBillDetail(@Path("pageIndex") int pageIndex,
                                             @Path("pageSize") int pageSize);


    /**
     * 查询用户消息
     *
     * @param pageIndex -第几页
     * @param pageSize  -获取几条
     * @return 网络请求对象
     */
    @GET("AppServer/app/user/queryUsrMsg/{pageIndex}/{pageSize}.do")
    Observable<MelraVexNetInfo> queryUserMessages(@Path("pageIndex") int pageIndex,
                                               @Path("pageSize") int pageSize);


    /**
     * 退保证金
     *
     * @return 网络请求对象
     */
    @GET("AppServer/app/user/refundCash.do")
    Observable<MelraVexNetInfo> refundCash();


    /**
     * 查询账户信息
     *
     * @return 网络请求对象
     */
    @GET("AppServer/app/user/queryInfo.do")
    Observable<MelraVexNetInfo> queryAccountInfo();


    /**
     * 公共多张图片上传
     *
     * @param paramsMap 网络请求参数的 Map（RequestBody 结构）
     * @return 网络请求对象
     */
    @Multipart
    @POST("AppServer/app/file/multipleUpload.do")
    Observable<MelraVexNetInfo> uploadMultipleFiles(@PartMap() Map<String, RequestBody> paramsMap);


    /**
     * 查询余额
     *
     * @return 余额查询请求对象
     */
    @GET("AppServer/app/user/queryBalance.do")
    Observable<MelraVexNetInfo> queryBalance();


    /**
     * 查询历史骑行数据
     *
     * @return 历史骑行数据请求对象
     */
    @GET("AppServer/app/user/queryRideData.do")
    Observable<MelraVexNetInfo> queryRideData();


    /**
     * 查询当前进行中订单
     *
     * @return 当前进行中订单请求对象
     */
    @GET("AppServer/app/user/queryCurTransId.do")
    Observable<MelraVexNetInfo> queryCurrentTransId();


    /**
     * 查询轮询开关锁请求结果
     *
     * @param transId -订单 ID
     * @return 查询开关锁请求结果
     */
    @GET("AppServer/app/dev/queryTransLockStatus/{transId}.do")
    Observable<MelraVexNetInfo> queryTransLockStatus(@Path("transId") int transId);


    /**
     * 查询轮询开关锁请求结果
     *
     * @param transId -订单 ID
     * @param type    -类型
     * @return 查询开关锁请求结果
     */
    @GET("AppServer/app/dev/queryTransLockStatus/{transId}/{type}.do")
    Observable<MelraVexNetInfo> queryTransLockStatusByType(@Path("transId") int transId, @Path("type") int type);


    /**
     * 更新开锁状态
     *
     * @param devId     -车辆的ID
     * @param seatLevel -车辆的档位等级
     * @return 更新开锁状态
     */
    @GET("AppServer/app/dev/updateUnLockStatus/{devId}/{seatLevel}.do")
    Observable<MelraVexNetInfo> updateUnlockStatus(@Path("devId") String devId,
                                                @Path("seatLevel") int seatLevel);


    /**
     * 获取版本更新信息
     *
     * @param versionName -版本号
     * @return 获取版本更新信息
     */
    @GET("AppServer/app/system/findLatestVersion/{versionName}.do")
    Observable<MelraVexNetInfo> findLatestVersion(@Path("versionName") String versionName);


    /**
     * 查询加密密钥
     *
     * @param timestamp -请求参数
     * @return 查询加密密钥
     */
    @POST("AppServer/app/system/queryEncryptKey.do")
    Observable<MelraVexNetInfo> queryEncryptKey(@Body Map<String, String> timestamp);


    /**
     * 获取加密秘钥以及租车标识
     *
     * @param timestamp -请求参数
     * @return 获取加密秘钥以及租车标识
     */
    @POST("AppServer/app/system/queryCurTransAndEncryptKey.do")
    Observable<MelraVexNetInfo> queryCurrentTransAndEncryptKey(@Body Map<String, String> timestamp);


    /**
     * 获取档位列表
     *
     * @return 获取档位列表
     */
    @GET("AppServer/app/user/queryGearsList.do")
    Observable<MelraVexNetInfo> queryGearsList();


    /**
     * 获取常用地址列表
     *
     * @return 获取常用地址列表
     */
    @GET("AppServer/app/user/queryUsualAdd.do")
    Observable<MelraVexNetInfo> queryUsualAddresses();

    /**
     * 查询当前点附近的所有车辆信息列表
     *
     * @param locationParams -经纬度,地址
     * @return 查询当前点附近的所有车辆信息列表
     */
    @POST("AppServer/app/dev/queryDevLocationList.do")
    Observable<MelraVexNetInfo> queryDeviceLocationList(@Body Map<String, String> locationParams);


    /**
     * 获取订单的GPS信息列表
     *
     * @return 获取订单的GPS信息列表
     */
    @GET("AppServer/app/dev/queryTransGpsList/{transId}.do")
    Observable<MelraVexNetInfo> queryTransactionGpsList(@Path("transId") int transId);


    /**
     * 上传GPS信息
     *
     * @param locParams -参数信息
     * @return 上传GPS信息
     */
    @POST("AppServer/app/dev/createGps.do")
    Observable<MelraVexNetInfo> createGps(@Body Map<String, String> locParams);


    /**
     * 保存常用地址信息
     *
     * @param params -参数信息
     * @return 保存常用地址信息
     */
    @POST("AppServer/app/user/usualAdd/create.do")
    Observable<MelraVexNetInfo> createUsualAddress(@Body Map<String, String> params);


    /**
     * 提交上报信息
     *
     * @param params -参数信息
     * @return 提交上报信息
     */
    @POST("AppServer/app/user/report/create.do")
    Observable<MelraVexNetInfo> createReport(@Body Map<String, String> params);


    /**
     * 查询历史交易列表
     *
     * @param pageIndex -分页第几页
     * @param pageSize  -每页条数
     * @return 查询历史交易列表
     */
    @GET("AppServer/app/dev/queryUsrTransList/{pageIndex}/{pageSize}.do")
    Observable<MelraVexNetInfo> queryUserTransactionList(@Path("pageIndex") int pageIndex,
                                                      @Path("pageSize") int pageSize);


    /**
     * 查询交易状态
     *
     * @param transId -订单 ID
     * @return 查询交易状态
     */
    @GET("AppServer/app/dev/queryTransStat/{transId}.do")
    Observable<MelraVexNetInfo> queryTransactionStat(@Path("transId") int transId);


    /**
     * 更新锁状态
     *
     * @param transId -订单 ID
     * @return 更新锁状态
     */
    @GET("AppServer/app/dev/updateLockStatus/{transId}.do")
    Observable<MelraVexNetInfo> updateLockStatus(@Path("transId") int transId);


    /**
     * 更新设备交易信息
     *
     * @param strParams -参数
     * @return 更新设备交易信息
     */
    @POST("AppServer/app/dev/updateDevTransInfo.do")
    Observable<MelraVexNetInfo> updateDeviceTransInfo(@Body Map<String, String> strParams);


    /**
     * 携带车辆可借信息，进行订单生成
     *
     * @param params -传递车辆信息
     * @return 携带车辆可借信息，进行订单生成
     */
    @POST("AppServer/app/dev/devReserve.do")
    Observable<MelraVexNetInfo> reserveDevice(@Body Map<String, String> params);


    /**
     * 取消预定车辆
     *
     * @param reserveId -预定 ID
     * @return 取消预定车辆
     */
    @GET("AppServer/app/dev/cancelReserve/{reserveId}.do")
    Observable<MelraVexNetInfo> cancelReservation(@Path("reserveId") int reserveId);


    /**
     * 查询附近未上报最新的GPS信息
     *
     * @param devMac -车辆 MAC 地址
     * @return 查询附近未上报最新的GPS信息
     */
    @GET("AppServer/app/dev/queryNearReportGps/{devMac}.do")
    Observable<MelraVexNetInfo> queryNearReportGps(@Path("devMac") String devMac);


    /**
     * 插入 App 行为记录
     *
     * @param strParams -传递的参数
     * @return 插入 App 行为记录
     */
    @POST("AppServer/app/system/insertAppAction.do")
    Observable<MelraVexNetInfo> insertAppAction(@Body Map<String, String> strParams);


    /**
     * 上报 Mt 设备开锁是否成功
     *
     * @param strParams -参数
     * @return 上报 Mt 设备开锁是否成功
     */
    @POST("AppServer/app/dev/updateMtUnLockStauts.do")
    Observable<MelraVexNetInfo> updateMtUnlockStatus(@Body Map<String, String> strParams);


    /**
     * 获取 Mt 设备开锁信息
     *
     * @param blueId -车辆的蓝牙 ID
     * @return 获取 Mt 设备开锁信息
     */
    @GET("AppServer/app/dev/queryMtDevUnLockInfo/{blueId}.do")
    Observable<MelraVexNetInfo> queryMtDevUnlockInfo(@Path("blueId") String blueId);


    /**
     * 同步 Mt 设备状态
     *
     * @param strParams -参数
     * @return 同步 Mt 设备状态
     */
    @POST("AppServer/app/dev/syncMtDevStatus.do")
    Observable<MelraVexNetInfo> syncMtDeviceStatus(@Body Map<String, String> strParams);


    /**
     * 更新 Mt 设备锁定状态
     *
     * @param transId -交易ID
     * @return 更新 Mt 设备锁定状态
     */
    @GET("AppServer/app/dev/updateMtLockUpStatus/{transId}.do")
    Observable<MelraVexNetInfo> updateMtLockUpStatus(@Path("transId") String transId);


    /**
     * 车辆异常信息处理
     *
     * @param strParams -传递的参数
     * @return 车辆异常信息处理
     */
    @POST("AppServer/app/dev/reportTransFault.do")
    Observable<MelraVexNetInfo> reportTransactionFault(@Body Map<String, String> strParams);


    /**
     * 更新车辆信息接口,设置车辆维护标识
     *
     * @param strParams -车辆信息参数
     * @return 更新车辆信息接口,设置车辆维护标识
     */
    @POST("AppServer/app/dev/updateDeviceMaintain.do")
    Observable<MelraVexNetInfo> updateDeviceMaintain(@Body Map<String, String> strParams);


    /**
     * AW设备创建
     *
     * @param params -参数
     * @return AW设备创建
     */
    @POST("AppServer/AppAdmin/aw/device/create.do")
    Observable<MelraVexNetInfo> createAwDevice(@Body Map<String, String> params);

    /**
     * 根据设备MAC地址绑定车辆
     *
     * @param strParams -参数
     * @return 根据设备MAC地址绑定车辆
     */
    @POST("AppServer/app/dev/deviceBindByMac.do")
    Observable<MelraVexNetInfo> bindDeviceByMac(@Body Map<String, String> strParams);

    /**
     * 根据设备MAC地址绑定车辆
     *
     * @param strParams -参数
     * @return 根据设备MAC地址绑定车辆
     */
    @POST("AppServer/app/dev/deviceBindByMac.do")
    Observable<MelraVexNetInfo> bindDeviceByMacCompat(@Body Map<String, String> strParams);


    /**
     * 根据设备imei绑定车辆
     *
     * @param strParams -参数
     * @return 根据设备imei绑定车辆
     */
    @POST("AppServer/app/dev/deviceBindByDevImei.do")
    Observable<MelraVexNetInfo> bindDeviceByImei(@Body Map<String, String> strParams);

    /**
     * 根据车辆的蓝牙 ID 获取车辆标识
     *
     * @param devMac -车辆蓝牙 ID
     * @return 车辆标识
     */
    @GET("AppServer/app/dev/getDevCarNo/{blueId}.do")
    Observable<MelraVexNetInfo> getDevCarNoByBlueId(@Path("blueId") String devMac);

    /**
     * 根据车辆标识查询对应的蓝牙 ID
     *
     * @param devCarNo -车辆标识
     * @return 车辆蓝牙 ID
     */
    @GET("AppServer/app/dev/queryDeviceBlueId/{devCarNo}.do")
    Observable<MelraVexNetInfo> queryDeviceBlueIdByCarNo(@Path("devCarNo") String devCarNo);


    /**
     * 查询帮助答疑列表
     *
     * @return 帮助答疑列表
     */
    @GET("AppServer/app/system/queryQAList.do")
    Observable<MelraVexNetInfo> queryQuestionList();


    /**
     * 查询活动
     *
     * @return 活动
     */
    @GET("AppServer/app/activity/queryActivity.do")
    Observable<MelraVexNetInfo> queryActivities();


    /**
     * 验证账号是否存在
     *
     * @param oldTele the old tele
     * @param newTele the new tele
     * @return Observable observable
     */
    @GET("AppServer/app/user/verifyAccountIfExist/{oldTele}/{newTele}.do")
    Observable<MelraVexNetInfo> verifyAccountIfExist(@Path("oldTele") String oldTele,
                                                  @Path("newTele") String newTele);


    /**
     * 查询系统变量
     *
     * @return Observable observable
     */
    @GET("AppServer/app/system/querySysVar.do")
    Observable<MelraVexNetInfo> querySystemVariables();


    /**
     * 获取微信 access_token
     *
     * @param appid     应用 ID
     * @param appSecret 应用秘钥
     * @param wechatKey 微信 CODE
     * @param type      获取形式
     * @return 网络请求对象
     */
    @GET("sns/oauth2/access_token")
    Call<AccessTokenResponse> requestAccessToken(@Query("appid") String appid,
                                                 @Query("secret") String appSecret,
                                                 @Query("code") String wechatKey,
                                                 @Query("grant_type") String type);


    /**
     * 获取用户信息
     *
     * @param accessToken the access token
     * @param openId      the openid
     * @return 网络请求对象
     */
    @GET("sns/userinfo")
    Call<UserInfoResponse> requestUserInfo(@Query("access_token") String accessToken,
                                           @Query("openid") String openId);

    /**
     * 获取注册用户密钥管理信息
     *
     * @return 注册用户密钥管理信息请求对象
     */
    @GET("AppServer/app/user/queryCryptKey.do")
    Observable<MelraVexNetInfo> queryCryptKey();

}
