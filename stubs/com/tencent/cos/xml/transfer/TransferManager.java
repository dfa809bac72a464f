// Stand-in for Tencent COS (com.qcloud.cos:cos-android / qcloud-foundation, not on Maven Central).
package com.tencent.cos.xml.transfer;

import com.tencent.cos.xml.CosXmlSimpleService;
import com.tencent.cos.xml.model.object.PutObjectRequest;

public class TransferManager {
    private final CosXmlSimpleService service;

    public TransferManager(CosXmlSimpleService service, TransferConfig config) {
        this.service = service;
    }

    /** Starts the upload at once on a worker thread; listeners may be set afterwards. */
    public COSXMLUploadTask upload(PutObjectRequest request, String uploadId) {
        COSXMLUploadTask task = new COSXMLUploadTask(service, request);
        task.start();
        return task;
    }
}
