/*
 * Enumerates age brackets, each carrying a fixed integer code from 1 to 4.
 */
package tv.solrozo.main.create.vlog.model

enum class ChildrenAge(val value: Int) {
    Age0_2(1),
    Age3_7(2),
    Age8_13(3),
    Age14(4)
}
