/*
 * Carries the single id used by DenoiseQueryRequest.
 */
package tv.solrozo.modules.solrozo.create.mv.utils

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * The id is serialized under the key id.
 */
@Serializable
class DenoiseQueryRequestQueries(
    val id: String,
): BaseModel()
