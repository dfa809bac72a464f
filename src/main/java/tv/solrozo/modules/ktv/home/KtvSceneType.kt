/*
 * Maps numeric scene codes from responses to scene kinds.
 */
package tv.solrozo.modules.ktv.home

enum class KtvSceneType(val index: Int) {
    Public(0),
    Private(1),
    Chat(3);

    companion object {
        /**
         * Falls back to Public for 0 and for any unknown code, such as 2 or -1.
         */
        fun fromIndex(index: Int): KtvSceneType {
            if (index == Private.index) {
                return Private
            }
            if (index == Chat.index) {
                return Chat
            }
            return Public
        }
    }
}
