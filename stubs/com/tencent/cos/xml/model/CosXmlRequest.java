// Stand-in for Tencent COS (com.qcloud.cos:cos-android / qcloud-foundation, not on Maven Central).
package com.tencent.cos.xml.model;

public abstract class CosXmlRequest {
}
