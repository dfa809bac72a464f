/*
 * Plain event object, not marked serializable, that carries one path string and has no behavior.
 */
package tv.solrozo.modules.solrozo.create.editlyrics

class SearchLyricsEvent(
    val searchLyricsPath: String,
)
