/*
 * Serializable response holding MaterialFlowItem entries, an amount, and a seq that defaults to
 * null when absent.
 */
package tv.solrozo.modules.solrozo.scene

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MySceneResponse(
    val list: List<MaterialFlowItem>,
    val seq: String? = null,
    val amount: Int
): BaseModel()
