/*
 * Describes an upload of the local file at srcPath to the object key targetPath, building a COS
 * PutObjectRequest for whatever bucket is passed in. The temporary flag can change after
 * construction and decides the type code getType reports.
 */
package tv.solrozo.components.network

import com.tencent.cos.xml.model.`object`.PutObjectRequest

class FileUploadItem constructor(
    private val targetPath: String, private val srcPath: String,
    private var temporary: Boolean = false,
) : UploadItem() {


    override fun getObjectKey() = targetPath

    fun isTemporary(): Boolean = temporary

    fun getSrcPath() = srcPath

    fun getTargetPath() = targetPath

    fun setTemporary(temporary: Boolean) {
        this.temporary = temporary
    }

    /**
     * Temporary items report 2, all others 1.
     */
    override fun getType() = if (temporary) 2 else 1

    override fun createPutRequest(bucket: String): PutObjectRequest {
        return PutObjectRequest(bucket, targetPath, srcPath)
    }
}
