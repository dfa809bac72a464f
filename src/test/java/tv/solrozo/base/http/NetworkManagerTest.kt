/*
 * Sends requests through NetworkManager to the shared stub server and checks both sides: what the
 * server received, filtered to /appapi/test/ paths, and how the envelope becomes a BaseResponse or
 * an exception. The small serializable models serve as answer data, path parameters, queries and
 * JSON bodies. Each test writes the five answer files afresh and clears the account. await runs
 * the suspend send under runBlocking and wraps the outcome in a Result so failures can be
 * inspected.
 */
package tv.solrozo.base.http

import com.sun.net.httpserver.HttpServer
import java.io.IOException
import java.net.InetSocketAddress
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.Serializable
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import tv.solrozo.AppTestRunner
import tv.solrozo.TestApp
import tv.solrozo.base.BaseModel
import tv.solrozo.base.NeedLoginException
import tv.solrozo.base.account.AccountManager

/**
 * The target type for the profile answer. The test expects level 1, its default.
 */
@Serializable
class Profile(val id: Int, val name: String, val level: Int = 1) : BaseModel()

@Serializable
class Count(val value: Int) : BaseModel()

/**
 * Passed as pathParams: its kind property fills the {kind} placeholder, so test/{kind} becomes
 * test/profile.
 */
@Serializable
class Kind(val kind: String) : BaseModel()

/**
 * Used as queries: the asserted query is exactly page=2, so the null tag is left out.
 */
@Serializable
class Page(val page: Int, val tag: String? = null) : BaseModel()

/**
 * Posted as the JSON body; the expected text fixes its field names and order.
 */
@Serializable
class Like(val id: Int, val on: Boolean) : BaseModel()

/**
 * The request envelope through the real NetworkManager against the server stand-in, answering
 * from src/test/resources/server/base.
 */
@RunWith(AppTestRunner::class)
class NetworkManagerTest {
    /**
     * The stub server's base URL plus the appapi segment; each BaseRequest path is relative to it.
     */
    private val appApi = TestApp.server.baseUrl() + "/appapi/"

    @Before
    fun reset() {
        // answer copies base/<name>.json into the stub's data folder as appapi/test/<name>.json.
        // TestApp.reset empties that folder before each test, so the files are written again here.
        for (name in listOf("profile", "count", "denied", "nodata", "broken")) {
            TestApp.answer("appapi/test/$name", "base/$name.json")
        }
        // With no account, BaseAccountRequest sends no token unless a test logs in.
        AccountManager.currentAccount = null
    }

    /** What reached the server at this test's paths (the started app sends its own requests too). */
    private fun testRequests() = TestApp.server.requests().filter { it.path().startsWith("/appapi/test/") }

    /**
     * runCatching inside runBlocking turns a thrown exception into a failed Result instead of
     * failing the test at the call.
     */
    private inline fun <reified T : BaseModel> await(request: HttpRequest): Result<BaseResponse<T>> =
        runBlocking { runCatching { NetworkManager.sendAndAwait<T>(request) } }

    @Test
    fun successEnvelopeIsParsedToItsData() {
        val result = await<Profile>(
            BaseRequest(appApi, "test/{kind}", pathParams = Kind("profile"), queries = Page(2))
        )
        // single() also proves that exactly one request was sent.
        val sent = testRequests().single()
        assertEquals("GET", sent.method())
        assertEquals("/appapi/test/profile", sent.path())
        assertEquals("page=2", sent.query())

        val response = result.getOrThrow()
        // unknown keys are ignored and a null for a field with a default takes the default
        assertEquals(7, response.data.id)
        assertEquals("Ann", response.data.name)
        assertEquals(1, response.data.level)
        assertEquals(200, response.meta.code)
    }

    @Test
    fun bodyIsPostedAsJsonAndNonObjectDataIsWrapped() {
        // Giving a body makes the request a POST, as the method asserted below shows.
        val response = await<Count>(BaseRequest(appApi, "test/count", body = Like(3, true))).getOrThrow()

        // The answer's data is not a JSON object, yet it ends up in Count.value.
        assertEquals(5, response.data.value)
        val sent = testRequests().single()
        assertEquals("POST", sent.method())
        assertTrue(sent.contentType(), sent.contentType().startsWith("application/json"))
        assertEquals("{\"id\":3,\"on\":true}", sent.body())
    }

    @Test
    fun metaStatusOutsideSuccessIsBusinessError() {
        // The HTTP exchange succeeds; the meta code 401 in the answer is what turns it into a
        // NetworkBusinessException carrying the server's message.
        val error = await<Profile>(BaseRequest(appApi, "test/denied")).exceptionOrNull()

        assertTrue(error.toString(), error is NetworkBusinessException)
        error as NetworkBusinessException
        assertEquals(401, error.code)
        assertEquals("please log in", error.displayMessage)
    }

    @Test
    fun successWithoutDataOrABodyThatIsNoEnvelopeIsNetworkError() {
        // Both cases must fail as a plain NetworkException with the generic text, found in
        // displayMessage or, when that is null, in message.
        for (path in listOf("test/nodata", "test/broken")) {
            val error = await<Profile>(BaseRequest(appApi, path)).exceptionOrNull()
            assertTrue("$path: $error", error is NetworkException && error !is NetworkBusinessException)
            assertEquals("出错了，请稍后再试", (error as NetworkException).displayMessage ?: error.message)
        }
    }

    @Test
    fun httpErrorStatusAndTransportFailure() {
        // A separate JDK HttpServer on a free port answers every path with 500; a length of -1
        // sends no body.
        val failing = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        failing.createContext("/") { it.sendResponseHeaders(500, -1); it.close() }
        failing.start()
        val url = "http://127.0.0.1:${failing.address.port}/appapi/"
        try {
            val error = await<Profile>(BaseRequest(url, "test/profile")).exceptionOrNull()
            assertTrue(error.toString(), error is HttpException)
            assertEquals(500, (error as HttpException).status)
        } finally {
            // Stopped in finally so the port is freed even when an assertion fails; the request
            // below relies on nothing listening there.
            failing.stop(0)
        }
        // nothing listens there any more: the transport failure is a NetworkException, no HTTP status
        val error = await<Profile>(BaseRequest(url, "test/profile")).exceptionOrNull()
        assertTrue(error.toString(), error is NetworkException && error !is HttpException)
        assertTrue(error?.cause is IOException)
    }

    @Test
    fun tokenFollowsLoginState() {
        // response.response.request is the request as the client sent it; its Authorization header
        // carries the bare token.
        AccountManager.login(5, "token-5", isVip = false, isSvip = false, notify = false)
        val response = await<Profile>(BaseAccountRequest(appApi, "test/profile")).getOrThrow()
        assertEquals("token-5", response.response.request.header("Authorization"))

        AccountManager.logout()
        val anonymous = await<Profile>(BaseAccountRequest(appApi, "test/profile")).getOrThrow()
        assertNull(anonymous.response.request.header("Authorization"))
        // a request that requires an account fails before anything is sent
        val error = await<Profile>(BaseRequireAccountRequest(appApi, "test/profile")).exceptionOrNull()
        assertTrue(error?.cause is NeedLoginException)
        assertEquals(2, testRequests().size)
        assertFalse(AccountManager.isLoggedIn())
    }
}
