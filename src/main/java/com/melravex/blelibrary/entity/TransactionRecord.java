package com.melravex.blelibrary.entity;

import java.io.Serializable;

/**
 * One lock or unlock the v1 lock has stored: the fields of the lock command it carried out
 * (see DataDecodeUtil.getTransactionRecordV104).
 */
public class TransactionRecord implements Serializable {
    private static final long serialVersionUID = 1L;

    private int userId;
    private long transId;
    /** 0 = unlock, 1 = lock, as in the command's mode byte. */
    private int mode;
    private int timeLimit;
    /** Epoch seconds. */
    private long applyTime;

    public TransactionRecord(int userId, long transId, int mode, int timeLimit, long applyTime) {
        this.userId = userId;
        this.transId = transId;
        this.mode = mode;
        this.timeLimit = timeLimit;
        this.applyTime = applyTime;
    }

    @Override
    public String toString() {
        return "TransactionRecord{" + "userId=" + userId + ", transId=" + transId + ", mode=" + (mode == 0 ? "解锁" : "上锁")
                + ", timeLimit=" + timeLimit + ", applyTime=" + applyTime + '}';
    }
}
