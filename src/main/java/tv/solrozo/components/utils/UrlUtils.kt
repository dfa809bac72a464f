/*
 * Turns relative paths into absolute URLs against the API base URL or the storage CDN and origin
 * hosts. ConfigManager is read on every call.
 */
package tv.solrozo.components.utils

import tv.solrozo.base.http.apiBaseUrl
import tv.solrozo.components.config.ConfigManager

object UrlUtils {
    val instance get() = this

    fun toFullUrl(path: String): String {
        // Scheme matching ignores case. Otherwise one trailing slash of the base and one leading
        // slash of the path are stripped, so the join has exactly one slash.
        return if (path.startsWith("http://", true) || path.startsWith("https://", true)) {
            path
        } else "${apiBaseUrl.removeSuffix("/")}/${path.removePrefix("/")}"
    }

    /**
     * An empty path returns an empty string instead of the bare host.
     */
    fun toCdnUrl(path: String): String {
        return if (path.isNotEmpty()) {
            "${ConfigManager.baseConfig.qiniu_config.cdn_host.removeSuffix("/")}/${path.removePrefix("/")}"
        } else {
            ""
        }
    }

    fun toOriginUrl(path: String): String {
        return if (path.isNotEmpty()) {
            "${ConfigManager.baseConfig.qiniu_config.origin_host.removeSuffix("/")}/${path.removePrefix("/")}"
        } else {
            ""
        }
    }
}
