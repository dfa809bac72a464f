/*
 * Serializable response that holds the KtvGiftModel entries under the JSON key value.
 */
package tv.solrozo.modules.main.mine

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class KtvGiftListResponse(
    val value: List<KtvGiftModel>,
) : BaseModel()
