/*
 * Supplies fixed build values and the distribution channel to the base application, and sets up
 * shared services in two stages. initApplication reads the channel, initializes accounts and the
 * database, and registers the main and create modules. onShowSplash then clears the splash flag,
 * points the network temp directory at the file manager's temp dir, and initializes uploads,
 * create resources and render templates.
 */
package tv.solrozo.main

import android.os.Build
import com.meituan.android.walle.WalleChannelReader
import tv.solrozo.base.BaseApplication
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.base.ResourceManager
import tv.solrozo.main.base.component.UploadManager
import tv.solrozo.main.create.CreateModule
import tv.solrozo.main.create.component.RenderTemplateManager
import tv.solrozo.main.database.SolrozoDatabase
import tv.solrozo.main.io.FileManager
import tv.solrozo.main.main.MainModule
import tv.solrozo.network.NetworkManager

class Application : BaseApplication() {

    companion object {
        fun get() = BaseApplication.get() as Application
    }

    /**
     * Stays null until initApplication reads the channel from the package.
     */
    private var _channel: String? = null

    /**
     * "Solrozo" is used until initApplication reads the channel, and also when no channel is found.
     */
    override val channel: String
        get() = _channel ?: "Solrozo"

    override val versionCode: Int
        get() = 11

    override val versionName: String
        get() = "1.0.10.0"

    override val debug: Boolean
        get() = false

    override val environment: String
        get() = "Online"

    /**
     * Starts true and becomes false only through onShowSplash.
     */
    var showSplash = true
        private set

    /**
     * The temp directory is assigned before UploadManager.init runs. Nothing guards against a
     * second call, which would repeat every step.
     */
    fun onShowSplash() {
        showSplash = false
        NetworkManager.tempDir = FileManager.getTempDir()
        UploadManager.init()
        ResourceManager.prepareCreateResources()
        RenderTemplateManager.load()
    }

    private fun isHuaWei(): Boolean {
        val manufacturer = Build.MANUFACTURER
        return manufacturer.contains("huawei", true) || manufacturer.contains(
            "oce", true
        ) || manufacturer.contains("honor", true)
    }

    override fun initApplication() {
        // Walle yields null when the APK carries no channel, and the channel getter then falls
        // back to the default.
        _channel = WalleChannelReader.getChannel(applicationContext)
        AccountManager.init()
        SolrozoDatabase.createInstance(this)

        modules {
            add(MainModule)
            add(CreateModule)
        }

        onVersionUp { }
    }
}
