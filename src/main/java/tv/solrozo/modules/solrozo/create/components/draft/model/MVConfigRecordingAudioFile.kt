/*
 * Serializable audio entry pairing a path with a volume ratio, serialized under the key
 * volume_ratio.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import java.io.File
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager

@Serializable
class MVConfigRecordingAudioFile(var path: String, @SerialName("volume_ratio") var volumeRatio: Double) {
    /**
     * Not cached; the path is resolved again on every call.
     */
    fun resolveFile(): File = SolrozoFileManager.getCdnFile(path)
}
