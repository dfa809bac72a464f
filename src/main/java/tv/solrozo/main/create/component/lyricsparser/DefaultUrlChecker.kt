/*
 * Reports whether the URL contains any of the given host strings as a substring, stopping at the
 * first match.
 */
package tv.solrozo.main.create.component.lyricsparser

class DefaultUrlChecker(val validHosts: Array<String>) : UrlChecker {

    override fun check(url: String): Boolean {
        for (host in validHosts) {
            if (url.contains(host)) {
                return true
            }
        }
        return false
    }
}
