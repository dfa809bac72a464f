/*
 * Serializable CP pairing state: whether a pairing exists, both partners, its level and the
 * upgrade requirement.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Initiator and receive default to null, so the payload may omit them; the other fields are
 * required.
 */
@Serializable
class GetUserDataResponseCpInfo(
    val is_cp: Boolean,   //是否是cp.  bool
    val initiator: GetUserDataResponseCpUser? = null,   //发起者
    val receive: GetUserDataResponseCpUser? = null,     //接受者
    val grade: Int,         //CP等级
    val scheme: String,   //需升级信息（如升级到10级 需要3朵玫瑰花）
) :BaseModel()
