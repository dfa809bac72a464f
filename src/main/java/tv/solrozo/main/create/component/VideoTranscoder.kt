/*
 * Re-encodes a media file into a new file, scaling the video so that its shorter edge equals the
 * configured transcode size, and reports the scale factor it used. start builds a shared rendering
 * Context, the video and audio decoders, a frame converter and a Muxer on a pool thread. It then
 * launches one video task and one audio task, which push frames through two SynchronousQueues. The
 * muxer pulls those frames back through this class's MuxerDelegate methods, and a FrameData with
 * no frame ends each stream. Every decoder-side field is assigned in start before the reader tasks
 * launch, and startAndAwait wraps start for coroutines.
 */
package tv.solrozo.main.create.component

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.SynchronousQueue
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine
import kotlin.math.min
import kotlin.math.roundToInt

import tv.solrozo.base.Result
import tv.solrozo.main.base.component.ConfigManager
import tv.solrozo.renderer.android.AVFrameCreator
import tv.solrozo.renderer.library.ucontext.Context
import tv.solrozo.renderer.library.video.AVFrame
import tv.solrozo.renderer.library.video.AVPixelFormat
import tv.solrozo.renderer.library.video.AVSampleFormat
import tv.solrozo.renderer.library.video.AndroidVideoDecoder
import tv.solrozo.renderer.library.video.AudioDecoder
import tv.solrozo.renderer.library.video.ChannelLayout
import tv.solrozo.renderer.library.video.Muxer
import tv.solrozo.renderer.library.video.MuxerAudioStream
import tv.solrozo.renderer.library.video.MuxerDelegate
import tv.solrozo.renderer.library.video.MuxerVideoStream

class VideoTranscoder(
    val inputFile: File,
    val outputFile: File
): MuxerDelegate {

    /**
     * Shared by the start task and both reader tasks; each thread calls makeCurrent before using
     * it and releaseThread when it is done.
     */
    private lateinit var context: Context
    private lateinit var videoDecoder: AndroidVideoDecoder
    private lateinit var audioDecoder: AudioDecoder
    private lateinit var avFrameCreator: AVFrameCreator

    /**
     * A SynchronousQueue holds no elements, so each put in a reader task waits until the muxer
     * takes that frame. This keeps decoding in step with encoding, with at most one frame in hand
     * per stream.
     */
    private val videoQueue: SynchronousQueue<FrameData> = SynchronousQueue()
    private val audioQueue: SynchronousQueue<FrameData> = SynchronousQueue()

    /**
     * Suspends until start reports; the resumed value is the scale factor, for example 1.5 for a
     * 1920x1080 source with a configured size of 720.
     */
    suspend fun startAndAwait() = suspendCoroutine<Double> { cont ->
        start { result ->
            try {
                // Any Throwable thrown by get or by the cast resumes the coroutine with that
                // exception instead.
                cont.resume((result.get() as Number).toDouble())
            }catch (t: Throwable){
                cont.resumeWithException(t)
            }
        }
    }

    private fun startVideoThread(){
        threadPoolExecutor.execute {
            context.makeCurrent()
            // Setup runs here after makeCurrent, on the same thread that later calls create and
            // destroy.
            avFrameCreator.setup()
            try {
            do{
                val videoFrame = videoDecoder.getNextFrame()
                // A null frame is the end of input. The decoder and converter are torn down and
                // the context released on this thread before the end marker is sent, because put
                // blocks until the muxer takes it.
                if(videoFrame == null){
                    videoDecoder.stop()
                    videoDecoder.__destroy__()
                    avFrameCreator.destroy()
                    avFrameCreator.__destroy__()
                    context.releaseThread()
                    // A frame without data marks the end of the stream for the muxer
                    videoQueue.put(FrameData(null))
                    break
                }
                // Converts the decoded frame to an AVFrame at the export size given to the
                // creator; the source frame is freed right after, so only the converted frame is
                // handed on.
                val avFrame = avFrameCreator.create(videoFrame)
                videoFrame.__destroy__()
                // Blocks until getVideoAVFrame takes this frame.
                videoQueue.put(FrameData(avFrame))
            }while (true)
            } catch (t: Throwable) {
                // End the stream so the muxer does not wait for frames that will never come
                videoQueue.put(FrameData(null))
            }
        }
    }

    private fun startAudioThread(){
        threadPoolExecutor.execute {
            context.makeCurrent()
            try {
            do{
                // Audio frames already come out in the sample format, rate and channel layout that
                // the audio stream expects, so they are queued without conversion.
                val audioFrame = audioDecoder.getNextAVFrame()
                if(audioFrame == null){
                    audioDecoder.stop()
                    audioDecoder.__destroy__()
                    context.releaseThread()
                    audioQueue.put(FrameData(null))
                    break
                }
                audioQueue.put(FrameData(audioFrame))
            }while (true)
            } catch (t: Throwable) {
                // End the stream so the muxer does not wait for frames that will never come
                audioQueue.put(FrameData(null))
            }
        }
    }

    fun start(callback: (Result<Double, Throwable>) -> Unit){
        threadPoolExecutor.execute {
            try {
                // Creates the context and makes it current on the start thread, where the video
                // decoder and the frame creator are set up with it.
                context = Context().init()
                context.makeCurrent()
                videoDecoder = AndroidVideoDecoder().init(inputFile.absolutePath, context)
                videoDecoder.prepare()

                val fileWidth = videoDecoder.getWidth()
                val fileHeight = videoDecoder.getHeight()

                // Scale so that the shorter edge matches the configured size
                val exportMaxEdgeLength = ConfigManager.config.transcode.size
                // Dividing each edge by the smaller ratio makes the shorter edge equal the size.
                // For 1920x1080 and size 720 the ratios are 2.67 and 1.5, and the factor 1.5 gives
                // 1280x720. A smaller source gives a factor below 1: 640x360 gives 0.5, which
                // scales the output up to 1280x720.
                val scaleFactor =
                    min(((fileWidth).toDouble() / exportMaxEdgeLength.toDouble()), (fileHeight).toDouble() / exportMaxEdgeLength.toDouble())
                val exportWidth = (fileWidth.toDouble() / scaleFactor).roundToInt()
                val exportHeight = (fileHeight.toDouble() / scaleFactor).roundToInt()

                audioDecoder = AudioDecoder().init(inputFile.absolutePath)
                // These decoder output settings match the audio stream's input settings below,
                // which is why that stream sets needConvert to false.
                audioDecoder.outChannelLayout = ChannelLayout.defaultChannelLayout()
                audioDecoder.outSampleFormat = AVSampleFormat.defaultSampleFormat()
                audioDecoder.outSampleRate = ConfigManager.config.transcode.encode_param.audio_sample_rate
                audioDecoder.prepare()

                avFrameCreator = AVFrameCreator().init(
                    context,
                    exportWidth,
                    exportHeight
                )

                val muxer = Muxer().init(outputFile.absolutePath).apply {
                    delegate = this@VideoTranscoder
                    prepare()

                    MuxerVideoStream().init().also { videoStream ->
                        videoStream.width = exportWidth
                        videoStream.height = exportHeight
                        videoStream.bitRate = ConfigManager.config.transcode.encode_param.video_bit_rate
                        // The source frame rate is rounded to a whole number, so 29.97 becomes 30.
                        videoStream.frameRate = videoDecoder.getSourceFrameRate().roundToInt()
                        videoStream.inPixelFormat = AVPixelFormat.defaultPixelFormat()
                        videoStream.outPixelFormat = AVPixelFormat.defaultPixelFormat()
                        // The stream takes ready AVFrames from the delegate, already at the export
                        // size and with equal input and output pixel formats, so no conversion
                        // step is requested.
                        videoStream.useAvFrame = true
                        videoStream.needConvert = false
                        videoStream.preset = ConfigManager.config.transcode.encode_param.profile
                        videoStream.threadCount = ConfigManager.config.transcode.encode_param.thread
                        videoStream.bpsMode = ConfigManager.config.transcode.encode_param.bps_mode
                        videoStream.rcMinRate = ConfigManager.config.transcode.encode_param.rc_min_rate
                        videoStream.rcMaxRate = ConfigManager.config.transcode.encode_param.rc_max_rate
                        videoStream.crfValue = ConfigManager.config.transcode.encode_param.crf_value
                        videoStream.qpValue = ConfigManager.config.transcode.encode_param.qp_value

                    }.also {
                        addVideoStream(it)
                        it.__destroy__()
                    }

                    MuxerAudioStream().init().also { audioStream ->
                        audioStream.bitRate = ConfigManager.config.transcode.encode_param.audio_bit_rate
                        audioStream.inSampleFormat = AVSampleFormat.defaultSampleFormat()
                        audioStream.inSampleRate = ConfigManager.config.transcode.encode_param.audio_sample_rate
                        audioStream.inChannelLayout = ChannelLayout.defaultChannelLayout()
                        audioStream.outSampleFormat = AVSampleFormat.defaultSampleFormat()
                        audioStream.outSampleRate = ConfigManager.config.transcode.encode_param.audio_sample_rate
                        audioStream.outChannelLayout = ChannelLayout.defaultChannelLayout()
                        audioStream.useAvFrame = true
                        audioStream.needConvert = false

                    }.also {
                        addAudioStream(it)
                        it.__destroy__()
                    }
                }

                // The reader tasks start only after every lateinit field and the muxer are set up,
                // because they read those fields at once.
                startVideoThread()
                startAudioThread()

                with(muxer){
                    // While start runs, the muxer calls getVideoAVFrame and getAudioAVFrame; once
                    // it returns, the delegate is cleared before the muxer is destroyed.
                    start()
                    delegate = null
                    __destroy__()
                }

                // The context is released from the start thread and destroyed after muxing, and
                // only then is the scale factor reported.
                context.releaseThread()
                with(context){
                    destroy()
                    __destroy__()
                }
                callback.invoke(Result<Double, Throwable>(scaleFactor))
            }catch (t: Throwable){
                // A failure anywhere in setup or muxing is reported to the callback in place of
                // the scale factor.
                callback.invoke(Result<Double, Throwable>(t))
            }
        }
    }

    override fun getVideoAVFrame(muxer: Muxer): AVFrame? {
        // Blocks until the video task puts a frame; a null result is the end-of-stream marker.
        return videoQueue.take().avFrame
    }

    override fun getAudioAVFrame(muxer: Muxer): AVFrame? {
        // Blocks until the audio task puts a frame; a null result is the end-of-stream marker.
        return audioQueue.take().avFrame
    }

    /**
     * Nothing is done here; cleanup happens in start after the muxer's start call returns.
     */
    override fun didFinish(muxer: Muxer) {

    }

    companion object {
        /**
         * Each transcode holds three pool threads at once: the start task waits inside the muxer
         * while the video and audio tasks wait on their queues. The pool grows as needed, so reader
         * tasks never wait behind start tasks.
         */
        val threadPoolExecutor: ExecutorService = Executors.newCachedThreadPool()
    }
}
