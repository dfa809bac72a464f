/*
 * A serializable string key and value pair, built on BaseModel.
 */
package tv.solrozo.modules.main.components.crawler

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class Header(val key: String, val value: String): BaseModel()
