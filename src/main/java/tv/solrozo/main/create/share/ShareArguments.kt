/*
 * Serializable share-screen arguments that carry the work type.
 */
package tv.solrozo.main.create.share

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseArguments
import tv.solrozo.main.create.model.WorkType

@Serializable
class ShareArguments(
    val workType: WorkType
) : BaseArguments()
