/*
 * Base for uploads: each subclass builds a COS PutObjectRequest for a given bucket and supplies an
 * id.
 */
package tv.solrozo.main.base.component

import com.tencent.cos.xml.model.`object`.PutObjectRequest

abstract class UploadItem {
    abstract fun getPutObjectRequest(bucket: String): PutObjectRequest

    abstract val uploadId: String
}
