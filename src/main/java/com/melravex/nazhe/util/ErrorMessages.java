/*
 * Maps server error code strings to user-facing texts through a single instance built eagerly. The
 * table is filled once in the private constructor and only read afterwards, so getMessage is one
 * HashMap lookup with a fallback. Callers pass both server error codes and exception messages.
 */
package com.melravex.nazhe.util;

import java.util.HashMap;

/**
 * 服务器错误码对应的提示文字
 */
public final class ErrorMessages {

    /**
     * Created at class load, so getInstance needs no locking and every caller shares one table.
     */
    private static final ErrorMessages INSTANCE = new ErrorMessages();

    /**
     * Keys are six-character strings. The lookup is exact and case-sensitive, so a code with extra
     * spaces or a different case finds no text.
     */
    private final HashMap<String, String> messages = new HashMap<>();

    private ErrorMessages() {
        messages.put("000001", "Please log in again");
        messages.put("000002", "Missing or invalid request data");
        messages.put("000009", "This trip has already ended");
        messages.put("001001", "Wrong or expired verification code");
        messages.put("001002", "Login expired, please log in again");
        messages.put("001003", "This phone number is already used or invalid");
        messages.put("001004", "Invalid ID card number");
        messages.put("001005", "This ID card number is used by another account");
        messages.put("001006", "The old phone number is not this account's");
        messages.put("00100h", "Identity check pending");
        messages.put("00100i", "Identity not verified");
        messages.put("00100j", "No deposit paid");
        messages.put("001010", "Deposit paid more than a year ago: please ask customer service for the refund");
        messages.put("001011", "No deposit to refund");
        messages.put("001012", "Your balance is negative: please top up first");
        // Two codes share this text, and each needs its own entry because the lookup matches whole
        // keys.
        messages.put("001013", "Your balance is negative: please top up first");
        messages.put("001014", "Deposit already paid");
        messages.put("001020", "Invalid payment amount");
        messages.put("002001", "Not allowed for this account");
        messages.put("020001", "No such bike");
        messages.put("020003", "The lock is offline");
        messages.put("020004", "The lock or bike is already bound");
        messages.put("020005", "The lock has sent no GPS report");
        messages.put("021001", "Another trip is running");
        messages.put("021002", "No such trip");
        messages.put("021003", "No active reservation");
        messages.put("021013", "This bike is not available");
    }

    public static ErrorMessages getInstance() {
        return INSTANCE;
    }

    /** The text for a server error code; a generic text for an unknown code or an exception message. */
    public String getMessage(String code) {
        // A null code skips the lookup. A null code and an unknown key, such as most exception
        // messages, both fall to the generic text.
        String message = code == null ? null : messages.get(code);
        return message != null ? message : "Request failed, please try again";
    }
}
