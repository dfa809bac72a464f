/*
 * An immutable pair of counts: the number downloaded and the total.
 */
package tv.solrozo.main.create.mv.preview

class AutoFillAllProgress(
    val downloaded: Int,
    val total: Int
)
