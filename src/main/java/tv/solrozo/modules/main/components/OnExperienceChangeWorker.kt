/*
 * Handles an ExperienceParam in two independent steps: it posts a non-empty exp string to the main
 * activity over the default EventBus, and it decodes a non-empty show_popup and runs it through
 * ActionRouter. Either step, both or neither may run, and the result is always an EmptyModel.
 */
package tv.solrozo.modules.main.components

import android.util.Base64
import java.nio.charset.StandardCharsets
import kotlin.reflect.KClass
import org.greenrobot.eventbus.EventBus
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.MainActivityMessageEvent
import tv.solrozo.base.screen.ActionRouter
import tv.solrozo.base.screen.ModelWorker

class OnExperienceChangeWorker : ModelWorker<ExperienceParam, EmptyModel>() {

    override fun isRetryable(): Boolean {
        return false
    }

    override fun isCacheable(): Boolean {
        return false
    }

    override fun isForeground(): Boolean {
        return false
    }

    override fun isExclusive(): Boolean {
        return false
    }

    override fun getModelClass(): KClass<ExperienceParam> {
        return ExperienceParam::class
    }


    override fun runModel(param: ExperienceParam): EmptyModel {

        // The == true comparison makes a null exp skip the post just as an empty one does.
        if (param.exp?.isNotEmpty() == true) {
            EventBus.getDefault().post(
                MainActivityMessageEvent(param.exp)
            )
        }

        if (param.show_popup?.isNotEmpty() == true) {
            // show_popup carries a Base64-encoded UTF-8 router command
            val result = String(Base64.decode(param.show_popup, 0), StandardCharsets.UTF_8)
            // The empty completion block means the command's outcome is not handled here.
            ActionRouter.executeCommand(result) {}
        }

        return EmptyModel()
    }
}
