/*
 * X509 trust manager that forwards every check to the platform's default X509TrustManager, looked
 * up once per instance. A certificate rejection surfaces as an IllegalArgumentException wrapping
 * the CertificateException, not as the checked exception.
 */
package com.brivino.sdk.core;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PlatformTrustManager implements X509TrustManager{

    private final X509TrustManager delegate = defaultTrustManager();

    /**
     * Returns the first X509TrustManager from the default-algorithm factory. A factory failure, or
     * a factory without one, throws IllegalStateException, so constructing the class fails instead
     * of leaving it without a delegate.
     */
    private static X509TrustManager defaultTrustManager() {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager trustManager : factory.getTrustManagers()) {
                if (trustManager instanceof X509TrustManager) {
                    return (X509TrustManager) trustManager;
                }
            }
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("No X509TrustManager available");
    }

    @Override
    public final X509Certificate[] getAcceptedIssuers() {
        return delegate.getAcceptedIssuers();
    }

    @Override
    public final void checkServerTrusted(X509Certificate[] chain, String authType) {
        try {
            delegate.checkServerTrusted(chain, authType);
        } catch (CertificateException e) {
            throw new IllegalArgumentException(e);
        }
    }

    @Override
    public final void checkClientTrusted(X509Certificate[] chain, String authType) {
        try {
            delegate.checkClientTrusted(chain, authType);
        } catch (CertificateException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
