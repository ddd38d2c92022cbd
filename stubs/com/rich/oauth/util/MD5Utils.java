/*
 * Stand-in for the one-key phone login SDK (com.rich.oauth): MD5 signature of request parameters.
 */
package com.rich.oauth.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class MD5Utils {

    private MD5Utils() {
    }

    /**
     * Lower-case hex MD5 of "k1=v1&k2=v2..." (keys in sorted order) followed by the key, encoded
     * with the charset.
     */
    public static String getDigest(Map<String, Object> params, String key, String charset) {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, Object> e : new TreeMap<>(params).entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(e.getKey()).append('=').append(e.getValue());
        }
        sb.append(key);
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(sb.toString().getBytes(charset)));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
