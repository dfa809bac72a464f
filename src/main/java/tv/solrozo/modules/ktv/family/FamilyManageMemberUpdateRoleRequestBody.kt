package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 修改家族成员角色请求体
 */
@Serializable
class FamilyManageMemberUpdateRoleRequestBody(
    val family_id: Int,
    val user_id: Int,
    val action_type: Int
) : BaseModel()
