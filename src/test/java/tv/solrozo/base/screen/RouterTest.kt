/*
 * Registers TestModule in the running app and exercises routing. Action paths run their workers
 * through ActionRouter, synchronously or asynchronously, and reply with ActionResult JSON. Screen
 * paths start DefaultScreenActivity with the fragment class and the arguments as extras.
 * DoubleWorker and SecretWorker are the action bodies and TestScreen is the screen route. Each
 * test first dispatches application create, which registers the routes, then clears the account,
 * the login manager and the current activity, so account checks and navigation start from nothing.
 */
package tv.solrozo.base.screen

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import kotlin.reflect.KClass
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import tv.solrozo.AppScreens
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.BaseAppModule
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.DefaultScreenActivity
import tv.solrozo.base.account.AccountManager
import tv.solrozo.base.utils.Result
import tv.solrozo.libraries.utils.Settings

/**
 * Both the param and the result of the two workers; its JSON form {"n":...} is what the tests pass
 * in and compare.
 */
@Serializable
class Num(val n: Int) : BaseModel()

@Serializable
class TestConfig(val on: Boolean = false) : BaseModel()

class TestSettings(application: Application, name: String) : Settings(application, name)

/** A module whose routes come from its Meta (TestModuleMeta), found by BaseAppModule by name. */
object TestModule : BaseAppModule<TestSettings, TestConfig>() {
    /**
     * Every lifecycle hook does nothing, so registering the module adds its routes with no other
     * effect.
     */
    override fun onContextAttached(base: Context) {}
    override fun onAppCreated(base: Application) {}
    override fun onAppAttached(base: Application) {}
    override fun onActivityAttached(activity: Activity) {}
    override fun onWindowResized(width: Int, height: Int) {}
}

/**
 * Has no content of its own; the tests check only its class in the started intent and its attach
 * and detach notifications.
 */
class TestScreen : RootScreenFragment()

/** Doubles n; a negative n is refused with code 7. */
class DoubleWorker : ModelWorker<Num, Num>() {
    /**
     * Run by runAction: n 2 gives 4, while -1 throws ActionException, which comes back as code 7
     * with message negative.
     */
    override fun runModel(param: Num): Num {
        if (param.n < 0) throw ActionException(7, "negative")
        return Num(param.n * 2)
    }
    override fun getModelClass(): KClass<Num> = Num::class
    override fun isExclusive() = true
    override fun isRetryable() = true
    override fun isForeground() = true
    override fun isCacheable() = false
}

/** An action that needs an account (isCacheable); answers n + 1. */
class SecretWorker : AsyncModelWorker<Num, Num>() {
    var runs = 0
    /**
     * Answers through the callback before returning, so runAsyncAction's reply arrives during the
     * call.
     */
    override fun executeModel(param: Num, callback: (Result<Num, Throwable>) -> Unit): ((Throwable) -> Unit)? {
        runs++
        callback(Result(Num(param.n + 1)))
        return null
    }
    override fun paramClass(): KClass<Num> = Num::class
    override fun isExclusive() = true
    override fun isRetryable() = true
    override fun isForeground() = true
    override fun isCacheable() = true
}

/** Routing of a path to its action or screen, registered the way a module's Meta does at start. */
@RunWith(AppTestRunner::class)
class RouterTest {
    private val app get() = TestApp.app

    @Before
    fun startModules() {
        // what the app's start does with its modules: register, then dispatchApplicationCreate (→ registerRoute)
        app.moduleManager.register(TestModule)
        // Called after register on the per-test Application; this is what puts /test/double,
        // /test/secret and /test/screen into the registry.
        app.moduleManager.dispatchApplicationCreate(app)
        AccountManager.currentAccount = null
        // Left null so that only a test that needs login installs its own LoginManager, and no
        // activity carries over from an earlier test.
        BaseApplication.loginManager = null
        BaseApplication.currentActivity = null
    }

    /**
     * Parses a reply into ActionResult. The !! makes a null reply fail here, so the tests check
     * null replies directly.
     */
    private fun result(json: String?) = BaseModel.fromJsonClass(ActionResult::class, json!!)

    @Test
    fun actionRunsByItsPathAndAnUnknownPathGivesNull() {
        // buildPagePath joins the module name and the segment: test and double give /test/double.
        val path = app.getModule("test")!!.buildPagePath("double")
        assertEquals("/test/double", path)
        // The data comes back as the JSON of the worker's result, so 2 gives {"n":4}.
        val done = result(ActionRouter.runAction(path, "{\"n\":2}", false, false, false))
        assertEquals(0, done.code)
        assertEquals("{\"n\":4}", done.data.toString())
        // the registry also knows the path without its leading slash or with a trailing one
        assertEquals(0, result(ActionRouter.runAction("test/double/", "{\"n\":1}", false, false, false)).code)

        // An unregistered path gets null from runAction rather than an error result, and
        // runAsyncAction calls back with null, replacing the unset marker.
        assertNull(ActionRouter.runAction("/test/nothing", "{}", false, false, false))
        val replies = mutableListOf<String?>("unset")
        ActionRouter.runAsyncAction("/test/nothing", "{}", false, false, false) { replies[0] = it }
        assertEquals(listOf<String?>(null), replies)
    }

    @Test
    fun workerFailuresBecomeResultCodes() {
        val refused = result(ActionRouter.runAction("/test/double", "{\"n\":-1}", false, false, false))
        assertEquals(listOf<Any>(7, "negative"), listOf(refused.code, refused.message))
        // A param without n cannot become a Num, and that comes back as code -2.
        assertEquals(-2, result(ActionRouter.runAction("/test/double", "{\"m\":1}", false, false, false)).code)
    }

    @Test
    fun actionThatNeedsAnAccountWaitsForTheLogin() {
        // accept decides the fake login flow's outcome; flows counts how often the router starts
        // that flow.
        var accept = false
        var flows = 0
        BaseApplication.loginManager = object : LoginManager {
            override fun isLoggedIn() = AccountManager.isLoggedIn()
            override fun login(onFinished: (isChanged: Boolean) -> Unit) {
                flows++
                if (accept) AccountManager.login(9, "t9", isVip = false, isSvip = false, notify = false)
                onFinished(accept)
            }
            override fun bindPhone(canBack: Boolean, onFinished: (bound: Boolean) -> Unit) = onFinished(false)
            override fun logout() = AccountManager.logout()
        }
        val replies = mutableListOf<String?>()

        // The caller is logged out, so the route runs the login flow first. With accept false the
        // flow reports no change and the action answers null.
        ActionRouter.runAsyncAction("/test/secret", "{\"n\":1}", false, false, false) { replies += it }
        assertEquals(1, flows)
        assertEquals("a refused login answers null", listOf<String?>(null), replies)

        accept = true
        // This first call logs in as account 9 and runs. The next call finds the account and runs
        // without a flow, so flows is 2 and the replies are n + 1: 2 and 6.
        ActionRouter.runAsyncAction("/test/secret", "{\"n\":1}", false, false, false) { replies += it }
        ActionRouter.runAsyncAction("/test/secret", "{\"n\":5}", false, false, false) { replies += it }
        assertEquals(2, flows)
        assertEquals(listOf("{\"n\":2}", "{\"n\":6}"), replies.drop(1).map { result(it).data.toString() })
    }

    @Test
    fun commandsRunAnActionOrOpenTheScreenOfAPath() {
        val loading = mutableListOf<Boolean>()
        // async_command runs the action at path with arguments as its param; the callback receives
        // true before the run and false after it.
        ActionRouter.executeCommand("""{"action":"async_command","param":{"path":"/test/double","arguments":{"n":3}}}""") { loading += it }
        assertEquals(listOf(true, false), loading)

        assertTrue(RouteRegistry.hasRoute("/test/screen"))
        // With no current activity, the intent is started on the Application, where the flag
        // checked below is set.
        ActionRouter.executeCommand("""{"action":"open","param":{"path":"/test/screen","arguments":{"n":3}}}""") {}
        val started = shadowOf(app).nextStartedActivity
        assertEquals(DefaultScreenActivity::class.java.name, started.component?.className)
        assertEquals(TestScreen::class.java, started.getSerializableExtra(DefaultScreenActivity.ROOT_FRAGMENT_CLASS_KEY))
        assertEquals("{\"n\":3}", started.getStringExtra(DefaultScreenActivity.ARGUMENTS_JSON_KEY))
        assertTrue(started.flags and Intent.FLAG_ACTIVITY_NEW_TASK != 0)

        // an unknown path has no route and opens nothing
        assertEquals(false, RouteRegistry.hasRoute("/test/missing"))
        PageNavigator.navigateToPath("/test/missing", null)
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun screenObserversHearAttachedOnResumeAndDetachedOnPause() {
        val heard = mutableListOf<String>()
        val observer = object : ScreenFragmentLifecycleObserver {
            // Filtering on TestScreen keeps notifications from the app's other screens out of
            // heard.
            override fun onScreenAttached(fragment: RootScreenFragment) { if (fragment is TestScreen) heard += "attached" }
            override fun onScreenDetached(fragment: RootScreenFragment) { if (fragment is TestScreen) heard += "detached" }
        }
        RootScreenFragment.addLifecycleObserver(observer)
        try {
            PageNavigator.navigateToPath("/test/screen", "{\"n\":1}")
            val screen = AppScreens.start(DefaultScreenActivity::class.java)
            assertEquals(listOf("attached"), heard)
            // Pausing alone yields detached, so the observers follow resume and pause, not
            // creation and destruction.
            screen.pause()
            assertEquals(listOf("attached", "detached"), heard)
        } finally {
            // Removed in finally because the observer is registered on RootScreenFragment itself
            // and would otherwise outlive this test.
            RootScreenFragment.removeLifecycleObserver(observer)
        }
    }
}
