/*
 * Holds a draft, an optional index range, a weight and a callback receiving any error.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import tv.solrozo.modules.solrozo.create.components.draft.model.BaseDraft

internal class SaveDraftTask(
    val draft: BaseDraft,
    val startIndex: Int?, val endIndex: Int?,
    val weight: Double,
    val callback: (Throwable?) -> Unit,
)
