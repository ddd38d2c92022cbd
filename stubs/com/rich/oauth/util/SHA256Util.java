/*
 * Stand-in for the one-key phone login SDK (com.rich.oauth): SHA-256 digest of a string.
 */
package com.rich.oauth.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class SHA256Util {

    private SHA256Util() {
    }

    /**
     * Lower-case hex SHA-256 of the UTF-8 bytes of str.
     */
    public static String getSHA256StrJava(String str) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(str.getBytes(StandardCharsets.UTF_8));
            return MD5Utils.toHex(hash);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
