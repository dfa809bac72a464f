/*
 * Holds a button's display text and scheme as a serializable BaseModel.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MyWorkOperationButton(
    val text: String,
    val scheme: String,
) : BaseModel()
