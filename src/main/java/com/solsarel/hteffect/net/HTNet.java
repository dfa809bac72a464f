/*
 * Sends JSON POST requests over HTTPS to a fixed host, trusting only one embedded certificate, and
 * reports each outcome through a callback. authenticate serializes an AuthRequest with Gson and
 * passes it to postAsync, which queues postJson on a shared five-thread pool, so callbacks run on
 * a pool thread rather than the caller's. postJson builds a new TLS context on every call, writes
 * the body, then reads either the success or the error stream. It reports the status and body
 * through onResponse, or calls onFailure on any exception. shutdown stops the pool, after which
 * the executor accepts no new tasks.
 */
package com.solsarel.hteffect.net;

import com.google.gson.Gson;
import com.solsarel.hteffect.common.HTLog;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

/**
 * HTNet作用相当于一个发送某些http的封装类.
 */
public class HTNet {

    /**
     * 请求结果回调.
     */
    public interface HTNetCallback {
        /**
         * Receives the HTTP status and the body read from the success or error stream, so error
         * statuses also arrive here rather than in onFailure.
         */
        void onResponse(int code, String response);
        /**
         * Gets no details; the exception message is only logged.
         */
        void onFailure();
    }

    /**
     * HTNet单例对象.
     */
    public static HTNet instance = new HTNet();

    /**
     * 获取HTNet单例对象.
     */
    public static synchronized HTNet getInstance() {
        // The instance is created eagerly when the class loads, so the lock only guards this read;
        // the public constructor still allows other instances.
        return instance;
    }

    public final String tag = "HTNet";
    /**
     * Used both to build request URLs and as the only hostname the verifier in postJson accepts.
     */
    public final String host = "effect.sdk.example";
    /**
     * Set by the constructor; every postAsync call runs here, so at most five requests run at once
     * and the rest wait in the pool queue.
     */
    public ExecutorService executor;

    public HTNet() {
        // 创建线程池
        executor = Executors.newFixedThreadPool(5);
    }

    /**
     * 发送验证请求.
     */
    public void authenticate(String bundleId, HTNetCallback callback) {
        AuthRequest authRequest = new AuthRequest(bundleId);
        String postBody = new Gson().toJson(authRequest);

        String urlStr = "https://" + host + "/sdk/phb/auth";
        // Returns immediately; the result arrives later on a pool thread through the callback.
        postAsync(urlStr, postBody, callback);
    }

    /**
     * 从输入流中读取返回结果.
     */
    public final String readStream(InputStream is) throws IOException {
        // Reads in 1024-byte chunks until read returns -1, so the whole body is held in memory;
        // the stream is closed here, not by the caller.
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        byte[] buffer = new byte[1024];
        int len;
        while ((len = is.read(buffer)) != -1) {
            baos.write(buffer, 0, len);
        }
        is.close();

        // Decodes with the platform default charset.
        String result = baos.toString();
        baos.close();

        return result;
    }

    /**
     * 发送某个请求.
     */
    public final void postJson(String urlStr, String json, HTNetCallback callback) {
        // Runs synchronously on the calling thread. Any exception, including one thrown from
        // onResponse, is caught and turned into onFailure.
        try {
            CertificateFactory cFactory = CertificateFactory.getInstance("X.509");
            Certificate cert;

            // PEM text of the single certificate trusted for this connection, parsed as X.509
            // below.
            final String certStr = "-----BEGIN CERTIFICATE-----\n" +
                    "MIIFDzCCAvegAwIBAgIJALzeEIosWcs4MA0GCSqGSIb3DQEBCwUAMBkxFzAVBgNV\n" +
                    "BAMMDioudGV4ZWxqb3kuY29tMB4XDTIyMDkyNDA4MTI0NFoXDTMyMDkyMTA4MTI0\n" +
                    "NFowSDELMAkGA1UEBhMCQ04xDjAMBgNVBAsMBXR1amllMQswCQYDVQQKDAJodDEc\n" +
                    "MBoGA1UEAwwTZWZmZWN0LnRleGVsam95LmNvbTCCAiIwDQYJKoZIhvcNAQEBBQAD\n" +
                    "ggIPADCCAgoCggIBALU9SyKUYj6d1Jkf+QLtSpV2nafmQIgTx2r6wEQEUlAS1IdS\n" +
                    "k3V5Cq0YKLd4r3EKhmbppPhba5WNxbMNoMr2MbHfMtMS12Eop/yCEhUlohDZM2e2\n" +
                    "TBCXL6KRLYkdrVNofWNWp+68J+50+fGUAd0HJ629W0THzj8TUN+/VQ8pLGVUqejZ\n" +
                    "QZztGQtBqB83JxbmJ8yv3c7B1DIRSYaReOt1+AE444cDf3vKogTGDYPQLsjRr4Zu\n" +
                    "NQLzcN/O2cc6eBeH9OKO/hHO6LHTOtQEnLIbdAHAafofX09BnAznGtyjdJVA72s1\n" +
                    "KVqJBNoQeAy/ALQ0ht8zV7gdRR7zmPBOSGoUbuweAgDZvAxuX/7qPxmrBV1iDHUX\n" +
                    "0Gy/sVXZIACDoDt/PyviIutWI/iGuo/+Es0pMaA4eXIgAYYhA/Hwp5cLHn8K5Iga\n" +
                    "+0dVO5Ff5+hjH/qa3ZuPVWTHDRilDzGo/lAOzA9xTi7WLX0vwtRiMiWIHEX/HK26\n" +
                    "y9DXvMNdaW/8bfzBQVZa9iv94+LbMSfThe203tMSMXErDoAGdi19pl64XR7jqLsC\n" +
                    "RKjDJQUHhoKt3CU4jWyV2S27j8JePIVhataLd3R2FFn3YPKq2i6DH/wcseEu/Ik+\n" +
                    "ah1QYVjaVrLJrvYi0B5GTZgPFbsVVvxkjw/6ajEVqK63vp3BFLwxCFwLTl9LAgMB\n" +
                    "AAGjKzApMCcGA1UdEQQgMB6CDHRleGVsam95LmNvbYIOKi50ZXhlbGpveS5jb20w\n" +
                    "DQYJKoZIhvcNAQELBQADggIBACHmjK21QWWOlSQygC/HMAD0cEqVzPJujAlZ8Hh0\n" +
                    "fHXTeTZWO/p3Y6bOD52NgePu982SBEvPq+tEwz12F1eGPPH5snRiYH+YRLbcpnWZ\n" +
                    "CfI4EWUhiXpd/nI+TMcgMdTFwvhpmx/+eDGzRVjzJTqj1R5dlldXFYBYSchoFeJc\n" +
                    "3bEQmeAb5ROACDowrUtyscfqz03cSEeUIJoOha8YjFrj/jOFOMyVV5sllAt8KAyg\n" +
                    "0Bqsjx5wwr1YaQJV+zqg3gQmbrHvcBqJonI6xoFNbHkWKs4YBZCUuwdKqZY8hEJX\n" +
                    "gF0E0/rVSWLXW8a1vL9bc7/9n1WrBGEy97F97eZKw68vkNs9IWUU4+CvINsBnio1\n" +
                    "/GELo9olnzFkA44p0mGcL0gwhHVNsqN2kD4gMRlgGOvHNn8tx3xjv7SvyRlHlwQs\n" +
                    "rfPCapaWQpg/zpZYdgIKoNAy/DP5wYx9K9Sf4RIF+VMts1d63dyfWaL3FlRWy1JR\n" +
                    " Ovtcw45MOc9o9z8v6kYXUBXlFdxjKcPVcaStvT9D7iG2eYxON8klwNMsxmI5LXjM\n" +
                    "PilZTzZdVvbnKTXB2i3aY5MeyPV6LEBQZlaO3ew2lUC2fleKVBQAY2lUVh6n4dXl\n" +
                    "u3OJETsp790HO7HJNfpIUaUBejagOdpQzpKG8ljguJGpTW1PnZpLkCCfWmW1UamS\n" +
                    "FH4p\n" +
                    "-----END CERTIFICATE-----\n";

            InputStream is = new ByteArrayInputStream(certStr.getBytes());
            cert = cFactory.generateCertificate(is);
            is.close();

            KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
            // Loading with a null stream and null password yields an empty keystore, so the
            // embedded certificate becomes its only entry, under the alias "ca".
            keyStore.load(null, null);
            keyStore.setCertificateEntry("ca", cert);

            // Trust managers built from this keystore accept only server chains that lead to the
            // embedded certificate, not to the system trust store.
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            factory.init(keyStore);

            SSLContext sslContext = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is sent; a null SecureRandom selects
            // the default source.
            sslContext.init(null, factory.getTrustManagers(), null);

            URL url = new URL(urlStr);
            // The cast assumes an https URL; an http URL gives a plain connection, and the
            // resulting ClassCastException ends in onFailure.
            HttpsURLConnection connection = (HttpsURLConnection) url.openConnection();
            connection.setSSLSocketFactory(sslContext.getSocketFactory());
            // Replaces the default hostname check: the connection is accepted only when the
            // requested hostname equals host exactly, whatever names the certificate lists.
            connection.setHostnameVerifier(new HostnameVerifier() {
                @Override
                public boolean verify(String hostname, SSLSession session) {
                    return hostname.equals(host);
                }
            });

            // Only connecting is limited, to 3000 ms; no read timeout is set.
            connection.setConnectTimeout(3000);
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setRequestProperty("charset", "UTF-8");
            connection.setRequestProperty("Accept", "application/json");

            OutputStream os = connection.getOutputStream();
            // The body is encoded as UTF-8, matching the charset header above.
            os.write(json.getBytes("UTF-8"));
            os.flush();
            os.close();

            int responseCode = connection.getResponseCode();
            String response;
            // Statuses 200, 201 and 202 are read from the input stream. Any other status, for
            // example 404, is read from the error stream, and both cases reach onResponse.
            if (responseCode == HttpURLConnection.HTTP_OK
                    || responseCode == HttpURLConnection.HTTP_CREATED
                    || responseCode == HttpURLConnection.HTTP_ACCEPTED) {
                response = readStream(connection.getInputStream());
            } else {
                response = readStream(connection.getErrorStream());
            }
            // disconnect runs only after the callback returns.
            callback.onResponse(responseCode, response);
            connection.disconnect();
        } catch (Exception e) {
            HTLog.error(tag, e.getMessage());
            callback.onFailure();
        }
    }

    /**
     * 异步HTTP请求.
     */
    public void postAsync(final String url, final String json, final HTNetCallback callback) {
        // Returns at once; the task waits in the queue while all five threads are busy.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                postJson(url, json, callback);
            }
        });
    }

    public void shutdown() {
        // Attempts to interrupt running requests and discards queued ones, so callbacks of queued
        // requests are never called.
        executor.shutdownNow();
    }


}
