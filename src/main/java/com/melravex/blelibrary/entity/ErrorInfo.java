/*
 * Keeps one failure as plain mutable fields. The two-argument constructor sets only type and
 * message, so errorCode stays null unless setErrorCode is called.
 */
package com.melravex.blelibrary.entity;

import java.io.Serializable;

/**
 * A failure handed to the callbacks: a type code, a message and, for server failures, the
 * server's error code.
 */
public class ErrorInfo implements Serializable {
    /**
     * Fixed so that Java serialization checks this number rather than one computed from the class
     * shape.
     */
    private static final long serialVersionUID = 1L;

    private int type;
    private String message;
    private String errorCode;

    public ErrorInfo() {
    }

    public ErrorInfo(int type, String message) {
        this.type = type;
        this.message = message;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    @Override
    public String toString() {
        // Both message and errorCode are quoted, so a missing value prints as 'null'.
        return "ErrorInfo{" + "type=" + type + ", message='" + message + '\'' + ", errorCode='" + errorCode + '\'' + '}';
    }
}
