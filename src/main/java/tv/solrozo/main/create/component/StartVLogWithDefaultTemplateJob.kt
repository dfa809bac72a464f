/*
 * Prepares a portrait VLog work from a template in the caller's coroutine context, then opens its
 * script screen; the callback gets null on success or the thrown error.
 */
package tv.solrozo.main.create.component

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun startVLogWithDefaultTemplateJob(
  vlogTemplate: VLogVideoTemplate,
  callback: (Throwable?) -> Unit,
) {
  try {
    val vlogWork = vlogTemplate.createVLogWork(isHorizontal = false)
    VideoManager.downloadVLogVideoTemplateResources(
      vlogTemplate = vlogTemplate,
      isMusicOnly = false,
      id = vlogWork.id
    )
    VideoManager.filterVLogWorkInvalidResources(work = vlogWork)
    VideoManager.updateRenderTemplate(work = vlogWork)
    callback(null)
    // Only the navigation step runs on the main dispatcher.
    withContext(Dispatchers.Main) {
      pushVLogScriptFragment(work = vlogWork)
    }
  } catch (e: Throwable) {
    callback(e)
  }
}
