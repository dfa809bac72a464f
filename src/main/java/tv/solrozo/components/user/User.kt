/*
 * Serializable user model whose sex travels as an integer through SexAsIntSerializer; avatarFrame
 * defaults to null when absent, and name stays mutable.
 */
package tv.solrozo.components.user

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class User(
    val id: Int,
    @Serializable(with = SexAsIntSerializer::class)
    val sex: Sex,
    var name: String,
    val icon: String,
    val avatarFrame: AvatarFrame? = null,        //头像边框
) : BaseModel()
