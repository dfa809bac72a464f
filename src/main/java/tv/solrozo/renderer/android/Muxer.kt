/*
 * Encodes video drawn on a Surface and PCM audio passed in buffers into H.264 and AAC, and writes
 * both to an MPEG-4 file. Callers set the formats with addVideoTrack and addAudioTrack, call start
 * to build the encoders, render into getInputSurface and feed encodeAudio, and call drainVideo and
 * drainAudio to move encoded output into the muxer. The muxer starts only after both encoders have
 * reported their output format; whichever drain sees its format first blocks on syncObject until
 * the other track is added. stop drains video to end of stream and releases the encoders, the
 * surface and the muxer.
 */
package tv.solrozo.renderer.android

import android.media.AudioFormat
import android.media.MediaCodec
import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat
import android.media.MediaMuxer
import android.view.Surface
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

class Muxer
constructor(outputFilePath: String) {
    // Created in init, so the output file is opened at construction; it is released by stop or by
    // a failed start.
    private val mMuxer: MediaMuxer
    // Track indexes stay -1 until the matching drain method receives INFO_OUTPUT_FORMAT_CHANGED;
    // in the drain methods they are set and compared only under syncObject, where they decide when
    // mMuxer.start() runs.
    private var mAudioTrack = -1
    private var mVideoTrack = -1
    // Monitor shared by drainAudio and drainVideo: the second thread to add its track starts the
    // muxer and calls notifyAll, waking the first.
    private val syncObject = Object()
    // Set true only at the end of a successful start and false at the end of stop; both methods
    // are synchronized and return early when the flag already matches.
    @Volatile
    private var started: Boolean = false

    // Set by addVideoTrack and addAudioTrack; start reads both, so calling start before them
    // throws UninitializedPropertyAccessException.
    private lateinit var mVideoFormat: MediaFormat
    private lateinit var mAudioFormat: MediaFormat
    private lateinit var mVideoCodec: MediaCodec
    private lateinit var mAudioCodec: MediaCodec
    // Created by start from the video encoder; frames drawn on it become encoder input because the
    // video format uses COLOR_FormatSurface.
    private lateinit var _inputSurface: Surface

    init {
        val outputFile = File(outputFilePath)
        val dir = outputFile.parentFile
        // Creates missing parent directories first so that MediaMuxer can create the file; a bare
        // file name has a null parent and is used as is.
        if (dir != null && !dir.exists()) dir.mkdirs()
        mMuxer = MediaMuxer(outputFilePath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    }

    // Maps an H.264 level name to its MediaCodecInfo constant by exact, case-insensitive match, so
    // "3.1" gives AVCLevel31; anything unmatched, such as "4.0", falls back to AVCLevel3.
    private fun getLevel(level: String): Int {
        if (level.equals("1", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel1
        if (level.equals("1.1", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel11
        if (level.equals("1.2", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel12
        if (level.equals("1.3", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel13
        if (level.equals("1b", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel1b
        if (level.equals("2", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel2
        if (level.equals("2.1", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel21
        if (level.equals("2.2", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel22
        if (level.equals("3", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel3
        if (level.equals("3.1", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel31
        if (level.equals("3.2", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel32
        if (level.equals("4", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel4
        if (level.equals("4.1", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel41
        if (level.equals("4.2", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel42
        if (level.equals("5", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel5
        if (level.equals("5.1", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel51
        if (level.equals("5.2", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCLevel52

        return MediaCodecInfo.CodecProfileLevel.AVCLevel3
    }

    // Maps a profile name to its H.264 profile constant, matching case-insensitively, so "high"
    // gives AVCProfileHigh; unknown names fall back to Baseline.
    private fun getProfile(profile: String): Int {
        if (profile.equals("Baseline", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
        if (profile.equals("Extended", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCProfileExtended
        if (profile.equals("High", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh
        if (profile.equals("High 10", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh10
        if (profile.equals("High 4:2:2", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh422
        if (profile.equals("High 4:4:4", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCProfileHigh444
        if (profile.equals("Main", ignoreCase = true)) return MediaCodecInfo.CodecProfileLevel.AVCProfileMain

        return MediaCodecInfo.CodecProfileLevel.AVCProfileBaseline
    }

    // Scans every regular codec whose encoder flag matches encode and returns true as soon as one
    // lists the given profile at a level constant numerically >= level. Codecs that don't handle
    // mime throw IllegalArgumentException from getCapabilitiesForType and are skipped.
    private fun supports(mime: String, encode: Boolean, profile: Int, level: Int): Boolean {
        val codecList = MediaCodecList(MediaCodecList.REGULAR_CODECS)
        val infos = codecList.codecInfos
        for (info in infos) {
            if (encode == info.isEncoder) {
                try {
                    val caps = info.getCapabilitiesForType(mime)
                    val profileLevels = caps.profileLevels
                    for (profileLevel in profileLevels) {
                        if (profileLevel.profile == profile) {
                            // H.263 only: when the levels differ, an advertised Level45 entry is
                            // not accepted for a request above Level10, and the scan moves to the
                            // next entry.
                            if (mime.equals(MediaFormat.MIMETYPE_VIDEO_H263, ignoreCase = true)) {
                                if (profileLevel.level != level) {
                                    if (profileLevel.level == MediaCodecInfo.CodecProfileLevel.H263Level45 && level > MediaCodecInfo.CodecProfileLevel.H263Level10) {
                                        continue
                                    }
                                }
                            }
                            if (profileLevel.level >= level) {
                                return true
                            }
                        }
                    }
                } catch (e: IllegalArgumentException) {
                }

            }
        }
        return false
    }

    // Writes one encoded buffer to the given track, limiting the buffer to the offset and size
    // window the codec reported.
    private fun writeSampleData(trackIndex: Int, encoderOutputBuffer: ByteBuffer?, bufferInfo: MediaCodec.BufferInfo) {
        if (encoderOutputBuffer == null) {
            throw RuntimeException("encoderOutputBuffer was null")
        }
        // Codec-config buffers get size 0 so they are never written as samples; the muxer takes
        // that data from the output format passed to addTrack.
        if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_CODEC_CONFIG != 0) {
            bufferInfo.size = 0
        }
        // Empty buffers, including end-of-stream markers with no payload, are not written.
        if (bufferInfo.size != 0) {
            encoderOutputBuffer.position(bufferInfo.offset)
            encoderOutputBuffer.limit(bufferInfo.offset + bufferInfo.size)
            mMuxer.writeSampleData(trackIndex, encoderOutputBuffer, bufferInfo)
        }
    }

    // Builds an AAC-LC format for 16-bit PCM input with SBR mode 0. byteRate is stored as
    // KEY_BIT_RATE, and maxInputSize caps each input buffer.
    fun addAudioTrack(audioSampleRate: Int,
                      numChannels: Int,
                      maxInputSize: Int,
                      byteRate: Int) {
        val mime = MediaFormat.MIMETYPE_AUDIO_AAC
        val audioFormat = MediaFormat.createAudioFormat(mime, audioSampleRate, numChannels)

        audioFormat.setInteger(MediaFormat.KEY_BIT_RATE, byteRate)
        // Only 1 or 2 channels are accepted: numChannels 2 sets the stereo mask, while 6 throws
        // RuntimeException before any format is stored.
        when (numChannels) {
            1 ->
                audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_IN_MONO)
            2 ->
                audioFormat.setInteger(MediaFormat.KEY_CHANNEL_MASK, AudioFormat.CHANNEL_OUT_STEREO)
            else ->
                throw RuntimeException("Unsupported")
        }
        audioFormat.setInteger(MediaFormat.KEY_PCM_ENCODING, AudioFormat.ENCODING_PCM_16BIT)
        audioFormat.setInteger(MediaFormat.KEY_SAMPLE_RATE, audioSampleRate)
        audioFormat.setInteger(MediaFormat.KEY_CHANNEL_COUNT, numChannels)
        audioFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, maxInputSize)
        audioFormat.setInteger(MediaFormat.KEY_AAC_SBR_MODE, 0)
        audioFormat.setInteger(MediaFormat.KEY_AAC_PROFILE, MediaCodecInfo.CodecProfileLevel.AACObjectLC)

        addAudioTrack(audioFormat)
    }

    // Only stores the format; start creates and configures the encoder from it, so this must be
    // called before start.
    fun addAudioTrack(audioFormat: MediaFormat) {
        this.mAudioFormat = audioFormat
    }

    // Builds an H.264 format fed from a Surface; the profile and level strings go through
    // getProfile and getLevel.
    fun addVideoTrack(width: Int,
                      height: Int,
                      byteRate: Int,
                      frameRate: Int,
                      profile: String,
                      level: String,
                      iFrameInterval: Float) {
        val mime = MediaFormat.MIMETYPE_VIDEO_AVC
        val videoFormat = MediaFormat.createVideoFormat(mime, width, height)

        val _profile = getProfile(profile)
        val _level = getLevel(level)

        // If no encoder advertises this profile and level pair, KEY_PROFILE and KEY_LEVEL stay
        // unset and the encoder chooses its own.
        if (supports(mime, true, _profile, _level)) {
            videoFormat.setInteger(MediaFormat.KEY_PROFILE, _profile)
            videoFormat.setInteger(MediaFormat.KEY_LEVEL, _level)
        }

        videoFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
        videoFormat.setInteger(MediaFormat.KEY_BIT_RATE, byteRate)
        videoFormat.setInteger(MediaFormat.KEY_FRAME_RATE, frameRate)
        // Stored as a float here; the fallback path in start replaces it with the integer 2.
        videoFormat.setFloat(MediaFormat.KEY_I_FRAME_INTERVAL, iFrameInterval)

        addVideoTrack(videoFormat)
    }

    fun addVideoTrack(videoFormat: MediaFormat) {
        this.mVideoFormat = videoFormat
    }

    // Pulls encoded audio from the AAC encoder and writes it to the muxer. With endOfStream false
    // it returns once no output arrives within 10 ms; with true it keeps polling until a buffer
    // flagged END_OF_STREAM has been written.
    fun drainAudio(endOfStream: Boolean) {
        while (true) {
            val bufferInfo = MediaCodec.BufferInfo()
            val encoderStatus = mAudioCodec.dequeueOutputBuffer(bufferInfo, 10000)
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Adds the audio track. If video is already added, this starts the muxer and wakes
                // the video thread; otherwise it blocks until drainVideo adds its track. An
                // interrupt during the wait is remembered and set again on the thread once the
                // wait ends, because the loop keeps waiting for the track.
                synchronized(syncObject) {
                    mAudioTrack = mMuxer.addTrack(mAudioCodec.outputFormat)
                    if (mVideoTrack >= 0 && mAudioTrack >= 0) {
                        mMuxer.start()
                        syncObject.notifyAll()
                    } else {
                        var interrupted = false
                        while (mVideoTrack < 0) {
                            try {
                                syncObject.wait()
                            } catch (e: InterruptedException) {
                                interrupted = true
                            }
                        }
                        if (interrupted) Thread.currentThread().interrupt()

                    }
                }
            } else if (encoderStatus < 0) {
            } else {
                // A non-negative status is an output buffer index; the buffer is written under
                // mAudioTrack and must then be released back to the codec.
                val encodeData = mAudioCodec.getOutputBuffer(encoderStatus)
                writeSampleData(mAudioTrack, encodeData, bufferInfo)
                mAudioCodec.releaseOutputBuffer(encoderStatus, false)

                // The end-of-stream flag ends the loop, and it is the only exit when endOfStream
                // is true.
                if (bufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    break
                }
            }
        }
    }

    // Mirrors drainAudio for the video encoder; endOfStream true first signals end of input on the
    // Surface so that the encoder later emits a buffer flagged END_OF_STREAM.
    fun drainVideo(endOfStream: Boolean) {
        if (endOfStream) {
            mVideoCodec.signalEndOfInputStream()
        }

        while (true) {
            val byteBufferInfo = MediaCodec.BufferInfo()
            val encoderStatus = mVideoCodec.dequeueOutputBuffer(byteBufferInfo, 10000)
            if (encoderStatus == MediaCodec.INFO_TRY_AGAIN_LATER) {
                if (!endOfStream) {
                    break
                }
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_BUFFERS_CHANGED) {
            } else if (encoderStatus == MediaCodec.INFO_OUTPUT_FORMAT_CHANGED) {
                // Same handshake as in drainAudio with the roles swapped: whichever track is added
                // second starts the muxer.
                synchronized(syncObject) {
                    mVideoTrack = mMuxer.addTrack(mVideoCodec.outputFormat)
                    if (mVideoTrack >= 0 && mAudioTrack >= 0) {
                        mMuxer.start()
                        syncObject.notifyAll()
                    } else {
                        var interrupted = false
                        while (mAudioTrack < 0) {
                            try {
                                syncObject.wait()
                            } catch (e: InterruptedException) {
                                interrupted = true
                            }
                        }
                        if (interrupted) Thread.currentThread().interrupt()
                    }
                }
            } else if (encoderStatus < 0) {
            } else {
                // Once this thread has passed the format branch, mMuxer.start() has already run,
                // because the other thread adds its track and starts the muxer within one
                // synchronized block.
                val encodedData = mVideoCodec.getOutputBuffer(encoderStatus)
                writeSampleData(mVideoTrack, encodedData, byteBufferInfo)
                mVideoCodec.releaseOutputBuffer(encoderStatus, false)

                if (byteBufferInfo.flags and MediaCodec.BUFFER_FLAG_END_OF_STREAM != 0) {
                    break
                }
            }
        }
    }

    // Copies one PCM buffer into the next audio encoder input buffer, waiting up to 10 ms for one;
    // if none frees up, the method returns without queueing the data.
    fun encodeAudio(data: ByteBuffer?, presentationTimeUs: Long) {
        val inputBufferIndex = mAudioCodec.dequeueInputBuffer(10000)
        if (inputBufferIndex >= 0) {
            val inputBuffer = mAudioCodec.getInputBuffer(inputBufferIndex)
            inputBuffer?.clear()

            // The queued size is data.capacity() and the copy starts from position 0; a 4096-byte
            // buffer, for example, is queued with size 4096 at presentationTimeUs. A null buffer
            // or one of capacity 0 queues an empty input flagged END_OF_STREAM, which lets
            // drainAudio(true) finish.
            val length = data?.let {
                val length = data.capacity()

                data.position(0)
                inputBuffer?.put(data)

                length
            } ?: 0

            if (length <= 0) {
                mAudioCodec.queueInputBuffer(inputBufferIndex,
                        0,
                        0,
                        presentationTimeUs,
                        MediaCodec.BUFFER_FLAG_END_OF_STREAM)
            } else {
                mAudioCodec.queueInputBuffer(inputBufferIndex,
                        0,
                        length,
                        presentationTimeUs,
                        0)
            }
        }
    }

    // Creates and configures the H.264 and AAC encoders from the stored formats, makes the input
    // surface and starts both encoders; a second call while started does nothing.
    @Throws(IOException::class)
    @Synchronized
    fun start() {
        if (started) {
            return
        }

        mVideoCodec = MediaCodec.createEncoderByType("video/avc")
        // If the requested format is rejected, this retries once with a plain format that keeps
        // width, height, bit rate and frame rate, drops profile and level, and uses an I-frame
        // interval of 2.
        try {
            mVideoCodec.configure(mVideoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        } catch (e: Exception) {
            e.printStackTrace()

            mVideoCodec.stop()
            mVideoCodec.release()


            mVideoCodec = MediaCodec.createEncoderByType("video/avc")
            val fallbackFormat = MediaFormat.createVideoFormat(MediaFormat.MIMETYPE_VIDEO_AVC,
                    mVideoFormat.getInteger(MediaFormat.KEY_WIDTH),
                    mVideoFormat.getInteger(MediaFormat.KEY_HEIGHT))
            fallbackFormat.setInteger(MediaFormat.KEY_COLOR_FORMAT,
                    MediaCodecInfo.CodecCapabilities.COLOR_FormatSurface)
            fallbackFormat.setInteger(MediaFormat.KEY_BIT_RATE,
                    mVideoFormat.getInteger(MediaFormat.KEY_BIT_RATE))
            fallbackFormat.setInteger(MediaFormat.KEY_FRAME_RATE,
                    mVideoFormat.getInteger(MediaFormat.KEY_FRAME_RATE))
            fallbackFormat.setInteger(MediaFormat.KEY_I_FRAME_INTERVAL, 2)
            mVideoFormat = fallbackFormat

            mVideoCodec.configure(mVideoFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)
        }

        // createInputSurface sits between configure and start, the order MediaCodec requires. On
        // any failure here, every object created so far, including the muxer, is released and the
        // exception is rethrown, leaving started false.
        try {
            mAudioCodec = MediaCodec.createEncoderByType("audio/mp4a-latm")
            _inputSurface = mVideoCodec.createInputSurface()
            mAudioCodec.configure(mAudioFormat, null, null, MediaCodec.CONFIGURE_FLAG_ENCODE)

            mVideoCodec.start()
            mAudioCodec.start()
        } catch (e: Exception) {
            mVideoCodec.release()
            if (::_inputSurface.isInitialized) _inputSurface.release()
            if (::mAudioCodec.isInitialized) mAudioCodec.release()
            mMuxer.release()
            throw e
        }

        started = true
    }

    // Finishes the video stream, then stops and releases the video encoder, its surface, the audio
    // encoder and the muxer in that order; it does nothing unless start succeeded.
    @Synchronized
    fun stop() {
        if (!started) {
            return
        }

        // Video is drained to end of stream before its encoder stops, so the remaining frames
        // reach the muxer.
        drainVideo(true)

        mVideoCodec.stop()
        mVideoCodec.release()
        _inputSurface.release()

        mAudioCodec.stop()
        mAudioCodec.release()

        mMuxer.release()

        started = false
    }

    // Valid only after start; callers render video frames into this surface, and stop releases it.
    fun getInputSurface(): Surface {
        return this._inputSurface
    }
}
