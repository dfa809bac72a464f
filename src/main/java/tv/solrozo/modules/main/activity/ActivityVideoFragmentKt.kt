/*
 * Formats counts for display: 12345 becomes "1.2万", and values below 10000 stay plain.
 */
package tv.solrozo.modules.main.activity

import android.icu.text.DecimalFormat

val decimalFormat = DecimalFormat("#.#")

fun Int.toCount(): String {
    if (this >= 10000) {
        return "${decimalFormat.format(this.toDouble() / 10000.0)}万"
    }
    return this.toString()
}
