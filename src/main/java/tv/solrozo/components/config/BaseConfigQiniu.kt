/*
 * Serializable BaseModel holding a Qiniu region number and two host URLs; any missing field keeps
 * its default.
 */
package tv.solrozo.components.config

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Both host defaults use plain HTTP.
 */
@Serializable
class BaseConfigQiniu(
    val region:      Int    = 1,
    val cdn_host:    String = "http://cdn.streaming.example",
    val origin_host: String = "http://download.streaming.example"
) : BaseModel()
