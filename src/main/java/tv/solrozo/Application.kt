/*
 * Acts as the app's Application and runs startup in two stages. initSdks installs an
 * Instrumentation proxy into the process and prepares MMKV, settings and the channel. It then
 * registers every module from ModuleConfig and dispatches application-create. It calls finishInit
 * at once only when showPrivacyDialog is false; otherwise remote config, stat start-up and the
 * application-started dispatch wait for a later finishInit call. onSplashAttached needs settings
 * and moduleManager already set, and reports version changes to the modules. The nested
 * InstrumentationProxy wraps the framework Instrumentation, so activity starts from this process
 * pass through it and some launches are dropped.
 */
package tv.solrozo

import android.app.Activity
import android.app.Instrumentation
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.IBinder
import android.text.TextUtils
import com.adgain.sdk.base.activity.AdActivity
import com.bytedance.hume.readapk.HumeSDK
import com.lxj.xpopup.util.FuckRomUtils
import com.meituan.android.walle.WalleChannelReader
import com.tencent.mmkv.MMKV
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.lang.reflect.Field
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModule
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.libraries.utils.ProcessUtils
import tv.solrozo.modules.main.components.JGPushManager
import tv.solrozo.modules.main.login.PhoneLoginActivity
import tv.solrozo.modules.main.login.PhoneLoginVerifyActivity
import tv.solrozo.modules.main.login.WeChatLoginActivity

class Application : BaseApplication() {
    companion object {
        val instance: Application
            get() {
                // The as cast throws if getInstance() returns anything other than an instance of
                // this subclass.
                return getInstance() as Application
            }
    }

    val isSplashPending: Boolean
        get() {
            return this.splashPending
        }

    /**
     * Assigned only in initSdks; getModule, getModules, finishInit and onSplashAttached throw
     * UninitializedPropertyAccessException if they run before it.
     */
    lateinit var moduleManager: ModuleManager
    /**
     * Set by initChannel, and left null when the Walle read returns null.
     */
    var channel: String? = null
    lateinit var settings: AppSettingsV2
    /**
     * Starts true and is cleared by onSplashAttached; read from outside through isSplashPending.
     */
    private var splashPending = true

    override fun isDebuggable(): Boolean {
        return getBaseUrl() == "Online"
    }

    override fun isTestEnvironment(): Boolean {
        return getBaseUrl() == "TestServer"
    }

    override fun isMainProcess(): Boolean {
        return ProcessUtils.isMainProcess(this)
    }

    override fun getApiHost(): String {
        return "Online"
    }

    override fun getAppId(): String {
        val packageName: String = getPackageName()
        // getIdentifier returns 0 when this package has no string resource named app_name_main,
        // and getString(0) then throws Resources.NotFoundException.
        val resId = getResources().getIdentifier("app_name_main", "string", packageName)
        return getResources().getString(resId)
    }

    override fun getAppName(): String {
        return "tv.solrozo.main"
    }

    override fun getBaseUrl(): String {
        return "Online"
    }

    override fun getChannelName(): String {
        // Only null falls back to "Solrozo"; an empty channel string is returned unchanged.
        return channel ?: "Solrozo"
    }

    override fun getFlavor(): String {
        return "5.3.39"
    }

    override fun getModule(name: String): BaseModule? {
        return this.moduleManager.findModule(name)
    }

    override fun getModules(): Array<BaseModule> {
        // Builds a new array from the module map's values on each call, so changing the array does
        // not change the map.
        return moduleManager.moduleMap.values.toTypedArray()
    }

    override fun getVersionCode(): Int {
        return 40098
    }

    override fun getVersionName(): String {
        return "release"
    }

    /**
     * Replaces the process's ActivityThread Instrumentation with an InstrumentationProxy that
     * wraps it, using reflection on the hidden fields sCurrentActivityThread and mInstrumentation.
     */
    fun hookInstrumentation() {
        try {
            val activityThreadClass = Class.forName("android.app.ActivityThread")
            val sCurrentActivityThreadField = activityThreadClass.getDeclaredField("sCurrentActivityThread")
            sCurrentActivityThreadField.setAccessible(true)
            // Returns without changes when no ActivityThread is current yet.
            val sCurrentActivityThread = sCurrentActivityThreadField.get(null) ?: return

            val mInstrumentationField = activityThreadClass.getDeclaredField("mInstrumentation")
            mInstrumentationField.setAccessible(true)
            val original = mInstrumentationField.get(sCurrentActivityThread) as Instrumentation?
            if (original is InstrumentationProxy) {
                // Already proxied, so a repeated call does not wrap the proxy in a second proxy.
                return
            }
            // 复制代理
            val proxy = InstrumentationProxy(original)
            // Copies each field declared by Instrumentation itself from the original into the
            // proxy, so base-class methods the proxy does not override see the same state. Fields
            // declared only by a subclass of the original are not copied, and any field that fails
            // to copy is skipped silently.
            val classType = Instrumentation::class.java
            val fields: Array<Field> = classType.declaredFields
            for (field in fields) {
                field.setAccessible(true)
                try {
                    field.set(proxy, field.get(original))
                } catch (e: Exception) {
                }
            }
            // 替换代理
            mInstrumentationField.set(sCurrentActivityThread, proxy)
        } catch (e: Exception) {
            // A reflection failure before the final set is only logged and the original
            // Instrumentation stays in place, so launches then bypass the proxy's filtering.
            e.printStackTrace()
        }
    }

    fun initConfig() {
        try {
            // If fetching or applying the remote config throws anything, the config is reset and
            // applied again; that second apply is not guarded, so its failure reaches the caller.
            ConfigManager.initRemoteConfig()
            moduleManager.applyModuleConfigs(ConfigManager.getConfig().modules)
        } catch (t: Throwable) {
            ConfigManager.resetConfig()
            moduleManager.applyModuleConfigs(ConfigManager.getConfig().modules)
        }
    }

    /**
     * initSdks must have run first, because initConfig and the dispatch both use moduleManager.
     */
    fun finishInit() {
        initConfig()
        StatUtils.start(this)
        moduleManager.dispatchApplicationStarted(this)
    }

    fun onSplashAttached(activity: SplashActivity) {
        // Cleared first, so isSplashPending reads false from here on, including during the
        // dispatches below.
        splashPending = false
        moduleManager.dispatchAttachBaseContext(activity)
        // Example: a stored 40000 against the built-in 40098 dispatches a dimension change (40000,
        // 40098) and stores 40098, so the next attach sees equal values and dispatches nothing.
        val versionCode: Int = settings.versionCode
        if (versionCode != getVersionCode()) {
            moduleManager.dispatchDimensionChange(versionCode, getVersionCode())
            settings.versionCode = getVersionCode()
        }
    }

    /**
     * Precedence is Hume if non-empty, then Vasdolly, then Walle. Errors from the first two count
     * as empty. Walle may return null, and getChannelName then falls back to "Solrozo".
     */
    fun initChannel() {
        // 尝试使用字节 Hume 读取
        var humeChannel: String?
        try {
            humeChannel = HumeSDK.getChannel(this)
            // A null from Hume is stored as "", and so is a thrown error, so the checks below
            // treat both as no channel.
            channel = if (humeChannel != null) humeChannel else ""
        } catch (e: Throwable) {
            channel = "";
        }
        // 尝试使用腾讯Vasdolly读取
        var fallbackChannel: String?
        try {
            // Vasdolly is read even when Hume already gave a channel, but its value is used only
            // when channel is still empty.
            fallbackChannel = ChannelReaderUtil.getChannel(this)
        } catch (e: Throwable) {
            fallbackChannel = ""
        }
        // 尝试使用美团Walle读取
        if ((channel ?: "").isEmpty()) {
            // Example: Hume "" and Vasdolly "abc" set channel to "abc" and Walle is never read; a
            // Vasdolly null or failure leaves "" and falls through to Walle.
            channel = if (fallbackChannel == null) "" else fallbackChannel
            if (channel!!.isEmpty()) {
                // Walle's result is stored as it is, including null; unlike the two reads above,
                // this call is not wrapped in a try.
                fallbackChannel = WalleChannelReader.getChannel(getApplicationContext())
                channel = fallbackChannel
            }
        }
    }

    /**
     * Finishes every listed activity that is a WeChatLoginActivity, PhoneLoginActivity or
     * PhoneLoginVerifyActivity; matches are collected during the scan and finished only after it.
     */
    override fun initModules() {
        // 销毁登录相关页面
        val activities = this.activities
        val removes: MutableList<Activity> = ArrayList<Activity>()
        for (activity in activities) {
            if (activity is WeChatLoginActivity
                || activity is PhoneLoginActivity
                || activity is PhoneLoginVerifyActivity
            ) {
                removes.add(activity as Activity)
            }
        }
        for (activity in removes) {
            activity.finish()
        }
    }

    override fun initRouter() {
        // Does nothing when there is no current activity. Otherwise it opens MainActivity with
        // FLAG_ACTIVITY_CLEAR_TOP, so an existing MainActivity in the task comes forward and the
        // activities above it are finished.
        val activity = currentActivity
        if (activity != null) {
            val intent =
                Intent(currentActivity, MainActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            activity.startActivity(intent)
        }
    }

    override fun initSdks() {
        // Hooked first, so activity starts made after this point, including those by the SDKs set
        // up below, go through the proxy.
        hookInstrumentation()

        MMKV.initialize(this)
        JGPushManager.setCollectionAuth(this, false)

        // Created before initChannel, before the privacy check below, and before onSplashAttached
        // reads versionCode.
        settings = AppSettingsV2(this)

        initChannel()

        ProcessUtils.cleanWebViewDataLocks(this, FuckRomUtils.isHuawei())

        // 初始化所有模块
        moduleManager = ModuleManager()
        for (module in ModuleConfig.getModules()) {
            // All modules are registered before dispatchApplicationCreate, so each registered
            // module receives the create dispatch.
            moduleManager.register(module)
        }

        AccountManager.loadAccount()

        StatUtils.initAnalytics(this)

        NetworkManager.updateClient()

        moduleManager.dispatchApplicationCreate(this)

        // 无需弹出隐私弹窗时直接完成初始化
        if (!settings.showPrivacyDialog) {
            // When the privacy dialog is still required, the second startup stage is not run here.
            finishInit()
        }
    }

    override fun isNightMode(): Boolean {
        return false
    }

    fun isDebugBuild(): Boolean {
        return false
    }

    /**
     * Filters execStartActivity and delegates newActivity to the wrapped original. Other behaviour
     * comes from the base class, working on the fields that hookInstrumentation copied in.
     */
    class InstrumentationProxy(private val mInstrumentation: Instrumentation?) :
        Instrumentation() {
        companion object {
            private val TAG = "InstrumentationProxy"
        }

        override fun execStartActivity(
            who: Context?,
            contextThread: IBinder?,
            token: IBinder?,
            target: Activity?,
            intent: Intent,
            requestCode: Int,
            options: Bundle?,
        ): ActivityResult? {
            try {
                val cpname = intent.component
                val className = cpname?.getClassName()
                val pkgName = cpname?.getPackageName()

                val scheme = intent.scheme

                val whoName = if (who != null) who.toString() else "null"  // 调试用
                val ext = if (intent.extras != null) intent.extras.toString() else "null"  // 调试用
                val targetName = if (target != null) target.toString() else "null"  // 调试用
                val intentS = intent.toString()  // 调试用

                val action = intent.action
                val category =
                    if (intent.categories != null) intent.categories.toString() else "null"  // 调试用
                val data =
                    if (intent.data != null) intent.data.toString() else "null"  // 调试用

                // An explicit start of the ad SDK's AdActivity with no scheme is dropped by
                // returning null, so that activity is not launched.
                if (scheme == null && "com.adgain.sdk.base.activity.AdActivity" == className) {
                    return null
                }

                // 拦截快应用等 Scheme 跳转
                if (!TextUtils.isEmpty(scheme) && (scheme!!.startsWith("hap") || scheme.startsWith("hwfastapp") || scheme.startsWith(
                        "hiapp"
                    ) || scheme.startsWith("hww") || scheme.startsWith("fastapp") || scheme.startsWith(
                        "quickapp"
                    ) || scheme.startsWith("brid") || scheme.startsWith(
                        "mibrowser"
                    ) || scheme.startsWith("com.miui.hybrid") || who is AdActivity && scheme.startsWith(
                        "intent"
                    ))
                ) {
                    // Prefixes are matched with startsWith, so a scheme such as hapx is blocked
                    // too. The intent prefix is blocked only when the starting context is an
                    // AdActivity.
                    return null
                }

                // Looks up the framework's hidden seven-parameter execStartActivity and invokes it
                // on the wrapped original, so permitted starts take the normal framework path.
                val execStartActivity: Method = Instrumentation::class.java.getDeclaredMethod(
                    "execStartActivity",
                    *arrayOf<Class<*>>(
                        Context::class.java,
                        IBinder::class.java,
                        IBinder::class.java,
                        Activity::class.java,
                        Intent::class.java,
                        Int::class.javaPrimitiveType!!,
                        Bundle::class.java,
                    ),
                )
                // A null result from the original fails the non-null cast. That exception, like a
                // failed method lookup, is caught by the generic handler below, so null is
                // returned and no error reaches the caller.
                return execStartActivity.invoke(
                    mInstrumentation,
                    who,
                    contextThread,
                    token,
                    target,
                    intent,
                    requestCode,
                    options) as ActivityResult
            } catch (e: InvocationTargetException) {
                // The original's own failure, e.g. ActivityNotFoundException for an intent that no
                // activity resolves, reaches the caller as it does without the proxy.
                throw e.targetException
            } catch (e: Exception) {
                e.message
            }
            // Reached only after an exception other than InvocationTargetException; the start is
            // then skipped as though filtered.
            return null
        }

        @Throws(
            InstantiationException::class,
            IllegalAccessException::class,
            ClassNotFoundException::class
        )
        override fun newActivity(
            cl: ClassLoader?,
            className: String?,
            intent: Intent?,
        ): Activity {
            // Uses the wrapped Instrumentation when there is one, and falls back to the base
            // implementation if it is null or returns null.
            val activity =
                if (mInstrumentation != null) mInstrumentation.newActivity(
                    cl,
                    className,
                    intent
                ) else null
            return activity ?: super.newActivity(cl, className, intent)
        }
    }
}
