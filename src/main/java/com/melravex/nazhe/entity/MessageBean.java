/*
 * Holds one user message from the message query: title, creation time, body and link. No
 * constructor or setter is shown, so the fields are only read through the getters.
 */
package com.melravex.nazhe.entity;

import java.io.Serializable;

/**
 * 我的消息 (user/queryUsrMsg); msgCtime is "yyyy-MM-dd HH:mm:ss"
 */
public class MessageBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private String msgTitle;
    /**
     * Kept as raw text in the class's date format; nothing here parses it.
     */
    private String msgCtime;
    private String msgContent;
    private String msgUrl;

    public String getMsgTitle() {
        return msgTitle;
    }

    public String getMsgCtime() {
        return msgCtime;
    }

    public String getMsgContent() {
        return msgContent;
    }

    public String getMsgUrl() {
        return msgUrl;
    }
}
