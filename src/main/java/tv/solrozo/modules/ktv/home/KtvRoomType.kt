/*
 * Room kinds with their integer codes; the codes skip 4, so no kind has that code.
 */
package tv.solrozo.modules.ktv.home

enum class KtvRoomType(val index: Int) {
    Public(0),
    Official(1),
    Family(2),
    Private(3),
    Chat(5),
    Karaoke(6);

    companion object {
        fun fromIndex(index: Int): KtvRoomType {
            // Any unmatched code, such as 4 or -1, falls back to Public.
            return when (index) {
                Public.index -> Public
                Official.index -> Official
                Family.index -> Family
                Private.index -> Private
                Chat.index -> Chat
                Karaoke.index -> Karaoke
                else -> Public
            }
        }
    }
}
