package tv.solrozo.modules.solrozo.create.components

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.screen.ModelWorker
import tv.solrozo.modules.solrozo.create.choosesong.import_.MusicApp

class OpenAppWorker : ModelWorker<OpenAppParam, EmptyModel>() {
    override val modelClass: KClass<OpenAppParam>
        get() = OpenAppParam::class
    override val isRetryable: Boolean
        get() = true

    override val isCacheable: Boolean
        get() = false

    override val isForeground: Boolean
        get() = true

    override val isExclusive: Boolean
        get() = false

    // Launches the music app selected by the request type; unknown types do nothing.
    override fun openMusicApp(param: OpenAppParam): EmptyModel {
        // These numbers are the contract with OpenAppParam.type; keep both sides in step when
        // adding an app.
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
        // The same empty result is returned whether or not an app was launched, so callers cannot
        // tell an unknown type apart.
        return EmptyModel()
    }
}
