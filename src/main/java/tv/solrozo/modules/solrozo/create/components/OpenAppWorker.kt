/*
 * A ModelWorker takes an OpenAppParam and launches a music app through BaseApplication.instance,
 * picking the app by the param's type. getModelClass ties the worker to OpenAppParam. The worker
 * declares itself retryable, foreground, non-cacheable and non-exclusive.
 */
package tv.solrozo.modules.solrozo.create.components

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.modules.solrozo.create.choosesong.import_.MusicApp

class OpenAppWorker : ModelWorker<OpenAppParam, EmptyModel>() {
    override fun getModelClass(): KClass<OpenAppParam> =
        OpenAppParam::class
    override fun isRetryable(): Boolean =
        true

    override fun isCacheable(): Boolean =
        false

    override fun isForeground(): Boolean =
        true

    override fun isExclusive(): Boolean =
        false

    // Launches the music app selected by the request type; unknown types do nothing.
    override fun runModel(param: OpenAppParam): EmptyModel {
        // Types map 1 to KG, 2 to QQMusic, 3 to Kugou and 4 to KugouCC. For example, a type of 2
        // passes MusicApp.QQMusic.packageName to launchApp.
        when (param.type) {
            1 -> {
                BaseApplication.instance.launchApp(MusicApp.KG.packageName)
            }

            2 -> {
                BaseApplication.instance.launchApp(MusicApp.QQMusic.packageName)
            }

            3 -> {
                BaseApplication.instance.launchApp(MusicApp.Kugou.packageName)
            }

            4 -> {
                BaseApplication.instance.launchApp(MusicApp.KugouCC.packageName)
            }
        }
        // Every type gets an EmptyModel back, so the result does not show whether an app was
        // launched.
        return EmptyModel()
    }
}
