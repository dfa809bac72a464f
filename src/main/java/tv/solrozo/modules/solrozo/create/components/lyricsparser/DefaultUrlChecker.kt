/*
 * Accepts a URL when, after trimming, it starts case-insensitively with one of validHosts and that
 * prefix ends the host part.
 */
package tv.solrozo.modules.solrozo.create.components.lyricsparser

class DefaultUrlChecker(val validHosts: Array<String>) : UrlChecker {
    override fun isValidUrl(url: String): Boolean {
        val target = url.trim()
        for (host in validHosts) {
            if (target.startsWith(host, ignoreCase = true)) {
                val rest = target.substring(host.length)
                if (rest.isEmpty() || rest[0] == '/' || rest[0] == '?' || rest[0] == '#') {
                    return true
                }
            }
        }
        return false
    }
}
