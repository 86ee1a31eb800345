package com.melravex.blelibrary.utils;

/**
 * Hex text as the library writes it: upper case, two characters a byte, no separators.
 */
public class ByteUtil {

    /**
     * "0A1b" gives {0x0A, 0x1B}; "" gives an empty array. Odd lengths and non-hex characters
     * throw.
     */
    public static byte[] hexStr2Bytes(String hex) {
        if (hex.length() % 2 != 0) {
            throw new IllegalArgumentException("odd hex length: " + hex);
        }
        byte[] bytes = new byte[hex.length() / 2];
        for (int i = 0; i < bytes.length; i++) {
            bytes[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        }
        return bytes;
    }

    /**
     * {0x0A, 0x1B} gives "0A1B"; null gives null.
     */
    public static String byteToHexString(byte[] bytes) {
        if (bytes == null) {
            return null;
        }
        StringBuilder sb = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xFF));
        }
        return sb.toString();
    }

    /**
     * One byte (the low 8 bits) for each int: {192, 168, 1, 1} gives "C0A80101".
     */
    public static String intArrayToHexString(int[] values) {
        StringBuilder sb = new StringBuilder(values.length * 2);
        for (int value : values) {
            sb.append(String.format("%02X", value & 0xFF));
        }
        return sb.toString();
    }
}
