/*
 * Turns a completion callback into a coroutine resume: a null error resumes normally, and a
 * non-null error resumes by throwing it.
 */
package tv.solrozo.modules.solrozo.create.mv.preview

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

internal class SaveDraftCompletion(
    private val continuation: Continuation<Unit>
) : Function1<Throwable?, Unit> {
    override fun invoke(e: Throwable?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(Unit)
        }
    }
}
