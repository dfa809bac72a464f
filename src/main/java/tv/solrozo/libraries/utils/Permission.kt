/*
 * Pairs a permission name with its grant result, given directly or read through
 * ContextCompat.checkSelfPermission.
 */
package tv.solrozo.libraries.utils

import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

class Permission(val name: String,var grantResult: Int) {
    /**
     * 根据当前授权状态创建
     */
    constructor(name: String, context: Context):this(name, ContextCompat.checkSelfPermission(context, name))

    /**
     * 是否已授权
     */
    fun isGranted(): Boolean {
        // Any other result, such as PERMISSION_DENIED, counts as not granted.
        return grantResult == PackageManager.PERMISSION_GRANTED
    }

}
