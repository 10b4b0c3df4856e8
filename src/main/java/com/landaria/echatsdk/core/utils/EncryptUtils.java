/*
 * Computes message digests as hex text. encryptMD5ToString encodes the text as UTF-8, and
 * hashToHex looks up the algorithm by name and writes two hex digits per digest byte.
 */
package com.landaria.echatsdk.core.utils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Digests.
 */
public final class EncryptUtils {

    private EncryptUtils() {
    }

    /** The MD5 of the UTF-8 text as upper-case hex; "" for null. */
    public static String encryptMD5ToString(String data) {
        if (data == null) return "";
        return hashToHex(data.getBytes(Charset.forName("UTF-8")), "MD5", true);
    }

    static String hashToHex(byte[] data, String algorithm, boolean upper) {
        try {
            byte[] digest = MessageDigest.getInstance(algorithm).digest(data);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            // Masking with 0xFF turns the signed byte into 0–255, so byte -1 prints as FF, not as
            // a negative number.
            for (byte b : digest) sb.append(String.format(upper ? "%02X" : "%02x", b & 0xFF));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(algorithm, e);
        }
    }
}
