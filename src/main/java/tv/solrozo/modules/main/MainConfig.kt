/*
 * Describes the main configuration as one serializable model extending BaseModel, grouping login
 * settings, image URLs, feature flags, report reasons and optional activity, style and function
 * data.
 */
package tv.solrozo.modules.main

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * Every parameter has a default, so kotlinx.serialization treats each key as optional and fills
 * missing keys with these values, such as three report reasons coded 1 to 3, or null for the
 * nullable models.
 */
@Serializable
class MainConfig(
    val login: ConfigLogin = ConfigLogin(),
    val wechat_QR: String = "http://cdn.app.example/official/wechat3.jpg",
    val is_show_ad: Boolean = false,
    val karaoke_auditor_qr: String = "https://cdn.app.example/official/karaoke/create_room_qr.jpeg",
    val report_list :List<ReportModel> = listOf(
        ReportModel("作品涉黄",1),
        ReportModel("骚扰其他用户",2),
        ReportModel("涉嫌广告和诈骗",3)
    ),
    val buy_vip_need_agreement: Boolean = false,
    var system_warning_text: String = "",
    val flower_activity : FlowerActivityModel ?= null,
    var is_show_faceswap: Boolean = false,
    var auto_fill_styles :List<AutoFillStyle> ?= null,
    var high_functions :HighFunction ?= null,
    var show_ai_logo :Boolean ?= true,
    var is_show_bind :Boolean ?= false
) : BaseModel()
