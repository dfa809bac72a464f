/*
 * Uploads an in-memory string as an object stored under targetPath, which also serves as uploadId.
 */
package tv.solrozo.main.base.component

import com.tencent.cos.xml.model.`object`.PutObjectRequest

class StringUploadItem(val targetPath: String, val srcString: String) : UploadItem() {
    override val uploadId = targetPath
    override fun getPutObjectRequest(bucket: String): PutObjectRequest {
        // Kotlin's toByteArray defaults to UTF-8, so the object's bytes are the string's UTF-8
        // encoding.
        return PutObjectRequest(bucket, targetPath, srcString.toByteArray())
    }
}
