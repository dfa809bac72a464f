/*
 * Answers an environment query that takes no input by building UnityEnvironmentData from the
 * application's API host name and the three base URL getters. The host name is relabelled before
 * use. Assets mode and build type are fixed strings whatever the host. The worker flags mark it as
 * exclusive and as not retryable, cacheable or foreground.
 */
package tv.solrozo.modules.unity.components

import kotlin.reflect.KClass
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.http.getApiBaseUrl
import tv.solrozo.base.http.getAppApiBaseUrl
import tv.solrozo.base.http.getKaraokeBaseUrl
import tv.solrozo.base.screen.ModelWorker

class UnityGetEnvironmentCommand: ModelWorker<EmptyModel, UnityEnvironmentData>() {
    override fun getModelClass(): KClass<EmptyModel> = EmptyModel::class

    override fun isRetryable(): Boolean = false

    override fun isCacheable(): Boolean = false

    override fun isForeground(): Boolean = false

    override fun isExclusive(): Boolean = true

    override fun runModel(param: EmptyModel): UnityEnvironmentData {
        val instance = BaseApplication.getInstance()

        var hostEnvironment = instance.getApiHost()
        // Online becomes Release only when the version name is exactly release. With any other
        // version name it stays Online, and other host names pass through unchanged.
        if (hostEnvironment == "Online"&&instance.getVersionName()=="release") {
            hostEnvironment = "Release"
        }
        if (hostEnvironment == "Dev") {
            hostEnvironment = "TestServer"
        }
        return UnityEnvironmentData(
            environment = hostEnvironment,
            host = UnitySolrozoHost(
                api_host = getApiBaseUrl(),
                main_host = getAppApiBaseUrl(),
                karaoke_host = getKaraokeBaseUrl(),
            ),
            assets_mode = "Host",
            build_type = "Release",
        )
    }
}
