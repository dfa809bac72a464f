package tv.solrozo.base.utils

import android.content.Context
import tv.solrozo.base.BaseApplication

/**
 * One id or key per app package. A package without an entry gets the default value.
 */
class IDMap<T>(private val defaultValue: T, private val values: Map<String, T> = emptyMap()) {

    fun valueFor(context: Context): T = values[context.packageName] ?: defaultValue

    operator fun get(context: Context): T = valueFor(context)

    fun forApp(context: Context): T = valueFor(context)

    /** The value of the running app. */
    fun current(): T = valueFor(BaseApplication.instance)

    fun get(): T = current()

    fun value(): T = current()

    val value: T get() = current()
}
