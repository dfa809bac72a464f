package tv.solrozo.base.utils

import android.os.Build

/**
 * Device maker information sent with every request.
 */
object ManufacturerUtils {
    val brand: String get() = Build.BRAND ?: ""
}
