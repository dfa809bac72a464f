/*
 * Serializable KTV options with defaults, so a payload missing either field still decodes, using
 * the bundled QR address and recording on.
 */
package tv.solrozo.modules.ktv

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

@Serializable
class KtvConfig(
    /** 创建房间时展示的审核二维码图片地址 */
    val karaoke_auditor_qr: String = "https://cdn.tvapp.example/official/karaoke/create_room_qr.jpeg",

    /** 是否开启录制功能 */
    val karaoke_record: Boolean = true
) : BaseModel()
