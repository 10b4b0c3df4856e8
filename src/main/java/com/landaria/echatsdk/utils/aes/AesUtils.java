package com.landaria.echatsdk.utils.aes;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts the visitor's metadata for the chat server. The key is the encoding key read as
 * Base64 when it is 43 characters that decode to 32 bytes, else the SHA-256 of its text. The
 * plain text is 16 random bytes, the message's length (4 bytes, big-endian), the message and
 * the app id, all UTF-8; it is encrypted with AES-256-CBC (PKCS#5 padding, the key's first 16
 * bytes as IV) and given out as Base64.
 */
public class AesUtils {

    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final byte[] key;
    private final String appId;

    public AesUtils(String encodingKey, String appId) {
        this.key = deriveKey(encodingKey);
        this.appId = appId == null ? "" : appId;
    }

    private static byte[] deriveKey(String encodingKey) {
        if (encodingKey == null) throw new IllegalArgumentException("encoding key is null");
        if (encodingKey.length() == 43) {
            try {
                byte[] decoded = Base64.decode(encodingKey + "=", Base64.DEFAULT);
                if (decoded.length == 32) return decoded;
            } catch (IllegalArgumentException ignored) {
                // not Base64: hashed below
            }
        }
        try {
            return MessageDigest.getInstance("SHA-256").digest(encodingKey.getBytes(UTF8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    public String encrypt(String text) throws Exception {
        byte[] random = new byte[16];
        new SecureRandom().nextBytes(random);
        byte[] message = text.getBytes(UTF8);
        byte[] id = appId.getBytes(UTF8);
        ByteBuffer plain = ByteBuffer.allocate(16 + 4 + message.length + id.length);
        plain.put(random).putInt(message.length).put(message).put(id);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"),
                new IvParameterSpec(Arrays.copyOfRange(key, 0, 16)));
        return Base64.encodeToString(cipher.doFinal(plain.array()), Base64.NO_WRAP);
    }
}
