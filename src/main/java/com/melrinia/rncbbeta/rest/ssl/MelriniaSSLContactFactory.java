package com.melrinia.rncbbeta.rest.ssl;

import android.content.Context;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS set-up of the client for the bank's gateway (NetModule's melrinia client): the platform's trusted certificates and a host check
 * that accepts only gateway.bank.example, the host that client is meant for. Both apply to HTTPS alone; a
 * plain HTTP base URL (the stand-in server) is not affected.
 */
public class MelriniaSSLContactFactory {

    private static final String HOST = "gateway.bank.example";

    private static MelriniaSSLContactFactory mInstance;

    /**
     * Set by makeContext: the trust manager of the context it made.
     */
    public static X509TrustManager trustManager;

    public static final HostnameVerifier MELRINIA_HOST_VERIFIER = (hostname, session) ->
            HOST.equalsIgnoreCase(hostname)
                    && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);

    public static MelriniaSSLContactFactory getInstance() {
        if (mInstance == null) mInstance = new MelriniaSSLContactFactory();
        return mInstance;
    }

    private MelriniaSSLContactFactory() {
    }

    public SSLContext makeContext(Context context) throws GeneralSecurityException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                trustManager = (X509TrustManager) manager;
            }
        }
        if (trustManager == null) {
            throw new GeneralSecurityException("no X509 trust manager");
        }
        SSLContext sslContext = SSLContext.getInstance("TLS");
        sslContext.init(null, new TrustManager[]{trustManager}, null);
        return sslContext;
    }
}
