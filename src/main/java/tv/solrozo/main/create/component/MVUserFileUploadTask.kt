/*
 * Uploads one user-chosen photo or video as a draft scene. The target prefix comes from config and
 * depends on the file's type, and both the file and its logo are given as sources. push stores
 * both target paths on the MVUserFile and then registers them with a PushSceneRequest. updateInfo
 * fills the same two fields from a query response instead.
 */
package tv.solrozo.main.create.component

import java.io.File
import java.util.ArrayList

import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.create.model.UserFileType
import tv.solrozo.main.create.mv.model.MVUserFile
import tv.solrozo.network.NetworkManager

class MVUserFileUploadTask(draftId: Int, val mvUserFile: MVUserFile,callbacks : ArrayList<((Throwable?)->Unit)?>) : UploadTask(draftId,callbacks) {


    constructor(draftId: Int, mvUserFile: MVUserFile, callback: ((Throwable?) -> Unit)?=null) : this(draftId,mvUserFile,ArrayList<((Throwable?)->Unit)?>().apply {
        callback?.let { add(it) }
    })
    /**
     * The when has no else branch, so a new UserFileType value needs its own branch here: PHOTO
     * goes to user_images and VIDEO to scene_path_hd.
     */
    override fun getTargetPathPrefix(): String = when(mvUserFile.type){
        UserFileType.PHOTO-> ConfigManager.config.path.user_images
        UserFileType.VIDEO->ConfigManager.config.path.scene_path_hd
    }



    override fun getSrcPath(): String {
        return mvUserFile.path
    }

    override fun getLogoSrcPath(): String {
        return mvUserFile.logoPath
    }

    /**
     * Photos and videos both report the Scene type; only the target prefix and scene_type tell
     * them apart.
     */
    override fun getType(): UploadFileType =UploadFileType.Scene


    override suspend fun push(md5: String, targetPath : String, logoTargetPath : String) {
        mvUserFile.uploadPath = targetPath
        mvUserFile.uploadLogoPath = logoTargetPath
        NetworkManager.sendAndAwait( PushSceneRequest(
            PushSceneRequestBody(
                draft_id = draftId,
                scene_type = if (mvUserFile.type == UserFileType.VIDEO) SceneType.Video.value else SceneType.Photo.value,
                source = if (mvUserFile.scene == null) SceneSource.Local.value else SceneSource.Online.value,
                object_id = mvUserFile.scene?.id,
                md5 = md5,
                width = mvUserFile.width,
                height = mvUserFile.height,
                duration = mvUserFile.duration,
                path = targetPath,
                logo_path = logoTargetPath,
                size = File(getSrcPath()).length(),
                is_fragment = true
            ) ), PushSceneResponse::class)
    }

    override fun updateInfo(info: QueryUploadInfoResponse) {
        // The main upload path is taken from photo_path for both photos and videos.
        mvUserFile.uploadPath = info.photo_path
        mvUserFile.uploadLogoPath = info.logo_path
    }
}
