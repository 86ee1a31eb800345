package com.melravex.communal.library.util;

/**
 * Takes the lock library's trace messages (the what 110 texts it hands to the custom handler when its
 * SD-card log is on) and puts each into the log file.
 */
public class MessageParser {

    public static void parse(String message) {
        if (message != null) {
            LogFileUtil.write(message.trim());
        }
    }
}
