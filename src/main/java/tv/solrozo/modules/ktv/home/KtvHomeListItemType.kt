/*
 * Home row kinds with the integer each uses as a RecyclerView view type; fromIndex maps an integer
 * back to its kind.
 */
package tv.solrozo.modules.ktv.home

enum class KtvHomeListItemType(val index: Int) {
    LoopBanner(0),
    Room(1),
    Ranking(2);

    companion object {
        // Unknown indices fall back to Room
        fun fromIndex(index: Int): KtvHomeListItemType {
            // For example, 2 gives Ranking and 7 gives Room.
            return when (index) {
                LoopBanner.index -> LoopBanner
                Room.index -> Room
                Ranking.index -> Ranking
                else -> Room
            }
        }
    }
}
