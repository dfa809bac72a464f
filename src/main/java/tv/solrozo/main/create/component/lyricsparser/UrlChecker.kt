/*
 * Single-method predicate, usable as a lambda, deciding whether a link type accepts a URL.
 */
package tv.solrozo.main.create.component.lyricsparser

fun interface UrlChecker {
    fun check(url: String) : Boolean
}
