/*
 * Wraps a search query string in one immutable value.
 */
package tv.solrozo.modules.main.main.search

class SearchEvent(val words: String)
