/*
 * Computes an HMAC-SHA256 over the UTF-8 bytes of the data, keyed by the UTF-8 bytes of the key,
 * and renders the 32-byte result as 64 lowercase hex characters.
 */
package com.brivino.sdk.dlc;

import java.nio.charset.StandardCharsets;

/**
 * 计算 HMAC-SHA256 签名
 */
public abstract class HmacSigner {

    /**
     * 计算 HMAC-SHA256 签名，返回小写十六进制字符串
     */
    public static String hmacSha256Hex(String data, String secretKey)
            throws java.security.InvalidKeyException, java.security.NoSuchAlgorithmException {
        javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA256");

        javax.crypto.spec.SecretKeySpec keySpec = new javax.crypto.spec.SecretKeySpec(
                secretKey.getBytes(StandardCharsets.UTF_8),
                "HmacSHA256"
        );

        mac.init(keySpec);
        byte[] raw = mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
        return bytesToHex(raw);
    }

    private static String bytesToHex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xFF turns a signed byte into 0..255, so byte -1 gives "ff" instead of
            // "ffffffff"; a single digit such as "a" for 10 is padded to "0a" below.
            String hex = Integer.toHexString(b & 0xFF);
            if (hex.length() == 1) {
                sb.append('0');
            }
            sb.append(hex);
        }
        return sb.toString();
    }
}
