/*
 * Uploads an in-memory string as an object keyed by targetPath; typeFlag makes getType report 2
 * instead of 1.
 */
package tv.solrozo.components.network

import com.tencent.cos.xml.model.`object`.PutObjectRequest

class StringUploadItem(
    val targetPath: String,
    val srcString: String,
    var typeFlag: Boolean = false
): UploadItem() {
    override fun createPutRequest(bucket: String): PutObjectRequest {
        // The string is encoded as UTF-8 bytes.
        return PutObjectRequest(bucket, targetPath, srcString.toByteArray())
    }

    override fun getObjectKey(): String {
        return targetPath
    }

    override fun getType(): Int {
        return if (typeFlag) 2 else 1
    }
}
