/*
 * Serializable environment description: environment and host are fixed, while assets_mode and
 * build_type can be reassigned.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnityEnvironmentData(
	val environment: String,
	val host: UnitySolrozoHost,
	var assets_mode: String,
	var build_type: String,
) : BaseModel()
