package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * VIP卡片信息
 * @property background_url 背景图片URL
 * @property member_status 会员状态
 * @property expire_date 会员到期时间
 * @property image_scale 图片缩放比例
 * @property button_text 按钮文字
 * @property banner_url 横幅图片URL
 * @property buy_member_type 购买会员类型
 * @property svip_expire_date SVIP到期时间
 */
@Serializable
class VipCardInfo(
    val background_url: String, // 背景图片URL
    val member_status: Int, // 会员状态
    val expire_date: String, // 到期时间
    val image_scale: Float, // 图片缩放比例
    val button_text: String, // 按钮文字
    val banner_url: String? = null, // 横幅图片URL
    val buy_member_type: String = "", // 购买会员类型
    val svip_expire_date: String? = null // SVIP到期时间
) : BaseModel()
