/*
 * Filters invalid resources out of an already loaded work, refreshes its render template and opens
 * the script screen, passing null where the draft path passes same_id.
 */
package tv.solrozo.main.create.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.solrozo.base.router
import tv.solrozo.main.create.vlog.model.VLogWork
import tv.solrozo.main.create.vlog.script.ScriptArguments
import tv.solrozo.main.create.vlog.script.ScriptFragment

internal suspend fun filterAndUpdateWork(
    work: VLogWork,
    callback: (Throwable?) -> Unit,
) {
    try {
        VideoManager.filterVLogWorkInvalidResources(work)
        VideoManager.updateRenderTemplate(work)
        // Success is reported before the screen push, which runs on the main dispatcher.
        callback(null)
        // Jump to [ScriptFragment]
        withContext(Dispatchers.Main) {
            router.screenNavigator?.pushScreen(
                ScriptFragment::class.java,
                ScriptArguments(work, null),
            )
        }
    } catch (e: Throwable) {
        callback(e)
    }
}
