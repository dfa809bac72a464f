/*
 * Cuts the span from start to end out of a media file's audio and writes it to a target file. crop
 * switches to the given dispatcher, which is IO by default. It first gets a local copy of the
 * source from exportAudioFile, then transcodes the span into a temp file and copies that file over
 * targetPath. exportAudioFile names its copy in the temp area after the MD5 of the URI string plus
 * the file's extension. A second call for the same media therefore reuses the earlier copy. Remote
 * URIs and failed exports both raise BusinessException.
 */
package tv.solrozo.modules.solrozo.create.choosesong.import_

import android.content.Context
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import tv.solrozo.base.BusinessException
import tv.solrozo.base.io.FileManager
import tv.solrozo.components.media.MediaFile
import tv.solrozo.components.media.MediaManager
import tv.solrozo.libraries.utils.MD5Utils
import tv.solrozo.libraries.utils.isLocalUri
import tv.solrozo.modules.solrozo.create.components.AudioTranscoder

object CropUtils {
    suspend fun crop(
        context: Context,
        mediaFile: MediaFile,
        targetPath: File,
        start: Double,
        end: Double,
        dispatcher: CoroutineDispatcher = Dispatchers.IO
    ) {
        withContext(dispatcher) {
            val sourceAudioFile = exportAudioFile(context, mediaFile)
            // Every crop writes to this same temp name, so the result is copied out to targetPath
            // before the next crop can overwrite it.
            val tempOutputFile = File(FileManager.tempDir, "crop_song.mp4")
            val transcoder = AudioTranscoder(
                sourceAudioFile,
                tempOutputFile,
                start,
                end
            )
            // This suspends until transcoding ends, so the copy below only runs once the output
            // file is complete.
            transcoder.startAndAwait()
            tempOutputFile.copyTo(targetPath, overwrite = true)
        }
    }

    fun exportAudioFile(context: Context, mediaFile: MediaFile): File {
        val uuid = mediaFile.uri.toString()
        val exportFile = FileManager.getTempFile("${MD5Utils.md5OfString(uuid)}.${mediaFile.extName}")
        // An earlier export under the same hash and extension is returned without exporting again.
        if (exportFile.exists()) {
            return exportFile
        }
        // Only local URIs are exported; any other URI fails here before a file is written.
        if (!mediaFile.uri.isLocalUri) {
            throw BusinessException("导出音频失败")
        }
        try {
            MediaManager.exportToFileSync(context, mediaFile.uri, exportFile)
            return exportFile
        } catch (e: Throwable) {
            e.printStackTrace()
            throw BusinessException("导出音频失败")
        }
    }
}
