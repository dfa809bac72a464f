/*
 * Serializable components-module configuration that adds no fields to BaseModel.
 */
package tv.solrozo.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class ComponentsConfig : BaseModel()
