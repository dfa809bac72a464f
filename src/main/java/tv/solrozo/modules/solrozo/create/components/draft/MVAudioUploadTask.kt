/*
 * Uploads an MV's audio through the UploadTask base, describing the file by its saved path and
 * taking the endpoint from the draft audio config. push stores the combined md5/bucket/key string
 * on the MVAudio and sends a PushAudioRequest with the task id, duration in seconds and file size.
 * handleResponse instead sets the path from a query response, so mvAudio.uploadPath holds the
 * value from whichever of the two ran last.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import tv.solrozo.base.http.NetworkManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import java.io.File

internal class MVAudioUploadTask(
    taskId: Int,
    val mvAudio: MVAudio,
    callbacks: java.util.ArrayList<kotlin.Function1<kotlin.Throwable?, kotlin.Unit>>
) : UploadTask(
    taskId,
    callbacks
) {

    constructor(
        taskId: Int,
        mvAudio: MVAudio,
        callback: kotlin.Function1<kotlin.Throwable?, kotlin.Unit>? = null
    ) :
            this(
                taskId,
                mvAudio,
                arrayListOf<kotlin.Function1<kotlin.Throwable?, kotlin.Unit>>().apply {
                    // A null callback leaves the list empty rather than adding an entry.
                    callback?.let { add(it) }
                }
            )

    override val localPath: String? get() {
        return null
    }

    override val filePath: String get() {
        return ""
    }

    override val fileName: String get() {
        return mvAudio.audioSavePath.absolutePath
    }

    override val md5: String get() {
        return mvAudio.audioSavePath.absolutePath
    }

    override val uploadUrl: String get() {
        return ConfigManager.baseConfig.path.draft_audio
    }

    override val type: UploadFileType get() {
        return UploadFileType.Audio
    }

    override suspend fun push(
        md5: String,
        md5AndBucketAndKey: String,
        bucket: String,
        location: String?,
        key: String?,
        type: String?
    ): Int {
        mvAudio.uploadPath = md5AndBucketAndKey
        NetworkManager.request(
            PushAudioRequest(
                PushAudioRequestBody(
                    taskId,
                    md5,
                    md5AndBucketAndKey,
                    mvAudio.duration / 1000.0,
                    File(md5).length()
                )
            ),
            PushAudioResponse::class
        )
        // Returns 0 whatever the response holds.
        return 0
    }

    override fun handleResponse(info: QueryUploadInfoResponse) {
        mvAudio.uploadPath = info.path
    }
}
