/*
 * Hostname verifier that forwards every check to HttpsURLConnection's default verifier. The
 * verifier is captured when the instance is created, so later changes to that default do not
 * affect it.
 */
package com.brivino.sdk.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public final class PlatformHostnameVerifier implements HostnameVerifier{

    private final HostnameVerifier delegate = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return delegate.verify(hostname, session);
    }
}
