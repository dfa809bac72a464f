/*
 * Maps each draft import source to a fixed integer code, with a reverse lookup.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

enum class ImportType(val value: Int) {
    NotImport(1),
    Other(2),
    Qmkg(3),
    KG(4),
    QQMusic(5),
    NativeVideo(6),
    NativeSong(7);
    companion object {
        /**
         * Turns a stored code back into its entry; any unknown code, such as 0 or 8, falls back to
         * NotImport.
         */
        fun fromValue(value: Int): ImportType {
            return when (value) {
                NotImport.value -> NotImport
                Other.value -> Other
                Qmkg.value -> Qmkg
                KG.value -> KG
                QQMusic.value -> QQMusic
                NativeVideo.value -> NativeVideo
                NativeSong.value -> NativeSong
                else -> NotImport
            }
        }
    }
}
