package tv.solrozo.utils

import kotlin.reflect.KProperty

/**
 * Stored under the property name; renaming the property loses its saved value.
 */
class SettingsBooleanPropertyDelegate(private val defaultValue: Boolean = false) {
    private var value: Boolean? = null

    operator fun getValue(thisRef: Any?, property: KProperty<*>): Boolean {
        // Only a value read from Settings is cached; other owners get the default each time
        value = value ?: (thisRef as? Settings ?: return defaultValue).sharedPreferences.getBoolean(
                property.name,
                defaultValue
        )
        return value as Boolean
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) {
        // Cached first, so later reads return it even without Settings.
        this.value = value
        (thisRef as? Settings)?.sharedPreferences?.edit()?.apply {
            putBoolean(property.name, value)
            commit()
        }
    }
}
