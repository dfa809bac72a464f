/*
 * Serializable share-screen arguments; score is optional and mutable, and faceCount defaults to
 * zero.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

@Serializable
class ShareArguments(
    val serverDraftId: Int,

    val duration: Long,
    val definition: Int,

    var score: Double? = null,
    val faceCount: Int = 0,
) : BaseArguments()
