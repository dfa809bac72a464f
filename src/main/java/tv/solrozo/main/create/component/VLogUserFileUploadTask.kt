/*
 * Uploads one photo or video for a vlog draft via UploadTask, taking source paths from the
 * VLogUserFile and the target folder from ConfigManager by file type. push stores the upload paths
 * on that VLogUserFile and then registers it with the draft through a PushSceneRequest, while
 * updateInfo fills the same paths from a query response.
 */
package tv.solrozo.main.create.component

import java.io.File

import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.vlog.model.VLogUserFile
import tv.solrozo.network.NetworkManager

class VLogUserFileUploadTask(
    draftId: Int,
    val vLogUserFile: VLogUserFile, callbacks: ArrayList<(e: Throwable) -> Unit>
) : UploadTask(draftId, callbacks) {

    /**
     * A null callback leaves the list empty.
     */
    constructor(
        draftId: Int,
        vLogUserFile: VLogUserFile,
        callback: ((e: Throwable) -> Unit)? = null
    ) : this(draftId, vLogUserFile, ArrayList<(e: Throwable) -> Unit>().also {
        callback?.let { it1 -> it.add(it1) }
    })

    /**
     * With no else branch, a new UserFileType entry fails to compile until it gets a folder.
     */
    override val targetPathPrefix: String get() = when (vLogUserFile.type) {
        UserFileType.PHOTO -> ConfigManager.config.path.user_images
        UserFileType.VIDEO -> ConfigManager.config.path.scene_path_hd
    }

    override val srcPath: String get() = vLogUserFile.path

    override val logoSrcPath: String get() = vLogUserFile.logoPath


    override val type: UploadFileType
        get() = UploadFileType.Scene

    override suspend fun push(md5: String, targetPath: String, logoTargetPath: String?) {
        // Set before sending, so they stay set if the request throws.
        vLogUserFile.uploadPath = targetPath
        vLogUserFile.uploadLogoPath = logoTargetPath
        // No scene means a Local source and a null scene_id; size carries the duration, and
        // file_size is read from the source file.
        NetworkManager.sendAndAwait(
            PushSceneRequest(
                PushSceneRequestBody(
                    draftId = draftId,
                    scene_type = (if (vLogUserFile.type == UserFileType.VIDEO) SceneType.Video else SceneType.Photo).value,
                    scene_source = (if (vLogUserFile.scene == null) SceneSource.Local else SceneSource.Online).value,
                    scene_id = vLogUserFile.scene?.id,
                    md5 = md5,
                    width = vLogUserFile.width,
                    height = vLogUserFile.height,
                    size = vLogUserFile.duration,
                    target_path = targetPath,
                    logo_target_path = logoTargetPath,
                    file_size = File(srcPath).length(),
                    is_edit_scene = true
                )
            ),
            PushSceneResponse::class
        )
    }

    override fun updateInfo(info: QueryUploadInfoResponse) {
        vLogUserFile.uploadPath = info.photo_path
        vLogUserFile.uploadLogoPath = info.logo_path
    }
}
