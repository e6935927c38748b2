/*
 * Builds a new OkHttpClient on each call. It checks certificates with the platform's default X509
 * trust manager and uses 20-second connect and read timeouts. Its host name check first rejects
 * empty names and any name listed in Variables.VERIFY_HOST_NAME_ARRAY, and hands all other names
 * to the default HttpsURLConnection verifier. Any setup failure is rethrown as a RuntimeException.
 */
package com.valdator.mchatmessenger.global;

import android.text.TextUtils;


import java.security.KeyStore;
import java.security.SecureRandom;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

public class UnsafeOkHttpClient {

    public static OkHttpClient getUnsafeOkHttpClient() {
            try {
                // Obtain the platform's default trust manager, which validates certificate chains

                TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // Passing a null KeyStore makes the factory use the system's default set of
                // trusted certificates.
                trustManagerFactory.init((KeyStore) null);
                final TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();
                X509TrustManager x509TrustManager = null;
                // Takes the first X509 trust manager found, since OkHttp's sslSocketFactory needs
                // an X509TrustManager and not just any TrustManager.
                for (TrustManager trustManager : trustManagers) {
                    if (trustManager instanceof X509TrustManager) {
                        x509TrustManager = (X509TrustManager) trustManager;
                        break;
                    }
                }
                if (x509TrustManager == null) {
                    throw new IllegalStateException("No X509TrustManager available");
                }

                // Install the default trust manager

                final SSLContext sslContext = SSLContext.getInstance("SSL");

                // Null key managers mean the client presents no certificate of its own.
                sslContext.init(null, new TrustManager[]{x509TrustManager}, new SecureRandom());

                // Create an ssl socket factory with the default trust manager

                final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

                OkHttpClient.Builder builder = new OkHttpClient.Builder();

                // OkHttp is given the trust manager together with the factory so that it can check
                // certificate chains with the same trust manager the socket factory uses.
                builder.sslSocketFactory(sslSocketFactory, x509TrustManager);

                final HostnameVerifier defaultHostnameVerifier = HttpsURLConnection.getDefaultHostnameVerifier();

                // Rejects empty host names and those listed in VERIFY_HOST_NAME_ARRAY, and otherwise applies the default host name verification
                builder.hostnameVerifier(new HostnameVerifier() {
                    @Override
                    public boolean verify(String hostname, SSLSession session) {
                            // An exact match against the listed names is needed for a rejection,
                            // so a listed name always fails even if its certificate would
                            // otherwise verify.
                            if (TextUtils.isEmpty(hostname) || Arrays.asList(Variables.VERIFY_HOST_NAME_ARRAY).contains(hostname)) {
                                return false;
                            }
                            return defaultHostnameVerifier.verify(hostname, session);
                    }
                });

                // Connect and read each get their own 20-second limit; no write or total call
                // timeout is set here.
                builder.connectTimeout(20, TimeUnit.SECONDS);
                builder.readTimeout(20, TimeUnit.SECONDS);
                OkHttpClient okHttpClient = builder.build();

                return okHttpClient;

            } catch (Exception e) {
                // Wraps checked exceptions, such as a missing algorithm or a failed SSLContext
                // init, so callers do not have to declare them.
                throw new RuntimeException(e);
            }
    }
}
