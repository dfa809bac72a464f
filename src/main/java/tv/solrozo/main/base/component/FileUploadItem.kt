/*
 * An upload item that puts the local file at srcPath into a bucket under the key targetPath.
 */
package tv.solrozo.main.base.component

import com.tencent.cos.xml.model.`object`.PutObjectRequest

class FileUploadItem(val targetPath: String, val srcPath: String) : UploadItem() {

    /**
     * The target key doubles as the upload id, so two items with the same target share one id.
     */
    override val uploadId get() = targetPath

    /**
     * Builds a new request on each call, for whichever bucket the caller passes.
     */
    override fun getPutObjectRequest(bucket: String): PutObjectRequest =
        PutObjectRequest(bucket, targetPath, srcPath)
}
