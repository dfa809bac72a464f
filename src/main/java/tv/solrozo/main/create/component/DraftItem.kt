/*
 * Pairs a draft's logo and title with its optional local entity and its replaceable online record.
 */
package tv.solrozo.main.create.component

import tv.solrozo.base.BaseModel
import tv.solrozo.main.database.WorkEntity

class DraftItem(
    val logo: String,
    val title: String,
    val localData: WorkEntity?,
    var onlineData: GetDraftResponseItem?,
) : BaseModel()
