/*
 * Where a scene comes from, each with a fixed code.
 */
package tv.solrozo.main.create.component

enum class SceneSource(val value: Int) {
    Online(1),
    Work(2),
    Local(3)
}
