/*
 * Serializable withdrawal outcome that holds one integer result field.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WithdrawalResult(val result: Int):BaseModel()
