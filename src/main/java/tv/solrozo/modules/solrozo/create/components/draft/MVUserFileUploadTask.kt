/*
 * Uploads a user photo or video from an MV draft through UploadTask, supplying the local and logo
 * paths, the target URL chosen by file type, and a push step that registers the uploaded file as a
 * scene on the server. The secondary constructor wraps one optional callback into the callback
 * list. push and handleResponse both write the server upload and logo paths back onto
 * mvUserFile.file, so the draft keeps them after either route.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import java.io.File

import tv.solrozo.base.BusinessException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVUserFile
import tv.solrozo.modules.solrozo.create.components.draft.model.UserFileType

/**
 * 用户自定义文件上传任务
 */
class MVUserFileUploadTask(
    taskId: Int,
    val mvUserFile: MVUserFile,
    callbacks: ArrayList<((Throwable?) -> Unit)>
) : UploadTask(taskId, callbacks) {

    constructor(
        taskId: Int,
        mvUserFile: MVUserFile,
        function: ((Throwable?) -> Unit)? = null
    ) : this(
        taskId,
        mvUserFile,
        ArrayList<(Throwable?) -> Unit>().apply {
            // A null callback leaves the list empty.
            if (function != null) {
                add(function)
            }
        }
    )

    override val localPath: String? get() = mvUserFile.file.compressPath

    override val filePath: String get() = mvUserFile.file.logoPath

    override val fileName: String get() = mvUserFile.file.path


    override val md5: String get() {
        // Yields the compressed path when it is non-empty, otherwise the original path, and an
        // empty string when that is null.
        return if (mvUserFile.file.compressPath?.isNotEmpty() == true) {
            mvUserFile.file.compressPath
        } else {
            mvUserFile.file.path
        } ?: ""
    }

    override val uploadUrl: String get() {
        // Photos go to the user image path and videos to the HD scene path; any other type throws
        // BusinessException.
        return when (mvUserFile.data.type) {
            UserFileType.PHOTO.value -> ConfigManager.getBaseConfig().path.user_images
            UserFileType.VIDEO.value -> ConfigManager.getBaseConfig().path.scene_path_hd
            else -> throw BusinessException()
        }
    }

    override val type: UploadFileType get() = UploadFileType.Scene

    override suspend fun push(
        md5: String,
        uploadPath: String,
        uploadLogoPath: String,
        endMd5: String?,
        userLocalMd5: String?,
        userLocalEndMd5: String?
    ): Int {
        // Stored before the request is sent, so the paths are kept on the file even if the request
        // fails.
        mvUserFile.file.uploadPath = uploadPath
        mvUserFile.file.uploadLogoPath = uploadLogoPath

        // Any type other than video is sent as Photo; the source is Online with the scene id when
        // a scene is attached, else Local with a null id. The size is the length of the file at
        // the md5 argument, which File.length gives as 0 when no such file exists.
        val request = PushSceneRequest(
            PushSceneRequestBody(
                taskId,
                if (mvUserFile.data.type == UserFileType.VIDEO.value) {
                    SceneType.Video
                } else {
                    SceneType.Photo
                }.value,
                if (mvUserFile.data.scene == null) {
                    SceneSource.Local
                } else {
                    SceneSource.Online
                }.value,
                mvUserFile.data.scene?.id,
                md5,
                mvUserFile.data.width,
                mvUserFile.data.height,
                mvUserFile.data.duration,
                uploadPath,
                uploadLogoPath,
                File(md5).length(),
                true,
                endMd5,
                userLocalMd5,
                userLocalEndMd5
            )
        )
        // Returns the id the server assigns to the pushed scene.
        return NetworkManager.sendRequest(request, PushSceneResponse::class).data.id
    }

    override fun handleResponse(info: QueryUploadInfoResponse) {
        // Copies the paths from an upload query response instead of a push.
        mvUserFile.file.uploadPath = info.photo_path
        mvUserFile.file.uploadLogoPath = info.logo_path
    }
}
