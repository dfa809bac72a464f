/*
 * Serializable response model carrying a single icon string, built on BaseModel.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GetCharacterResponse(
    val icon: String
): BaseModel()
