/*
 * Enumerates accompanying-party options, each carrying a fixed integer code starting at 1.
 */
package tv.solrozo.main.create.vlog.model

enum class Accompany(val value: Int) {
    Family(1),
    Friend(2),
    Self(3)
}
