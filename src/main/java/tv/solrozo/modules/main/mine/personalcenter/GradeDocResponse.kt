/*
 * Serializable payload of strings, a table and grade groups; property names serve as serialized
 * keys.
 */
package tv.solrozo.modules.main.mine.personalcenter

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class GradeDocResponse(
    val list: List<String>,
    val table: DefinitionDocTableModel,
    val grade_list: List<GradeDocModel>
) : BaseModel()
