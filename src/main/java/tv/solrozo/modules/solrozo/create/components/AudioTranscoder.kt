/*
 * Decodes an audio file and re-encodes it into another file on a shared thread pool, optionally
 * keeping only a window given in seconds. transcodeAsync creates a context, a decoder whose output
 * format follows the transcode config, and a muxer whose delegate is this object. getAudioAVFrame
 * passes decoded frames to the muxer and uses samplesTotal to find endSeconds. Resources are
 * released in reverse order of creation, on success or failure. The callback then gets 1.0 or the
 * error, and startAndAwait wraps this for coroutines.
 */
package tv.solrozo.modules.solrozo.create.components

import java.io.File
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

import tv.solrozo.base.utils.Result
import tv.solrozo.modules.solrozo.SolrozoModule
import tv.solrozo.renderer.library.ucontext.Context
import tv.solrozo.renderer.library.video.AVFrame
import tv.solrozo.renderer.library.video.AudioDecoder
import tv.solrozo.renderer.library.video.ChannelLayout
import tv.solrozo.renderer.library.video.AVSampleFormat
import tv.solrozo.renderer.library.video.Muxer
import tv.solrozo.renderer.library.video.MuxerAudioStream
import tv.solrozo.renderer.library.video.MuxerDelegate

class AudioTranscoder(
    val inputFile: File,
    val outputFile: File,
    val startSeconds: Double? = null,
    val endSeconds: Double? = null
) : MuxerDelegate {

    private lateinit var context: Context
    private lateinit var audioDecoder: AudioDecoder
    private var samplesTotal: Int = 0

    companion object {
        /**
         * One fixed pool of six threads serves every instance, so at most six transcodes run at
         * once and the rest wait in the queue.
         */
        val executor: ExecutorService = Executors.newFixedThreadPool(6)
    }

    fun transcodeAsync(callback: (Result<Double, Throwable>) -> Unit) {
        executor.execute {
            // Each created* variable is set once its resource exists and cleared once it is
            // released. This way the catch block frees only what is still alive.
            var createdContext: Context? = null
            var createdDecoder: AudioDecoder? = null
            var createdMuxer: Muxer? = null
            try {
                //init resource
                context = Context().init()
                createdContext = context
                // Made current on the pool thread that then decodes and muxes; releaseThread
                // undoes this before destroy.
                context.makeCurrent()

                //create and init audio decoder
                audioDecoder = AudioDecoder().init(inputFile.absolutePath)
                createdDecoder = audioDecoder
                audioDecoder.outFormat.channelLayout = ChannelLayout.defaultChannelLayout()
                audioDecoder.outFormat.sampleFormat = AVSampleFormat.defaultSampleFormat()
                val config = SolrozoModule.config.transcode.encode_param
                audioDecoder.outFormat.sampleRate = config.audio_sample_rate
                audioDecoder.prepare()

                //OtherParam:seek
                startSeconds?.let {
                    // After the seek, samplesTotal counts from startSeconds, and getAudioAVFrame
                    // adds that offset back.
                    audioDecoder.seek(it)
                }

                //create and init muxer
                val muxer = Muxer().init(outputFile.absolutePath)
                createdMuxer = muxer
                muxer.setDelegate(this)
                muxer.prepare()

                //create audio stream
                val audioStream = MuxerAudioStream().init()
                audioStream.bitRate = config.audio_bit_rate
                audioStream.inFormat.sampleFormat = AVSampleFormat.defaultSampleFormat()
                audioStream.inFormat.sampleRate = config.audio_sample_rate
                audioStream.inFormat.channelLayout = ChannelLayout.defaultChannelLayout()
                audioStream.outFormat.sampleFormat = AVSampleFormat.defaultSampleFormat()
                audioStream.outFormat.sampleRate = config.audio_sample_rate
                audioStream.outFormat.channelLayout = ChannelLayout.defaultChannelLayout()
                audioStream.setUseAvFrame(true)
                // Input and output formats both equal the decoder's output format, so no
                // conversion is requested.
                audioStream.setNeedConvert(false)
                muxer.addAudioStream(audioStream)
                audioStream.__destroy__()

                //start to transcode
                samplesTotal = 0
                // Reset just before start, so each run counts samples from zero.
                muxer.start()

                //destroy resource
                createdMuxer = null
                muxer.setDelegate(null)
                muxer.__destroy__()
                createdDecoder = null
                audioDecoder.stop()
                audioDecoder.__destroy__()
                createdContext = null
                context.releaseThread()
                context.destroy()
                context.__destroy__()

                //callback
                callback.invoke(Result(1.0))
            } catch (e: Throwable) {
                // Each release step sits in its own runCatching, so one failing step neither skips
                // the others nor replaces the error sent to the callback.
                createdMuxer?.let { m ->
                    runCatching { m.setDelegate(null) }
                    runCatching { m.__destroy__() }
                }
                createdDecoder?.let { d ->
                    runCatching { d.stop() }
                    runCatching { d.__destroy__() }
                }
                createdContext?.let { c ->
                    runCatching { c.releaseThread() }
                    runCatching { c.destroy() }
                    runCatching { c.__destroy__() }
                }
                callback.invoke(Result(e))
            }
        }
    }

    //region MuxerDelegate methods
    override fun getVideoAVFrame(muxer: Muxer): AVFrame? {
        return null
    }

    /**
     * The frame's samples are counted before the end check. So the frame that crosses endSeconds
     * is itself replaced by null. A null from the decoder is returned unchanged.
     */
    override fun getAudioAVFrame(muxer: Muxer): AVFrame? {
        val audioSampleRate = audioDecoder.outFormat.sampleRate
        val startForDrop = startSeconds ?: 0.0
        val frame = audioDecoder.getNextAVFrame()
        if (frame != null) {
            samplesTotal += frame.sampleCount
            // Example: startSeconds 10 at 44100 Hz, after 441000 samples, gives 10 + 441000 /
            // 44100 = 20. With endSeconds 15, null is returned.
            val current = startForDrop + (samplesTotal.toDouble() / audioSampleRate)
            if (endSeconds != null && current > endSeconds) {
                return null
            }
        }
        return frame
    }

    override fun didFinish(muxer: Muxer) {

    }
    //endregion

    suspend fun startAndAwait(): Double {
        // Suspends until the callback runs on the pool thread. getOrThrow gives 1.0 or throws, and
        // a thrown error resumes the caller with that exception.
        return suspendCoroutine { c ->
            transcodeAsync { result ->
                try {
                    c.resume(result.getOrThrow())
                } catch (e: Throwable) {
                    c.resumeWithException(e)
                }
            }
        }
    }
}
