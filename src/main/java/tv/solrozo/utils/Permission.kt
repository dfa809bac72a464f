package tv.solrozo.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Pairs a permission name with its grant result. The Context constructor reads the current result
 * through ContextCompat.checkSelfPermission.
 */
class Permission(val name: String, var grantResult: Int) {

    constructor(name: String, context: Context) : this(name, ContextCompat.checkSelfPermission(context, name))

    val isGranted: Boolean
        get() = grantResult == PackageManager.PERMISSION_GRANTED
}
