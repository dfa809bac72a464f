/*
 * Holds the active configuration, falling back to a built-in default while no fetched copy is
 * held. loadConfig restores a saved copy through ModelReader, and requestConfig fetches a fresh
 * one, saves it and reports the outcome to its callback.
 */
package tv.solrozo.main.base.component

import tv.solrozo.main.io.ModelReader
import tv.solrozo.main.io.save
import tv.solrozo.network.NetworkManager

object ConfigManager {
    /**
     * 通过网络返回的配置
     */
    private var onlineConfig: GetConfigResponse? = null

    /**
     * 默认配置
     */
    private val defaultConfig = GetConfigResponse()

    /**
     * 读取配置
     */
    val config get() = onlineConfig ?: defaultConfig

    /**
     * 是否处于默认配置下
     */
    val useDefaultConfig get() = onlineConfig == null

    fun loadConfig() {
        // A null from loadOrNull clears any fetched config, so config returns the default again.
        onlineConfig = ModelReader.loadOrNull(GetConfigResponse::class)
    }

    fun requestConfig(callback: (Throwable?) -> Unit) {
        val request = GetConfigRequest()

        NetworkManager.send(request, GetConfigResponse::class) { result ->
            kotlin.runCatching {
                // An exception from result.get() or save goes to the callback, and onlineConfig
                // keeps its old value if get() throws. A null data clears onlineConfig, but the
                // callback still receives null.
                onlineConfig = result.get().data
                onlineConfig?.save()
            }.onSuccess { callback(null) }.onFailure { e -> callback(e) }
        }
    }
}
