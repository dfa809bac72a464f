/*
 * Serializable request body that sends the user ID under the key user_id.
 */
package tv.solrozo.modules.main.mine.personalcenter

import tv.solrozo.base.BaseModel

@kotlinx.serialization.Serializable
class UserHonourRequestBody(
    val user_id: Int
) : BaseModel()
