/*
 * Bundles draft data, a segment index and a from-user flag.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import tv.solrozo.modules.solrozo.create.components.draft.MVDraftScopedData

class ScoreChangeEvent(
    val mvDraftScopedData: MVDraftScopedData,
    val segmentIndex: Int,
    val fromUser: Boolean
)
