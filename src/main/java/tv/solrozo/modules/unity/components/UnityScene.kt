/*
 * Lists three scenes, each with its scene name, and maps a name back to its scene by exact,
 * case-sensitive match, returning null for any other name.
 */
package tv.solrozo.modules.unity.components

enum class UnityScene(val sceneName: String) {
    Karaoke("Karaoke"),
    Garden("Garden"),
    Face("Face");

    companion object {
        fun fromSceneName(sceneName: String): UnityScene? = when(sceneName) {
            Karaoke.sceneName -> Karaoke
            Garden.sceneName -> Garden
            Face.sceneName -> Face
            else -> null
        }
    }
}
