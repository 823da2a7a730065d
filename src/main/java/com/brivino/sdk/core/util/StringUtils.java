package com.brivino.sdk.core.util;

import android.net.Uri;
import android.webkit.URLUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Reads the stream to its end as UTF-8 and closes it.
     */
    public static String streamToString(InputStream inputStream) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int len;
            while ((len = inputStream.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
            return out.toString("UTF-8");
        } finally {
            inputStream.close();
        }
    }

    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }

    /**
     * True for an http:// or https:// link with a host, e.g. "https://example.com/a".
     */
    public static boolean isValidHttpUrl(String url) {
        if (isEmpty(url) || !(URLUtil.isHttpUrl(url) || URLUtil.isHttpsUrl(url))) {
            return false;
        }
        return !isEmpty(Uri.parse(url).getHost());
    }
}
