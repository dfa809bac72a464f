/*
 * Sets up HttpDNS for the application with fixed account credentials, making a second attempt with
 * the same values when the first throws.
 */
package tv.solrozo.components.network

import android.app.Application
import tv.solrozo.base.http.HttpDNSManager

object DNSManager {

    /**
     * Initializes HttpDNS, retrying once if the first attempt fails.
     */
    fun initHttpDns(application: Application) {
        // Any Throwable here, Errors included, leads to the second attempt.
        try {
            HttpDNSManager.init(
                    application, "YOUR_ACCOUNT_ID", "YOUR_SECRET_KEY", "YOUR_SECRET"
            )
        } catch (ignore: Throwable) {
            // A failure here is only printed and never rethrown, so initHttpDns always returns
            // normally.
            try {
                HttpDNSManager.init(
                        application, "YOUR_ACCOUNT_ID", "YOUR_SECRET_KEY", "YOUR_SECRET"
                )
            } catch (ignore: Throwable) {
                ignore.printStackTrace()
            }
        }
    }
}
