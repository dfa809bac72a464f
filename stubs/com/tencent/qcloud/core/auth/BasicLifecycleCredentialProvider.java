// Stand-in for Tencent COS (com.qcloud.cos:cos-android / qcloud-foundation, not on Maven Central).
// Caches the credentials fetchNewCredentials() returns until they expire.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider implements QCloudCredentialProvider {
    private QCloudLifecycleCredentials cached;

    protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

    @Override
    public synchronized QCloudCredentials getCredentials() throws QCloudClientException {
        if (cached == null || !cached.isValid()) {
            cached = fetchNewCredentials();
        }
        return cached;
    }
}
