/*
 * Maps integer codes to song types; only codes 1 and 3 are defined.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

enum class MVDraftSongType(val value: Int) {
    MV(1),

    // 跟读歌曲
    Recite(3);
    companion object {
        fun fromValue(i: Int): MVDraftSongType? {
            // Any other code, such as 2, yields null.
            return if (i == MV.value) MV else if (i == Recite.value) Recite else null
        }
    }
}
