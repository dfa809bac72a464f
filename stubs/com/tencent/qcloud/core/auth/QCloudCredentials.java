// Stand-in for Tencent COS (com.qcloud.cos:cos-android / qcloud-foundation, not on Maven Central).
package com.tencent.qcloud.core.auth;

public interface QCloudCredentials {
    String getSecretId();
}
