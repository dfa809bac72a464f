/*
 * Base for an upload job: subclasses supply file details, perform the upload and handle the query
 * response.
 */
package tv.solrozo.modules.solrozo.create.components.draft

abstract class UploadTask(
    val taskId: Int,
    val callbacks: ArrayList<(Throwable?) -> Unit>
) {

    abstract val type: UploadFileType

    abstract val localPath: String?

    abstract val filePath: String

    abstract val fileName: String

    abstract val md5: String

    abstract val uploadUrl: String

    /**
     * Returns a nullable Int; only token has a default, so folder and uploadUrl must be passed
     * even when null.
     */
    abstract suspend fun push(filePath: String, fileName: String, md5: String, token: String? = null, folder: String?, uploadUrl: String?): Int?

    abstract fun handleResponse(response: QueryUploadInfoResponse)
}
