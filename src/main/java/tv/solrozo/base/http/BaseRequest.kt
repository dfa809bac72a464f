/*
 * Base request that picks the HTTP method and stamps every request with app, channel and device
 * identity headers layered on the builder from HttpRequest.
 */
package tv.solrozo.base.http

import java.net.MalformedURLException
import okhttp3.Request
import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseModel
import tv.solrozo.base.utils.ManufacturerUtils
import tv.solrozo.libraries.utils.Device

/**
 * When method is null, a request with a body is sent as POST and one without as GET.
 */
open class BaseRequest constructor(
    baseUrl: String,
    path: String,
    pathParams: BaseModel? = null,
    queries: BaseModel? = null,
    body: BaseModel? = null,
    method: HTTPMethod?=null
) :
    HttpRequest(
        baseUrl,
        path,
        method ?: if (body == null) HTTPMethod.GET else HTTPMethod.POST,
        pathParams,
        queries,
        body
    ) {
    override fun createBuilder(): Request.Builder {
        val builder = super.createBuilder()
        // addHeader appends, so the inherited User-Agent is removed first to leave only this one,
        // e.g. "Solrozo/<flavor> (Android 33)" on SDK 33.
        builder.removeHeader("User-Agent")
        builder.addHeader("User-Agent", "Solrozo/${BaseApplication.instance.flavor} (Android ${Device.sdkInt})")
        // The flavor appears both here and inside User-Agent; appName fills both App-Id and
        // App-Package-Name.
        builder.addHeader("App-Version", BaseApplication.instance.flavor)
        builder.addHeader("App-Channel", BaseApplication.instance.channelName)
        builder.addHeader("App-Id", BaseApplication.instance.appName)
        builder.addHeader("App-Package-Name", BaseApplication.instance.appName)
        builder.addHeader("Device-Model", Device.model)
        builder.addHeader("Device-Hardware", Device.getHardware())
        builder.addHeader("Device-Id", Device.getUdid(BaseApplication.instance))
        builder.addHeader("OS", "Android")
        builder.addHeader("OS-Version", Device.osVersion)
        builder.addHeader("IMEI", Device.getImei(BaseApplication.instance))
        builder.addHeader("MEID", Device.getMeid(BaseApplication.instance))
        builder.addHeader("OAID", Device.getOaid(BaseApplication.instance))
        builder.addHeader("Device-Brand", ManufacturerUtils.brand)

        return builder
    }
}
