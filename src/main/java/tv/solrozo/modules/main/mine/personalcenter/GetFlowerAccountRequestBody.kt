/*
 * Serializable request body whose only field is a page number, built on BaseModel.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetFlowerAccountRequestBody (
    val page: Int): BaseModel()
