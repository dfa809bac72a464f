package tv.solrozo.modules.ktv

import com.tencent.mmkv.MMKV
import tv.solrozo.ModuleManager
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModule
import tv.solrozo.modules.unity.UnityModule

/**
 * Application of the ktv/unity tests while tv.solrozo.Application is not in the build: the
 * constants of tv.solrozo.Application, MMKV (the model store), and the two modules registered and
 * created through the app's own ModuleManager as Application.initSdks does (initSettings,
 * onAppCreated, release, which registers their routes and actions).
 */
class KtvTestApplication : BaseApplication() {
    private val moduleManager = ModuleManager()

    override fun getAppId() = "tv.solrozo.main"
    override fun getAppName() = "tv.solrozo.main"
    override fun getVersionName() = "release"
    override fun getVersionCode() = 40098
    override fun getChannelName() = "Solrozo"
    override fun getFlavor() = "5.3.39"
    override fun getBaseUrl() = ""
    override fun getApiHost() = "Online"
    override fun isNightMode() = false
    override fun isDebuggable() = false
    override fun isMainProcess() = true
    override fun isTestEnvironment() = true
    override fun getModule(id: String): BaseModule? = moduleManager.findModule(id)
    override fun getModules2(): Array<BaseModule> = moduleManager.moduleMap.values.toTypedArray()
    override fun initModules() {}
    override fun initRouter() {}

    override fun initSdks() {
        MMKV.initialize(this)
        moduleManager.register(KtvModule)
        moduleManager.register(UnityModule)
        moduleManager.dispatchApplicationCreate(this)
    }
}
