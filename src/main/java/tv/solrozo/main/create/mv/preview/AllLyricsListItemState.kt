/*
 * Row states the adapter maps to a text size and color.
 */
package tv.solrozo.main.create.mv.preview

enum class AllLyricsListItemState {
    NONE, CURRENT, FINISHED
}
