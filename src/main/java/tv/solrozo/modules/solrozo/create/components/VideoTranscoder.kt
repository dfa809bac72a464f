/*
 * Rescales and re-encodes a video file around a target short side, optionally trimmed to a time
 * range, and reports the scale factor it used. startTranscode does its setup on a shared pool
 * thread: it opens both decoders, derives the output size from rotation and size, builds a Muxer
 * with one video and one audio stream, and registers itself as that Muxer's delegate. Video is
 * decoded on a separate feeder thread and handed over one frame at a time through a
 * SynchronousQueue, while audio frames are pulled straight from the decoder inside
 * getAudioAVFrame. The lateinit fields are shared by the pool thread, the feeder thread and the
 * delegate callbacks, so all of them are set before startFeeding and muxer.start run.
 * startAndAwait wraps the callback form in a coroutine.
 */
package tv.solrozo.modules.solrozo.create.components

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlin.math.roundToInt
import tv.solrozo.base.utils.Result
import tv.solrozo.modules.solrozo.SolrozoConfig
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.renderer.android.AVFrameCreator
import tv.solrozo.renderer.library.ucontext.Context
import tv.solrozo.renderer.library.video.AVFrame
import tv.solrozo.renderer.library.video.AVPixelFormat
import tv.solrozo.renderer.library.video.AVSampleFormat
import tv.solrozo.renderer.library.video.AudioDecoder
import tv.solrozo.renderer.library.video.ChannelLayout
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder
import tv.solrozo.renderer.library.video.Muxer
import tv.solrozo.renderer.library.video.MuxerAudioStream
import tv.solrozo.renderer.library.video.MuxerDelegate
import tv.solrozo.renderer.library.video.MuxerVideoStream

/**
 * 视频转码器。
 *
 * 对一个视频文件重新编码（调整分辨率、码率、帧率），支持指定时间段的裁剪。
 * 内部使用 [Muxer] 进行封装，通过 [MuxerDelegate] 接口驱动逐帧编码。
 *
 * @param inputFile 输入文件路径
 * @param outputFile 输出文件路径
 * @param startSecond 裁剪起始时间（秒），null 表示从头开始
 * @param endSecond 裁剪结束时间（秒），null 表示到末尾结束
 * @param size 输出短边的目标尺寸（用于计算 scaleFactor）
 * @param progressCallback 处理进度回调（当前处理到的秒数）
 */
class VideoTranscoder(
    val inputFile: File,
    val outputFile: File,
    val startSecond: Double? = null, // null 表示 0
    val endSecond: Double? = null, // null 表示视频末尾
    val size: Int = SolrozoModule.config.transcode.size,
    val progressCallback: ((Double) -> Unit)? = null
) : MuxerDelegate {

    /** 工作线程上的渲染上下文 */
    private lateinit var context: Context

    /** 视频解码器：逐帧生成 VideoFrame */
    private lateinit var videoDecoder: FFMpegVideoDecoder

    /** 音频解码器：逐帧生成 AVFrame */
    private lateinit var audioDecoder: AudioDecoder

    /** AVFrame 创建器：把解码出的 VideoFrame 转为 AVFrame 供编码用 */
    private lateinit var avFrameCreator: AVFrameCreator

    /** 已送进编码器的音频样本数，用于计算当前音频时间 */
    private var samplesWritten: Int = 0

    /** 视频帧队列（同步队列）：解码线程放入，muxer 阻塞消费 */
    private val frameQueue = SynchronousQueue<FrameData>()

    /**
     * 启动完整的转码流程（异步）。
     *
     * 内部使用全局线程池（固定 6 个线程）执行。
     *
     * @param callback 转码完成回调，携带缩放因子
     */
    fun startTranscode(callback: (Result<Double, Throwable>) -> Unit) {
        executor.execute {
            try {
                // 创建上下文
                context = Context().init()
                context.makeCurrent()
                // 初始化视频解码器
                videoDecoder = FFMpegVideoDecoder().init(inputFile.absolutePath)
                videoDecoder.prepare()
                // 有裁剪起始点时，解码器跳转
                if (startSecond != null) {
                    videoDecoder.seekSecond(startSecond)
                }
                // 获取原始视频信息
                val originWidth = videoDecoder.width
                val originHeight = videoDecoder.height
                // Turns the rotation in degrees into a quarter-turn count from 0 to 3; the double
                // modulo keeps negative angles in range, e.g. -90 gives -1, then (-1 % 4 + 4) % 4
                // = 3.
                val rotation = ((videoDecoder.degree / 90).roundToInt() % 4 + 4) % 4

                // 计算缩放因子和输出实际尺寸
                val scaleFactor = min(
                    originWidth.toDouble() / size,
                    originHeight.toDouble() / size
                )
                // Dividing by the smaller ratio maps the shorter side onto size, and each side is
                // then rounded to a multiple of 16; e.g. 1920x1080 with size 720 gives min(2.667,
                // 1.5) = 1.5, so 1280x720. A source below size gets a factor under 1 and is scaled
                // up.
                val actualWidth: Int
                val actualHeight: Int
                if (rotation % 2 == 0) {
                    actualWidth = (originWidth / scaleFactor / 16.0).roundToInt() * 16
                    actualHeight = (originHeight / scaleFactor / 16.0).roundToInt() * 16
                } else {
                    // For a quarter or three-quarter turn the output is portrait, so the scaled
                    // source width becomes the height; the same 1920x1080 example rotated by 90
                    // yields 720x1280.
                    actualHeight = (originWidth / scaleFactor / 16.0).roundToInt() * 16
                    actualWidth = (originHeight / scaleFactor / 16.0).roundToInt() * 16
                }

                // 初始化音频解码器
                audioDecoder = AudioDecoder().init(inputFile.absolutePath)
                // The decoder output format set here matches audioStream.inFormat below, which is
                // why the audio stream is configured with isNeedConvert = false.
                audioDecoder.outFormat.channelLayout = ChannelLayout.defaultChannelLayout()
                audioDecoder.outFormat.sampleFormat = AVSampleFormat.defaultSampleFormat()
                val encodeParam = SolrozoModule.config.transcode.encode_param
                audioDecoder.outFormat.sampleRate = encodeParam.audio_sample_rate // 按编码配置设置采样率
                audioDecoder.prepare()
                // 有裁剪起始点时，音频解码器也跳转到同一位置
                if (startSecond != null) {
                    audioDecoder.seek(startSecond)
                }
                // 创建 AVFrame 生成器
                avFrameCreator = AVFrameCreator().init(context, actualWidth, actualHeight, rotation)

                // 初始化 Muxer，设置自身为代理
                val muxer = Muxer().init(outputFile.absolutePath)
                muxer.setDelegate(this)
                muxer.prepare()

                // 配置并添加视频编码流
                val videoStream = MuxerVideoStream().init()
                videoStream.setWidth(actualWidth)
                videoStream.setHeight(actualHeight)
                videoStream.bitRate = encodeParam.video_bit_rate
                // The source frame rate is rounded to a whole number, so 29.97 fps is encoded as
                // 30.
                videoStream.frameRate = videoDecoder.sourceFrameRate.roundToInt()
                videoStream.inPixelFormat = AVPixelFormat.defaultPixelFormat()
                videoStream.outPixelFormat = AVPixelFormat.defaultPixelFormat()
                videoStream.isUseAvFrame = true
                videoStream.isNeedConvert = false
                videoStream.preset = encodeParam.profile
                videoStream.threadCount = encodeParam.thread
                videoStream.bpsMode = encodeParam.bps_mode
                videoStream.rcMinRate = encodeParam.rc_min_rate
                videoStream.rcMaxRate = encodeParam.rc_max_rate
                videoStream.crfValue = encodeParam.crf_value
                videoStream.qpValue = encodeParam.qp_value
                muxer.addVideoStream(videoStream)
                videoStream.__destroy__()

                // 配置并添加音频编码流
                val audioStream = MuxerAudioStream().init()
                audioStream.bitRate = encodeParam.audio_bit_rate
                audioStream.inFormat.sampleFormat = AVSampleFormat.defaultSampleFormat()
                audioStream.inFormat.sampleRate = encodeParam.audio_sample_rate
                audioStream.inFormat.channelLayout = ChannelLayout.defaultChannelLayout()
                audioStream.outFormat.sampleFormat = AVSampleFormat.defaultSampleFormat()
                audioStream.outFormat.sampleRate = encodeParam.audio_sample_rate
                audioStream.outFormat.channelLayout = ChannelLayout.defaultChannelLayout()
                audioStream.isUseAvFrame = true
                audioStream.isNeedConvert = false
                muxer.addAudioStream(audioStream)
                audioStream.__destroy__()

                // 初始化计数器，启动帧发送线程，开始封装
                samplesWritten = 0
                // Must start before muxer.start(). Each put on the SynchronousQueue blocks until
                // getVideoAVFrame takes the frame, so the feeder runs on its own thread rather
                // than on the pool.
                startFeeding()
                muxer.start() // 阻塞至封装完成

                // 清理资源
                muxer.setDelegate(null)
                muxer.__destroy__()
                audioDecoder.stop()
                audioDecoder.__destroy__()
                context.releaseThread()
                context.destroy()
                context.__destroy__()

                // 回调成功（传递缩放因子）
                callback(Result(scaleFactor))
            } catch (e: Throwable) {
                // Any failure, including a failed SolrozoConfig cast, reaches the callback and is
                // not thrown on the pool thread.
                callback(Result(e))
            }
        }
    }

    /**
     * 启动完整的转码流程（挂起方法）。
     *
     * @return 实际输出尺寸的缩放因子
     */
    suspend fun startAndAwait(): Double = suspendCoroutine { continuation ->
        startTranscode { result ->
            try {
                // Any throw from getOrThrow, including a carried failure, is turned into
                // resumeWithException; resumption happens on the pool thread that ran the
                // transcode.
                continuation.resume(result.getOrThrow())
            } catch (e: Throwable) {
                continuation.resumeWithException(e)
            }
        }
    }

    /**
     * 启动视频解码帧发送线程。
     *
     * 逐帧解码视频，放入帧队列供编码器消费。
     */
    private fun startFeeding() {
        Thread {
            try {
                // The feeder thread makes the context current for itself, since avFrameCreator
                // setup and frame conversion run here rather than on the pool thread.
                context.makeCurrent()
                avFrameCreator.setup()
                // 逐帧解码视频并放入同步队列
                while (true) {
                    // 解码一帧
                    val videoFrame = videoDecoder.nextFrame ?: break
                    val frameIndex = videoDecoder.sourceFrameIndex
                    // 计算当前处理到的秒数并回调进度
                    val processSecond = frameIndex / videoDecoder.sourceFrameRate
                    progressCallback?.invoke(processSecond)

                    // 检查是否超过了裁剪结束时间
                    if (endSecond != null && processSecond > endSecond) {
                        videoFrame.__destroy__()
                        break
                    }

                    // 由解码帧创建 AVFrame
                    val avFrame = avFrameCreator.create(videoFrame)
                    // 释放解码帧内存
                    videoFrame.__destroy__()
                    // 放入队列，编码器会消费
                    frameQueue.put(FrameData(avFrame))
                }
                // 停止并释放解码器和创建器
                videoDecoder.stop()
                videoDecoder.__destroy__()
                avFrameCreator.destroy()
                avFrameCreator.__destroy__()
                context.releaseThread()
                // 放入 null 作为结束信号
                frameQueue.put(FrameData(null))
            } catch (t: Throwable) {
                // A decoding or conversion failure still ends the stream, so the muxer does not
                // wait for frames that will never come.
                frameQueue.put(FrameData(null))
            }
        }.start()
    }

    // MuxerDelegate 实现
    /** 返回当前待编码的音频帧，时间超过结束时间时返回 null 结束 */
    override fun getAudioAVFrame(muxer: Muxer): AVFrame? {
        // 获取当前音频采样率
        val sampleRate = audioDecoder.outFormat.sampleRate
        // 计算起始时间（秒）
        val startSec = startSecond ?: 0.0
        // 获取下一个 AVFrame
        val avFrame = audioDecoder.nextAVFrame ?: return null
        // 累计样本数
        samplesWritten += avFrame.sampleCount
        // 计算当前音频时间
        val audioTime = samplesWritten.toDouble() / sampleRate + startSec
        // 超过结束时间，返回 null 停止音频编码
        if (endSecond != null && audioTime > endSecond) return null
        return avFrame
    }

    /** 返回当前待编码的视频帧，队列被阻塞消费 */
    override fun getVideoAVFrame(muxer: Muxer): AVFrame? {
        // Blocks the Muxer's calling thread until the feeder puts a frame; a FrameData holding
        // null makes this return null.
        val frameData = frameQueue.take()
        return frameData.frame
    }

    /** 封装完成时回调，无需额外处理 */
    override fun didFinish(muxer: Muxer) {
        // 转码完成
    }

    // 静态成员：全局线程池
    companion object {
        /** 全局线程池：固定 6 个线程执行转码任务 */
        val executor: ExecutorService = Executors.newFixedThreadPool(6)
    }
}
