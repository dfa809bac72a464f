/*
 * Property delegate backing an Int property with a Settings preferences entry named after the
 * property, caching the value after the first read or write.
 */
package tv.solrozo.libraries.utils

import android.annotation.SuppressLint
import kotlin.reflect.KProperty

class SettingsIntPropertyDelegate(private val defaultValue: Int = 0) {

    private var cachedValue: Int? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        cachedValue?.also { return it }
        val thisRef = thisRef as? Settings ?: return defaultValue
        val value = thisRef.preferences.getInt(property.name, defaultValue)
        cachedValue = value
        return value
    }

    @SuppressLint("ApplySharedPref")
    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        cachedValue = value
        val thisRef = thisRef as? Settings ?: return
        with(thisRef.preferences.edit()) {
            putInt(property.name, value)
            // commit() writes synchronously on the calling thread, and its success result is
            // ignored.
            commit()
        }
    }

}
