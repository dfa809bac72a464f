/*
 * Serializable model pairing a download URL with its failure count.
 */
package tv.solrozo.components.work

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class DownloadWork(
    val url: String,
    val failCount: Int
): BaseModel()
