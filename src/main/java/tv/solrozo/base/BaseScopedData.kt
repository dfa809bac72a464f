/*
 * Serializable base for scoped data, with empty clear and restore hooks.
 */
package tv.solrozo.base

import kotlinx.serialization.Serializable

@Serializable
open class BaseScopedData : BaseModel() {
    open fun onClear() {}
    open fun onRestore() {}
}
