/*
 * Uploads a single draft resource keyed by its truncated MD5. If the server already has a record
 * for that hash, the task is updated from that record and nothing is uploaded. Otherwise the file
 * goes to a hash-named path, and the logo is uploaded too when a logo path is given. The task then
 * receives the hash and both paths through push.
 */
package tv.solrozo.main.create.component

import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.base.component.FileUploadItem
import tv.solrozo.main.base.component.UploadManager
import tv.solrozo.main.io.FileManager
import tv.solrozo.network.NetworkManager
import tv.solrozo.utils.MD5Utils

object DraftResourceUploader {
    /**
     * Any lookup failure except cancellation becomes null, which leads to a fresh upload.
     * Cancellation is rethrown so the coroutine still stops.
     */
    private suspend fun queryInfo(
        type: UploadFileType,
        md5: String,
    ): QueryUploadInfoResponse? {
        return try {
            NetworkManager.sendAndAwait<QueryUploadInfoResponse>(
                QueryUploadInfoRequest(type, md5),
            ).data
        } catch (err: Throwable) {
            if (err is CancellationException) throw err
            null
        }
    }

    /**
     * 上传草稿资源
     * 1. 计算文件MD5
     * 2. 匹配是否已上传
     * 3. 上传
     * 4. 上传logo（如果有）
     */
    suspend fun upload(uploadTask: UploadTask) {
        /* 1. 计算文件MD5 */
        val md5: String = MD5Utils.getTruncateMD5StringSuspend(File(uploadTask.srcPath))
        val type = uploadTask.type
        /* 2. 匹配是否已上传 */
        queryInfo(type, md5)?.also {
            uploadTask.updateInfo(it)
            return
        }
        /* 3. 上传 */
        val extension = File(uploadTask.srcPath).extension
        // The path is built from the prefix, hash and extension, so files with identical content
        // map to the same remote path.
        val path = FileManager.getPath(uploadTask.targetPathPrefix, md5, extension)
        UploadManager.upload(FileUploadItem(path, uploadTask.srcPath))
        /* 4. 上传logo（如果有） */
        if (uploadTask.logoSrcPath.isEmpty()) {
            // When there is no logo, the task is pushed with an empty logo URL.
            uploadTask.push(md5, path, "")
            return
        }
        val logoExtension = File(uploadTask.logoSrcPath).extension
        val logoMd5: String =
            MD5Utils.getTruncateMD5StringSuspend(File(uploadTask.logoSrcPath))
        val logoUrl =
            FileManager.getPath(ConfigManager.config.path.logo_path, logoMd5, logoExtension)
        UploadManager.upload(FileUploadItem(logoUrl, uploadTask.logoSrcPath))
        uploadTask.push(md5, path, logoUrl)
    }
}
