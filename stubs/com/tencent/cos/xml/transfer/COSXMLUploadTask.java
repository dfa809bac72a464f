// Stand-in for Tencent COS (com.qcloud.cos:cos-android / qcloud-foundation, not on Maven Central).
// An upload: after fetching the credentials from the app's provider (as the SDK does), the
// object's bytes are sent by HTTP PUT to <base>/<bucket>/<cosPath>, where <base> is the system
// property "solrozo.server" (e.g. http://127.0.0.1:PORT). Without it, or on any error, the
// result listener gets onFail. Listeners run on the upload thread, as in the SDK, and a result
// that is ready before setCosXmlResultListener is delivered when the listener is set.
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.exception.CosXmlClientException;
import com.tencent.cos.xml.exception.CosXmlServiceException;
import com.tencent.cos.xml.listener.CosXmlProgressListener;
import com.tencent.cos.xml.listener.CosXmlResultListener;
import com.tencent.cos.xml.model.CosXmlResult;
import com.tencent.cos.xml.model.object.PutObjectRequest;
import com.tencent.qcloud.core.auth.QCloudCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class COSXMLUploadTask {
    public static final String SERVER_PROPERTY = "solrozo.server";
    private static final int CLIENT_ERROR = 10000;
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "cos-upload");
        t.setDaemon(true);
        return t;
    });

    private final CosXmlSimpleService service;
    private final PutObjectRequest request;
    private volatile CosXmlProgressListener progressListener;
    private volatile boolean cancelled;
    private volatile HttpURLConnection connection;
    private CosXmlResultListener resultListener;
    private boolean finished;
    private boolean delivered;
    private CosXmlResult result;
    private CosXmlClientException clientException;
    private CosXmlServiceException serviceException;

    COSXMLUploadTask(CosXmlSimpleService service, PutObjectRequest request) {
        this.service = service;
        this.request = request;
    }

    void start() {
        EXECUTOR.execute(this::run);
    }

    public void setCosXmlResultListener(CosXmlResultListener listener) {
        synchronized (this) {
            resultListener = listener;
        }
        deliver();
    }

    public void setCosXmlProgressListener(CosXmlProgressListener listener) {
        progressListener = listener;
    }

    public void cancel() {
        cancelled = true;
        HttpURLConnection c = connection;
        if (c != null) c.disconnect();
    }

    private void run() {
        try {
            result = upload();
        } catch (CosXmlClientException e) {
            clientException = e;
        } catch (CosXmlServiceException e) {
            serviceException = e;
        }
        synchronized (this) {
            finished = true;
        }
        deliver();
    }

    private void deliver() {
        CosXmlResultListener listener;
        synchronized (this) {
            if (!finished || delivered || resultListener == null) return;
            delivered = true;
            listener = resultListener;
        }
        if (result != null) {
            listener.onSuccess(request, result);
        } else {
            listener.onFail(request, clientException, serviceException);
        }
    }

    private CosXmlResult upload() throws CosXmlClientException, CosXmlServiceException {
        String base = System.getProperty(SERVER_PROPERTY);
        if (base == null || base.trim().isEmpty()) {
            throw new CosXmlClientException(CLIENT_ERROR, "no upload server: system property " + SERVER_PROPERTY + " is not set", null);
        }
        QCloudCredentials credentials;
        try {
            credentials = service.getCredentialProvider() != null ? service.getCredentialProvider().getCredentials() : null;
        } catch (QCloudClientException e) {
            throw new CosXmlClientException(CLIENT_ERROR, "credentials: " + e.getMessage(), e);
        }
        HttpURLConnection conn = null;
        try (InputStream in = openSource()) {
            long total = sourceLength();
            // The URL is path-style under the configured base and the config's region is never
            // read, whereas the SDK addresses a bucket host built from bucket and region.
            URL url = new URL(base.trim().replaceAll("/+$", "") + "/" + encodePath(request.getBucket()) + "/" + encodePath(request.getCosPath()));
            conn = (HttpURLConnection) url.openConnection();
            connection = conn;
            if (cancelled) throw new IOException("cancelled");
            conn.setRequestMethod("PUT");
            conn.setDoOutput(true);
            // The whole source goes out in one PUT, whereas the SDK's transfer manager switches to
            // a multipart upload for large files.
            conn.setFixedLengthStreamingMode(total);
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            if (request.getStorageClass() != null) {
                conn.setRequestProperty("x-cos-storage-class", request.getStorageClass().getStorageClass());
            }
            // Only the session token header is sent, and no Authorization signature is computed
            // from the credentials, unlike the SDK, which signs every request.
            if (credentials instanceof SessionQCloudCredentials && ((SessionQCloudCredentials) credentials).getToken() != null) {
                conn.setRequestProperty("x-cos-security-token", ((SessionQCloudCredentials) credentials).getToken());
            }
            long sent = 0;
            byte[] buffer = new byte[64 * 1024];
            try (OutputStream out = conn.getOutputStream()) {
                int n;
                while ((n = in.read(buffer)) > 0) {
                    if (cancelled) throw new IOException("cancelled");
                    out.write(buffer, 0, n);
                    sent += n;
                    CosXmlProgressListener progress = progressListener;
                    if (progress != null) progress.onProgress(sent, total);
                }
            }
            int code = conn.getResponseCode();
            if (code < 200 || code >= 300) {
                throw new CosXmlServiceException(code, "upload failed: HTTP " + code + " " + conn.getResponseMessage());
            }
            CosXmlResult r = new CosXmlResult();
            r.httpCode = code;
            r.httpMessage = conn.getResponseMessage();
            r.accessUrl = url.toString();
            return r;
        } catch (IOException e) {
            throw new CosXmlClientException(CLIENT_ERROR, cancelled ? "cancelled" : e.toString(), e);
        } finally {
            if (conn != null) conn.disconnect();
            connection = null;
        }
    }

    private InputStream openSource() throws IOException {
        if (request.getData() != null) return new ByteArrayInputStream(request.getData());
        if (request.getSrcPath() == null) throw new IOException("nothing to upload");
        return new FileInputStream(new File(request.getSrcPath()));
    }

    private long sourceLength() {
        return request.getData() != null ? request.getData().length : new File(request.getSrcPath()).length();
    }

    private static String encodePath(String path) throws UnsupportedEncodingException {
        String[] segments = (path == null ? "" : path).replaceAll("^/+", "").split("/", -1);
        for (int i = 0; i < segments.length; i++) {
            segments[i] = URLEncoder.encode(segments[i], "UTF-8").replace("+", "%20");
        }
        return String.join("/", segments);
    }
}
