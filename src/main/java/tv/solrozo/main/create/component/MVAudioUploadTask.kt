/*
 * Uploads one MV audio file for a draft. The base class gets the audio file as the source, the
 * draft-audio config prefix for the target, and the Audio type. push then stores the chosen target
 * path on the MVAudio and registers the upload with a PushAudioRequest.
 */
package tv.solrozo.main.create.component

import java.io.File
import java.util.ArrayList

import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.create.mv.model.MVAudio
import tv.solrozo.network.NetworkManager

class MVAudioUploadTask(draftId: Int, val mvAudio: MVAudio,callbacks : ArrayList<((Throwable?)->Unit)?>) : UploadTask(draftId,callbacks) {
    /**
     * Wraps the single optional callback in a list, so a null callback gives an empty list instead
     * of a null entry.
     */
    constructor(draftId: Int, mvAudio: MVAudio, callback: ((Throwable?) -> Unit)?=null) : this(draftId,mvAudio,ArrayList<((Throwable?)->Unit)?>().apply {
        callback?.let { add(it) }
    })
    override fun getTargetPathPrefix(): String = ConfigManager.config.path.draft_audio

    override fun getSrcPath(): String {
        return mvAudio.audioSavePath.absolutePath
    }

    override fun getLogoSrcPath(): String {
        return ""
    }

    override fun getType(): UploadFileType = UploadFileType.Audio


    override suspend fun push(md5: String, targetPath : String, logoTargetPath : String) {
        // The path is stored before the request, so it stays set on the model even if sendAndAwait
        // throws.
        mvAudio.uploadPath = targetPath
        // duration is kept in milliseconds locally but sent in seconds
        NetworkManager.sendAndAwait( PushAudioRequest(
            PushAudioRequestBody(
                draft_id = draftId,
                md5 = md5,
                audio_path = targetPath,
                duration = mvAudio.duration / 1000.0,
                size = File(getSrcPath()).length()
            )
        ), PushAudioResponse::class)
    }


    /**
     * Takes the upload path from a query response rather than from push.
     */
    override fun updateInfo(info: QueryUploadInfoResponse) {
        mvAudio.uploadPath = info.path
    }
}
