package tv.solrozo

import android.os.Looper
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.file.Files
import java.nio.file.Path
import java.time.Duration
import org.junit.Assert.assertTrue
import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox
import tv.solrozo.base.utils.ToastUtils
import tv.solrozo.components.account.AccountManager
import tv.solrozo.libraries.ui.lastClickTime
import tv.solrozo.stubs.server.StubServer

/**
 * The runner of every Robolectric test: each test starts the program as a phone starts its process.
 * The server stand-in runs first ([TestApp.server]), then Robolectric makes the manifest's
 * Application (tv.solrozo.Application, its own onCreate with ModuleConfig's modules), after the
 * manifest's content providers are created as a phone creates them (TheRouter's starts TheRouter);
 * then the privacy is accepted as its dialog does, which starts the modules (finishInit).
 */
class AppTestRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    private val firstRun = testClass.isAnnotationPresent(FirstRun::class.java)

    override fun beforeTest(sandbox: Sandbox, method: FrameworkMethod, bootstrappedMethod: Method) {
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType).invoke(environment, true)
        // TestApp as the test sees it, loaded in the sandbox
        val testApp = sandbox.bootstrappedClass<Any>(TestApp::class.java)
        try {
            testApp.getMethod("beforeApplication").invoke(null)
            super.beforeTest(sandbox, method, bootstrappedMethod)
            testApp.getMethod("afterApplication", Boolean::class.javaPrimitiveType).invoke(null, firstRun)
        } catch (e: InvocationTargetException) {
            throw e.cause ?: e
        }
    }
}

/** A test class whose program starts as on a first run: the privacy is not accepted, nothing more is started. */
@Target(AnnotationTarget.CLASS)
annotation class FirstRun

/** The server stand-in and the started program, for the tests that run with [AppTestRunner]. */
object TestApp {
    private val data: Path = Files.createTempDirectory("server-data")

    /**
     * Started once per JVM, before the first Application: the app reads its base URLs from
     * solrozo.server once. Its answers and requests are forgotten before each test.
     */
    val server: StubServer = StubServer.start(data, 0).also {
        System.setProperty("solrozo.server", it.baseUrl())
    }

    val app: Application get() = Application.instance

    /** The module objects live on per JVM while Robolectric makes an Application per test: started once. */
    private var started = false

    @JvmStatic
    fun beforeApplication() {
        reset()
        // AccountManager and the model store live on per JVM: an earlier test's login is logged out,
        // else the next start reads the account back
        if (started) AccountManager.logout()
        // so does the last debounced tap, while each test's clock starts again: a tap is not dropped
        lastClickTime = 0L
    }

    /** Forgets the server's answers and the requests it received (done before each test). */
    fun reset() {
        server.clearRequests()
        data.toFile().listFiles()?.forEach { it.deleteRecursively() }
    }

    @JvmStatic
    fun afterApplication(firstRun: Boolean) {
        // ToastUtils shows its next toast on a 2 s timer, which Robolectric drops between tests
        repeat(20) { ToastUtils.onToastExpired() }
        if (firstRun) return
        app.settings.showPrivacyDialog = false
        if (!started) {
            started = true
            app.finishInit()
        }
    }

    /** Makes the server answer [path] (e.g. "api/user/phoneLogin") with src/test/resources/server/[name]. */
    fun answer(path: String, name: String) {
        val text = TestApp::class.java.getResource("/server/$name")!!.readText()
        val file = data.resolve("$path.json")
        Files.createDirectories(file.parent)
        Files.writeString(file, text)
    }

    /** Makes the server answer from every file of the data folder [dir] (e.g. stubs/server/data). */
    fun answerFrom(dir: Path) {
        dir.toFile().copyRecursively(data.toFile(), overwrite = true)
    }

    /** The requests received at [path] (e.g. "api/user/verify"), oldest first. */
    fun requestsTo(path: String) = server.requests().filter { it.path() == "/$path" }

    /** Runs the main looper until [done] holds (at most [seconds]); the app's own threads run meanwhile. */
    fun awaitMain(what: String, seconds: Int = 10, done: () -> Boolean) {
        val deadline = System.currentTimeMillis() + seconds * 1000L
        while (!done()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < deadline)
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        }
    }

    /** Runs the main looper for [millis] of real time, for answers that must not lead anywhere. */
    fun settle(millis: Long = 500) {
        val end = System.currentTimeMillis() + millis
        awaitMain("settle") { System.currentTimeMillis() >= end }
    }
}
