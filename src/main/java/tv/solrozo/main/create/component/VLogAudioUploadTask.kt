/*
 * Uploads a vlog audio file, taking its source and cover paths from the audio config and its
 * target prefix from the global draft-audio setting. push stores the target paths on the audio and
 * sends a push request, while updateInfo only overwrites the audio's upload path.
 */
package tv.solrozo.main.create.component

import java.io.File
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.create.vlog.model.VLogUserConfigAudio
import tv.solrozo.network.NetworkManager

class VLogAudioUploadTask(
    draftId: Int,
    val vlogAudio: VLogUserConfigAudio,
    callbacks: ArrayList<((Throwable) -> Unit)>
): UploadTask(draftId, callbacks) {

    /**
     * Wraps one optional callback into the list, so a null callback gives an empty list.
     */
    constructor(draftId: Int, vlogAudio: VLogUserConfigAudio, callback: ((Throwable) -> Unit)? = null) : this(
        draftId,
        vlogAudio,
        ArrayList<((Throwable) -> Unit)>().also { list ->
            callback?.let { list.add(it) }
        }
    )

    override val targetPathPrefix: String
        get() = ConfigManager.config.path.draft_audio

    override val srcPath: String
        get() = vlogAudio.path

    override val type: UploadFileType
        get() = UploadFileType.Audio

    override val logoSrcPath: String?
        get() = vlogAudio.cover

    override suspend fun push(md5: String, targetPath: String, logoTargetPath: String?) {
        // Paths are stored before the request is sent, so they stay set even if sending throws.
        vlogAudio.uploadPath = targetPath
        vlogAudio.coverUploadPath = logoTargetPath
        // duration is in milliseconds, the request expects seconds
        val body = PushAudioRequest(PushAudioRequestBody(draftId, md5, targetPath, vlogAudio.duration / 1000.0, File(srcPath).length()))
        // A 2500 ms duration becomes 2.5; File.length returns 0 if the source is gone.
        NetworkManager.sendAndAwait(body, PushSceneResponse::class)
    }

    override fun updateInfo(info: QueryUploadInfoResponse) {
        vlogAudio.uploadPath = info.path
    }
}
