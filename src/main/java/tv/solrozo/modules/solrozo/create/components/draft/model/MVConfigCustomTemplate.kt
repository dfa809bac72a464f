/*
 * Serializable draft model pairing an optional video template with an optional text template, both
 * null by default.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class MVConfigCustomTemplate(
    var video: MVConfigTemplate? = null,
    var text: MVConfigCustomTextTemplate? = null
): BaseModel()
