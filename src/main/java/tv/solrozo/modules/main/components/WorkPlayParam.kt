/*
 * Serializable model holding two optional integer ids, both null by default.
 */
package tv.solrozo.modules.main.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class WorkPlayParam (
    val work_id : Int ?= null,
    val id : Int ?= null
): BaseModel()
