package tv.solrozo.modules.ktv.home

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 发送礼物数据
 * @param id 礼物ID
 * @param name 礼物名称
 * @param icon 礼物图标
 * @param character 角色
 */
@Serializable
class GiftSendData(
    val id: Int,
    val name: String,
    val icon: String,
    val character: Character3DData

) : BaseModel()
