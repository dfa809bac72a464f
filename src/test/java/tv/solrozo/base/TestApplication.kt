package tv.solrozo.base

import com.tencent.mmkv.MMKV
import tv.solrozo.ModuleManager

/**
 * The app's own Application (tv.solrozo.Application) is not in the build yet: this BaseApplication
 * sets up what the base code reads (instance, MMKV, modules) the way the app does in initSdks.
 */
class TestApplication : BaseApplication() {
    val moduleManager = ModuleManager()

    override fun getAppId() = "test"
    override fun getAppName() = "tv.solrozo.main"
    override fun getVersionName() = "1.0"
    override fun getVersionCode() = 1
    override fun getChannelName() = "test"
    override fun getFlavor() = "1.0"
    override fun getBaseUrl() = ""
    override fun getApiHost() = "Online"
    override fun isNightMode() = false
    override fun isDebuggable() = true
    override fun isMainProcess() = true
    override fun isTestEnvironment() = true
    override fun getModule(id: String) = moduleManager.findModule(id)
    override fun getModules2() = moduleManager.moduleMap.values.toTypedArray()
    override fun initModules() {}
    override fun initRouter() {}
    override fun initSdks() {
        MMKV.initialize(this)
    }
}
