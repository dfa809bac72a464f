/*
 * Holds a character's appearance choices as seven strings, serializable with kotlinx.serialization
 * and extending BaseModel.
 */
package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Character3DData(
    val sex: String,
    val face: String,
    val hair: String,
    val eyebrow: String,
    val beard: String,
    val accessories: String,
    val suit: String
): BaseModel()
