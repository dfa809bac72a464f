/*
 * Holds one queued draft save: the work, an optional sameId, a duration, and a completion
 * callback.
 */
package tv.solrozo.main.create.component

import tv.solrozo.main.create.model.Work

class DraftSaveTask(
    val work: Work,
    val sameId: Int?,
    val duration: Double,
    // 异常回调
    val callback: (Throwable) -> Unit,
)
