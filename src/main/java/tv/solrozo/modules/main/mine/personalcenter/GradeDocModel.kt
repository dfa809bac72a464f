/*
 * One titled group of text entries, serialized as an item of grade_list.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GradeDocModel(
    val title: String,
    val list: List<GradeDocTextModel>
) : BaseModel()
