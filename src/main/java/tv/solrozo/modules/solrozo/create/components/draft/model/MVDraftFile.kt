/*
 * Holds a draft file's local path and logo path, plus nullable upload and converted-file paths,
 * serializable through kotlinx.serialization.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MVDraftFile(
    var path: String,
    var logoPath: String = "",
    var uploadPath: String? = null,
    var uploadLogoPath: String? = null,
    /**
     * 记录转换后文件的地址。
     * */
    var compressPath: String? = null
) : BaseModel()
