/*
 * Serializable model pairing a button's display text with a scheme string.
 */
package tv.solrozo.modules.main.flow

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FlowWorkOperationButton(
  val text: String,
  val scheme: String,
): BaseModel()
