package tv.solrozo.main.main.component.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Serialized keys come from these property names, so renaming one changes the request.
 */
@Serializable
internal class CopyWorkListQueries(
    val id: Int,//	是	数字
    val scene_type: Int,//	是	数字
    val start: Int,//	是	数字
    val limit: Int,//	是	数字
): BaseModel()
