/*
 * Groups optional text templates for lyrics, header and custom text into one serializable model.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * All three fields default to null when absent.
 */
@Serializable
class MVConfigCustomTextTemplate(
    var lyrics: MVConfigTemplate? = null,
    var header: MVConfigTemplate? = null,
    var text: MVConfigCustomTextTemplateText? = null,
) : BaseModel()
