package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * 背景音乐 数据
 */
@Serializable
class MVConfigAudioOnlineData(val song_id: Int,
                              val song_type: Int = 1,
                              val karaoke: Boolean,
                              val accompaniment_path: String? = null,
                              val play_volume: Float,
                              val lrc_path: String = "",
                              val krc_path: String = "",
                              val hd_path: String = "",
                              val hd_accompaniment_path: String = ""): BaseModel()
