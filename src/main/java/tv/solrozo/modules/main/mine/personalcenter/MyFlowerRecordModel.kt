/*
 * Serializable BaseModel holding one flower record: ids, type, amount, current amount, time string
 * and description.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MyFlowerRecordModel(
	val id: Int,
	val user_id: Int,
	val type: Int,
	val amount: Int,
	val current_amount: Int,
	val time: String,
	val desc: String
) : BaseModel()
