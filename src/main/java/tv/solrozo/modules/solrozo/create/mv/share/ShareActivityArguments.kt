/*
 * Holds serializable share-screen arguments built on BaseArguments.
 */
package tv.solrozo.modules.solrozo.create.mv.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.screen.BaseArguments

/**
 * Only score can change after construction; it starts null, and faceCount defaults to zero.
 */
@Serializable
open class ShareActivityArguments(
    open val serverDraftId: Int,
    open val duration: Long,
    open val definition: Int,
    open var score: Double? = null,
    open val faceCount: Int = 0,
) : BaseArguments()
