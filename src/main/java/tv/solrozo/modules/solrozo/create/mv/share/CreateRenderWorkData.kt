package tv.solrozo.modules.solrozo.create.mv.share

import android.media.MediaMetadataRetriever
import android.net.Uri
import java.io.File
import tv.solrozo.modules.solrozo.create.mv.utils.PreviewUtils

/**
 * Render data of a work encoded on the device and uploaded to uploadPath: the local file is the
 * playable uri, the uploaded path the url and scene path; duration (seconds), size and
 * dimensions are read from the file.
 */
internal fun PreviewUtils.createRenderWorkData(file: File, uploadPath: String, md5: String): RenderWorkData {
    val retriever = MediaMetadataRetriever()
    try {
        retriever.setDataSource(file.absolutePath)
        return RenderWorkData(
            Uri.fromFile(file),
            uploadPath,
            duration = (retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                ?.toDoubleOrNull() ?: 0.0) / 1000,
            width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                ?.toIntOrNull() ?: 0,
            height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                ?.toIntOrNull() ?: 0,
            size = file.length(),
            workPath = uploadPath,
            workMd5 = md5,
        )
    } finally {
        retriever.release()
    }
}
