/*
 * Holds app configuration as one serializable model, where every property has a default so a
 * decoded payload that omits a key gets that fallback. The three var flags can be changed after
 * loading.
 */
package tv.solrozo.components.config

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * url_white_list defaults to both http and https forms of each host, and the two main_fragment
 * values stay null unless supplied.
 */
@Serializable
class BaseConfig(
    val agreement: BaseConfigAgreement = BaseConfigAgreement(),
    val qiniu_config: BaseConfigQiniu = BaseConfigQiniu(),
    val cos_config: BaseConfigCos = BaseConfigCos(),
    val path: GetConfigResponsePath = GetConfigResponsePath(),
    val is_review_mode: Boolean = false,
    var http_dns_user_homepage: Boolean = false,
    var http_dns_other: Boolean = false,
    var user_speech_tts: Boolean = false,
    val flower_list: List<Int> = listOf(1, 20, 99),
    val url_white_list: List<String> = listOf("http://test.app.example", "https://test.app.example", "https://api.app.example", "http://api.app.example",
        "https://api2.app.example", "http://api2.app.example", "https://cdn.app.example", "http://cdn.app.example"),
    val main_fragment_type: String? = null,
    val main_fragment_param: String? = null
): BaseModel()
