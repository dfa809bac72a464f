/*
 * Sets up the main app module: a singleton that plugs into the base module lifecycle, forwards
 * most hooks to ComponentsModule, and wires the main feature screens into shared managers.
 * onAppCreated prepares settings, the database and the login manager. onAppAttached then starts
 * push in every process but does the rest only in the main process: it registers callbacks, starts
 * SDKs and builds the flow, mine and user-info tab lists. Each tab list keeps only tabs whose
 * route path is registered, and the mine list is rebuilt after every config load.
 */
package tv.solrozo.modules.main

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlinx.serialization.json.JsonObject
import tv.solrozo.base.BaseAppModule
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.screen.PageNavigator
import tv.solrozo.base.screen.RouteRegistry
import tv.solrozo.base.stat.StatUtils
import tv.solrozo.components.ComponentsModule
import tv.solrozo.components.account.AccountManager
import tv.solrozo.components.account.BlackListManager
import tv.solrozo.components.ad.ADManager
import tv.solrozo.components.config.ConfigManager
import tv.solrozo.components.custom.FlowTabData
import tv.solrozo.components.custom.FlowTabDataManager
import tv.solrozo.components.custom.MineTabData
import tv.solrozo.components.custom.MineTabDataManager
import tv.solrozo.components.custom.UserInfoTabData
import tv.solrozo.components.custom.UserInfoTabDataManager
import tv.solrozo.components.database.SolrozoDatabase
import tv.solrozo.components.network.DNSManager
import tv.solrozo.components.social.DouYinApiManager
import tv.solrozo.components.social.KwaiApiManager
import tv.solrozo.components.user.UserInfoManager
import tv.solrozo.components.utils.OaidManager
import tv.solrozo.components.work.MyWorkManager
import tv.solrozo.components.work.WorkManager
import tv.solrozo.libraries.navigation.Navigator
import tv.solrozo.libraries.utils.ProcessUtils
import tv.solrozo.modules.main.buy.BuyVipArguments
import tv.solrozo.modules.main.buy.BuyVipFragment
import tv.solrozo.modules.main.components.BannerManager
import tv.solrozo.modules.main.components.JGPushManager
import tv.solrozo.modules.main.components.MessageManager
import tv.solrozo.modules.main.components.work.SingleWorkFragment
import tv.solrozo.modules.main.flow.FlowWorkViewPagerArguments
import tv.solrozo.modules.main.login.LoginManagerImpl
import tv.solrozo.modules.main.mine.MyActivityArguments
import tv.solrozo.modules.main.mine.MyKaraokeArguments
import tv.solrozo.modules.main.mine.MyWorkArguments
import tv.solrozo.modules.main.user.UserInfoArguments
import tv.solrozo.modules.main.user.UserInfoFragment

/**
 * Typed with MainSettings and MainConfig, so the inherited config used below (config.is_show_ad)
 * is a MainConfig.
 */
object MainModule : BaseAppModule<MainSettings, MainConfig>() {
    /**
     * The module itself, for callers (and MainModuleMeta) that reach it as MainModule.instance.
     */
    @JvmField
    val instance: MainModule = this

    /**
     * The module is on unless something else turns it off.
     */
    override fun isEnabledByDefault() = true

    override fun onActivityAttached(activity: Activity) {
        ComponentsModule.onActivityAttached(activity)
    }

    /**
     * ComponentsModule's settings are set up before its own onAppCreated runs, and both run before
     * the database is opened.
     */
    override fun onAppCreated(application: Application) {
        ComponentsModule.initSettings(application)
        ComponentsModule.onAppCreated(application)
        // The database is told whether this is the main process, so it can behave differently in
        // other processes.
        SolrozoDatabase.init(application, BaseApplication.instance.isMainProcess())
        // From here on, BaseApplication's login handling goes through LoginManagerImpl.
        BaseApplication.loginManager = LoginManagerImpl
    }

    /**
     * Push is started before the process check, so it runs in every process of the app.
     */
    override fun onAppAttached(application: Application) {
        JGPushManager.initPush(application)
        // Other processes stop here and get none of the setup below.
        if (!ProcessUtils.isMainProcess(application)) return
        MessageManager.initialize()

        // 注册用户信息界面回调
        registerUserInfoCallbacks()
        // Installs the handler that WorkManager uses to play a single work inside a fragment.
        initWorkManager()

        val accountManager = AccountManager
        // The block list and the phone-binding query need a logged-in account, so they are skipped
        // for guests.
        if (accountManager.isLoggedIn()) {
            BlackListManager.loadBlackList()
            accountManager.queryPhoneBinding()
        }
        val account = accountManager.getAccount()
        if (account != null) {
            // Statistics identify the user by the account id turned into a string, for example id
            // 42 becomes "42".
            StatUtils.signInUser(account.id.toString())
        }
        // 获取OAID
        OaidManager.obtainOaid(application) {
            // OAID failures go to ignoreError, which drops them, so startup goes on without an
            // OAID.
            ignoreError(it)
        }
        // Ads get a "disabled" flag, which is the opposite of is_show_ad. The cast requires the
        // Application to be a BaseApplication.
        ADManager.initAds(application as BaseApplication, !config.is_show_ad)
        BannerManager.register()
        DNSManager.initHttpDns(application)
        DouYinApiManager.initSdk()
        KwaiApiManager.initSdk(application)

        // The tab lists must exist before the loop below, which reads the mine tabs.
        initFlowTabs()
        initMineTabs()
        initUserInfoTabs()

        // Makes one work cache for each kept mine tab, keyed by its position in the list. With all
        // four default tabs registered, that gives caches 0 to 3.
        MineTabDataManager.getTabs().forEachIndexed { index, tabData ->
            MyWorkManager.createCache(index)
        }
        // ComponentsModule gets its attach hook last, after this module's own setup.
        ComponentsModule.onAppAttached(application)
    }

    override fun onContextAttached(context: Context) {
        ComponentsModule.onContextAttached(context)
    }

    override fun onWindowResized(width: Int, height: Int) {
        ComponentsModule.onWindowResized(width, height)
    }

    override fun release() {
        // The base release runs first, then the shared components are released.
        super.release()
        ComponentsModule.release()
    }

    override fun loadConfig(jsonObject: JsonObject) {
        // After the base class has loaded the new config, the mine tabs are rebuilt so their
        // filtering reads is_review_mode again.
        super.loadConfig(jsonObject)
        initMineTabs()
    }

    /**
     * 注册用户信息界面回调
     */
    private fun registerUserInfoCallbacks() {
        // 用户信息回调
        UserInfoManager.userInfoCallback = { id, name, avatar ->
            openUserInfo(id, name, avatar)
        }

        // 导航回调
        UserInfoManager.navigatorCallback = { navigator, source, target_id ->
            openBuyVip(navigator, source, target_id)
        }
    }

    /**
     * Builds the feed tabs in the order activity, recommend, follow, with recommend as the
     * default. Each tab carries two titles for the two recommendation states. For the two player
     * tabs, extra holds their FlowWorkViewPagerArguments as JSON, and only follow needs a login.
     */
    private fun initFlowTabs() {
        val tabList = ArrayList<FlowTabData>()
        val flowTabs = listOf(
            FlowTabData(
                tabId = 103,
                name = "activity",
                titleForNoRecommend = "活动",
                titleForOpenRecommend = "活动",
                path = "/main/flow_activity",
                extra = null,
                isVisible = true,
                isDefault = false,
            ),

            FlowTabData(
                tabId = 101,
                name = "recommend",
                titleForNoRecommend = "精选",
                titleForOpenRecommend = "推荐",
                path = "/main/flow_video_player",
                extra = FlowWorkViewPagerArguments(
                    urlPath = "solrozo/recommend/list",
                    needLogin = false,
                    tabName = "recommend",
                ).toJsonString(),
                isVisible = true,
                isDefault = true,
            ),
            FlowTabData(
                tabId = 102,
                name = "follow",
                titleForNoRecommend = "朋友",
                titleForOpenRecommend = "朋友",
                path = "/main/flow_video_player",
                extra = FlowWorkViewPagerArguments(
                    urlPath = "solrozo/hold/v3",
                    needLogin = true,
                    tabName = "follow",
                ).toJsonString(),
                isVisible = true,
                isDefault = false,
            ),
        )

        flowTabs.forEach {
            // Drops a tab whose screen route isn't registered, for example a build without
            // /main/flow_activity. The order of the rest is kept.
            if (RouteRegistry.isRouteRegistered(it.path)) {
                tabList.add(it)
            }
        }
        FlowTabDataManager.setTabs(tabList)
    }

    /**
     * Each tab's tabIndex is set when it is built (0 to 3 in list order) and stored in extra as
     * JSON.
     */
    private fun initMineTabs() {
        val tabList = ArrayList<MineTabData>()
        // 默认菜单列表
        val mineTabs = listOf(
            MineTabData(
                tabId = 99,
                name = "my_work",
                title = "作品",
                path = "/main/my_work",
                extra = MyWorkArguments(tabIndex = 0).toJsonString(),
                isDefault = true,
                isHighlighted = false,
            ),
            MineTabData(
                tabId = 100,
                name = "my_karaoke",
                title = "K歌",
                path = "/main/my_karaoke",
                extra = MyKaraokeArguments(tabIndex = 1).toJsonString(),
                isDefault = false,
                isHighlighted = true,
            ),
            MineTabData(
                tabId = 103,
                name = "my_activity",
                title = "活动",
                path = "/main/my_activity",
                extra = MyActivityArguments(tabIndex = 2).toJsonString(),
                isDefault = false,
                isHighlighted = false,
            ),
            MineTabData(
                tabId = 101,
                name = "my_material",
                title = "素材",
                path = "/solrozo/my_material",
                extra = MyMaterialArguments(tabIndex = 3).toJsonString(),
                isDefault = false,
                isHighlighted = false,
            ),
        )
        mineTabs.forEach {
            // In review mode, a tab named "my_face_material" is also left out. Otherwise the only
            // test is whether the route is registered.
            if (ConfigManager.baseConfig.is_review_mode) {
                if (RouteRegistry.isRouteRegistered(it.path) && it.name != "my_face_material") {
                    tabList.add(it)
                }
            } else {
                if (RouteRegistry.isRouteRegistered(it.path)) {
                    tabList.add(it)
                }
            }
        }
        // Replaces the whole mine tab list, so each call, here or from loadConfig, overwrites the
        // last one.
        MineTabDataManager.setTabs(tabList)
    }

    /**
     * All three user-info tabs start with isVisible false and no extras, and user_work is the
     * default.
     */
    private fun initUserInfoTabs() {
        val tabList = ArrayList<UserInfoTabData>()
        val userInfoTabs = listOf(
            UserInfoTabData(
                tabId = 99,
                name = "user_work",
                title = "作品",
                path = "/main/user/user_work",
                extras = null,
                isDefault = true,
                isVisible = false,
            ),
            UserInfoTabData(
                tabId = 100,
                name = "user_karaoke",
                title = "K歌",
                path = "/main/user/user_karaoke",
                extras = null,
                isDefault = false,
                isVisible = false,
            ),
            UserInfoTabData(
                tabId = 103,
                name = "user_activity",
                title = "活动",
                path = "/main/user/user_activity",
                extras = null,
                isDefault = false,
                isVisible = false,
            ),
        )
        userInfoTabs.forEach {
            if (ConfigManager.baseConfig.is_review_mode) {
                // In review mode, a tab named "user_face_scene" is also left out, just as in the
                // mine tab filter.
                if (RouteRegistry.isRouteRegistered(it.path)  && it.name != "user_face_scene") {
                    tabList.add(it)
                }
            } else {
                if (RouteRegistry.isRouteRegistered(it.path)) {
                    tabList.add(it)
                }
            }
        }
        UserInfoTabDataManager.setTabs(tabList)
    }

    /**
     * Takes the OAID error and does nothing with it.
     */
    private fun ignoreError(throwable: Throwable?) {
    }

    /**
     * 打开用户信息界面
     */
    private fun openUserInfo(userId: Int, userName: String?, userAvatar: String?) {
        // 通过DefaultScreenActivity打开UserInfoFragment
        val activity = BaseApplication.currentActivity
        // Nothing opens if there is no current activity. Because the start comes from an activity
        // context, the intent needs no new-task flag.
        if (activity != null) {
            val intent = Intent(activity, DefaultScreenActivity::class.java)
            val bundle = Bundle()
            // DefaultScreenActivity gets its root fragment class and that fragment's JSON
            // arguments through these two bundle keys.
            bundle.putSerializable(
                "DefaultScreenActivityRootFragmentClass",
                UserInfoFragment::class.java
            )
            bundle.putString(
                "DefaultScreenActivityArguments",
                UserInfoArguments(
                    userId = userId,
                    userName = userName,
                    userImage = userAvatar,
                ).toJsonString()
            )
            intent.putExtras(bundle)
            activity.startActivity(intent)
        }
    }

    // 打开购买VIP
    private fun openBuyVip(navigator: Navigator?, source: String, targetId: Int) {
        // 打开购买VIP界面
        PageNavigator.openFragmentIn(
            navigator, BuyVipFragment::class.java,
            BuyVipArguments(source = source, tabIndex = targetId)
        )
    }

    private fun initWorkManager() {
        WorkManager.fragmentHandler = { fragment, id ->
            SingleWorkFragment.playWork(fragment, id)
        }
    }
}
