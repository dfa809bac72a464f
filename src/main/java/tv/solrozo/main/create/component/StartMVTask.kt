/*
 * Reopens an MV work that already exists locally. It drops invalid resources, updates the render
 * template and reports success through the callback. It then pushes the lyrics screen on the main
 * thread. Any error goes to the callback.
 */
package tv.solrozo.main.create.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import tv.solrozo.base.router
import tv.solrozo.main.create.mv.ChooseLyricsArguments
import tv.solrozo.main.create.mv.ChooseLyricsFragment
import tv.solrozo.main.create.mv.model.MVWork

class StartMVTask(private val work: MVWork, private val callback: (Throwable?) -> Unit) {

    suspend fun run() {
        try {
            VideoManager.filterMVWorkInvalidResources(work)
            VideoManager.updateRenderTemplate(work)
            callback(null)
            withContext(Dispatchers.Main) {
                // The null here is where the online path passes the draft's same_id.
                router.screenNavigator?.pushScreen(ChooseLyricsFragment::class.java, ChooseLyricsArguments(work, null))
            }
        } catch (exception: Throwable) {
            callback(exception)
        }
    }
}
