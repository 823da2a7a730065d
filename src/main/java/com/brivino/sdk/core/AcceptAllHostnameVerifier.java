package com.brivino.sdk.core;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * Defers every check to the platform default verifier, captured when this object is created.
 */
public final class AcceptAllHostnameVerifier implements HostnameVerifier{

    private final HostnameVerifier delegate = HttpsURLConnection.getDefaultHostnameVerifier();

    @Override
    public final boolean verify(String str, SSLSession session) {
        return delegate.verify(str, session);
    }
}
