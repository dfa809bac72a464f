/*
 * Serializable response holding a list of KaraokeApplyItemModel, empty by default.
 */
package tv.solrozo.modules.ktv.family

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class FamilyApplyListModel(
    val list: List<KaraokeApplyItemModel> = emptyList(),
) : BaseModel()
