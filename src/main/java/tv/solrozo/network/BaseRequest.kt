/*
 * Specialises the generic request for the app's own server. It fixes the host and sends GET
 * without a body or POST with one, unless a method is given. It also adds headers that identify
 * the app version, channel, device and OS to every request it builds.
 */
package tv.solrozo.network

import okhttp3.Request
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.utils.Device

open class BaseRequest(
    path: String,
    pathParameters: BaseModel? = null,
    queries: BaseModel? = null,
    body: BaseModel? = null,
    method: HTTPMethod? = null,
) : HttpRequest(
    host = tv.solrozo.network.host,
    path = path,
    method = method ?: if (body == null) HTTPMethod.GET else HTTPMethod.POST,
    pathParameters = pathParameters,
    queries = queries,
    body = body
) {
    override fun createBuilder(): Request.Builder {
        super.createBuilder().let {
            // The inherited User-Agent is removed first so the request carries only this one.
            it.removeHeader("User-Agent")
            it.addHeader(
                "User-Agent",
                "Solrozo/" + BaseApplication.instance.versionName + " (Android " + Device.getSdkVersion() + ")"
            )

            it.addHeader("App-Version", BaseApplication.instance.versionName)
            it.addHeader("App-Channel", BaseApplication.instance.channel)
            it.addHeader("Device-Model", Device.getModel())
            it.addHeader("Device-Hardware", Device.getHardware())
            it.addHeader("Device-Id", Device.getUDID(BaseApplication.instance))
            it.addHeader("OS", "Android")
            it.addHeader("OS-Version", Device.getSdkVersionName())

            return it
        }
    }
}
