/*
 * Maps the integer indexes 1 to 4 to the content kinds of an online track.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

enum class MVOnlineSongType(val index: Int) {
    Song(1), //歌曲
    Essay(2), //文章
    Poetry(3), //诗歌
    CopyWriting(4); //文案

    companion object {
        /**
         * A null or unmatched index falls back to Song, so fromIndex(7) returns Song.
         */
        fun fromIndex(index: Int?): MVOnlineSongType {
            return when (index) {
                Song.index -> Song
                Essay.index -> Essay
                Poetry.index -> Poetry
                CopyWriting.index -> CopyWriting
                else -> Song
            }
        }
    }
}
