/*
 * Gets the device OAID through MdidSdkHelper, stores it with Device, and reports completion to a
 * callback that receives a Throwable or null. obtainOaid returns at once if an OAID is already
 * saved. Otherwise it loads the native library, registers a certificate (the saved one or the
 * embedded PEM), and starts the SDK. On return code 1008616 it fetches a certificate from the
 * server, saves it to settings, and starts the SDK again through initSdk. The supplier listeners
 * save the OAID only when it is supported and not limited. certInitialized is shared by both
 * paths.
 */
package tv.solrozo.components.utils

import android.app.Application
import com.bun.miitmdid.core.MdidSdkHelper
import com.bun.miitmdid.interfaces.IdSupplier
import tv.solrozo.base.http.BaseResponse
import tv.solrozo.base.http.NetworkManager
import tv.solrozo.base.utils.Result
import tv.solrozo.components.ComponentsModule
import tv.solrozo.libraries.utils.Device

object OaidManager {

    /**
     * Set by either InitCert call. obtainOaid skips its own InitCert once this is true, but
     * initSdk always calls InitCert with the server certificate.
     */
    private var certInitialized: Boolean = false

    private fun requestOaidCert(
        application: Application,
        callback: (Throwable?) -> Unit
    ) {
        // All result handling, including failure, happens in onCertResponse.
        NetworkManager.sendWithClass(
            OaidCertRequest(), OaidCertResponse::class
        ) { result ->
            onCertResponse(application, callback, result)
        }
    }

    private fun onCertResponse(
        application: Application,
        callback: (Throwable?) -> Unit,
        result: Result<*, *>
    ) {
        try {
            // If value is not a BaseResponse whose data is an OaidCertResponse, a cast throws and
            // the throwable goes to callback, so initSdk is never reached.
            val cert = ((result.value as BaseResponse<*>).data as OaidCertResponse).cert
            // Saving the certificate lets later obtainOaid calls use it in place of the embedded
            // one.
            ComponentsModule.settings.certStr = cert
            initSdk(application, cert, callback)
        } catch (tr: Throwable) {
            tr.printStackTrace()
            callback.invoke(tr)
        }
    }

    private fun initSdk(
        application: Application,
        cert: String,
        callback: (Throwable?) -> Unit
    ) {
        try {
            // A failed InitCert is only logged; InitSdk still runs and reports through its return
            // code or its listener.
            certInitialized = MdidSdkHelper.InitCert(application, cert)
        } catch (tr: Throwable) {
            tr.printStackTrace()
        }
        // The flags match those used in obtainOaid. Here 1008616 is not retried, and any code
        // other than 1008610 ends with a null callback.
        if (MdidSdkHelper.InitSdk(
            application,
            false,
            true,
            false,
            false
        ) { supplier: IdSupplier? ->
            onOaidSupplierResult(application, callback, supplier)
        } != 1008610) {
            // otherwise the listener reports the result
            callback.invoke(null)
        }
    }

    private fun onOaidSupplierResult(
        application: Application,
        callback: (Throwable?) -> Unit,
        supplier: IdSupplier?
    ) {
        // An absent, unsupported or limited supplier is not treated as an error: callback gets
        // null and nothing is saved.
        if (supplier == null || !supplier.isSupported || supplier.isLimited) {
            callback.invoke(null)
            return
        }
        Device.saveOaid(application, supplier.oaid)
        callback.invoke(null)
    }

    fun obtainOaid(
        application: Application,
        callback: (Throwable?) -> Unit
    ) {
        // A non-empty saved OAID skips everything, so the SDK is touched only while no OAID is
        // stored.
        val oaid = Device.getOaid(application)
        if (oaid.isNotEmpty()) {
            callback.invoke(null)
            return
        }
        try {
            // The native library must be loaded before any MdidSdkHelper call; if loading throws,
            // the catch below reports it to callback.
            System.loadLibrary("msaoaidsec")
            MdidSdkHelper.setGlobalTimeout(5000)
            // The server certificate saved by onCertResponse takes precedence; trimIndent removes
            // the source indentation so each PEM line starts at column 0.
            val cert = ComponentsModule.settings.certStr.ifEmpty {
                """
                    -----BEGIN CERTIFICATE-----
                    MIIFhjCCA26gAwIBAgICVlMwDQYJKoZIhvcNAQELBQAwgYAxCzAJBgNVBAYTAkNO
                    MRAwDgYDVQQIDAdCZWlqaW5nMQwwCgYDVQQKDANNU0ExETAPBgNVBAsMCE9BSURf
                    U0RLMR4wHAYDVQQDDBVjb20uYnVuLm1paXRtZGlkLnNpZ24xHjAcBgkqhkiG9w0B
                    CQEWD21zYUBjYWljdC5hYy5jbjAeFw0yMzA1MjExMDI0MDdaFw0yNDA1MjExMDI0
                    MDdaMHkxCzAJBgNVBAYTAkNOMRAwDgYDVQQIDAdCZWlqaW5nMRAwDgYDVQQHDAdC
                    ZWlqaW5nMQ4wDAYDVQQKDAV5aEFQUDEXMBUGA1UEAwwOdHYueWluaHVhLm1haW4x
                    HTAbBgkqhkiG9w0BCQEWDnRvcDg4NDhAODguY29tMIICIjANBgkqhkiG9w0BAQEF
                    AAOCAg8AMIICCgKCAgEAshgvU9xluAUrL51Tam/Ph5Z4yQEL0z3ex9d5tX/eOblL
                    FGGDGmmbiAmI2+Knn2VMkIMsQVE2HwTk6RO3HHXDaGYAqdOUU54N9M75HOKY2sCS
                    JDXiAtjRpTe0arjuCmv9Oi0rquTfm3y+/BNDMGQIp6MUrMH/8jWOUdSydm9yOwZ1
                    u61Um+ymwdEOM+SpridOIT1ZewbUnX1Z750VUwQ0Zv3DIMrqRJfgghlvB1Ho8zx3
                    R3h0Sta8e37sECPuY4DJg2ETV2Q+AJidLwpbq0EeWrzdsTrsQfB27QfpUIrbDZ0A
                    r2GNV6eLOxbX5k+icwzUP/70YF8WKzmlRX6GP7oKzvkn2bano/pnSkdyoDmgAO+b
                    fM3CXzOlhq2zyZd8R3Nm4Q+JBsEZEwHBye1kDiK1s/OQjwnyKGIfJ2ZQZbAjWpiS
                    Yej5dpwLZp3zLQ7mGSaP9kCuifyhbcsLGCHpFOn4kbCWmrpwX+bA/SMW7yXEUQfh
                    0QrMkimBIPM+15YfdHx4pn1IE9BreOP6Pp8z4ewqvQMunVrTMWBce/GdXqWqTiXV
                    DaWViBE/MEB64iZmydfE5YnRkQFvOZFtpGtnK+LuhHevCUGvpzfpG0tHQ3rrzgRj
                    rIqqgsuWngNKM/PB0VliIGtNjy02WxLOD3WKzcx1giEo55N+CqcMMWCVJ+mactcC
                    AwEAAaMQMA4wDAYDVR0TAQH/BAIwADANBgkqhkiG9w0BAQsFAAOCAgEAXtUdVo58
                    7dEDRl6cCLIMtzykrwqdN8Ihc9pKVJtw+TCFLWPUZw9oKkw7Ybd73+WiHi9DbcEm
                    jcSnWecXaViUcXSVOVmaY41fmxj7/DkNpd3KUhX4og8f5sXAc+og+v1bDDFNtIVs
                    4p4gkFyQLg2X+IUr9XD4JkKBxPhjdTAZ78Ms68EybVK44PmYNwtE/z0/63GBscEl
                    xJMelDYLsnfmb0lAwhaaeNKlZgyd4RQ0xILsnnN6HHS8x1rpQJ/obFUwsdJrfojV
                    VZCukjWfrC0kGee0GJ+qSjnl3DR0zyu6HUUNGIDhPQdDSFUhph8gBG4RPXOBu85n
                    41X83OcERdpU9tyWCa2clR/PnV8bqsNYAlRKfmuym04q9558bC62r+2RVE2kusOz
                    htI4UhaNt6+Dzr0/BE8Pu3DclkXQ5KXJiFXSphjcVIAmq4coLEs8DBeB9mPpnIyb
                    uFCsz67A4+nSHhxqQN5IPGLxTan4jgYRlxhUuzrpHFUrMYwu3mtZvf269imK6Wot
                    M6ZPKgp17QgewylUrMETdydm/Mgg4x2d1HU6ZzLD1DRFUPs6E+zF+YPmbqADHYB/
                    IkKMgr9gKB7gG4rHLkrTBJRElPUQoBJRhC+PTLOZ10wxWBcdl5pscXgjLHwT6Vp/
                    PZvzyqqzsr0jTmu6HHAN0qpYfyIxExA1XIE=
                    -----END CERTIFICATE-----
                """.trimIndent()
            }
            // Within a process, InitCert is retried on each call until it succeeds once.
            if (!certInitialized) {
                try {
                    certInitialized = MdidSdkHelper.InitCert(application, cert)
                } catch (tr: Throwable) {
                    tr.printStackTrace()
                }
            }
            val returnCode = MdidSdkHelper.InitSdk(
                application,
                false,
                true,
                false,
                false,
            ) { supplier: IdSupplier? ->
                onOaidSupplierUpdate(application, callback, supplier)
            }
            // On this path requestOaidCert and onCertResponse take over the callback, so nothing
            // is invoked here.
            if (returnCode == 1008616) {
                // fetch the certificate from the server and retry
                requestOaidCert(application, callback)
            } else if (returnCode != 1008610) {
                callback.invoke(null)
            }
        } catch (tr: Throwable) {
            tr.printStackTrace()
            // A throwable from library loading, the timeout setup, or InitSdk is reported through
            // the callback instead of propagating.
            callback.invoke(tr)
        }
    }

    private fun onOaidSupplierUpdate(
        application: Application,
        callback: (Throwable?) -> Unit,
        supplier: IdSupplier?
    ) {
        // Same outcome as onOaidSupplierResult: only a supported, unlimited supplier has its oaid
        // saved, and callback always receives null.
        if (supplier == null || !supplier.isSupported || supplier.isLimited) {
            callback.invoke(null)
            return
        }
        Device.saveOaid(application, supplier.oaid)
        callback.invoke(null)
    }
}
