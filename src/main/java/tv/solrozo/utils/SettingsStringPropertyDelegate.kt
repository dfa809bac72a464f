/*
 * Backs a String property with the owner's SharedPreferences under the property name, caching the
 * first value read from a Settings owner.
 */
package tv.solrozo.utils

import kotlin.reflect.KProperty

class SettingsStringPropertyDelegate(val defaultValue: String = "") {
    private var value: String? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): String {
        // A null from getString falls back to defaultValue, so the cast below never sees null.
        value = value ?: ((thisRef as? Settings ?: return defaultValue).sharedPreferences.getString(
                property.name,
                defaultValue
        ) ?: defaultValue)
        return value as String
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: String) {
        this.value = value
        (thisRef as? Settings)?.sharedPreferences?.edit()?.apply {
            putString(property.name, value)
            commit()
        }
    }
}
