/*
 * Holds the editing state of one MV work: the serialized work plus native render objects that are
 * marked transient and rebuilt instead of saved. For a new work, initData creates a fresh user
 * config, an argument set and a render context. After restore, onRestore uses initContext to reuse
 * or recreate those objects, then pushes song config, song, segments and user config into the
 * context in that order. onClear releases the native objects through destroyData. The argument set
 * must exist before the render context, because the context is initialized from it.
 */
package tv.solrozo.main.create.mv.model

import java.io.File

import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient

import tv.solrozo.base.BaseApplication
import tv.solrozo.base.BaseScopedData
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.main.io.FileManager
import tv.solrozo.renderer.android.AudioManager
import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.renderer.mv.MvRenderContext
import tv.solrozo.renderer.renderer.mv.Segment
import tv.solrozo.renderer.renderer.mv.UserConfig

@Serializable
class MVWorkScopedData : BaseScopedData() {

    /** 作品 */
    lateinit var work: MVWork

    /** 渲染启动参数 */
    @Transient
    lateinit var argumentSet: ArgumentSet

    /** 渲染引擎上下文 */
    @Transient
    lateinit var renderContext: MvRenderContext

    /** 分段 */
    @Transient
    lateinit var segments: Array<Segment>

    var sameId: Int? = null

    /** 当前编辑的分段索引 */
    @Transient
    var currentSegmentIndex = 0

    override fun onClear() {
        super.onClear()
        destroyData()
    }

    override fun onRestore() {
        super.onRestore()
        // If work was never set, restore does nothing, since initContext reads work.outputPath.
        if (this::work.isInitialized) {
            initContext()
            renderContext.setup()
            renderContext.updateSongConfig(work.songConfig.getNaitveSongConfig())
            renderContext.updateSong()
            renderContext.updateMvSegments()
            // Passes true as hideLogo, so the user config given to the restored context hides the
            // logo.
            renderContext.updateUserConfig(getNativeUserConfig(true))
        }
    }

    /**
     * 销毁数据对象
     */
    fun destroyData() {
        // Any of work, argumentSet and renderContext that was never set is skipped.
        if (this::work.isInitialized) work.userConfig.destroy()
        // The argument set and render context use __destroy__, while the user config uses destroy.
        if (this::argumentSet.isInitialized) argumentSet.__destroy__()
        if (this::renderContext.isInitialized) renderContext.__destroy__()
    }

    /**
     * 初始化所需上下文数据
     */
    fun initContext() {
        // After deserialization this transient field is uninitialized, so a new argument set is
        // built; an existing one is kept only while isValid returns true.
        if (!this::argumentSet.isInitialized || !argumentSet.isValid()) {
            argumentSet = createArgumentSet(work.outputPath.absolutePath)
        }
        // The context is recreated only when missing or invalid, and it is initialized from
        // whichever argument set the step above left.
        if (!this::renderContext.isInitialized || !renderContext.isValid()) {
            renderContext = MvRenderContext().init(argumentSet)
        }
    }

    /**
     * 初始化数据
     */
    fun initData() {
        // 初始化用户配置
        work.userConfig = MVUserConfig()
        // 创建参数
        argumentSet = createArgumentSet(work.outputPath.absolutePath)
        // 创建上下文
        renderContext = MvRenderContext().init(argumentSet)
    }

    /**
     * 创建参数对象
     */
    private fun createArgumentSet(outputPath: String): ArgumentSet {
        return ArgumentSet().init().apply {
            output = outputPath
            decodeDevice = 0
            userVideoDecodeDevice = 0
            foregroundVideoDecodeDevice = 0
            backgroundVideoDecodeDevice = 0
            encodeDevice = 1
            audioDir = FileManager.workAudioDir.absolutePath
            bitrate = ConfigManager.config.create.encode_param.video_bit_rate
            audioEncodeBitrate = ConfigManager.config.create.encode_param.audio_bit_rate
            // This value is overwritten below by AudioManager.sampleRate, so the configured rate
            // does not reach the returned object.
            audioSampleRate = ConfigManager.config.create.encode_param.audio_sample_rate
            bpsMode = ConfigManager.config.create.encode_param.bps_mode
            rcMinValue = ConfigManager.config.create.encode_param.rc_min_rate
            rcMaxValue = ConfigManager.config.create.encode_param.rc_max_rate
            setCRFValue(ConfigManager.config.create.encode_param.crf_value)
            setQPValue(ConfigManager.config.create.encode_param.qp_value)
            encodePreset = ConfigManager.config.create.encode_param.profile
            encodeThread = ConfigManager.config.create.encode_param.thread
            resDir = FileManager.workResourcesDir.absolutePath
            workDir = FileManager.workFilesDir.absolutePath
            // Must run before sampleRate and bufSize are read on the next two lines.
            AudioManager.readOptimalSampleRateAndBufSize(BaseApplication.instance)
            audioSampleRate = AudioManager.sampleRate
            audioPreviewBufferSize = AudioManager.bufSize
            videoEncodeProfile = "Main"
            videoEncodeLevel = "4"
            audioEncodeInputSize = 4096 * 1
        }
    }

    /**
     * 获取模版文件的地址
     */
    fun getTemplatePath(): String {
        // The template file sits in the work's own directory, and its name comes from the work's
        // shape.
        return File(FileManager.getWorkDir(work.id), work.shape.templateFileName).absolutePath
    }

    /**
     * 获取用户配置
     */
    fun getNativeUserConfig(hideLogo: Boolean): UserConfig {
        // The same user config can give different native objects depending on the work's shape and
        // hideLogo.
        return work.userConfig.getNativeObject(work.shape, hideLogo)
    }
}
