/*
 * Abstract Application base: subclasses supply build and environment facts, module lookup and init
 * hooks, and this class holds process-wide state. onCreate stores the instance in the companion,
 * builds a ten-thread pool, calls initSdks, then registers lifecycle callbacks that keep the
 * activity list and currentActivity up to date. The companion exposes instance, currentActivity
 * and loginManager statically. Because instance and threadPoolExecutor are lateinit, reading
 * either before onCreate throws UninitializedPropertyAccessException. Of the three init hooks,
 * this onCreate calls only initSdks.
 */
package tv.solrozo.base

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.annotation.CallSuper
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import tv.solrozo.base.screen.LoginManager
import tv.solrozo.base.utils.ActivityManagerImpl

abstract class BaseApplication : Application() {
    abstract fun getAppId(): String

    abstract fun getAppName(): String

    abstract fun getVersionName(): String

    abstract fun getVersionCode(): Int

    abstract fun getChannelName(): String

    abstract fun getFlavor(): String

    abstract fun getBaseUrl(): String

    abstract fun getApiHost(): String

    abstract fun isNightMode(): Boolean

    abstract fun isDebuggable(): Boolean

    abstract fun isMainProcess(): Boolean

    abstract fun isTestEnvironment(): Boolean

    /** Property forms of the getters above, as the callers read them. */
    val apiHost: String @JvmName("apiHostValue") get() = getApiHost()
    val flavor: String @JvmName("flavorValue") get() = getFlavor()
    val appName: String @JvmName("appNameValue") get() = getAppName()
    val appId: String @JvmName("appIdValue") get() = getAppId()
    val channelName: String @JvmName("channelNameValue") get() = getChannelName()
    val versionName: String @JvmName("versionNameValue") get() = getVersionName()
    val versionCode: Int @JvmName("versionCodeValue") get() = getVersionCode()
    val isMainProcess: Boolean @JvmName("isMainProcessValue") get() = isMainProcess()
    val isNightMode: Boolean @JvmName("isNightModeValue") get() = isNightMode()

    /**
     * Assigned in onCreate; reading it earlier throws.
     */
    lateinit var threadPoolExecutor: ExecutorService

    var pendingUri: Uri? = null

    /**
     * One-shot handoff: the stored value is returned and cleared, so a second call returns null
     * until pendingUri is set again.
     */
    fun consumePendingUri(): Uri? {
        val uri = pendingUri
        pendingUri = null
        return uri
    }

    val activities = mutableListOf<Activity>()

    /**
     * False when the package manager has no launcher intent for the package, for example when it
     * is not installed.
     */
    fun isPackageLaunchable(packageName: String): Boolean {
        return packageManager.getLaunchIntentForPackage(packageName) != null
    }

    fun launchApp(packageName: String) {
        // Silently does nothing when the package has no launch intent.
        val intent = packageManager.getLaunchIntentForPackage(packageName) ?: return
        // NEW_TASK is required because the start comes from the Application context rather than an
        // Activity; RESET_TASK_IF_NEEDED lets an existing task of that app be reset as a launcher
        // start would.
        intent.flags = (
            Intent.FLAG_ACTIVITY_NEW_TASK or
                    Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED
        )

        startActivity(intent)
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getNavigationBarHeight(): Int {
        // getIdentifier returns 0 when the resource is absent, so the method then reports 0
        // pixels.
        val resourcesId = resources.getIdentifier("navigation_bar_height", "dimen", "android")
        //资源id不为0
        return if (resourcesId > 0) {
            resources.getDimensionPixelOffset(resourcesId)
        } else 0
    }

    @SuppressLint("DiscouragedApi", "InternalInsetResource")
    fun getStatusBarHeight(): Int {
        val resourcesId = resources.getIdentifier("status_bar_height", "dimen", "android")
        //资源id不为0
        return if (resourcesId > 0) {
            resources.getDimensionPixelOffset(resourcesId)
        } else 0
    }

    /**
     * Returns null for an unknown id.
     */
    abstract fun getModule(id: String): BaseModule?

    abstract fun getModules(): Array<BaseModule>

    abstract fun initModules()

    abstract fun initSdks()

    abstract fun initRouter()

    @CallSuper
    override fun onCreate() {
        super.onCreate()

        instance = this
        // The factory builds plain threads with default names, and nothing here shuts the pool
        // down.
        threadPoolExecutor = Executors.newFixedThreadPool(10) { runnable -> Thread(runnable) }

        // Runs after instance and threadPoolExecutor are set, so SDK setup can use both.
        initSdks()

        // activities holds every created, not yet destroyed activity in creation order.
        // currentActivity is assigned on resume and cleared when that activity is destroyed, so it
        // keeps the last resumed activity after that activity pauses.
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, bundle: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityStarted(activity: Activity) {}

            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }

            override fun onActivityPaused(activity: Activity) {}

            override fun onActivityStopped(activity: Activity) {}

            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
                // The identity check keeps a background activity's destruction from clearing the
                // reference to the activity currently in front.
                if (currentActivity === activity) currentActivity = null
            }
        })
    }

    companion object {
        val activityManager = ActivityManagerImpl

        /**
         * The getter is renamed so it does not clash with the explicit getInstance() below.
         */
        @get:JvmName("instanceValue")
        lateinit var instance: BaseApplication

        fun getInstance(): BaseApplication = instance

        val app: BaseApplication get() = instance
        var currentActivity: Activity? = null
        /**
         * Getter and setter are renamed so they do not clash with getLoginManager and
         * setLoginManager declared below.
         */
        @get:JvmName("loginManagerValue")
        @set:JvmName("assignLoginManager")
        var loginManager: LoginManager? = null

        /** Function forms of loginManager, as some callers write them. */
        fun getLoginManager(): LoginManager? = loginManager

        fun loginManager(): LoginManager? = loginManager

        fun setLoginManager(manager: LoginManager?) {
            loginManager = manager
        }

        @Suppress("UNCHECKED_CAST")
        fun <T : BaseApplication> requireInstance(): T {
            return instance as T
        }
    }
}
