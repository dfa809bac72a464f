/*
 * Holds a draft recording and builds the renderer's UserConfigAudio from it. Each read of
 * nativeObject refills one cached native object from the current data, using the denoised file
 * only when denoise is on and both its file and config exist. destroy releases that object and the
 * effect chains, and updateDataPath copies upload paths back into data.
 */
package tv.solrozo.modules.solrozo.create.components.draft.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import tv.solrozo.base.BaseModel
import tv.solrozo.renderer.renderer.mv.UserConfigAudio
import tv.solrozo.renderer.renderer.mv.UserConfigAudioEffectChain

/**
 * 录音，存放草稿
 */
@Serializable
class MVUserRecordingFile(
    var data: MVUserConfigRecording,
    var file: MVDraftFile,
    var noiseAudioFile: MVDraftFile, // 原始音频文件
    var denoiseAudioFile: MVDraftFile? = null // 去噪后的音频文件（根据 data.denoise 判断取用）
) : BaseModel() {

    /**
     * This cached native object is kept out of serialization, so it is created again on first
     * access after loading.
     */
    @Transient
    private var _nativeObject: UserConfigAudio? = null

    private fun createNativeObject(): UserConfigAudio {
        return UserConfigAudio().init()
    }

    private fun UserConfigAudio.setNativeObjectValue(
        file: MVDraftFile,
        audioFile: MVConfigRecordingAudioFile
    ) {
        setPath(file.path)
        setOffset(recordingOffset)
        setRatio(audioFile.volumeRatio)

        val volume = data.volume
        setVolume(volume)

        val effect = data.effect
        val equalizer = data.equalizer
        val effects = mutableListOf<UserConfigAudioEffectChain>()
        // Only non-empty chains are passed on, so when both are empty the renderer gets an empty
        // array.
        if ((effect?.effects?.isNotEmpty() == true)) {
            effects.add(effect.nativeObject)
        }
        if ((equalizer?.effects?.isNotEmpty() == true)) {
            effects.add(equalizer.nativeObject)
        }
        setEffectChainList(effects.toTypedArray())
    }

    fun destroy() {
        // After destroy, the next nativeObject read creates a new instance.
        _nativeObject?.__destroy__()
        _nativeObject = null
        data.effect?.destroy()
        data.equalizer?.destroy()
    }

    val nativeObject: UserConfigAudio
        get() {
            // One instance is reused and refilled on every read, so changes to data take effect on
            // the next access.
            val element = _nativeObject ?: createNativeObject()
            _nativeObject = element

            val denoiseFile = denoiseAudioFile
            val denoiseConfig = data.denoise_audio_file
            if (data.denoise && denoiseFile != null && denoiseConfig != null) {
                element.setNativeObjectValue(denoiseFile, denoiseConfig)
                return element
            } else {
                element.setNativeObjectValue(noiseAudioFile, data.audio_file)
            }
            return element
        }

    val recordingOffset: Double
        get() {
            // The offset plus its adjustment is clamped at zero, so an offset of 1.5 with an
            // adjustment of -2.0 gives 0.0.
            return (data.offset + data.offset_adjustment).coerceAtLeast(0.0)
        }

    fun updateDataPath() {
        // A missing upload path is stored as an empty string.
        data.path = file.uploadPath ?: ""
        data.logo_path = file.uploadLogoPath ?: ""
        data.audio_file.path = noiseAudioFile.uploadPath ?: ""
        data.denoise_audio_file?.let {
            it.path = denoiseAudioFile?.uploadPath ?: ""
        }
    }
}
