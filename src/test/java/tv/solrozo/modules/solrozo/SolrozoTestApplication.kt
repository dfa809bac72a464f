package tv.solrozo.modules.solrozo

import com.tencent.mmkv.MMKV
import tv.solrozo.ModuleManager
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModule
import tv.solrozo.components.database.SolrozoDatabase

/**
 * Application of the modules.solrozo tests while tv.solrozo.Application is not in the build: its
 * constants, MMKV, the database that MainModule.onAppCreated opens, and SolrozoModule registered
 * and started through the app's own ModuleManager as Application.initSdks and finishInit do
 * (initSettings, onAppCreated, release, which registers the routes and actions, then onAppAttached).
 */
class SolrozoTestApplication : BaseApplication() {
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
        // DraftEntity keeps the DAO of the first database it sees, so one database per JVM
        if (!databaseOpen) {
            SolrozoDatabase.init(this, false)
            databaseOpen = true
        }
        moduleManager.register(SolrozoModule)
        moduleManager.dispatchApplicationCreate(this)
        moduleManager.dispatchApplicationStarted(this)
    }

    companion object {
        private var databaseOpen = false
    }
}
