package tv.solrozo.components

import com.tencent.mmkv.MMKV
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModule

/**
 * The app's BaseApplication with the values of tv.solrozo.Application, for tests that need
 * BaseApplication.instance while the manifest's Application is not in the build. Its SDK setup is
 * only the key-value store that the model store and the device id read.
 */
class TestApplication : BaseApplication() {
    override fun getAppId() = "tv.solrozo.main"
    override fun getAppName() = "tv.solrozo.main"
    override fun getVersionName() = "release"
    override fun getVersionCode() = 40098
    override fun getChannelName() = "Solrozo"
    override fun getFlavor() = "5.3.39"
    override fun getBaseUrl() = "Online"
    override fun getApiHost() = "Online"
    override fun isNightMode() = false
    override fun isDebuggable() = false
    override fun isMainProcess() = true
    override fun isTestEnvironment() = false
    override fun getModule(id: String): BaseModule? = null
    override fun getModules2(): Array<BaseModule> = emptyArray()
    override fun initModules() {}
    override fun initRouter() {}
    override fun initSdks() {
        MMKV.initialize(this)
    }
}
