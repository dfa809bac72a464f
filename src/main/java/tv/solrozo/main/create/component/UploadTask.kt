/*
 * Base for one upload job for a draft: subclasses give the source, target prefix, type and
 * optional logo, then push results or apply queried info.
 */
package tv.solrozo.main.create.component

abstract class UploadTask(
    val draftId: Int,
    val callbacks: ArrayList<((Throwable) -> Unit)>,
) {
    abstract val targetPathPrefix: String
    abstract val srcPath: String
    abstract val type: UploadFileType
    abstract val logoSrcPath: String?
    abstract suspend fun push(md5: String, targetPath: String, logoTargetPath: String?)

    abstract fun updateInfo(info: QueryUploadInfoResponse)
}
