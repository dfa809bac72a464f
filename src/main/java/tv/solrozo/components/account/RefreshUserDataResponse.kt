/*
 * Holds a refreshed user profile (identity, contact, counters, level and membership flags with
 * optional expiry times) as a serializable model built on BaseModel.
 */
package tv.solrozo.components.account

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The generated serializer uses the snake_case property names as keys. Only the properties with
 * defaults (openid, medal_url, is_vip, is_svip, honor_url and both expiry times) may be missing
 * from input. A missing key for any other property makes decoding throw. Omitted expiry times stay
 * null.
 */
@Serializable
class RefreshUserDataResponse(
    /**
     * 用户id
     */
    val id: Int,
    /**
     * 用户头像
     */
    val user_image: String,
    /**
     * 用户名称
     */
    val user_name: String,
    /**
     * 用户电话
     */
    val phone: String,
    /**
     * 用户性别
     */
    val sex: Int,
    /**
     * 用户类型
     */
    val user_type: Int,
    /**
     * 用户城市id
     */
    val region_id: String,

    /**
     * 用户积分
     */
    val user_integral: Int,
    /**
     * 用户金币
     */
    val user_gold: Int,
    /**
     * 个人签名
     */
    val signature: String,
    /**
     * openid
     */
    val openid: String? = null,
    /**
     * 点赞数
     */
    val like_amount_sum: Int,
    /**
     * 粉丝数
     */
    val fans_sum: Int,
    /**
     * 关注数
     */
    val attention_sum: Int,
    /**
     * 访问数
     */
    val visit_sum: Int,

    /**
     * 荣耀勋章
     */
    val medal_url: String? = null,
    /**
     * 等级
     */
    val grade: Int,

    /**
     * 是否是会员
     */
    val is_vip: Boolean = false,

    /**
     * 是否是超级会员
     */
    val is_svip: Boolean = false,
    val honor_url: String? = null,

    val vip_expire_time: Long? = null,
    val svip_expire_time: Long? = null,

    ) : BaseModel()
