package tv.solrozo.base.utils

/**
 * Package ids of the app variants. No source file gives them, so they are empty.
 */
enum class AppId(val value: String) {
    MainSolrozo(""),
    MainAlbum("")
}
