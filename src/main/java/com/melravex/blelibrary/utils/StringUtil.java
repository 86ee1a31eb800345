package com.melravex.blelibrary.utils;

public class StringUtil {

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * Hex-coded character codes to the text they spell: "414243" gives "ABC".
     */
    public static String asciiToString(String hex) {
        StringBuilder sb = new StringBuilder();
        for (byte b : ByteUtil.hexStr2Bytes(hex)) {
            sb.append((char) (b & 0xFF));
        }
        return sb.toString();
    }
}
