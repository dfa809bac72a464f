/*
 * Holds an MV draft and the native objects used to render it for one screen scope; only the draft
 * and the two ids are serialized. init stores the draft once, then initContext builds an
 * ArgumentSet from the module encode config and the device audio settings, and creates an
 * MvRenderContext from that set before setting it up. After a restore, onRestore rebuilds any
 * missing or invalid native objects, sets the context up and pushes the native user config.
 * onClear releases the user config, the argument set and the render context.
 */
package tv.solrozo.modules.solrozo.create.components.draft

import android.util.Log

import java.io.File

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.screen.BaseScopedData
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.modules.solrozo.components.io.SolrozoFileManager
import tv.solrozo.modules.solrozo.create.components.draft.model.MVAudio
import tv.solrozo.modules.solrozo.create.components.draft.model.MVDraft
import tv.solrozo.modules.solrozo.create.components.draft.model.MVOnlineSongType
import tv.solrozo.renderer.PreviewDataSource
import tv.solrozo.renderer.android.AudioManager
import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.renderer.mv.MvRenderContext
import tv.solrozo.renderer.renderer.mv.Segment
import tv.solrozo.renderer.renderer.mv.UserConfig

@Serializable
class MVDraftScopedData : BaseScopedData() {

    /**
     * Serialized state; its presence is what isInitialized reports, so every draft-dependent
     * member assumes it has been set.
     */
    lateinit var draft: MVDraft
    var sameId: Int? = null
    var subjectId: Int? = null

    /**
     * Transient native objects are not restored with the draft and are rebuilt by initContext.
     */
    @Transient
    lateinit var argumentSet: ArgumentSet

    @Transient
    lateinit var renderContext: MvRenderContext

    @Transient
    var segments: Array<Segment> = emptyArray()

    @Transient
    var previewDataSource: PreviewDataSource? = null

    @Transient
    var createFailCount = 0

    @Transient
    var currentSegmentIndex = 0

    /**
     * 创建 ArgumentSet
     */
    private fun createArgumentSet(outputPath: String): ArgumentSet {

        val argumentSet = ArgumentSet().init()
        argumentSet.setOutput(outputPath)
        // 解码与编码设备
        argumentSet.setDecodeDevice(0)
        argumentSet.setUserVideoDecodeDevice(0)
        argumentSet.setForegroundVideoDecodeDevice(0)
        argumentSet.setBackgroundVideoDecodeDevice(0)
        argumentSet.setEncodeDevice(1)

        // 音频路径
        argumentSet.setAudioDir(SolrozoFileManager.getAudioDir().absolutePath)

        // 编码参数
        argumentSet.setBitrate(SolrozoModule.config.create.encode_param.video_bit_rate)
        argumentSet.setAudioEncodeBitrate(SolrozoModule.config.create.encode_param.audio_bit_rate)
        argumentSet.setAudioSampleRate(SolrozoModule.config.create.encode_param.audio_sample_rate)
        argumentSet.setBpsMode(SolrozoModule.config.create.encode_param.bps_mode)
        argumentSet.setRcMinValue(SolrozoModule.config.create.encode_param.rc_min_rate)
        argumentSet.setRcMaxValue(SolrozoModule.config.create.encode_param.rc_max_rate)
        argumentSet.setCRFValue(SolrozoModule.config.create.encode_param.crf_value)
        argumentSet.setQPValue(SolrozoModule.config.create.encode_param.qp_value)
        argumentSet.setEncodePreset(SolrozoModule.config.create.encode_param.profile)
        argumentSet.setEncodeThread(SolrozoModule.config.create.encode_param.thread)

        // 目录
        argumentSet.setResDir(SolrozoFileManager.getResourcesDir().absolutePath)
        argumentSet.setWorkDir(SolrozoFileManager.getWorkFilesDir().absolutePath)


        //合成预览所需音频参数
        val audioManager = AudioManager
        // Called before sampleRate and bufSize are read below, so those fields hold values read
        // for this application context.
        audioManager.readOptimalSampleRateAndBufSize(
                BaseApplication.instance
        )
        // Replaces the sample rate set from the encode config above, so the device rate is the one
        // that ends up in the set.
        argumentSet.setAudioSampleRate(audioManager.sampleRate)
        argumentSet.setAudioPreviewBufferSize(audioManager.bufSize)

        //预览编码默认 Main profile，level 4
        argumentSet.setVideoEncodeProfile("Main")
        argumentSet.setVideoEncodeLevel("4")

        //音频编码帧长度
        argumentSet.setAudioEncodeInputSize(4096)
        return argumentSet
    }

    fun initContext() {
        // 创建 ArgumentSet
        if (!this::argumentSet.isInitialized || !argumentSet.isValid) {

            argumentSet = createArgumentSet(draft.outputPath.absolutePath)
        }

        // 初始化 RenderContext
        if (!this::renderContext.isInitialized || !renderContext.isValid) {
            renderContext = MvRenderContext().init(argumentSet)
        }
    }

    /**
     * A second call is ignored once a draft is set, even with a different draft or ids.
     */
    fun init(draft: MVDraft, sameId: Int?, subjectId: Int?) {
        if (isInitialized()) {
            return
        }
        this.draft = draft
        this.sameId = sameId
        this.subjectId = subjectId

        //创建渲染上下文
        this.initContext()

        // setup runs only here and in onRestore, after initContext has created the context.
        this.renderContext.setup()
    }

    fun isInitialized() = this::draft.isInitialized

    /**
     * 获取音频路径
     */
    fun getAudioPath(): File {
        return draft.songConfig.audio.audioSavePath
    }

    /**
     * 获取音频时长
     */
    val audioDuration: Long get() {
        return draft.songConfig.audio.duration.toLong()
    }


    /**
     * 清理数据
     */
    private fun destroyData() {

        // Each lateinit is checked because clearing can happen before init ever ran.
        if (this::draft.isInitialized) {
            draft.userConfig.destroy()
        }

        if (this::argumentSet.isInitialized) {
            argumentSet.__destroy__()
        }
        if (this::renderContext.isInitialized) {
            renderContext.__destroy__()
        }
    }

    override fun onRestore() {
        super.onRestore()
        // A scope restored without a draft has nothing to rebuild.
        if (!isInitialized()) {
            return
        }

        // Any failure here is logged and not rethrown, so after a failed restore the render
        // context may not be set up.
        runCatching {
            this.initContext()
            this.renderContext.setup()
            this.renderContext.updateUserConfig(nativeUserConfig)
        }.onFailure {
            Log.e("MVDraftScopedData", "onRestore: render context restore failed", it)
        }
    }

    /**
     * Throws IllegalStateException when no draft is set; otherwise recreates missing or invalid
     * native objects without calling setup.
     */
    fun ensureContextReady() {
        if (!isInitialized()) {
            error("MVDraftScopedData.draft is not initialized")
        }
        // 确保底层 renderContext 可用
        this.initContext()
    }

    fun getAudio(): MVAudio {
        return this.draft.songConfig.audio
    }

    /**
     * 是否是歌曲本身
     */
    fun isSong(): Boolean {
        // False when the audio has no online data.
        return getAudio().onlineData?.songType == MVOnlineSongType.Song

    }

    /**
     * Built anew from the draft's shape and song config on each access.
     */
    val nativeUserConfig: UserConfig get() {
        return draft.userConfig.getNativeObject(
                draft.shape,
                draft.songConfig
        )
    }

    override fun onClear() {
        super.onClear()
        destroyData()
    }
}
