/*
 * Finds the first decoder in the platform's regular codec list that handles a MIME type, which is
 * AVC by default, and keeps its video capabilities. Callers can then ask whether a width and
 * height can be decoded. The companion instance is built once, for AVC. If no decoder matches, the
 * capabilities stay null and every size check returns false.
 */
package tv.solrozo.renderer.android

import android.media.MediaCodecInfo
import android.media.MediaCodecList
import android.media.MediaFormat

class VideoCapabilitiesHelper {
    private val mMineType: String
    var mVideoCapabilities: MediaCodecInfo.VideoCapabilities? = null
    constructor() : this(MediaFormat.MIMETYPE_VIDEO_AVC)

    constructor(mineType: String) {
        this.mMineType = mineType
        // mMineType must already be assigned here, because the search compares codec types against
        // the field.
        val mediaCodecInfo = selectMediaCodecInfo(mineType)
        if (mediaCodecInfo != null) {
            mVideoCapabilities = mediaCodecInfo.getCapabilitiesForType(mineType).videoCapabilities
        }
    }

    private fun selectMediaCodecInfo(mineType: String): MediaCodecInfo? {
        val numCodecs = MediaCodecList(MediaCodecList.REGULAR_CODECS).codecInfos!!
        // find a decoder supporting the mime type
        for (i in numCodecs.indices) {
            val codecInfo = numCodecs[i]
            // Encoders are skipped, so only decoders can match.
            if (codecInfo.isEncoder) {
                continue
            }
            val types = codecInfo.supportedTypes!!
            for (j in types.indices) {
                // Type names match case-insensitively, and the first matching codec in list order
                // wins.
                if (types[j].equals(mMineType, ignoreCase = true)) {
                    return codecInfo
                }
            }
        }
        return null
    }

    fun isSizeSupported(width: Int, height: Int): Boolean =
        mVideoCapabilities?.isSizeSupported(width, height) ?: false


    companion object {
        val instance: VideoCapabilitiesHelper = VideoCapabilitiesHelper()
    }
}
