/*
 * Adjusts an OkHttp client builder on devices below API 22 and returns it unchanged elsewhere.
 * buildForTls loads the platform's default trust manager and builds a TLS SSLContext with it. It
 * wraps that context's socket factory in Tls12SocketFactory and sets connection specs that try a
 * TLS 1.2 spec, then COMPATIBLE_TLS, then cleartext. The wrapper passes every call to the platform
 * factory and only adds TLS 1.2 to the enabled protocols of each SSL socket it returns.
 */
package com.lantalio.connectedcar.api;

import android.os.Build;

import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.Set;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.ConnectionSpec;
import okhttp3.OkHttpClient;
import okhttp3.TlsVersion;

import timber.log.Timber;

/**
 * Makes the HTTP client use TLS 1.2 on Android 5.0 (API 21), which supports it but may not
 * enable it on its sockets. Newer versions already use it, so the builder is returned as it is.
 * Plain-text connections stay allowed, so an http:// base URL keeps working.
 */
public final class TlsSupport {

    private TlsSupport() {
    }

    public static OkHttpClient.Builder buildForTls(OkHttpClient.Builder builder) {
        // LOLLIPOP_MR1 is API 22, so only API 21 and below take the setup path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
            return builder;
        }
        try {
            TrustManagerFactory trustManagerFactory =
                    TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's default trusted certificates.
            trustManagerFactory.init((KeyStore) null);
            X509TrustManager trustManager = (X509TrustManager) trustManagerFactory.getTrustManagers()[0];

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // No key managers means no client certificate is offered; a null SecureRandom selects
            // the default source.
            sslContext.init(null, new TrustManager[]{trustManager}, null);

            // Copies MODERN_TLS but allows only TLS 1.2.
            ConnectionSpec tls12 = new ConnectionSpec.Builder(ConnectionSpec.MODERN_TLS)
                    .tlsVersions(TlsVersion.TLS_1_2)
                    .build();

            // OkHttp gets the same trust manager as the SSL context, as the two-argument
            // sslSocketFactory call expects.
            builder.sslSocketFactory(new Tls12SocketFactory(sslContext.getSocketFactory()), trustManager)
                    .connectionSpecs(Arrays.asList(tls12, ConnectionSpec.COMPATIBLE_TLS, ConnectionSpec.CLEARTEXT));
        } catch (GeneralSecurityException e) {
            // Only the last step of the try block changes the builder, so on failure it is
            // returned as it came in.
            Timber.e(e, "Error enabling TLS 1.2");
        }
        return builder;
    }

    /**
     * Adds TLS 1.2 to the enabled protocols of every socket the delegate creates.
     */
    private static final class Tls12SocketFactory extends SSLSocketFactory {

        private static final String TLS_1_2 = "TLSv1.2";

        private final SSLSocketFactory delegate;

        Tls12SocketFactory(SSLSocketFactory delegate) {
            this.delegate = delegate;
        }

        @Override
        public String[] getDefaultCipherSuites() {
            // Cipher suites are passed through as they are; only protocols change.
            return delegate.getDefaultCipherSuites();
        }

        @Override
        public String[] getSupportedCipherSuites() {
            return delegate.getSupportedCipherSuites();
        }

        @Override
        public Socket createSocket(Socket socket, String host, int port, boolean autoClose) throws IOException {
            return enableTls12(delegate.createSocket(socket, host, port, autoClose));
        }

        @Override
        public Socket createSocket(String host, int port) throws IOException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(String host, int port, InetAddress localHost, int localPort) throws IOException {
            return enableTls12(delegate.createSocket(host, port, localHost, localPort));
        }

        @Override
        public Socket createSocket(InetAddress host, int port) throws IOException {
            return enableTls12(delegate.createSocket(host, port));
        }

        @Override
        public Socket createSocket(InetAddress address, int port, InetAddress localAddress, int localPort) throws IOException {
            return enableTls12(delegate.createSocket(address, port, localAddress, localPort));
        }

        /**
         * Non-SSL sockets pass through. The LinkedHashSet keeps the platform's order and drops
         * duplicates: enabled {TLSv1, TLSv1.1} becomes {TLSv1, TLSv1.1, TLSv1.2}, while {TLSv1,
         * TLSv1.2} stays as it is.
         */
        private Socket enableTls12(Socket socket) {
            if (socket instanceof SSLSocket) {
                SSLSocket sslSocket = (SSLSocket) socket;
                Set<String> protocols = new LinkedHashSet<>(Arrays.asList(sslSocket.getEnabledProtocols()));
                protocols.add(TLS_1_2);
                sslSocket.setEnabledProtocols(protocols.toArray(new String[0]));
            }
            return socket;
        }
    }
}
