/*
 * Gives empty bodies to the ActionCallback methods it overrides, so a subclass can override only
 * the notifications it needs and let the rest pass silently. Because the class is abstract, any
 * ActionCallback method not given a body here must still be written by a concrete subclass. The
 * methods come in OnFailed/OnSuccess pairs for each device command. Failures carry an ErrorInfo,
 * and successes carry the command's result where there is one.
 */
package com.melravex.nazhe.callback;

import com.melravex.blelibrary.entity.DevicesVersionInfo;
import com.melravex.blelibrary.entity.ErrorInfo;
import com.melravex.blelibrary.entity.TransactionRecord;
import com.melravex.blelibrary.interfaces.ActionCallback;

import java.util.ArrayList;

/**
 * Overriding only the success half of a pair leaves the matching failure ignored, because its
 * empty default runs instead.
 */
public abstract class ActionCallbackAdapter implements ActionCallback{

    @Override
    public void closeTheCmdOfGetKeyArrayOnFailed(ErrorInfo error) {

    }

    @Override
    public void closeTheCmdOfGetKeyArrayOnSuccess() {
    }

    @Override
    public void getKeyArrayOnFailed(ErrorInfo error) {

    }

    @Override
    public void getKeyArrayOnSuccess(String doorKey, String openDoorKey) {
    }

    @Override
    public void checkVersionOnFailed(ErrorInfo error) {

    }

    @Override
    public void checkVersionOnSuccess(DevicesVersionInfo devicesVersionInfo) {
    }

    @Override
    public void setSleepModeOnFailed(ErrorInfo error) {

    }

    @Override
    public void setSleepModeOnSuccess() {
    }

    @Override
    public void factoryTestOnFailed(ErrorInfo error) {
    }

    @Override
    public void factoryTestOnSuccess() {

    }

    @Override
    public void setLightBuzzerOnFailed(ErrorInfo error) {

    }

    @Override
    public void setLightBuzzerOnSuccess() {
    }

    @Override
    public void setG_SensorOnFailed(ErrorInfo error) {

    }

    @Override
    public void setG_SensorOnSuccess() {
    }

    @Override
    public void deleteTransactionRecordOnFailed(ErrorInfo error) {

    }

    @Override
    public void deleteTransactionRecordOnSuccess(int orderNumber) {

    }

    @Override
    public void getTransactionRecordListOnFailed(ErrorInfo error) {

    }

    @Override
    public void getTransactionRecordListOnSuccess(ArrayList<TransactionRecord> transactionRecords) {

    }

    @Override
    public void getTransactionRecordListSizeOnFailed(ErrorInfo error) {

    }

    @Override
    public void getTransactionRecordListSizeOnSuccess(int size) {

    }

    @Override
    public void setTimeOnSuccess() {

    }

    @Override
    public void setTimeOnFailed(ErrorInfo error) {

    }
}
