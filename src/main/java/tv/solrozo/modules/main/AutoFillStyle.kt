/*
 * Serializable model that pairs a text label with an integer tag.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class AutoFillStyle(val label: String, val tag: Int) : BaseModel()
