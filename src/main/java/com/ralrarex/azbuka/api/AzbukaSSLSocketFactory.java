/*
 * Wraps the platform's TLS 1.2 socket factory so that each socket it hands out has TLS 1.2 as its
 * only enabled protocol. The constructor looks up the system default X509 trust manager,
 * initialises an SSLContext with it, and keeps that context's factory as the delegate. Every
 * createSocket overload and both cipher-suite queries go to the delegate. Sockets pass through
 * enableTls on the way out.
 */
package com.ralrarex.azbuka.api;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Socket factory for the service's host: the system's trusted certificates, TLS 1.2 enabled on
 * every socket it makes.
 */
public class AzbukaSSLSocketFactory extends SSLSocketFactory {

    private static final String TLS_1_2 = "TLSv1.2";

    private final X509TrustManager trustManager;
    private final SSLSocketFactory delegate;

    public AzbukaSSLSocketFactory() throws KeyManagementException, NoSuchAlgorithmException {
        trustManager = systemDefaultTrustManager();
        SSLContext context = SSLContext.getInstance(TLS_1_2);
        // No key managers are given, so no client certificate is offered; a null random source
        // lets the context pick its default.
        context.init(null, new TrustManager[]{trustManager}, null);
        delegate = context.getSocketFactory();
    }

    public X509TrustManager systemDefaultTrustManager() throws NoSuchAlgorithmException {
        // Inside the constructor the final field is still null, so the lookup runs; later calls
        // return the manager this factory uses.
        if (trustManager != null) {
            return trustManager;
        }
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            factory.init((KeyStore) null);
            for (TrustManager manager : factory.getTrustManagers()) {
                if (manager instanceof X509TrustManager) {
                    return (X509TrustManager) manager;
                }
            }
            // Reached only when the platform offers no X509 trust manager at all.
            throw new IllegalStateException("No X509TrustManager: " + Arrays.toString(factory.getTrustManagers()));
        } catch (KeyStoreException e) {
            // Rethrown as NoSuchAlgorithmException, so this method's callers see only that one
            // checked exception.
            throw new NoSuchAlgorithmException(e);
        }
    }

    private Socket enableTls(Socket socket) {
        // Non-TLS sockets pass through unchanged; TLS sockets keep only TLS 1.2, so a handshake
        // with a server that lacks TLS 1.2 fails.
        if (socket instanceof SSLSocket) {
            ((SSLSocket) socket).setEnabledProtocols(new String[]{TLS_1_2});
        }
        return socket;
    }

    @Override
    public String[] getDefaultCipherSuites() {
        return delegate.getDefaultCipherSuites();
    }

    @Override
    public String[] getSupportedCipherSuites() {
        return delegate.getSupportedCipherSuites();
    }

    @Override
    public Socket createSocket(Socket s, String host, int port, boolean autoClose) throws IOException {
        return enableTls(delegate.createSocket(s, host, port, autoClose));
    }

    @Override
    public Socket createSocket(String host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
        return enableTls(delegate.createSocket(host, port, localHost, localPort));
    }

    @Override
    public Socket createSocket(InetAddress host, int port) throws IOException {
        return enableTls(delegate.createSocket(host, port));
    }

    @Override
    public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
        return enableTls(delegate.createSocket(address, port, localAddress, localPort));
    }
}
