/*
 * Serializable payload holding the single string that the Alipay command passes to payV2.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityAlipayData(val param: String) : BaseModel()
