package com.melravex.blelibrary.utils;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * The v2 lock's frame cipher: AES-128 in ECB mode with no cipher padding, the key 16 bytes. A
 * frame that is not whole 16-byte blocks (modifyIp's 14 bytes) is zero-filled to them.
 */
public class AESUtil {
    private static final String TRANSFORMATION = "AES/ECB/NoPadding";

    public static byte[] encrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(Arrays.copyOf(data, (data.length + 15) / 16 * 16));
    }

    public static byte[] decrypt(byte[] data, byte[] key) throws Exception {
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"));
        return cipher.doFinal(data);
    }
}
