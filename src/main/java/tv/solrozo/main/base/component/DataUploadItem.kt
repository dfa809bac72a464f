/*
 * Uploads an in-memory byte array to targetPath by building a PutObjectRequest for a given bucket.
 */
package tv.solrozo.main.base.component

import com.tencent.cos.xml.model.`object`.PutObjectRequest

class DataUploadItem(
    val targetPath: String,
    val srcData: ByteArray
): UploadItem() {
    /**
     * Items sharing a targetPath also share an uploadId.
     */
    override val uploadId: String
        get() {
            return targetPath
        }

    override fun getPutObjectRequest(bucket: String): PutObjectRequest {
        return PutObjectRequest(bucket, targetPath, srcData)
    }
}
