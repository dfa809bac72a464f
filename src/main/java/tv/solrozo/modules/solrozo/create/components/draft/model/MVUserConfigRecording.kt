/*
 * Holds one user recording's settings for a draft (file path, timing offsets, denoise state,
 * volume, monitoring, track style and optional effect chains) as mutable fields that
 * kotlinx.serialization can encode and decode.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import tv.solrozo.base.BaseModel

/**
 * When decoding, denoise_audio_file, effect and equalizer may be absent because they default to
 * null; every other constructor field has no default and must be present.
 */
@Serializable
class MVUserConfigRecording(
    /**
     * 用户配置录音的本地文件path
     */
    var path: String,
    /**
     * 录制音频跟随视频开始计算的时间
     */
    var offset: Double,
    /**
     * 录制音频跟随视频开始计算的时间（相对校准）
     */
    var offset_adjustment: Double,
    /**
     * 录制音频的时间信息
     */
    var audio_file: MVConfigRecordingAudioFile,
    /**
     * 录制音频去噪后的时间信息，未去噪使用此字段的值为null
     */
    var denoise_audio_file: MVConfigRecordingAudioFile? = null,
    /**
     * 录制音频时是否开启了去噪，true开启，false关闭
     */
    var denoise: Boolean,
    /**
     * 录制音频时的音量大小
     */
    var volume: Double,
    /**
     * 录制音频时的耳返状态
     */
    var earphone: Int,
    /**
     * 录制音频时的音轨图样式路径
     */
    var logo_path: String,
    /**
     * 录制音频添加的音效
     */
    var effect: MVUserConfigAudioEffectChain? = null,
    /**
     * 录制音频添加的音频效果器
     */
    var equalizer: MVUserConfigAudioEffectChain? = null,
) : BaseModel() {
    /**
     * Declares no members itself.
     */
    companion object
}
