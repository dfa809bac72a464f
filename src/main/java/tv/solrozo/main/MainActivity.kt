/*
 * Hosts MainFragment as its root screen and handles deep links each time it resumes. onCreate has
 * the navigator check login state through AccountManager and show LoginFragment when a login is
 * needed, then calls registerToWeixin with this activity. onResume reads the application's launch
 * URI, Base64-decodes its q parameter into QueryData JSON, then decodes that object's param into
 * QueryActionData. The action then selects a route, an async action shown with a loading view, or
 * a plain action.
 */
package tv.solrozo.main

import android.os.Bundle
import android.util.Base64
import java.nio.charset.StandardCharsets
import kotlin.reflect.typeOf
import kotlinx.serialization.serializer
import tv.solrozo.base.LoginManager
import tv.solrozo.base.RootScreenFragment
import tv.solrozo.base.ScreenNavigator
import tv.solrozo.base.jsonEncoder
import tv.solrozo.base.router
import tv.solrozo.base.toJsonString
import tv.solrozo.main.base.AccountManager
import tv.solrozo.main.main.login.LoginFragment
import tv.solrozo.main.main.main.MainFragment
import tv.solrozo.sharesdk.WXApiManager

class MainActivity : BaseAppActivity() {

    override fun createRootFragment(): RootScreenFragment {
        return router.createFragment(MainFragment::class.java) as RootScreenFragment
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Because this is a lambda, AccountManager is asked afresh each time the navigator checks
        // login, not once here.
        navigator.loggedIn = {
            AccountManager.getLoggedIn()
        }
        navigator.loginManager = object : LoginManager {
            // The navigator argument is not used; the callback is passed straight to
            // LoginFragment, which reports whether login succeeded.
            override fun pushLoginFragment(
                navigator: ScreenNavigator,
                onLoginFinished: (Boolean) -> Unit
            ) {
                LoginFragment.showLoginFragment(
                    onLoginFinished = onLoginFinished
                )
            }
        }

        WXApiManager.registerToWeixin(this)
    }

    override fun onResume() {
        super.onResume()
        // Launch links look like solrozo://main/open?q=<base64 encoded QueryData json>
        val data = Application.get().launchData
        try {
            // A null launch URI, or any other scheme, host or path, fails this test and nothing is
            // dispatched.
            if (data?.scheme == "solrozo" && data.host == "main" && data.path == "/open") {
                // Only the first q value is read; if q is missing, nothing happens.
                data.getQueryParameters("q").getOrNull(0)?.let {
                    val d = Base64.decode(it, Base64.DEFAULT)
                    val json = String(d, StandardCharsets.UTF_8)
                    // Decoding is two-step: the whole JSON becomes QueryData, then its param
                    // object is decoded again as QueryActionData.
                    val qd = jsonEncoder.decodeFromString(
                        jsonEncoder.serializersModule.serializer(typeOf<QueryData>()),
                        json
                    ) as QueryData
                    val qad = jsonEncoder.decodeFromJsonElement(
                        jsonEncoder.serializersModule.serializer(typeOf<QueryActionData>()),
                        qd.param
                    ) as QueryActionData
                    // Any other action string is ignored; with no arguments, route gets null while
                    // both action calls get an empty string.
                    if (qd.action == "open") {
                        router.route(qad.path, qad.arguments?.toJsonString())
                    } else if (qd.action == "async_command") {
                        showLoadingView()
                        router.doAsyncAction(qad.path, qad.arguments?.toJsonString() ?: "") {
                            // runOnUiThread keeps the hide on the UI thread whichever thread runs
                            // the callback.
                            runOnUiThread {
                                hideLoadingView()
                            }
                        }
                    } else if (qd.action == "command") {
                        router.doAction(qad.path, qad.arguments?.toJsonString() ?: "")
                    }
                }
            }
        } catch (th: Throwable) {
            // Bad Base64, malformed JSON or missing required fields end up here, are printed, and
            // resume carries on.
            th.printStackTrace()
        }
    }

}
