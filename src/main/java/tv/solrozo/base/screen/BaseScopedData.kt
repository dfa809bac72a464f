/*
 * Serializable scoped-data base whose onClear and onRestore hooks do nothing unless overridden.
 */
package tv.solrozo.base.screen

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
open class BaseScopedData : BaseModel() {
    open fun onClear(){}

    open fun onRestore(){}
}
