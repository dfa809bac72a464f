/*
 * Sets up crash reporting through Bugly and analytics through Umeng, and sends event records to
 * the app's own server. initAnalytics pre-initializes Umeng with the current key and channel,
 * while start registers Bugly with a user strategy and calls Umeng's full init with manual page
 * collection. signInUser attaches one id to both SDKs. trackEvent records events in Umeng only
 * from the main process and can also post the parameters as a JSON string through
 * uploadStatistics. uploadEvent posts to a separate endpoint, and both network paths pass their
 * results to handlers with empty bodies.
 */
package tv.solrozo.base.stat

import android.app.ActivityManager
import android.app.Application
import android.content.Context
import com.tencent.bugly.crashreport.CrashReport
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import org.json.JSONObject
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.EmptyModel
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.utils.IDData
import tv.solrozo.base.utils.IDMap
import tv.solrozo.base.utils.Result
import tv.solrozo.libraries.utils.Device

object StatUtils {
    /** The object itself, for callers that read X.instance. */
    val instance get() = this


    /**
     * Both key maps are read once, when the object is first initialized, and each SDK receives the
     * value from current().
     */
    private val umengKeys : IDMap<String> = IDData.getUmengKeys()
    private val buglyKeys : IDMap<String> = IDData.getBuglyKeys()

    private fun onStatisticsResult(result: Result<*, *>) {

    }

    /**
     * Scans the running processes for this pid and returns the matching name, or an empty string
     * when the list is null or nothing matches.
     */
    fun currentProcessName(app: Application): String {
        val pid: Int = android.os.Process.myPid()
        val processName = ""
        val processInfoList = (app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).runningAppProcesses
        if (processInfoList != null) {
            for (info in processInfoList) {
                if (info.pid == pid) {
                    return info.processName
                }
            }
        }

        return processName
    }

    fun start(app: BaseApplication) {
        val packageName = app.packageName
        val processName = currentProcessName(app)
        // 注册用户策略
        val strategy = CrashReport.UserStrategy(app)
        strategy.appChannel = app.getChannelName() //设置渠道
        strategy.appVersion = app.getFlavor()           //App的版本
        strategy.deviceID = Device.getUdid(BaseApplication.getInstance())  //设备的标识
        strategy.deviceModel = Device.model        //设备类型
        // Crash upload is enabled only in the process whose name equals the package name.
        strategy.isUploadProcess = (packageName.equals(processName)) // 决定应用崩溃是否上传到Bugly云端
        // Adds the current fragment's class name, or an empty string when there is none, to the
        // data attached to each crash report.
        strategy.setCrashHandleCallback(object : CrashReport.CrashHandleCallback() {
            override fun onCrashHandleStart(crashType: Int, errorType: String?, errorMessage: String?, errorStack: String?): Map<String, String> {
                val map = mutableMapOf<String, String>()
                map["fragment"] = PageNavigator.getCurrentFragment()?.javaClass?.name ?: ""
                return map
            }
        })
        // 初始化Bugly
        CrashReport.initCrashReport(app, buglyKeys.current(), app.isMainProcess(), strategy)

        //初始化友盟
        UMConfigure.init(app, umengKeys.current(),
                app.getChannelName(), UMConfigure.DEVICE_TYPE_PHONE, "")
        // In manual mode, Umeng records page views only when code reports them explicitly.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)

    }

    fun signInUser(id: String) {
        // Bugly提供设置用户唯一标识接口，可以在bugly的控制台看到用户id，这样可以更加分析用户，
        CrashReport.setUserId(id)
        // Umeng 提供设置用户唯一标识接口
        MobclickAgent.onProfileSignIn(id)
    }

    fun trackEvent(eventId: String, parameters: Map<String, Any> = emptyMap(), sendToServer : Boolean = false) {
        // Calls from other processes return here, so neither Umeng nor the server gets the event.
        if (!BaseApplication.getInstance().isMainProcess()) return
        // 记录事件
        MobclickAgent.onEventObject(BaseApplication.getInstance(), eventId, parameters)
        if (sendToServer) {
            // The map is serialized as a JSON object string, so a map of a to 1 is sent as {"a":1}
            // in the param field.
            uploadStatistics(eventId, JSONObject(parameters).toString())
        }
    }

    /** Same as trackEvent, as some callers name it. */
    fun logEvent(eventId: String, parameters: Map<String, Any> = emptyMap()) = trackEvent(eventId, parameters)

    fun trackEventWithAccount(eventId: String, parameters: Map<String, Any>? = null, sendToServer : Boolean = false) {
        // A null map is treated as empty, and the map is copied so the caller's map is left
        // unchanged.
        val params = (parameters ?: mapOf()).toMutableMap()
        // The three account flags are stored as the strings "是" or "否" and overwrite any caller
        // keys with the same names.
        params["is_vip"] = if (AccountManager.isVip()) "是" else "否"
        params["is_svip"] = if (AccountManager.isSvip()) "是" else "否"
        params["is_login"] = if (AccountManager.isLoggedIn()) "是" else "否"
        trackEvent(eventId, params, sendToServer)
    }

    fun uploadStatistics(eventType: String, param: String) {
        val statRequest = StatisticsRequest(body = StatisticsRequestBody(eventType, param))
        NetworkManager.sendRequest(statRequest, EmptyModel::class) { result -> onStatisticsResult(result) }
    }

    fun initAnalytics(app: BaseApplication) {
        app.getAppName()
        // Umeng logging is turned on in the main process and off in every other process.
        if (app.isMainProcess()) {
            UMConfigure.setLogEnabled(true)
        } else {
            UMConfigure.setLogEnabled(false)
        }
        UMConfigure.preInit(app, umengKeys.current(), app.getChannelName())
    }

    fun uploadEvent(eventName : String, parameters: Map<String, Any>? = null) {
        var param = ""
        // With no parameters, the event is sent with an empty data string instead of JSON.
        if (parameters != null) {
            val jsonObject = JSONObject(parameters)
            param = jsonObject.toString()
        }
        val eventRequest = EventAddRequest(eventName, param)
        NetworkManager.sendRequest(eventRequest, EmptyModel::class) { result -> onEventResult(result) }
    }

    private fun onEventResult(result: Result<*, *>) {
    }
}
