/*
 * Copies the work behind a template item by choosing VideoManager's MV or VLog copy from the
 * scene's work_label. The copy's completion is turned into an ActionResult for the callback. Each
 * completion lambda reports success only when the value passed to it is null.
 */
package tv.solrozo.main.create.action

import kotlin.reflect.KClass
import tv.solrozo.base.ActionResult
import tv.solrozo.base.AsyncModelWorker
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.model.CopyWorkParam
import tv.solrozo.main.create.component.VideoManager

/**
 * 复制作品的Action组件
 */
class CopyWorkWorker : AsyncModelWorker<CopyWorkParam, ActionResult>() {
    override fun getParamType(): KClass<CopyWorkParam> = CopyWorkParam::class

    override fun doAction(param: CopyWorkParam, callback: (ActionResult) -> Unit) {
        val video = param.videoTemplateItem.scene
        val workLabel = video.work_label
        // This is true when the template author's id equals the signed-in account's id, and with
        // no account the right side is null.
        val isMyWork = param.videoTemplateItem.user.id == AccountManager.getAccount()?.id

        // Labels 1 and 3 copy as MV and 2 as VLog; any other label starts no copy and reports
        // failure.
        when (workLabel) {
            1, 3 -> {
                // MV
                VideoManager.startCopyMV(video, param.changeAudio, isMyWork) {
                    val result = ActionResult(it == null)
                    callback(result)
                }
            }
            2 -> {
                // VLog
                VideoManager.startCopyVLog(video, isMyWork) {
                    val result = ActionResult(it == null)
                    callback(result)
                }
            }
            else -> callback(ActionResult(false))
        }
    }
}
