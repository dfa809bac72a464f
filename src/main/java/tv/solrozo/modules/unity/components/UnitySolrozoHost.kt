/*
 * Serializable model of three host strings; each snake_case property name is its serial name.
 */
package tv.solrozo.modules.unity.components

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UnitySolrozoHost(val api_host: String, val karaoke_host: String, val main_host: String) : BaseModel()
