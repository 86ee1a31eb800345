/*
 * Receives link-up events, link-down events and each incoming frame.
 */
package com.melravex.blelibrary.ble;

/**
 * 连接监听器
 */
public interface ConnectionListener {
    void connected();
    void readData(String head, String body);
    void disconnected();
}
