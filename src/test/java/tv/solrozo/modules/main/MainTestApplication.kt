package tv.solrozo.modules.main

import com.tencent.mmkv.MMKV
import tv.solrozo.ModuleManager
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModule

/**
 * Application of the modules.main tests while tv.solrozo.Application is not in the build: the
 * constants of tv.solrozo.Application, MMKV, and MainModule registered and started through the
 * app's own ModuleManager as Application.initSdks and finishInit do (initSettings, onAppCreated,
 * release, which registers the routes and actions, then onAppAttached, which builds the tabs).
 */
class MainTestApplication : BaseApplication() {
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
        moduleManager.register(MainModule)
        moduleManager.dispatchApplicationCreate(this)
        // Robolectric creates the application anew for each test, while the module objects (and
        // their EventBus subscriptions) live on in the sandbox: start them once, as one process does.
        if (!started) {
            started = true
            moduleManager.dispatchApplicationStarted(this)
        }
    }

    companion object {
        private var started = false
    }
}
