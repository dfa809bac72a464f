/*
 * Keeps the app's module configuration in a singleton: a server-fetched Config, which falls back
 * to an empty default, and a typed BaseConfig decoded from that config's "base" entry. Each path
 * that changes cloudConfig rebuilds baseConfig straight after, so the two stay in step. These
 * paths are loading from storage in initRemoteConfig, a fetch response, and resetConfig. Fetched
 * configs are persisted for the next init. Plain keys and comma lists are read from the Umeng
 * remote config instead, and a login event triggers a refresh that patches one BaseConfig field.
 */
package tv.solrozo.components.config

import com.umeng.cconfig.RemoteConfigSettings
import com.umeng.cconfig.UMRemoteConfig
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import tv.solrozo.base.account.LoginEvent
import tv.solrozo.base.getJson
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkException
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelStore
import tv.solrozo.base.utils.Result
import tv.solrozo.components.R

object ConfigManager {
    /**
     * Null until a config is loaded from storage or fetched; getConfig falls back to defaultConfig
     * meanwhile.
     */
    private var cloudConfig: Config? = null

    private val defaultConfig: Config = Config()

    /**
     * At object creation cloudConfig is still null, so this decodes the default config's absent
     * "base" entry as an empty object, using BaseConfig() if that decode fails.
     */
    @get:JvmName("baseConfigValue")
    var baseConfig: BaseConfig = kotlin.runCatching {
        (getConfig().modules["base"] as? JsonObject ?: JsonObject(mapOf())).let {
            getJson().decodeFromJsonElement<BaseConfig?>(it)
        }
    }.getOrNull() ?: BaseConfig()
        private set

    fun getBaseConfig(): BaseConfig {
        return baseConfig
    }

    fun getConfig(): Config = cloudConfig ?: defaultConfig

    init {
        EventBus.getDefault().register(this)
    }

    // Comma-separated remote value; falls back to defaultValue when no entry is left.
    fun getConfigArray(key: String, defaultValue: Array<String>? = null): Array<String> {
        // Only blank entries are dropped; entries are not trimmed. For example, "a, ,b" gives
        // ["a","b"], but "a, b" gives ["a"," b"]. A null value becomes one empty entry, which is
        // filtered out.
        val values = (UMRemoteConfig.getInstance()
            .getConfigValue(key) ?: "")
            .trim()
            .split(",")
            .filter {
                it.trim() != ""
            }
            .toTypedArray()
        if (values.isEmpty() && defaultValue != null) {
            return defaultValue
        }
        return values
    }

    fun getConfigValue(key: String): String? {
        return UMRemoteConfig.getInstance().getConfigValue(key)
    }

    fun isConfigMissing(): Boolean = cloudConfig == null

    fun initRemoteConfig() {
        val config = UMRemoteConfig.getInstance()
        config.setConfigSettings(
            RemoteConfigSettings.Builder()
                .setAutoUpdateModeEnabled(true)
                .build()
        )
        config.setDefaults(R.xml.components_cloud_config_params)
        // Must come before the baseConfig rebuild, which reads the loaded config through
        // getConfig.
        cloudConfig = ModelReader.loadPersistedModel(Config::class)
        baseConfig = (getConfig().modules["base"] as? JsonObject ?: JsonObject(mapOf())).let {
            kotlin.runCatching {
                getJson().decodeFromJsonElement<BaseConfig?>(it)
            }.getOrNull()
        } ?: BaseConfig()
    }

    fun requestRefresh() {
        NetworkManager.sendWithClass(
            RefreshConfigRequest(),
            RefreshConfigResponse::class,
            ::onRefreshResponse
        )
    }

    fun fetchConfig(callback: (error: Throwable?) -> Unit) {
        val request = GetConfigRequest()
        NetworkManager.sendWithClass(request, Config::class) { onConfigResponse(callback, it) }
    }

    // Returns whether a config was already present before fetching.
    fun fetchConfigWithCache(callback: (fetchedCache: Boolean) -> Unit): Boolean {
        var fetchedCache = false
        if (cloudConfig != null) {
            fetchedCache = true
        }
        // The callback always receives the flag captured before the fetch, and any fetch error is
        // ignored.
        fetchConfig {
            callback(fetchedCache)
        }
        return fetchedCache
    }

    fun resetConfig() {
        cloudConfig = null
        baseConfig = (getConfig().modules["base"] as? JsonObject ?: JsonObject(mapOf())).let {
            kotlin.runCatching {
                getJson().decodeFromJsonElement<BaseConfig?>(it)
            }.getOrNull()
        } ?: BaseConfig()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        requestRefresh()
    }

    private fun onRefreshResponse(result: Result<BaseResponse<RefreshConfigResponse>, NetworkException>) {
        kotlin.runCatching {
            (result.value as BaseResponse<*>).data as RefreshConfigResponse
        }.getOrNull()?.let {
            // Only user_speech_tts is patched on the current BaseConfig, so the next rebuild from
            // cloudConfig discards it.
            baseConfig.apply {
                user_speech_tts = it.user_speech_tts
            }
        }
    }

    private fun onConfigResponse(callback: (error: Throwable?) -> Unit, result: Result<BaseResponse<Config>, NetworkException>) {
        kotlin.runCatching {
            // A non-BaseResponse value or null data throws here, which leaves cloudConfig
            // unchanged and hands the exception to the callback.
            cloudConfig = (result.value as BaseResponse<*>).data as Config
            baseConfig = (getConfig().modules["base"] as? JsonObject ?: JsonObject(mapOf())).let {
                kotlin.runCatching {
                    getJson().decodeFromJsonElement<BaseConfig?>(it)
                }.getOrNull()
            } ?: BaseConfig()
            // A failure while saving still reaches the callback as an error, even though
            // cloudConfig and baseConfig were already replaced.
            cloudConfig?.let { saveToModelStore(it) }
        }.onSuccess {
            callback(null)
        }.onFailure {
            callback(it)
        }
    }
}
