/*
 * Holds a serializable set of draft values that is passed on as BaseArguments.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

/**
 * Only score can be changed after construction; it starts as null unless given, and faceCount
 * starts at zero.
 */
@Serializable
open class ShareGalleryArguments(
    open val serverDraftId: Int,
    open val duration: Long,
    open val definition: Int,
    open var score: Double? = null,
    open val faceCount: Int = 0,
): BaseArguments()
