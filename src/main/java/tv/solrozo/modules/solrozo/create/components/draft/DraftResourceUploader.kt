/*
 * Uploads a draft resource unless the server already knows its truncated MD5. queryInfo looks up
 * the hash, and a hit goes straight to task.handleResponse. Otherwise the file goes to Qiniu
 * storage, along with the cover when task.filePath is set, and task.push reports the hashes and
 * paths. Errors from hashing, uploading or push reach the caller.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import java.io.File
import kotlin.coroutines.cancellation.CancellationException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.FileManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.network.FileUploadItem
import tv.solrozo.components.network.UploadManager
import tv.solrozo.libraries.utils.MD5Utils

object DraftResourceUploader {

    /**
     * Every thrown error except cancellation is swallowed and gives null, the same as "not on the
     * server", which sends the caller into a fresh upload.
     */
    suspend fun queryInfo(type: UploadFileType, md5: String): QueryUploadInfoResponse? {
        try {
            val response = NetworkManager.request(
                QueryUploadInfoRequest(type, md5),
                QueryUploadInfoResponse::class
            )
            return response.data
        } catch (e: Throwable) {
            if (e is CancellationException) throw e
            // 查询失败时按未找到处理
        }
        return null
    }

    /**
     * 1.获取本地文件md5
     * 2.查询服务器上是否已经存在，找到就不需要上传到七牛了
     * 3.不存在就走七牛上传流程
     * 4.上报云端
     */
    suspend fun upload(task: UploadTask) {
        val md5 = MD5Utils.getTruncateMD5StringSuspend(File(task.fileName))
        this.queryInfo(task.type, md5)?.let {
            task.handleResponse(it)
            return
        }
        val extensionName = File(task.md5).extension
        // The remote name joins the hash and the current milliseconds, so hash abc at time 123
        // gives abc_123, and each upload gets its own path.
        val path = FileManager.buildPath(
            task.uploadUrl,
            md5 + "_" + System.currentTimeMillis(),
            extensionName
        )
        UploadManager.uploadQiniu(FileUploadItem(path, task.md5))

        val endMd5: String?
        var userLocalMd5: String? = null
        var userLocalEndMd5: String? = null
        // Only this task type reports the end hash, plus both hashes of a non-blank localPath;
        // other tasks pass nulls.
        if (task is MVUserFileUploadTask) {
            endMd5 = MD5Utils.getTruncateEndMD5StringSuspend(File(task.fileName))
            val localPath = task.localPath
            if (!localPath.isNullOrBlank()) {
                userLocalMd5 = MD5Utils.getTruncateMD5StringSuspend(File(localPath))
                userLocalEndMd5 = MD5Utils.getTruncateEndMD5StringSuspend(File(localPath))
            }
        } else {
            endMd5 = null
        }

        // An empty filePath means there is no cover, so push gets an empty cover path.
        if (task.filePath.isEmpty()) {
            task.push(md5, path, "", endMd5, userLocalMd5, userLocalEndMd5)
            return
        }
        val coverMd5Name = File(task.filePath).extension
        val coverMd5 = MD5Utils.getTruncateMD5StringSuspend(File(task.filePath))
        // The cover name is only its hash, with no timestamp, so the same image always maps to the
        // same remote path.
        val coverPath = FileManager.buildPath(
            ConfigManager.getBaseConfig().path.logo_path,
            coverMd5,
            coverMd5Name
        )
        UploadManager.uploadQiniu(FileUploadItem(coverPath, task.filePath))
        task.push(md5, path, coverPath, endMd5, userLocalMd5, userLocalEndMd5)
    }
}
