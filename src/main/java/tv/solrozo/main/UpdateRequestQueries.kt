/*
 * Holds the update check's query fields; kotlinx serialization uses the property names as keys.
 */
package tv.solrozo.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class UpdateRequestQueries(val versioncode: Int, val versionname: String) : BaseModel()
