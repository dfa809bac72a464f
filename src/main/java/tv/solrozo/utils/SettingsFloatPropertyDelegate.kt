/*
 * Backs a Float property with the owner's SharedPreferences under the property name, caching the
 * value after the first read from a Settings owner.
 */
package tv.solrozo.utils

import kotlin.reflect.KProperty

class SettingsFloatPropertyDelegate(val defaultValue: Float = 0f) {
    private var value: Float? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Float {
        value = value ?: (thisRef as? Settings ?: return defaultValue).sharedPreferences.getFloat(
                property.name,
                defaultValue
        )

        return value as Float
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Float) {
        // Cached even for non-Settings owners, so later reads return it unpersisted.
        this.value = value

        val sharedPreferences = (thisRef as? Settings)?.sharedPreferences

        sharedPreferences?.edit()?.apply {
            putFloat(property.name, value)
            commit()
        }
    }
}
