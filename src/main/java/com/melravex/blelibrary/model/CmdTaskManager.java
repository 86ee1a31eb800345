/*
 * Drives a BLE lock through one process-wide instance. Public methods build hex command frames and
 * write them through BleManager. Before each timed command, its id is marked OVERTIME_FAILED in
 * mNormalCmdResultMap and a delayed NORMAL_CMD message carrying that id in arg1 is armed. Replies
 * come back through readData, which routes on the first four hex characters to a decoder; the
 * decoder updates the map and posts a task onto mHandler to reach the ActionCallback. Lock and
 * unlock travel as three parts, and the next part is sent only when the device replies with result
 * 1 or 2. Transaction records are fetched one index at a time, each rebuilt from four reply parts
 * under a per-record timer and an overall timer, and two busy flags make every guarded command
 * refuse to send while either is set.
 */
package com.melravex.blelibrary.model;

import android.app.Application;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.melravex.blelibrary.BuildConfig;
import com.melravex.blelibrary.ble.BleManager;
import com.melravex.blelibrary.ble.ConnectionListener;
import com.melravex.blelibrary.entity.DeviceInfo;
import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.entity.TransactionRecord;
import com.melravex.blelibrary.enums.CmdStatusType;
import com.melravex.blelibrary.enums.CmdType;
import com.melravex.blelibrary.enums.LightStatusType;
import com.melravex.blelibrary.interfaces.ActionCallback;
import com.melravex.blelibrary.utils.ByteUtil;
import com.melravex.blelibrary.utils.DataDecodeUtil;
import com.melravex.blelibrary.utils.LOGUtil;
import com.melravex.blelibrary.utils.StringUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 管理蓝牙的总入口类
 */

public class CmdTaskManager implements ConnectionListener {

    /**
     * Uses BleManager's simple name, so log lines from this class carry the same tag as
     * BleManager's own lines.
     */
    public String Tag = BleManager.class.getSimpleName();
    /**
     * The single instance handed out by getInstance; clear() sets it back to null so the next
     * getInstance builds a fresh object with a new BleManager.
     */
    private static CmdTaskManager ourInstance;
    private Application context;
    /**
     * Set to null by clear(); every method here checks for null first, so after clear() all
     * commands on this instance silently do nothing.
     */
    private BleManager mBleManager;

    /**
     * 获取交易请求分包的最小等待时间
     */
    private static final long RECORD_SUBPACKAGE_MIN_WATTING_TIME = BuildConfig.WAITTING_TIME_GET_SINGLE_TRADE_RECORD;
    /**
     * 普通命令的执行结果
     */
    HashMap<Integer,CmdStatusType> mNormalCmdResultMap = new HashMap<>();

    /**
     * 读取交易记录队列目的的,最终结果
     */
    CmdStatusType mGetRecordsListFianlResult = CmdStatusType.OVERTIME_FAILED;

    /**
     * 读取交易记录队列目的的分结果
     */
    HashMap<Integer,CmdStatusType> mSubResultMap = new HashMap<>();

    /**
     * Number of records the current getTransactionList call asked for; the fetch counts as
     * complete when mList reaches this size.
     */
    private int mSize;
    /**
     * Busy flag for lock/unlock, set by lock_unlock after its first part is written and read back
     * through isUnlocking().
     */
    boolean mSettingLockStatus;
    /**
     * The null checks inside posted runnables read this field when they run, not when they were
     * posted, so a callback swapped in later also governs replies already queued.
     */
    ActionCallback mActionCallback;
    /**
     * Counts the extra set-time writes made in debug builds; setTime resets it to 0 so each
     * request gets at most two repeats.
     */
    private int mSetTimeCount;

    //记录第三个解锁包的发送时间
    long mThirdPackageSendTime;

    //记录删除记录命令size是多少
    int mDeleteSize;

    //当前查询的交易记录索引
    private int currentIndex;

    //用户获取交易记录是否正在进行
    boolean mIsGettingTransactionList;

    /**
     * 获取交易记录时先做缓冲时间，再做单条记录的等待时间
     */
    private static final long BUFFER_TIME = 3000;

    //获取到的交易记录
    ArrayList<TransactionRecord> mList = new ArrayList<>();
    /**
     * Error 202, handed to the failure callback of every command that times out.
     */
    ErrorInfo mOverTimeError = new ErrorInfo(202,"读取超时");

    /**
     * 蓝牙交易记录子单条的等待时间，小于最小等待时间时按最小等待时间算
     */
    private long mWaittingTimeSub;

    /**
     * First 28 hex characters (14 bytes) of the last lock/unlock frame, sent at once by
     * lock_unlock.
     */
    private String sub1;

    /**
     * Next 28 hex characters of that frame, sent when a lock or unlock reply carries result 1, so
     * it must still hold the current command when that reply arrives.
     */
    private String sub2;

    /**
     * Rest of the frame, including the checksum and the eleven zero bytes of padding, sent when a
     * reply carries result 2.
     */
    private String sub3;

    //用于写日志的Handler
    private Handler mCustomHandler;

    /**
     * 锁AES密钥第一包
     */
    private String mKeySub1;
    /**
     * 锁AES密钥第二包
     */
    private String mKeySub2;
    /**
     * 锁AES密钥第三包
     */
    private String mKeySub3;

    /**
     * Parts 4 to 7 of the lock key are filled by onGetKeyArray exactly like parts 1 to 3 and
     * cleared together by getKeyArray.
     */
    private String mKeySub4;

    private String mKeySub5;

    private String mKeySub6;

    /**
     * Part 7 is the last; onGetKeyArray checks nothing until all seven parts are non-empty.
     */
    private String mKeySub7;


    /**
     * Returns the handler that receives log lines as what=110 messages with a String obj.
     */
    public Handler getmCustomHandler() {
        return mCustomHandler;
    }

    /**
     * Log messages go out only while this handler is non-null and the BLUETOOTH_SD_CARD_LOG_FILE
     * build flag is on; leaving it null turns that file logging off.
     */
    public void setmCustomHandler(Handler mCustomHandler) {
        this.mCustomHandler = mCustomHandler;
    }

    //---------------------------交易记录查询过程---------------------
    /**
     *读到的第一包
     */
    private String mSubPackageA;
    /**
     *读到的第二包
     */
    private String mSubPackageB;
    /**
     *读到的第三包
     */
    private String mSubPackageC;

    /**
     *读到的第四包
     */
    private String mSubPackageD;

    /**
     * what value of the per-record timer armed by getSubPackage; its arg1 carries the record index
     * it guards.
     */
    public static final int CHECK_SUB_RESULT = 0;
    /**
     * what value of the single overall timer armed by getTransactionList.
     */
    public static final int CHECK_FINAL_RESULT = 1;
    /**
     * what value of the per-command timer armed by postNormalCmdResultCheckTimer; its arg1 carries
     * the CmdType id.
     */
    public static final int NORMAL_CMD = 3;

    /**
     * The arguments count only on the first call, while no instance exists; later calls return the
     * existing object unchanged, so a new callback must go through setmActionCallback.
     */
    public static CmdTaskManager getInstance(Application context, ActionCallback actionCallback) {
        if (ourInstance == null) {
            ourInstance = new CmdTaskManager(context,actionCallback);
        }
        return ourInstance;
    }

    /**
     * The mHandler field initializer has already run when this body starts, so the handler exists
     * before BleManager can deliver any event.
     */
    private CmdTaskManager(Application context,ActionCallback actionCallback) {
        this.context = context;
        mActionCallback = actionCallback;
        mBleManager = new BleManager(context);
        // Registering as listener routes BleManager's connected, disconnected and readData events
        // into this class; the scan callback goes straight to BleManager instead.
        mBleManager.setListener(this);
        mBleManager.setScanCallback(actionCallback);
    }

    /**
     * 清理缓存
     */
    public void clear() {
        // Drops every pending timer and queued callback task before the manager is torn down, so
        // none of them fires afterwards against this instance.
        mHandler.removeCallbacksAndMessages(null);
        try {
            if (null != mBleManager) {
                mBleManager.disconnect();
                mBleManager.stopPolling();
                mBleManager = null;
            }
            // Once the reference is cleared, getInstance builds a new object; anyone still holding
            // this one keeps an object without a manager.
            ourInstance = null;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * 开启广播扫描
     */
    public synchronized void startScan() {
        // Like every BleManager call in this class, skipped once clear() has dropped the manager.
        if(null != mBleManager) {
            mBleManager.startPolling();
        }
    }

    /**
     * 停止广播
     */
    public synchronized void stopScan() {
        if(null != mBleManager) {
            mBleManager.stopPolling();
        }
    }

    /**
     * 断开链接,但不会停止搜索
     */
    public synchronized void cutOffDevice() {
        if(null != mBleManager) {
            mBleManager.disconnect();
        }
    }

    /**
     * 对锁进行操作，比如抬锁开锁等,完成后记得要release
     * @param address 对应需要操作锁的mac地址，要保证地址有效
     */
    public synchronized void startOperation(String address) {
        // An empty or null address returns without connecting and without any callback.
        if(StringUtil.isEmpty(address)) {
            return;
        }
        if(null != mBleManager) {
            mBleManager.connect(address);
        }
    }

    /**
     * 停止对锁的操作
     */
    public synchronized void stopOperation() {
        // Counterpart of startOperation, matching its doc's request to release when the lock work
        // is done.
        if(null != mBleManager) {
            mBleManager.release();
        }
    }

    /**
     * 退出整个功能APP
     */
    public synchronized void exit() {
        // destroy() on the manager; unlike clear(), this keeps both the manager reference and the
        // singleton.
        if(null != mBleManager) {
            mBleManager.destroy();
        }
    }

    /**
     * 命令查询设备信息
     */
    public void getDeviceInfo(){
        // Refused while a lock/unlock or a record fetch is running; the busy check itself posts
        // the notice.
        if(isUnLockingOrIsGettingRecordsList()) {
           return;
        }
        if (null != mBleManager) {
            // A fixed four-byte frame written straight to the manager, the only command here that
            // skips both write() and the checksum builder.
            mBleManager.writeHex("AA0104AF");
            // Arms the GET_DEVICE_INFO timer; decodeDevicesInfoRespnse changes the status only
            // when the reply decodes.
            postNormalCmdResultCheckTimer(CmdType.GET_DEVICE_INFO);
        }
    }

    /**
     * 命令锁设置时间
     * @param timeStamp 将要设置的时间戳
     */
    public void setTime(long timeStamp){
         if(isUnLockingOrIsGettingRecordsList()) {
           return;
        }
        if (null != mBleManager) {
            // Resetting the repeat counter here limits the debug-build repeats in
            // decodeSetTimeRespnse to two per call.
            mSetTimeCount = 0;
            try {
                // Any exception while logging is printed and swallowed, so the write below still
                // happens.
                if(null != mCustomHandler && BuildConfig.BLUETOOTH_SD_CARD_LOG_FILE) {
                    Message message = mCustomHandler.obtainMessage();
                    message.what = 110;
                    message.obj = "设置时间";
                    mCustomHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The debug repeats in decodeSetTimeRespnse pass System.currentTimeMillis(), a
            // millisecond value, to this same encoder.
            mBleManager.writeHex(DataDecodeUtil.setTime(timeStamp));
            postNormalCmdResultCheckTimer(CmdType.SET_TIME);
        }
    }

    /**
     * 创建锁命令
     * @param isUnlock 是否是开锁
     * @param userId 用户ID
     * @param trailerId    拖车ID
     * @param timeLimit 有效期,单位秒
     * @param applyTime  申请时间,单位秒
     * @param key       密钥
     */
    public synchronized void lock_unlock(boolean isUnlock,int userId,int trailerId,int timeLimit,
                            int applyTime,String key) {
        if(isUnLockingOrIsGettingRecordsList()) {
            return;
        }
        // The key must be exactly 32 hex characters (16 bytes). A negative id or a bad key is
        // reported through unlockOnFailed with type 9, and nothing is sent.
        if(userId < 0 || trailerId < 0 || TextUtils.isEmpty(key) || key.length()!=32) {
            if(null != mActionCallback) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        new UnlockParamErrorTask(CmdTaskManager.this).run();
                    }
                });
            }
            return;
        }

        // Zero marks that part 3 of this attempt has not gone out yet; logCostTime prints its
        // no-reply message instead of an elapsed time while it stays zero.
        mThirdPackageSendTime=0;

        // An applyTime of zero or less is replaced by the current time in whole seconds.
        if(applyTime <= 0) {
            applyTime = (int) (System.currentTimeMillis()/1000);
        }

        // Frame order: AA, 02, length byte, user id, trailer id, the lock flag (0 for unlock, 1
        // for lock), time limit, apply time, the 32-character key, then the checksum.
        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA02");//命令名
        countCmd.append("1F");//命令长度

        countCmd.append(DataDecodeUtil.integerToHexString(userId));
        // The trailer id always takes eight zero-padded hex digits; the lowercase letters from %x
        // are uppercased with the whole frame below.
        countCmd.append(String.format("%08x", trailerId)); //拖车id
        countCmd.append(DataDecodeUtil.integerToHexString(isUnlock?0:1));
        countCmd.append(DataDecodeUtil.integerToHexString(timeLimit));
        // Integer.toHexString adds no padding, so this field's width follows the value; any value
        // from 0x10000000 up, which includes current epoch seconds, gives eight digits.
        countCmd.append(Integer.toHexString(applyTime));

        //密钥
        countCmd.append(key);
        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));

        //补齐22位
        for(int i = 0; i < 11; i++) {
            // The eleven zero bytes (22 hex characters) come after the checksum, so the checksum
            // does not cover them.
            countCmd.append("00");
        }

        // Uppercasing the whole frame puts the %x digits and the checksum in one case before the
        // frame is split.
        String unlockCmd=countCmd.toString().toUpperCase();

        //在获取到固件支持解锁密钥为Aes密钥时,我们首先要对这个指令就行拆包
        sub1 = unlockCmd.substring(0,28);
        // The fixed-width fields alone (6 header, 8 trailer id, 32 key and 22 padding characters,
        // 68 in all) keep the frame longer than 56 characters, so these cuts stay in range and
        // sub3 is never empty.
        sub2 = unlockCmd.substring(28,56);
        sub3 = unlockCmd.substring(56,unlockCmd.length());

        LOGUtil.e(Tag, "==========sub1:" + sub1 + ",sub2:" + sub2 + ",sub3:" + sub3);


        LOGUtil.e(Tag, "===========最新协议解锁总包:"+sub1+sub2+sub3);

        //发送第一个解锁/上锁分包
        unlockWithSubpackage(1,3,sub1);

        // Set only after part 1 is written. Until the result or the timeout clears it, every
        // command guarded by isUnLockingOrIsGettingRecordsList is rejected, including a new
        // lock_unlock.
        mSettingLockStatus = true;

        CmdType cmdtype  = isUnlock ? CmdType.UNLOCK : CmdType.LOCK;

        // One timer covers the whole three-part exchange, because replies asking for part 2 or 3
        // leave the map entry untouched.
        postNormalCmdResultCheckTimer(cmdtype);

    }

    /**
     * Marks the command as failed by timeout in advance, so only a decoder overwriting this entry
     * counts as an answer. Sending the same command again before its timer fires overwrites the
     * entry and leaves two messages with the same id in the queue.
     */
    private void postNormalCmdResultCheckTimer(CmdType cmdtype) {

        /**
         * 发送指令后先假定超时，收到响应时改变这个值
         */
        mNormalCmdResultMap.put(cmdtype.getCmdId(),CmdStatusType.OVERTIME_FAILED);

        /**延时去检验结果**/
        Message message = mHandler.obtainMessage();
        message.what = CmdTaskManager.NORMAL_CMD;
        // Decoders store results under literal ids (0 device info, 1 unlock, 2 set time, 3 list
        // size, 5 delete, 9 sleep, 10 version, 11 key array, 12 close key command, 13 lock). These
        // must equal CmdType.getCmdId() for a reply to change the entry armed here.
        message.arg1 = cmdtype.getCmdId();
        // The delay is per command, taken from CmdType.getLimitMaxWattingTime().
        mHandler.sendMessageDelayed(message,cmdtype.getLimitMaxWattingTime());
    }

    /**
     * 对锁操作进行分包
     * @param index 分包索引位置
     * @param totalSize 总共包数
     * @param content 内容，包内容
     */
    private synchronized void unlockWithSubpackage(int index,int totalSize,String content) {
        // Part frame: AA9614, part index, part count, content, then a checksum over everything
        // before it.
        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA9614");//命令名
        countCmd.append(DataDecodeUtil.integerToHexString(index));
        countCmd.append(DataDecodeUtil.integerToHexString(totalSize));
        countCmd.append(content);

        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));

        LOGUtil.e(Tag,"解锁分包,index:"+index+",size:"+totalSize+",小包:"+countCmd.toString().toUpperCase());

        // Only part 3 is timed; its send time is the start point that logCostTime measures from.
        if(index == 3) {
            mThirdPackageSendTime = System.currentTimeMillis();
            LOGUtil.e(Tag,"小包2成功,准备发第三个包,time:"+mThirdPackageSendTime);

            if(null != mActionCallback) {
                mActionCallback.onLog("发出第三个解锁包");
            }
        }


        try {
            if(null != mCustomHandler && BuildConfig.BLUETOOTH_SD_CARD_LOG_FILE) {
                Message message = mCustomHandler.obtainMessage();
                message.what = 110;
                message.obj = "解锁分包,index:"+index+",size:"+totalSize+",小包全文:"+countCmd.toString().toUpperCase();
                mCustomHandler.sendMessage(message);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        // Goes through write(), so nothing is sent once clear() has dropped the manager.
        write(countCmd.toString().toUpperCase());
    }


    /**
     * Sends the AA05 request for one record index, whose reply arrives as four AA96 parts handled
     * by onSubPackageResponseAES. It arms no timer itself; getSubPackage does that before calling
     * it.
     */
    private synchronized void getTransactionRecordByIndex(int index) {
        try {
            if(null != mCustomHandler && BuildConfig.BLUETOOTH_SD_CARD_LOG_FILE) {
                Message message = mCustomHandler.obtainMessage();
                message.what = 110;
                message.obj = "获取交易记录,索引:"+index;
                mCustomHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA05");
        countCmd.append("05");
        countCmd.append(DataDecodeUtil.integerToHexString(index));
        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));
        write(countCmd.toString().toUpperCase());
    }

    /**
     * 删除交易记录或查询交易记录总共存了多少条
     * @param totalRecordSize 删除交易记录的条数 (　totalRecordSize=0为查询交易记录条数)
     */
    public synchronized void deleteTransactionRecord(int totalRecordSize) {
        if(isUnLockingOrIsGettingRecordsList()) {
            return;
        }
        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA06");
        countCmd.append("05");

        // A value of 0 asks for the stored record count instead of deleting; the same AA06 frame
        // carries both requests.
        countCmd.append(DataDecodeUtil.integerToHexString(totalRecordSize));
        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));
        write(countCmd.toString().toUpperCase());

        CmdType cmdType;

        // Picks which timer id to arm; onDeleteRecordResponse later picks its map key from
        // mDeleteSize by the same test (0 gives 3, anything else 5).
        if(totalRecordSize == 0) {
            cmdType = CmdType.GET_TRANSACTION_LIST_SIZE;
        } else {
            cmdType = CmdType.DELETE_TRANSACTION_RECORD;
        }
        postNormalCmdResultCheckTimer(cmdType);
        // Lets onDeleteRecordResponse tell a count reply from a delete reply; only the latest
        // request is remembered.
        mDeleteSize = totalRecordSize;
    }

    /**
     * 开关锁，获取交易总结果中都要用到，提供一个抽象，有统一机制和接口
     */
    private boolean isUnLockingOrIsGettingRecordsList() {

        // When busy, the app is told through onErrorOperation (type 7 or 8), posted to the
        // handler, and the caller sends nothing.
        boolean result = false;

        // Guarded commands call this first; write(), scanning and connecting do not, so a frame
        // passed to write() directly is sent even while busy.
        if(isUnlocking() || isGettingRecordMessage()) {
            result = true;

            if(null != mActionCallback) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        new OperationBusyTask(CmdTaskManager.this).run();
                    }
                });
            }

        }
        return result;
    }


    /**
     * Frame AA07 with length 07, the on/off value, the level, a fixed 01 and the checksum; the
     * reply goes to onSetGSensorResponse.
     */
    public synchronized void setGSensor(int onOff, int level) {
        if(isUnLockingOrIsGettingRecordsList()) {
            return;
        }
        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA07");
        countCmd.append("07");

        countCmd.append(DataDecodeUtil.integerToHexString(onOff));
        countCmd.append(DataDecodeUtil.integerToHexString(level));
        countCmd.append("01");

        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));
        write(countCmd.toString().toUpperCase());

        postNormalCmdResultCheckTimer(CmdType.SET_G_SENSOR);
    }

    /**
     * 设置锁端光檠，蜂鸣器
     */
    public synchronized void setLightBuzzer(boolean isLock, LightStatusType type1, int value1,
                                      LightStatusType type2, int value2, LightStatusType type3, int value3) {
        if(isUnLockingOrIsGettingRecordsList()) {
            return;
        }
        // Three indicator/value pairs follow the header; each indicator byte comes from its
        // LightStatusType, using the in-lock variant when isLock is true.
        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA08");
        countCmd.append("0A");
        //第一个指示灯
        countCmd.append(isLock?type1.getValueInLock():type1.getValueNormal());
        countCmd.append(DataDecodeUtil.integerToHexString(value1));

        //第二个指示灯
        countCmd.append(isLock?type2.getValueInLock():type2.getValueNormal());
        countCmd.append(DataDecodeUtil.integerToHexString(value2));

        //第三个指示灯
        countCmd.append(isLock?type3.getValueInLock():type3.getValueNormal());
        countCmd.append(DataDecodeUtil.integerToHexString(value3));

        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));
        write(countCmd.toString().toUpperCase());

        postNormalCmdResultCheckTimer(CmdType.SET_LIGHT_BUZZER);
    }

    /**
     * 工厂测试
     */
    public synchronized void factoryTest() {
        if(isUnLockingOrIsGettingRecordsList()) {
            return;
        }
        // The payload is a single zero byte; the reply goes to onSetFactoryResponse, whose task
        // stores the status.
        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA09");
        countCmd.append("05");

        countCmd.append("00");

        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));
        write(countCmd.toString().toUpperCase());
        postNormalCmdResultCheckTimer(CmdType.FACTORY_TEST);
    }

    /**
     * 设置休眠模式
     */
    public synchronized void setSleepMode() {
        if(isUnLockingOrIsGettingRecordsList()) {
            return;
        }
        StringBuffer countCmd = new StringBuffer();
        // AA0A with a single zero byte; any AA0A reply marks id 9 SUCCESS whatever its content.
        countCmd.append("AA0A");
        countCmd.append("05");

        countCmd.append("00");

        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));
        write(countCmd.toString().toUpperCase());
        postNormalCmdResultCheckTimer(CmdType.SET_SLEEP_MODE);
    }

    public void checkVersion(int type) {
        if(isUnLockingOrIsGettingRecordsList()) {
            return;
        }
        // The payload is a zero byte followed by the requested type; the reply's second and third
        // bytes are read back as the version.
        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA0B");
        countCmd.append("06");

        countCmd.append("00");

        countCmd.append(DataDecodeUtil.integerToHexString(type));

        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));
        write(countCmd.toString().toUpperCase());
        postNormalCmdResultCheckTimer(CmdType.CHECK_VERSION);
    }

    /**
     * 获取锁端密钥
     */
    public void getKeyArray() {
        if(isUnLockingOrIsGettingRecordsList()) {
            return;
        }
        //重置密钥分包
        mKeySub1 = null;
        mKeySub2 = null;
        mKeySub3 = null;
        mKeySub4 = null;
        mKeySub5 = null;
        mKeySub6 = null;
        mKeySub7 = null;

        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA0C");
        countCmd.append("04");

        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));
        write(countCmd.toString().toUpperCase());
        // Arms the GET_KEY_ARRAY timer; key parts then arrive as AA97 frames, and an AA0C frame is
        // treated as a refusal.
        postNormalCmdResultCheckTimer(CmdType.GET_KEY_ARRAY);
    }

    /**
     * 关闭获取密钥命令
     */
    public void closeTheCmdOfGetKeyArray() {
        if(isUnLockingOrIsGettingRecordsList()) {
            return;
        }
        // AA0D frame with no payload; any AA0D reply marks id 12 SUCCESS.
        StringBuffer countCmd = new StringBuffer();
        countCmd.append("AA0D");
        countCmd.append("04");

        //数据校验
        countCmd.append(DataDecodeUtil.makeChecksum(countCmd.toString().toUpperCase()));
        write(countCmd.toString().toUpperCase());
        postNormalCmdResultCheckTimer(CmdType.CLOSE_CMD_OF_GET_KEYS);
    }

    /**
     * 写数据到发起方式和写入端口
     * @param data BLE所要写入的数据，需要确保数据不是非法数据，比如过长，切割等
     */
    public synchronized void write(String data) {
        // Arms no timer and passes no busy check; callers that want a result check have to arm it
        // themselves.
        if(null != mBleManager) {
            mBleManager.writeHex(data);
        }
    }

    @Override
    public void readData(String address, String data) {
        // A null frame or one shorter than four characters is dropped before routing; the address
        // is not used.
        if(data == null || data.length() < 4) {
            return;
        }
        String cmdCode = data.substring(0,4);
        // Only exceptions thrown during the synchronous decode are caught: a short or non-hex body
        // is logged and ignored. Exceptions inside tasks posted to mHandler are not covered here.
        try {
            decode(cmdCode,data);
        } catch (IndexOutOfBoundsException | NumberFormatException e) {
            LOGUtil.e(Tag, "数据格式不正确,忽略:" + data);
        }
    }

    /**
     * 解码读到的数据,并通过回调进行异步分发
     * @param cmdCode 命令码
     * @param data 完整数据
     */
    private void decode(String cmdCode,String data) {

        // Routes on AA plus the command byte; any code not listed matches no case, so the frame is
        // ignored and its map entry stays as it was.
        switch (cmdCode) {
            case "AA01":
                decodeDevicesInfoRespnse(DataDecodeUtil.getBody(data));
                break;

            case "AA02":
                // The first body byte selects the decoder: 0 goes to the unlock decoder and any
                // other value to the lock decoder.
                String error=DataDecodeUtil.getBody(data).substring(0, 2);//0为解锁，其它为上锁
                if(Integer.valueOf(error,16)==0) {
                    decodeUnlockRespnse(DataDecodeUtil.getBody(data));
                }
                else {
                    decodeLockRespnse(DataDecodeUtil.getBody(data));
                }
                break;

            case "AA04":
                decodeSetTimeRespnse(DataDecodeUtil.getBody(data));
                break;

            case "AA96":
                // AA96 frames carry one of the four parts of a transaction record.
                onSubPackageResponseAES(DataDecodeUtil.getBody(data));
                break;


            case "AA06":
                onDeleteRecordResponse(DataDecodeUtil.getBody(data));
                break;

            case "AA07":
                onSetGSensorResponse(DataDecodeUtil.getBody(data));
                break;

            case "AA08":
                onSetLightBuzzerResponse(DataDecodeUtil.getBody(data));
                break;

            case "AA09":
                onSetFactoryResponse(DataDecodeUtil.getBody(data));
                break;

            case "AA0A":
                onSetSleepModeResponse(DataDecodeUtil.getBody(data));
                break;

            case "AA0B":
                onCheckVersionResponse(DataDecodeUtil.getBody(data));
                break;

            case "AA97":
                // AA97 frames carry one of the seven key parts, while an AA0C frame is handled as
                // the refusal of getKeyArray.
                onGetKeyArray(DataDecodeUtil.getBody(data));
                break;

            case "AA0C":
                onGetKeyArrayOnFailed(DataDecodeUtil.getBody(data));
                break;

            case "AA0D":
                onCloseCmdOfGetKeyArray(DataDecodeUtil.getBody(data));
                break;
        }
    }

    /**
     * 获取密钥失败响应
     * @param body body部分
     */
    private void onGetKeyArrayOnFailed(String body) {
        //成功失败都返回index，
        int index = Integer.valueOf(body.substring(0,2),16);
        // Any AA0C reply marks id 11 failed; its first byte is passed on unchanged to
        // KeyArrayFailTask.
        mNormalCmdResultMap.put(11,CmdStatusType.RESPONSED_FAILED);
        final int finalIndex = index;

        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mActionCallback !=null){
                    new KeyArrayFailTask(CmdTaskManager.this, finalIndex).run();
                }
            }
        });
    }

    /**
     * 获取密钥响应
     * @param body body部分
     */
    private void onGetKeyArray(String body) {

        //成功失败都返回index，
        int index = Integer.valueOf(body.substring(0,2),16);
        // Body byte 0 names the part (1 to 7), byte 1 is skipped and the rest is the payload. An
        // index outside 1 to 7 stores nothing but still reaches the completeness check below.
        switch (index) {
            case 1:
                mKeySub1 = body.substring(4,body.length());

                LOGUtil.e("AES", "mKeySub1,字节数:"
                        + ByteUtil.hexStr2Bytes(mKeySub1).length);
                break;
            case 2:
                mKeySub2 = body.substring(4,body.length());

                LOGUtil.e("AES", "mKeySub2,字节数:"
                        + ByteUtil.hexStr2Bytes(mKeySub2).length);
                break;
            case 3:
                mKeySub3 = body.substring(4,body.length());

                LOGUtil.e("AES", "mKeySub3,字节数:"
                        + ByteUtil.hexStr2Bytes(mKeySub3).length);
                break;

            case 4:
                mKeySub4 = body.substring(4,body.length());

                LOGUtil.e("AES", "mKeySub4,字节数:"
                        + ByteUtil.hexStr2Bytes(mKeySub4).length);
                break;

            case 5:
                mKeySub5 = body.substring(4,body.length());

                LOGUtil.e("AES", "mKeySub5,字节数:"
                        + ByteUtil.hexStr2Bytes(mKeySub5).length);
                break;

            case 6:
                mKeySub6 = body.substring(4,body.length());

                LOGUtil.e("AES", "mKeySub6,字节数:"
                        + ByteUtil.hexStr2Bytes(mKeySub6).length);
                break;

            case 7:
                mKeySub7 = body.substring(4,body.length());

                LOGUtil.e("AES", "mKeySub7,字节数:"
                        + ByteUtil.hexStr2Bytes(mKeySub7).length);
                break;
            default:
                break;
        }
        // Runs only once all seven parts are non-empty. Because the parts stay set until the next
        // getKeyArray, any later AA97 frame runs this check again and posts another result.
        if (!TextUtils.isEmpty(mKeySub1) && !TextUtils.isEmpty(mKeySub2) && !TextUtils.isEmpty(mKeySub3)
                && !TextUtils.isEmpty(mKeySub4)&& !TextUtils.isEmpty(mKeySub5)&& !TextUtils.isEmpty(mKeySub6)
                && !TextUtils.isEmpty(mKeySub7)) {
            // Checked over the payloads joined in part order 1 to 7, whatever order they arrived
            // in.
            if (!DataDecodeUtil.checkSubpackageKeyArray(mKeySub1 + mKeySub2+mKeySub3+mKeySub4
                    +mKeySub5+mKeySub6+mKeySub7)) {
                LOGUtil.e(Tag, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!拼接后,发现包不正确");

                mNormalCmdResultMap.put(11,CmdStatusType.RESPONSED_FAILED);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (mActionCallback != null) {
                            new KeyArrayFormatErrorRunnable(CmdTaskManager.this).run();
                        }
                    }
                });
            } else {
                //拼接所有分包后取出密钥部分
                String temp = DataDecodeUtil.getBody(mKeySub1 + mKeySub2+mKeySub3+mKeySub4
                        +mKeySub5+mKeySub6+mKeySub7, 8);

                // getBody with 8 cuts the key out of the joined parts; an empty cut counts as a
                // failure even though the parts passed the format check.
                if(TextUtils.isEmpty(temp)) {
                    mNormalCmdResultMap.put(11,CmdStatusType.RESPONSED_FAILED);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mActionCallback != null) {
                                new KeyEmptyErrorRunnable(CmdTaskManager.this).run();
                            }
                        }
                    });
                } else {
                    LOGUtil.e(Tag, "获取80字节秘钥成功,字节数:"+ByteUtil.hexStr2Bytes(temp).length);
                    // Only this branch marks id 11 SUCCESS; temp is handed to
                    // KeyArraySuccessRunnable as the key.
                    mNormalCmdResultMap.put(11,CmdStatusType.SUCCESS);
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            if(mActionCallback != null) {
                                new KeyArraySuccessRunnable(CmdTaskManager.this, temp).run();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * 关闭获取密钥命令响应
     * @param body body部分
     */
    private void onCloseCmdOfGetKeyArray(String body) {
        // The first body byte is passed on unchanged to the task; the SUCCESS status does not
        // depend on it.
        int index = Integer.valueOf(body.substring(0,2),16);
        mNormalCmdResultMap.put(12,CmdStatusType.SUCCESS);
        final int finalIndex = index;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mActionCallback !=null){
                    new CloseKeyArrayRunnable(CmdTaskManager.this, finalIndex).run();
                }
            }
        });
    }

    /**
     * 检查版本响应
     */
    private void onCheckVersionResponse(String response) {
        // Byte 0 is the index and bytes 1 and 2 a 16-bit version: a body starting 010102 gives
        // index 1 and version 0x0102, which is 258.
        int index = Integer.valueOf(response.substring(0,2),16);
        int version = Integer.valueOf(response.substring(2,6),16); //版本;

        mNormalCmdResultMap.put(10,CmdStatusType.SUCCESS);
        final int tempVersion = version;
        final int finalIndex = index;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != mActionCallback) {
                    new CheckVersionRunnable(CmdTaskManager.this, finalIndex, tempVersion).run();
                }
            }
        });
    }

    /**
     * 设置休眠模式请求响应
     */
    private void onSetSleepModeResponse(String response) {
        // The index byte is passed on unchanged; the status does not depend on it.
        int index = Integer.valueOf(response.substring(0,2),16);
        mNormalCmdResultMap.put(9,CmdStatusType.SUCCESS);
        final int finalIndex = index;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mActionCallback !=null){
                    new SleepModeRunnable(CmdTaskManager.this, finalIndex).run();
                }
            }
        });
    }


    /**
     * FactoryTestResultTask stores the status (success only for result 1), so the timer reports
     * only a missing reply.
     */
    private void onSetFactoryResponse(String response) {
        int index = Integer.valueOf(response.substring(0,2),16);
        final int finalIndex = index;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mActionCallback !=null){
                    new FactoryTestResultTask(CmdTaskManager.this, finalIndex).run();
                }
            }
        });
    }

    /**
     * 设置指示灯,蜂鸣器响应
     */
    private void onSetLightBuzzerResponse(String response) {
        // As with the factory test reply, the task stores the status.
        int index = Integer.valueOf(response.substring(0,2),16);
        final int finalIndex = index;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(mActionCallback !=null){
                    new SetLightBuzzerResultTask(CmdTaskManager.this, finalIndex).run();
                }
            }
        });
    }

    /**
     * 设置GSensor响应
     */
    private void onSetGSensorResponse(String response) {
        // As with the factory test reply, the task stores the status.
        int index = Integer.valueOf(response.substring(0,2),16);
        final int finalIndex = index;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != mActionCallback) {
                    new SetGSensorResultTask(CmdTaskManager.this, finalIndex).run();
                }

            }
        });
    }

    /**
     * 删除交易记录或查询交易记录条数的响应
     */
    private void onDeleteRecordResponse(String datas) {
        int index = Integer.valueOf(datas.substring(0,2),16);

        // The key comes from the last request: after deleteTransactionRecord(0) a reply marks id
        // 3, and after deleteTransactionRecord(4) it marks id 5.
        mNormalCmdResultMap.put(mDeleteSize == 0 ? 3 : 5,CmdStatusType.SUCCESS);

        final int finalIndex = index;
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != mActionCallback) {
                    new TransactionRecordResultTask(CmdTaskManager.this, finalIndex).run();
                }

            }
        });
    }

    /**
     * 设置时间响应
     */
    private void decodeSetTimeRespnse(String body) {

        try {
            if(null != mCustomHandler && BuildConfig.BLUETOOTH_SD_CARD_LOG_FILE) {
                Message message = mCustomHandler.obtainMessage();
                message.what = 110;
                message.obj = "=============================设置时间,收到响应:"+body;
                mCustomHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // The body is only logged; any AA04 reply counts as success for id 2.
        mNormalCmdResultMap.put(2,CmdStatusType.SUCCESS);
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                new SetTimeSuccessTask(CmdTaskManager.this).run();
            }
        });


        //为了兼容测试,设置两次时间
        if(BuildConfig.BLUETOOTH_CUSTOM_DEBUG && mSetTimeCount < 2
                && null != mBleManager) {

            // In builds with BLUETOOTH_CUSTOM_DEBUG on, each reply triggers another write with the
            // phone's current time, up to two extra. One request can therefore produce three
            // replies and three setTimeOnSuccess calls.
            try {
                if(null != mCustomHandler && BuildConfig.BLUETOOTH_SD_CARD_LOG_FILE) {
                    Message message = mCustomHandler.obtainMessage();
                    message.what = 110;
                    message.obj = "设置时间";
                    mCustomHandler.sendMessage(message);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            mBleManager.writeHex(DataDecodeUtil.setTime(System.currentTimeMillis()));
            // Each repeat arms the SET_TIME timer again, putting OVERTIME_FAILED back until the
            // repeat's own reply arrives.
            postNormalCmdResultCheckTimer(CmdType.SET_TIME);

            mSetTimeCount++;
        }

    }

    /**
     * 设备信息响应
     */
    private void decodeDevicesInfoRespnse(String datas) {
      DeviceInfo deviceInfo = DataDecodeUtil.decodeAiWeiDeviceInfo(datas);
      // A body that does not decode leaves the status at OVERTIME_FAILED, so the timeout later
      // reports getDeviceInfoOnFailed.
      if(null != deviceInfo) {

            mNormalCmdResultMap.put(0,CmdStatusType.SUCCESS);
            mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != mActionCallback) {
                    new DeviceInfoSuccessTask(CmdTaskManager.this, deviceInfo).run();
                    }
                }
            });
        }
    }

    /**
     * 解锁响应
     */
    private void decodeUnlockRespnse(String datas) {
        // Byte 0 of the body is the mode byte that routed the reply here. Byte 1 is the result
        // code and byte 2 a parameter passed on as an Integer on success. For example, body
        // "000107" gives result 1 and parameter 7.
        final int lockResult = Integer.valueOf(datas.substring(2,4),16);
        // The parameter is only forwarded on success, to UnlockSuccessTask.
        final int param = Integer.valueOf(datas.substring(4,6),16);

        // Results 1 and 2 are not final: they send part 2 or part 3 and leave the map and the
        // callbacks alone. Result 0 is success, each listed failure code gets its own task, and
        // any other value reaches UnlockUnknownErrorTask with the raw code.
        switch (lockResult) {

            case 3:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockCheckFailTask(CmdTaskManager.this).run();
                        }
                    });
                }
                // logCostTime runs on every final outcome, never on the intermediate results 1 and
                // 2.
                logCostTime();
                break;

            case 4:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                        mHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                new UnlockSubPacketLossTask(CmdTaskManager.this).run();
                            }
                        });
                 }
                logCostTime();
                 break;


            case 5:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockCheckFailCopyTask(CmdTaskManager.this).run();
                        }
                    });
                }
                logCostTime();
                break;

            case 254:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockLockStateErrorTask(CmdTaskManager.this).run();
                        }
                    });
                }
                logCostTime();
                break;

            case 255:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockAlreadyUnlockedTask(CmdTaskManager.this).run();
                        }
                    });
                }
                logCostTime();
                break;

            case 240:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockAlreadyStateTask(CmdTaskManager.this).run();
                        }
                    });
                }
                logCostTime();
                break;

            case 241:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockInProgressTask(CmdTaskManager.this).run();
                        }
                    });
                }
                logCostTime();
                break;

            case 242:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockMiddleStateTask(CmdTaskManager.this).run();
                        }
                    });
                }
                logCostTime();
                break;

            case 243:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockFinalStateTask(CmdTaskManager.this).run();
                        }
                    });
                }
                logCostTime();
                break;

            case 0:
                mNormalCmdResultMap.put(1,CmdStatusType.SUCCESS);

                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockSuccessTask(CmdTaskManager.this, param).run();
                        }
                    });
                }

                logCostTime();
                break;
            case 1:
                // Sends sub2 as left by the last lock_unlock call; the device's reply then asks
                // for part 3.
                unlockWithSubpackage(2,3,sub2);
                break;

            case 2:
                unlockWithSubpackage(3,3,sub3);
                break;

            default:
                mNormalCmdResultMap.put(1,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new UnlockUnknownErrorTask(CmdTaskManager.this, lockResult).run();
                        }
                    });
                }

                logCostTime();
                break;

        }
    }

    /**
     * Only while the BLE_TOAST_SWITCH build flag is on, reports the whole seconds from sending
     * part 3 to the final reply: sent at 10000 ms and answered at 12700 ms gives 2700/1000 = 2
     * seconds. A send time of zero means part 3 never went out in this attempt.
     */
    final void logCostTime() {
        LOGUtil.e(Tag,"logCostTime()");
        if(BuildConfig.BLE_TOAST_SWITCH) {

            if(mThirdPackageSendTime>0) {
                LOGUtil.e(Tag,"第三个包从发送到接受耗时:"+(System.currentTimeMillis()-mThirdPackageSendTime)/1000+"秒");
                if(null != mActionCallback) {
                    mActionCallback.onLog("第三个包从发送到接受耗时:"+(System.currentTimeMillis()-mThirdPackageSendTime)/1000+"秒");
                }
            }
            else {
                LOGUtil.e(Tag,"第三个包发出后超时无应答");
                if(null != mActionCallback) {
                    mActionCallback.onLog("第三个包发出后超时无应答");
                }
            }
        }

    }

    /**
     * 上锁响应
     */
    private void decodeLockRespnse(String datas) {
        // Same body layout as the unlock reply, but results are stored under id 13 and logCostTime
        // is not called.
        final int lockResult = Integer.valueOf(datas.substring(2,4),16);
        final int param=Integer.valueOf(datas.substring(4,6),16);
        try {
            if(null != mCustomHandler && BuildConfig.BLUETOOTH_SD_CARD_LOG_FILE) {
                Message message = mCustomHandler.obtainMessage();
                message.what = 110;
                message.obj = "======收到上锁响应:response:"+lockResult;
                mCustomHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Results 1 and 2 move the three-part exchange forward exactly as in the unlock decoder,
        // reusing sub2 and sub3.
        switch (lockResult) {
            case 3:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockCheckFailTask(CmdTaskManager.this).run();
                        }
                    });
                }
                break;

            case 4:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockSubPacketLossTask(CmdTaskManager.this).run();
                        }
                    });
                }
                break;


            case 5:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockCheckFailCopyTask(CmdTaskManager.this).run();
                        }
                    });
                }
                break;

            case 254:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockStateErrorTask(CmdTaskManager.this).run();
                        }
                    });
                }
                break;

            case 255:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockAlreadyUnlockedTask(CmdTaskManager.this).run();
                        }
                    });
                }
                break;

            case 240:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockWrongCommandTask(CmdTaskManager.this).run();
                        }
                    });
                }
                break;

            case 241:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockInProgressTask(CmdTaskManager.this).run();
                        }
                    });
                }
                break;

            case 242:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockMiddleStateTask(CmdTaskManager.this).run();
                        }
                    });
                }
                break;

            case 243:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);
                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockFinalStateTask(CmdTaskManager.this).run();
                        }
                    });
                }
                break;

            case 0:

                mNormalCmdResultMap.put(13,CmdStatusType.SUCCESS);

                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockSuccessTask(CmdTaskManager.this, param).run();
                        }
                    });
                }
                break;

            case 1:
                unlockWithSubpackage(2,3,sub2);
                break;

            case 2:
                unlockWithSubpackage(3,3,sub3);
                break;

            default:
                mNormalCmdResultMap.put(13,CmdStatusType.RESPONSED_FAILED);

                if (null != mActionCallback) {
                    mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            new LockUnknownErrorTask(CmdTaskManager.this, lockResult).run();
                        }
                    });
                }
                break;

        }
    }


    /**读取单条交易记录超时,应该直接回调数组收集的结果给APP**/
    final void callBackOnFailed() {
        // Clears the busy flag so guarded commands are accepted again, then reports the list as
        // failed (type 2). The records collected so far stay in mList until the next
        // getTransactionList clears it.
        mIsGettingTransactionList = false;
        // RESPONSED_FAILED also stops getSubPackage from sending any further record request.
        mGetRecordsListFianlResult = CmdStatusType.RESPONSED_FAILED;
        if(null != mActionCallback) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    new ReadRecordErrorRunnable(CmdTaskManager.this).run();
                }
            });
        }
    }

    /**
     * 获取交易记录队列
     * @param size 请求的交易记录大小
     * @param waittingTimeSubPackage 单条交易记录的等待时间
     */
    public synchronized void getTransactionList(int size,long waittingTimeSubPackage) {

        // A size of zero, or a busy state, returns at once with nothing sent; only the busy case
        // posts a notice.
        if(isUnLockingOrIsGettingRecordsList() || size == 0) {
            return;
        }
        // Set before the first request, so every guarded command, including another
        // getTransactionList, is refused until the fetch ends.
        mIsGettingTransactionList = true;
        // Starts as OVERTIME_FAILED; only a complete list sets SUCCESS, and a bad record sets
        // RESPONSED_FAILED.
        mGetRecordsListFianlResult = CmdStatusType.OVERTIME_FAILED;

        /////////////以下是用时总体超时流程使用的参数/////////////
        mWaittingTimeSub = (waittingTimeSubPackage<RECORD_SUBPACKAGE_MIN_WATTING_TIME) ?
                RECORD_SUBPACKAGE_MIN_WATTING_TIME : waittingTimeSubPackage;
        this.mSize = size;
        // Clearing the list, the index and the per-index statuses drops everything left over from
        // an earlier fetch.
        mList.clear();
        currentIndex = 0;
        mSubResultMap.clear();

        // Overall deadline for the whole list: BUFFER_TIME plus one per-record wait for each
        // requested record. For 5 records at 2000 ms each that is 3000 + 5 × 2000 = 13000 ms.
        // Records still missing by then are reported as a timeout (error 202).
        mHandler.sendEmptyMessageDelayed(CmdTaskManager.CHECK_FINAL_RESULT,BUFFER_TIME+size*mWaittingTimeSub);
        // Requests index 0; each later index is requested only after the previous record decodes.
        getSubPackage();
    }

    /**
     * 获取交易记录子包(currentIndex)
     */
    private void getSubPackage() {

        //使用时间队列发现超时，但发完所有子记录查询请求后，仍有子记录查询回调上来，并且回调结果是成功，但已经不此流程
        if(mGetRecordsListFianlResult != CmdStatusType.RESPONSED_FAILED) {
            //重置子查询
            mSubPackageA = null;
            // Clearing all four parts keeps leftovers of the previous record from completing the
            // next one as soon as its first new part arrives.
            mSubPackageB = null;
            mSubPackageC = null;
            mSubPackageD = null;

            // Unless a decoded record replaces it, this index's entry is still OVERTIME_FAILED
            // when its CHECK_SUB_RESULT message is delivered.
            mSubResultMap.put(currentIndex,CmdStatusType.OVERTIME_FAILED);

            /**延时去检验结果**/
            Message message = mHandler.obtainMessage();
            message.what = CmdTaskManager.CHECK_SUB_RESULT;
            // arg1 ties the delayed message to the index it was armed for, since currentIndex may
            // have moved on by then.
            message.arg1 = currentIndex;
            mHandler.sendMessageDelayed(message,mWaittingTimeSub);
            // The request goes out only after its timer is armed.
            getTransactionRecordByIndex(currentIndex);
        }

    }

    /**
     * Collects the four parts of the record at currentIndex; no record index is read from the
     * reply, so any AA96 part is stored as part of the current record.
     */
    private void onSubPackageResponseAES(String body) {

        // Byte 0 is the part number (1 to 4), byte 1 is skipped and the rest is the payload; other
        // part numbers store nothing.
        final int  index = Integer.valueOf(body.substring(0,2),16);

        try {
            if(null != mCustomHandler && BuildConfig.BLUETOOTH_SD_CARD_LOG_FILE) {
                Message message = mCustomHandler.obtainMessage();
                message.what = 110;
                message.obj = "======收到交易序列记录,索引:"+index+",响应:response:"+body;
                mCustomHandler.sendMessage(message);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        switch (index) {
            case 1:
                mSubPackageA = body.substring(4,body.length());

                LOGUtil.e("AES", "mSubPackageA=" + mSubPackageA + ",字节数:"
                + ByteUtil.hexStr2Bytes(mSubPackageA).length);
                break;
            case 2:
                mSubPackageB = body.substring(4,body.length());

                LOGUtil.e("AES", "mSubPackageB=" + mSubPackageB + ",字节数:"
                        + ByteUtil.hexStr2Bytes(mSubPackageB).length);
                break;
            case 3:
                mSubPackageC = body.substring(4,body.length());

                LOGUtil.e("AES", "mSubPackageC=" + mSubPackageC + ",字节数:"
                        + ByteUtil.hexStr2Bytes(mSubPackageC).length);
                break;
            case 4:
                mSubPackageD = body.substring(4,body.length());

                LOGUtil.e("AES", "mSubPackageD=" + mSubPackageD + ",字节数:"
                        + ByteUtil.hexStr2Bytes(mSubPackageD).length);
                break;
            default:
                break;
        }

        LOGUtil.e(Tag, "======mSubPackageA:" + mSubPackageA + ",mSubPackageB:" + mSubPackageB +
                ",mSubPackageC:"+mSubPackageC);

        // Waits for all four parts; they are joined in order A to D before the V104 check,
        // whatever order they arrived in.
        if(!TextUtils.isEmpty(mSubPackageA) && !TextUtils.isEmpty(mSubPackageB)
                && !TextUtils.isEmpty(mSubPackageC)&& !TextUtils.isEmpty(mSubPackageD)) {

            if(!DataDecodeUtil.checkSubpackageV104((mSubPackageA+mSubPackageB+
                    mSubPackageC+mSubPackageD))) {
                LOGUtil.e(Tag, "!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!拼接后,发现包不正确");

                //如果获取单条交易记录，但发现有任意一条包有问题，
                //需要将APP队列数据返回去
                mGetRecordsListFianlResult = CmdStatusType.RESPONSED_FAILED;

                callBackOnFailed();
            } else {
                TransactionRecord transactionRecord=DataDecodeUtil.
                        getTransactionRecordV104(DataDecodeUtil.getBodyV104(
                        mSubPackageA+mSubPackageB+mSubPackageC+mSubPackageD));


                // A null decode records nothing and sends no next request, so the index keeps
                // OVERTIME_FAILED for its timer.
                if(transactionRecord != null) {
                    LOGUtil.e("TransactionRecord", "第currentIndex="+currentIndex+"个包,拼接ok,TransactionRecord:"
                            +transactionRecord.toString());
                    mList.add(transactionRecord);
                    mSubResultMap.put(currentIndex,CmdStatusType.SUCCESS);

                    /////////////////////下次分包查询
                    if(mList.size()==mSize||currentIndex==mSize-1) {
                        if(mList.size()==mSize) {
                            // Clearing the busy flag lets guarded commands send again.
                            mIsGettingTransactionList = false;
                            mGetRecordsListFianlResult = CmdStatusType.SUCCESS;
                            mHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    new RecordListSuccessRunnable(CmdTaskManager.this).run();
                                }
                            });
                        }
                    } else {
                        currentIndex++;
                        getSubPackage();
                    }
                }
            }
        }
    }

    /**
     * 使用队列的方式处理分包交易等问题
     */

    Handler mHandler = new TimeoutHandler(this);


    /**
     * Drops pending timers and queued tasks but, unlike clear(), keeps the manager and the
     * singleton.
     */
    public void destry() {
        mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Also passes the callback to BleManager, so scan results reach the new callback too.
     */
    public void setmActionCallback(ActionCallback actionCallback) {
        mActionCallback = actionCallback;
        if(null != mBleManager) {
            mBleManager.setScanCallback(mActionCallback);
        }
    }

    public ActionCallback getmActionCallback() {
        return mActionCallback;
    }

    /**
     * Posts scanSuccess to the callback.
     */
    public void scanSuccess() {
        // The callback is checked when the runnable runs on mHandler, so a null callback at that
        // moment skips ScanSuccessRunnable.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != mActionCallback) {
                    new ScanSuccessRunnable(CmdTaskManager.this).run();
                }
            }
        });
    }

    @Override
    public void connected() {
        // Posted through mHandler like the command results, so connection events reach the
        // callback in the same queue order as the replies posted before them.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != mActionCallback) {
                    new ConnectedRunnable(CmdTaskManager.this).run();
                }
            }
        });
    }

    @Override
    public void disconnected() {
        // Same queued delivery as connected(); the callback is checked only when the runnable
        // runs.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                if(null != mActionCallback) {
                    new DisconnectedRunnable(CmdTaskManager.this).run();
                }
            }
        });
    }


    /**
     * True from the first part of a lock_unlock call on; while it is true every guarded command is
     * refused.
     */
    public boolean isUnlocking() {
        return mSettingLockStatus;
    }

    /**
     * Set by getTransactionList and cleared in this class when the list completes or
     * callBackOnFailed runs.
     */
    public boolean isGettingRecordMessage() {
        return mIsGettingTransactionList;
    }
}
