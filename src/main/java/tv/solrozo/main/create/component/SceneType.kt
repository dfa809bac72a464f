/*
 * Kinds of scene media, each with a fixed code.
 */
package tv.solrozo.main.create.component

enum class SceneType(val value: Int) {
    Photo(1),
    Video(2)
}
