/*
 * Backs an Int property with the owner's SharedPreferences under the property name; writes update
 * memory, then commit synchronously.
 */
package tv.solrozo.utils

import kotlin.reflect.KProperty

class SettingsIntPropertyDelegate(val defaultValue: Int = 0) {
    private var value: Int? = null

    /**
     * With no stored key, the first read caches defaultValue, 0 by default.
     */
    operator fun getValue(thisRef: Any?, property: KProperty<*>): Int {
        value = value ?: (thisRef as? Settings ?: return defaultValue).sharedPreferences.getInt(
                property.name,
                defaultValue
        )

        return value as Int
    }

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: Int) {
        this.value = value

        val sharedPreferences = (thisRef as? Settings)?.sharedPreferences

        sharedPreferences?.edit()?.apply {
            putInt(property.name, value)
            commit()
        }
    }
}
