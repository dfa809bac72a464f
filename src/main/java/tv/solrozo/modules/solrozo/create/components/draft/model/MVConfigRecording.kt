/*
 * Mutable serializable settings for one recording: its path, timing offset and adjustment, a main
 * and an optional denoise audio file, volume and optional effect and equalizer chains.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.File
import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

@Serializable
class MVConfigRecording(
    var path: String,
    var offset: Double,
    var offset_adjustment: Double,
    var audio_file: MVConfigRecordingAudioFile,
    var denoise_audio_file: MVConfigRecordingAudioFile? = null,
    var denoise: Boolean,
    var volume: Double,
    var earphone: Int,
    var logo_path: String,
    var effect: MVConfigAudioEffectChain? = null,
    var equalizer: MVConfigAudioEffectChain? = null,
) : BaseModel() {

    /**
     * Recomputed on every read from the current path via SolrozoFileManager.getCdnFile; with no
     * backing field, it is left out of serialization.
     */
    val localPath: File
        get() = SolrozoFileManager.getCdnFile(path)
}
