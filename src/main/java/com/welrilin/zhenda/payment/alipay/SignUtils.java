/*
 * Turns order text and a Base64 private key into a Base64 RSA signature in one static call; the
 * class holds no state and cannot be instantiated.
 */
package com.welrilin.zhenda.payment.alipay;

import android.util.Base64;
import android.util.Log;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs Alipay order info with the merchant's RSA private key (sign_type RSA: SHA1withRSA).
 */
public class SignUtils {

    private SignUtils() {
    }

    /**
     * Returns the Base64 signature of content, or null when the key is missing or invalid.
     *
     * @param privateKey Base64 PKCS#8 RSA private key
     */
    public static String sign(String content, String privateKey) {
        try {
            // The key text is Base64-decoded into PKCS#8 bytes; a null or malformed key throws
            // here and ends in the null return.
            PKCS8EncodedKeySpec spec = new PKCS8EncodedKeySpec(Base64.decode(privateKey, Base64.DEFAULT));
            PrivateKey key = KeyFactory.getInstance("RSA").generatePrivate(spec);
            Signature signature = Signature.getInstance("SHA1WithRSA");
            signature.initSign(key);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            // NO_WRAP keeps the signature on a single line with no line breaks.
            return Base64.encodeToString(signature.sign(), Base64.NO_WRAP);
        } catch (Exception e) {
            Log.w("SignUtils", "cannot sign order info", e);
            return null;
        }
    }
}
