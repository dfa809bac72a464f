// Stand-in for Tencent COS (com.qcloud.cos:cos-android / qcloud-foundation, not on Maven Central).
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
    public final int errorCode;

    public CosXmlClientException(int errorCode, String message, Throwable cause) {
        super(message, cause);
        this.errorCode = errorCode;
    }
}
