/*
 * Builds CDN URLs from relative paths using the configured cdn_url, which is read on every call.
 */
package tv.solrozo.main.base.component

import kotlin.text.removePrefix
import kotlin.text.removeSuffix
import tv.solrozo.base.BaseApplication
import tv.solrozo.libaray.videocache.HttpProxyCacheServer

object UrlManager {
    /**
     * Joins with exactly one slash: cdn_url "host/" and path "/img/a.png" give "host/img/a.png".
     */
    fun getCDNUrl(path:String):String{
        return ConfigManager.config.cdn_url.removeSuffix("/") + "/" + path.removePrefix("/")
    }

    /**
     * An empty path yields "" rather than the bare CDN root followed by a slash.
     */
    fun getCDNUrlWhenNotEmpty(path:String):String{
        if(path.isEmpty()){
            return ""
        }
        return ConfigManager.config.cdn_url.removeSuffix("/") + "/" + path.removePrefix("/")
    }

    val httpProxyCacheServer = HttpProxyCacheServer.Builder(BaseApplication.getInstance()).build()
    fun getProxyUrl(url:String):String{
        return url
    }
}
