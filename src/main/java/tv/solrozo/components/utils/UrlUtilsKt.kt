/*
 * Gives file URIs as their path, or empty when path is null, and all other URIs as their full
 * text.
 */
package tv.solrozo.components.utils

import android.net.Uri
import tv.solrozo.libraries.utils.isFileUri

fun Uri.toPathString(): String {
    return if (this.isFileUri) {
        this.path ?: ""
    } else {
        this.toString()
    }
}
