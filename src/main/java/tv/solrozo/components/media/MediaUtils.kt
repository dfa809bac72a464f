package tv.solrozo.components.media

import android.annotation.SuppressLint
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.util.Size
import androidx.annotation.RequiresApi
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt
import kotlin.math.roundToLong
import tv.solrozo.base.io.FileManager
import tv.solrozo.base.io.ModelReader
import tv.solrozo.base.io.saveToModelMedia
import tv.solrozo.components.ComponentsFileManager
import tv.solrozo.libraries.utils.ImageUtils
import tv.solrozo.libraries.utils.isContentUri
import tv.solrozo.libraries.utils.isFileUri
import tv.solrozo.renderer.library.video.AudioDecoder
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder
import tv.solrozo.libraries.utils.MD5Utils

fun createMediaFile(
    id: Long,
    uri: Uri,
    timeStamp: Long,
    type: MediaFileType,
    storage: MediaFileStorage,
    duration: Long,
    width: Int,
    height: Int,
    orientation: Int,
    extName: String,
    artist: String = "",
    title: String = ""
): MediaFile {
    // The thumbnail and info files are named after the MD5 of the uri
    val filenameMD5 = MD5Utils.md5OfString(uri.toString())
    // The arguments are positional, so their order must match the MediaFile constructor: the
    // thumbnail comes before info, and artist and title come before extName.
    return MediaFile(
        id, uri, timeStamp, type, storage, duration,
        ComponentsFileManager.getThumbnailFile("${filenameMD5}_thumbnail"),
        ComponentsFileManager.getThumbnailFile("${filenameMD5}_info"),
        width, height, orientation, artist, title, extName
    )
}

/**
 * Holds only fixed configuration. Every method takes its inputs as arguments, so calls share no
 * mutable state apart from the MediaFile objects that some methods update in place.
 */
object MediaUtils {

    /**
     * Minimum byte size for video rows, bound as the SIZE > ? argument in both video MediaStore
     * queries: 30 * 1024 = 30720 bytes.
     */
    private val minVideoSize: Int = 30 * 1024/*30K*/
    /**
     * Target size passed to the ImageUtils scaling calls; it also sets both sides of
     * thumbnailSizePixels.
     */
    private val thumbnailSize: Int = 200
    /**
     * Both values equal thumbnailSize, so the platform thumbnail request is a 200 x 200 square.
     */
    private val thumbnailSizeSmall: Int = thumbnailSize
    private val thumbnailSizeLarge: Int = thumbnailSize
    private val minAudioSize: Int = 30 * 1024 /*30K*/
    /**
     * Raw column name used by queryVideosFromMediaStore. The lookup there declares a local of the
     * same name that holds the column index and shadows this one.
     */
    private const val durationColumn = "duration"

    /**
     * Lower-case extensions checked by hasExtensionIn. The file's extension is lower-cased before
     * the lookup, so "PHOTO.JPG" also matches.
     */
    private val imageExtensions = arrayOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
    /**
     * Folder scans accept only these video and audio extensions; other formats reach the lists
     * only through the MediaStore queries.
     */
    private val videoExtensions = arrayOf("mp4")
    private val audioExtensions = arrayOf("mp3", "wav")

    /**
     * Relative folders scanned for photos, each resolved against a storage root with File(root,
     * path). Each folder is listed without recursion, so "DCIM/" and "DCIM/Camera/" cover two
     * separate levels.
     */
    private val photoDirs = arrayOf(
        "DCIM/Camera/",
        "DCIM/",
        "Tencent/QQfile_recv/",
        "Tencent/MicroMsg/Weixin/",
    )

    /**
     * Video folders scanned by querySDCardVideos, each listed one level deep.
     */
    private val videoDirs = arrayOf(
        "DCIM/Camera/",
        "DCIM/Video/",
        "DCIM/",
        "Tencent/QQfile_recv/",
        "Tencent/MicroMsg/Weixin/",
    )

    /**
     * Audio folders scanned by querySDCardAudio, each listed one level deep.
     */
    private val audioDirs = arrayOf(
        "DCIM/Camera/",
        "DCIM/Music/",
        "Tencent/QQfile_recv/",
        "Tencent/MicroMsg/Weixin/",
    )

    /**
     * Maps a MIME type or extension string to a short extension using case-insensitive substring
     * tests, where the first match wins. A null input becomes an empty string and ends at
     * "unknown". Examples: "video/mp4" gives "mp4", "image/heic" gives "jpg", "audio/mpeg" gives
     * "mp3" and "video/webm" gives "unknown". Because order matters, "audio/mp4" contains "mp4"
     * and yields "mp4" before the m4a test is reached.
     */
    fun normalizeExtension(extension: String?): String = when {
        extension.orEmpty().contains("mp4", true) -> "mp4"
        extension.orEmpty().contains("jpeg", true) -> "jpg"
        extension.orEmpty().contains("jpg", true) -> "jpg"
        extension.orEmpty().contains("heic", true) -> "jpg"
        extension.orEmpty().contains("png", true) -> "png"
        extension.orEmpty().contains("webp", true) -> "webp"
        extension.orEmpty().contains("m4a", true) -> "m4a"
        // Both words must appear. "audio/mpeg" therefore maps to "mp3", while "video/mpeg" falls
        // through to "unknown".
        extension.orEmpty().contains("audio", true) && extension.orEmpty()
            .contains("mpeg", true) -> "mp3"

        // "audio/wav" and "audio/x-wav" both become "wav". The video queries and the Api29 audio
        // query compare against this value to skip such rows.
        extension.orEmpty().contains("audio", true) && extension.orEmpty()
            .contains("wav", true) -> "wav"

        else -> "unknown"
    }

    /**
     * True only for regular files, not folders, whose extension lower-cased with the default
     * locale is in the given list. A name without a dot never matches.
     */
    private fun hasExtensionIn(file: File, extensions: Array<String>): Boolean {
        return file.isFile && file.extension.lowercase(Locale.getDefault()) in extensions
    }

    private fun isImageFile(file: File): Boolean {
        return hasExtensionIn(file, imageExtensions)
    }

    private fun isVideoFile(file: File): Boolean {
        return hasExtensionIn(file, videoExtensions)
    }

    private fun isAudioFile(file: File): Boolean {
        return hasExtensionIn(file, audioExtensions)
    }

    /**
     * Finds an image row by display name inside the app's public folder and returns its content
     * uri. It returns null when no row matches or the query yields no cursor.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun findPhotoUriByName(context: Context, name: String): Uri? {
        val contentResolver = context.contentResolver
        val projection: Array<String> = arrayOf(MediaStore.Images.Media._ID)
        val skylinePath = ComponentsFileManager.getPublicDirPath()
        // RELATIVE_PATH is compared by exact string, so the folder gets a trailing slash first;
        // for example "Pictures/x" becomes "Pictures/x/".
        val relativePath = if (skylinePath.endsWith("/")) skylinePath else skylinePath + "/"

        // Both placeholders are bound from selectionArgs in order, name first, so the name is
        // passed as a value and never as query text.
        val selection: String = MediaStore.Images.Media.DISPLAY_NAME + " = ? and " +
            MediaStore.Images.Media.RELATIVE_PATH + " = ?"
        val selectionArgs: Array<String> = arrayOf(name, relativePath)
        val sortOrder: String? = null

        val imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(
            imageUri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val itemCount = cursor.count

            // An empty cursor returns null here; use still closes the cursor on this early return.
            if (itemCount == 0) {
                return null
            }

            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)

            // The loop returns on its first row. With duplicate names the result is whichever row
            // the provider lists first, since no sort order is given.
            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(idColumn)
                return ContentUris.withAppendedId(imageUri, id)
            }
        }

        return null
    }

    /**
     * Same lookup as findPhotoUriByName, but against the video table; returns the first match's
     * content uri or null.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun findVideoUriByName(context: Context, name: String): Uri? {
        val contentResolver = context.contentResolver
        val projection: Array<String> = arrayOf(MediaStore.Video.Media._ID)
        val skylinePath = ComponentsFileManager.getPublicDirPath()
        val relativePath = if (skylinePath.endsWith("/")) skylinePath else skylinePath + "/"

        val selection: String = MediaStore.Video.Media.DISPLAY_NAME + " = ? and " +
            MediaStore.Video.Media.RELATIVE_PATH + " = ?"
        val selectionArgs: Array<String> = arrayOf(name, relativePath)
        val sortOrder: String? = null

        val videoUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        contentResolver.query(
            videoUri,
            projection,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val itemCount = cursor.count

            if (itemCount == 0) {
                return null
            }

            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)

            while (cursor.moveToNext()) {
                val id: Long = cursor.getLong(idColumn)
                return ContentUris.withAppendedId(videoUri, id)
            }
        }

        return null
    }

    /**
     * 保存照片到媒体库
     *
     * @param context 上下文
     * @param photoFile 照片原始文件
     * @param name 照片名称
     */
    @Throws(IOException::class)
    @RequiresApi(Build.VERSION_CODES.Q)
    fun savePhotoToMediaStore(
        context: Context,
        photoFile: File,
        name: String
    ): Uri {
        // Reuses an existing row with the same name in the app folder, so saving the same name
        // again writes into that entry instead of adding a second one. Otherwise a new row is
        // inserted. Both a failed lookup and a null insert lead to IOException.
        val contentResolver = context.contentResolver
        val uri = findPhotoUriByName(context, name)
            ?: contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, name)
                    put(MediaStore.Images.Media.RELATIVE_PATH, ComponentsFileManager.getPublicDirPath())
                    // IS_PENDING is set only when a new row is inserted here; a reused row is
                    // written as it stands.
                    put(MediaStore.Images.Media.IS_PENDING, 1)
                }
            ) ?: throw IOException()
        // A missing source file throws FileNotFoundException after the row already exists. If
        // openOutputStream returns null, nothing is copied but the uri is still returned.
        val inputStream = FileInputStream(photoFile)
        inputStream.use { fis ->
            contentResolver.openOutputStream(uri)?.use { fos ->
                fis.copyTo(fos)
            }
        }
        return uri
    }

    /**
     * 复制照片到文件
     *
     * @param context 上下文
     * @param photoFile 照片原始文件
     * @param name 照片名称
     */
    @Throws(IOException::class)
    fun copyPhotoToFile(
        context: Context,
        photoFile: File,
        name: String
    ): Uri {
        val imageFile = ComponentsFileManager.getSolrozoFile(name)
        photoFile.copyTo(imageFile, true)
        return Uri.fromFile(imageFile)
    }

    /**
     * 保存视频到媒体库
     *
     * @param context 上下文
     * @param videoFile 视频原始文件
     * @param name 视频名称
     */
    @Throws(IOException::class)
    @RequiresApi(Build.VERSION_CODES.Q)
    fun saveVideoToMediaStore(
        context: Context,
        videoFile: File,
        name: String
    ): Uri {
        // Unlike savePhotoToMediaStore, this does not look for an existing row with the same name,
        // so each call inserts a new entry.
        val contentResolver = context.contentResolver
        val newVideoDetails = ContentValues()
        newVideoDetails.put(MediaStore.Video.Media.DISPLAY_NAME, name)
        // The MIME type is always video/mp4, whatever the source file contains.
        newVideoDetails.put(MediaStore.Video.Media.MIME_TYPE, "video/mp4")
        newVideoDetails.put(MediaStore.Video.Media.IS_PENDING, 1) // 视频共享之前是暂停状态
        newVideoDetails.put(MediaStore.Video.Media.RELATIVE_PATH, ComponentsFileManager.getPublicDirPath())

        // A null insert result becomes IOException before any bytes are read from videoFile.
        val videoUri = contentResolver.insert(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI, newVideoDetails
        ) ?: throw IOException()

        val inputStream = FileInputStream(videoFile)
        // If openOutputStream returns null the copy is skipped, and the new row's uri is still
        // returned.
        inputStream.use { fis ->
            contentResolver.openOutputStream(videoUri)?.use { fos ->
                fis.copyTo(fos)
            }
        }

        return videoUri
    }

    /**
     * 复制视频到文件
     *
     * @param context 上下文
     * @param videoFile 视频原始文件
     * @param name 视频名称
     */
    @Throws(IOException::class)
    fun copyVideoToFile(
        context: Context,
        videoFile: File,
        name: String
    ): Uri {
        // Same as copyPhotoToFile, but the target comes from getSolrozoChildFile and is
        // overwritten if present.
        val videoFileExport = ComponentsFileManager.getSolrozoChildFile(name)
        videoFile.copyTo(videoFileExport, true)
        return Uri.fromFile(videoFileExport)
    }

    /**
     * Copies duration, width and height from a previously saved info file into result, so folder
     * items need not be probed again. The folder scans call it right after createMediaFile, whose
     * placeholders are a duration of -1 and a size of 0 x 0.
     */
    private fun restoreMediaInfo(result: MediaFile) {
        if (result.info.exists()) {
            // A file that fails to load is printed and then deleted, and the item keeps its
            // placeholders. Because loadAudioMetadata and generateVideoThumbnail write the info
            // file only when none exists, deleting it lets the next probe rewrite it. A null model
            // also leaves the item unchanged.
            val mediaFile = try {
                ModelReader.instance.loadModelFromPath(
                    result.info,
                    MediaFile::class
                )
            } catch (e: Throwable) {
                e.printStackTrace()
                result.info.delete()
                return
            } ?: return

            // Only these three fields are restored; orientation, artist and title keep the values
            // the scan gave them.
            result.duration = mediaFile.duration
            result.width = mediaFile.width
            result.height = mediaFile.height
        }
    }

    /**
     * 加载图片
     */
    @Throws(IOException::class)
    fun decodeBitmapFromUri(context: Context, uri: Uri): Bitmap {
        // Whatever decodeStream returns for this stream, a null bitmap is turned into IOException,
        // so callers never receive null.
        val inputStream = context.contentResolver.openInputStream(uri)
        return inputStream.use { fis ->
            BitmapFactory.decodeStream(fis)
        } ?: throw IOException()
    }

    /**
     * 从Uri复制到文件
     *
     * @param context 上下文
     * @param uri 图片Uri
     * @param file 文件
     */
    @Throws(IOException::class)
    fun copyUriToFile(context: Context, uri: Uri, file: File) {
        if (uri.isContentUri) {
            // The FileOutputStream is opened only after the input stream exists. A null stream
            // therefore leaves an existing target file as it was, while a real stream truncates or
            // creates the target.
            context.contentResolver.openInputStream(uri)?.use { fis ->
                FileOutputStream(file).use { fos ->
                    fis.copyTo(fos)
                }
            }
        } else if (uri.isFileUri) {
            File(uri.path ?: return).copyTo(file, true)
        }
    }

    /**
     * Asks the platform for a 200 x 200 thumbnail of the item's uri and writes it as JPEG to the
     * item's thumbnail file. Every failure is printed and swallowed, so the caller gets no signal.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun generateThumbnailFromMediaStore(context: Context, mediaFile: MediaFile) {
        try {
            val thumbnail = context.contentResolver.loadThumbnail(
                mediaFile.uri,
                thumbnailSizePixels,
                null
            )
            ImageUtils.saveJpeg(thumbnail, mediaFile.thumbnail)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * It is declared after its first use in the source, but as an object property it is set when
     * MediaUtils is first initialized, before any of its methods can run.
     */
    private val thumbnailSizePixels: Size = Size(thumbnailSizeSmall, thumbnailSizeLarge)

    /**
     * Scales the image at a filesystem path, saves it as JPEG and then recycles the bitmap, which
     * must happen after the save. Errors are printed and swallowed, and if saveJpeg throws,
     * recycle is skipped.
     */
    fun generateImageThumbnail(path: String, thumbnail: File) {
        try {
            val result = ImageUtils.loadScaledBitmap(path, thumbnailSize)
            ImageUtils.saveJpeg(result, thumbnail)
            result.recycle()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the video with FFMpegVideoDecoder, reads the first frame for a thumbnail, and returns
     * the rotation, duration in milliseconds, width and height. Any failure returns
     * MediaVideoInfo(0, -1, 0, 0), where -1 is the same duration placeholder the scans use.
     */
    fun extractVideoInfo(path: String, thumbnail: File): MediaVideoInfo {
        try {
            val videoDecoder = FFMpegVideoDecoder().init(path)
            // If prepare or nextFrame throws, the decoder is stopped and destroyed before the
            // exception is rethrown. The outer catch then returns the fallback info.
            val frame = try {
                videoDecoder.prepare()
                videoDecoder.nextFrame
            } catch (e: Throwable) {
                videoDecoder.stop()
                videoDecoder.__destroy__()
                throw e
            }
            // The bitmap reference is read before the frame is destroyed, and the bitmap is then
            // kept for the thumbnail.
            val bitmap = frame?.image
            frame?.__destroy__()
            // Duration in seconds is scaled to milliseconds and rounded; for example, 12.3456 s
            // gives 12345.6, which rounds to 12346 ms. The degree is rounded to the nearest whole
            // number.
            var info = MediaVideoInfo(
                videoDecoder.degree.roundToInt(),
                (videoDecoder.videoDuration.seconds * 1000).roundToLong(),
                videoDecoder.width,
                videoDecoder.height
            )
            // All reads from the decoder, including this degree, happen before stop and
            // __destroy__ below.
            val degree = videoDecoder.degree.toFloat()
            videoDecoder.stop()
            videoDecoder.__destroy__()
            if (bitmap != null) {
                // Scales the frame to thumbnailSize using the decoder's degree. When scaling
                // returns a new bitmap, the original is recycled. When it returns the same object,
                // it is kept, because it is still needed for the save.
                val scaledBitmap = ImageUtils.scaleToFitRotated(
                    bitmap, thumbnailSize, degree
                )
                if (bitmap != scaledBitmap) {
                    bitmap.recycle()
                }
                ImageUtils.saveJpeg(scaledBitmap, thumbnail)
                scaledBitmap.recycle()
            }
            return info
        } catch (e: Throwable) {
            e.printStackTrace()

            return MediaVideoInfo(0, -1, 0, 0)
        }
    }

    /**
     * Reads duration, artist, title and cover data through AudioDecoder. If the cover decodes, it
     * is scaled and saved as the thumbnail. Any failure is printed and returns MediaAudioInfo()
     * with its default values.
     */
    fun extractAudioInfo(path: String, thumbnail: File): MediaAudioInfo {
        try {
            val audioDecoder = AudioDecoder().init(path)
            audioDecoder.readMetadata()
            val duration = (audioDecoder.audioDuration.seconds * 1000).roundToLong()
            val coverData = audioDecoder.coverData
            val artist = audioDecoder.artist
            val title = audioDecoder.title
            // The whole array from array() is decoded. Data that BitmapFactory cannot decode gives
            // null, and then no thumbnail is written.
            val bitmap = coverData?.let { data ->
                val bytes =
                    data.array()
                BitmapFactory.decodeByteArray(bytes, 0, bytes.size)
            }
            // The decoder is released only after every field has been read, before the cover is
            // scaled and saved.
            audioDecoder.stop()
            audioDecoder.__destroy__()
            if (bitmap != null) {
                // The cover is scaled with 0 degrees, so no rotation is applied.
                val scaledBitmap = ImageUtils.scaleToFitRotated(
                    bitmap, thumbnailSize, 0f
                )
                if (bitmap != scaledBitmap) {
                    bitmap.recycle()
                }
                ImageUtils.saveJpeg(scaledBitmap, thumbnail)
                scaledBitmap.recycle()
            }
            return MediaAudioInfo(duration, title, artist)
        } catch (e: Throwable) {
            e.printStackTrace()

            return MediaAudioInfo()
        }
    }

    @SuppressLint("Range")
    private fun queryVideosFromMediaStore(context: Context): Map<String, MediaFile> {
        val result = HashMap<String, MediaFile>()

        // 查询与视频关联的字段
        val projections = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATA,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.TITLE,
            durationColumn,
        )
        // 条件
        val selection = MediaStore.Video.Media.SIZE + " > ?"
        // The size limit is bound as the string "30720".
        val selectionArgs = arrayOf(minVideoSize.toString())
        // 排序
        val sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC"

        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projections,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateModifiedColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            val durationColumn = cursor.getColumnIndexOrThrow(durationColumn)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                // The MIME type is normalized before use, and the normalized value is stored as
                // extName.
                val mimeType = normalizeExtension(
                    if (cursor.isNull(mimeTypeColumn)) null else cursor.getString(
                        mimeTypeColumn
                    )
                )

                // 忽略wav格式的文件
                if ("wav" == mimeType) {
                    continue
                }

                // Building the key from the DATA path lets a row and the same file found by
                // querySDCardVideos share one map key.
                val data = File(cursor.getString(dataColumn))
                val uri = Uri.fromFile(data)
                // DATE_MODIFIED is in seconds. Multiplying by 1000 gives milliseconds, which
                // matches the File.lastModified values from the folder scans so mixed lists sort
                // together; for example, 1234 s becomes 1234000 ms.
                val timeStamp = cursor.getLong(dateModifiedColumn) * 1000
                val width = cursor.getInt(widthColumn)
                val height = cursor.getInt(heightColumn)
                // durationColumn here is the local index found for the raw "duration" column name.
                val duration = cursor.getLong(durationColumn)
                val title = if (cursor.isNull(titleColumn)) null else cursor.getString(titleColumn)

                val mediaFile = createMediaFile(
                    id = id,
                    uri = uri,
                    timeStamp = timeStamp,
                    type = MediaFileType.Video,
                    storage = MediaFileStorage.Database,
                    width = width,
                    height = height,
                    duration = duration,
                    orientation = 0, // 暂不处理方向
                    title = title.orEmpty(),
                    extName = mimeType
                )

                result[mediaFile.uri.toString()] = mediaFile
            }
        }
        return result
    }

    private fun querySDCardVideos(context: Context): Map<String, MediaFile> {
        val result = HashMap<String, MediaFile>()
        val fileManager = FileManager
        val root = fileManager.externalStorageDir
        val externalRoot = fileManager.externalSdCard
        for (path in videoDirs) {
            // The elvis chain picks the first existing folder: root/path if root is non-null and
            // that folder exists, otherwise externalRoot/path, otherwise the loop moves to the
            // next path. A folder present on both roots is scanned only under the primary root.
            val media = root?.let {
                File(root, path).takeIf { folder -> folder.exists() }
            } ?: externalRoot?.let {
                File(externalRoot, path).takeIf { folder -> folder.exists() }
            } ?: continue

            // listFiles returns null if the folder cannot be listed, and the ?. below then skips
            // that folder.
            val files = media.listFiles { file -> file != null && isVideoFile(file) }
            files?.forEach { file ->
                val mediaFile = createMediaFile(
                    id = -1L,
                    uri = Uri.fromFile(File(file.absolutePath)),
                    timeStamp = file.lastModified(),
                    type = MediaFileType.Video,
                    storage = MediaFileStorage.SDCard,
                    duration = -1L,
                    width = 0,
                    height = 0,
                    orientation = 0,
                    extName = file.extension.lowercase(),
                    title = file.name,
                )

                restoreMediaInfo(mediaFile)

                result[mediaFile.uri.toString()] = mediaFile
            }
        }
        return result
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("Range")
    fun queryVideosFromMediaStoreApi29(context: Context): List<MediaFile> {
        val result = ArrayList<MediaFile>()

        // 查询与视频关联的字段
        val projections = arrayOf(
            MediaStore.Video.Media._ID,
            MediaStore.Video.Media.DATE_MODIFIED,
            MediaStore.Video.Media.MIME_TYPE,
            MediaStore.Video.Media.DURATION,
            MediaStore.Video.Media.WIDTH,
            MediaStore.Video.Media.HEIGHT,
            MediaStore.Video.Media.ORIENTATION,
            MediaStore.Video.Media.TITLE
        )
        // 条件
        val selection = MediaStore.Video.Media.SIZE + " > ?"
        val selectionArgs = arrayOf(minVideoSize.toString())
        // 排序
        val sortOrder = MediaStore.Video.Media.DATE_MODIFIED + " DESC"

        context.contentResolver.query(
            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
            projections,
            selection,
            selectionArgs,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val dateModifiedColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            val orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.TITLE)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val mimeType = normalizeExtension(
                    if (cursor.isNull(mimeTypeColumn)) null else cursor.getString(mimeTypeColumn)
                )

                // 忽略wav格式的文件
                if ("wav" == mimeType) {
                    continue
                }

                // The content uri is EXTERNAL_CONTENT_URI with the row id appended; for example,
                // id 42 adds "/42".
                val uri = ContentUris.withAppendedId(
                    MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id
                )
                val timeStamp = cursor.getLong(dateModifiedColumn) * 1000
                val duration = cursor.getLong(durationColumn)
                val width = cursor.getInt(widthColumn)
                val height = cursor.getInt(heightColumn)
                // ORIENTATION is read from the row here, whereas the file-path video query always
                // sets 0.
                val orientation = cursor.getInt(orientationColumn)
                val title = if (cursor.isNull(titleColumn)) null else cursor.getString(titleColumn)

                val mediaFile = createMediaFile(
                    id = id,
                    uri = uri,
                    timeStamp = timeStamp,
                    type = MediaFileType.Video,
                    storage = MediaFileStorage.Database,
                    width = width,
                    height = height,
                    duration = duration,
                    orientation = orientation,
                    title = title.orEmpty(),
                    extName = mimeType
                )

                result.add(mediaFile)
            }
        }
        return result
    }

    @SuppressLint("Range")
    private fun querySDCardAudio(context: Context): Map<String, MediaFile> {
        val result = HashMap<String, MediaFile>()
        val fileManager = FileManager
        val root = fileManager.externalStorageDir
        val externalRoot = fileManager.externalSdCard
        for (path in audioDirs) {
            val media = root?.let {
                File(root, path).takeIf { folder -> folder.exists() }
            } ?: externalRoot?.let {
                File(externalRoot, path).takeIf { folder -> folder.exists() }
            } ?: continue

            val files = media.listFiles { file -> file != null && isAudioFile(file) }
            files?.forEach { file ->
                val mediaFile = createMediaFile(
                    id = -1L,
                    uri = Uri.fromFile(File(file.absolutePath)),
                    timeStamp = file.lastModified(),
                    type = MediaFileType.Audio,
                    storage = MediaFileStorage.SDCard,
                    duration = -1L,
                    width = 0,
                    height = 0,
                    orientation = 0,
                    extName = file.extension.lowercase(),
                )

                restoreMediaInfo(mediaFile)

                result[mediaFile.uri.toString()] = mediaFile
            }
        }
        return result
    }

    @SuppressLint("Range")
    private fun queryAudiosFromMediaStore(context: Context): Map<String, MediaFile> {
        val result = HashMap<String, MediaFile>()

        // 查询与音频关联的字段
        val projections = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATA,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.TITLE,
        )
        // 排序
        val sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"

        // There is no size filter here and no wav skip. The cursor is closed by hand in a finally block.
        val cursor = context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
            projections,
            null,
            null,
            sortOrder
        ) ?: return result

        try {
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
        val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
        val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
        val dateModifiedColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)
        val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
        val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
        val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)

        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            val data = File(cursor.getString(dataColumn))
            val uri = Uri.fromFile(data)
            val timeStamp = cursor.getLong(dateModifiedColumn) * 1000
            val duration = cursor.getLong(durationColumn)
            // ARTIST and TITLE are read without isNull checks; orEmpty below turns a null result
            // into an empty string.
            val artist = cursor.getString(artistColumn)
            val title = cursor.getString(titleColumn)

            // The MIME type is normalized after the other columns are read; for example,
            // "audio/mpeg" is stored as extName "mp3".
            val mimeType = normalizeExtension(
                if (cursor.isNull(mimeTypeColumn)) null else cursor.getString(mimeTypeColumn)
            )

            val mediaFile = createMediaFile(
                id = id,
                uri = uri,
                timeStamp = timeStamp,
                type = MediaFileType.Audio,
                storage = MediaFileStorage.Database,
                duration = duration,
                width = 0,
                height = 0,
                orientation = 0,
                artist = artist.orEmpty(),
                title = title.orEmpty(),
                extName = mimeType
            )

            result[mediaFile.uri.toString()] = mediaFile
        }

        } finally {
            cursor.close()
        }

        return result
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("Range")
    fun queryAudiosFromMediaStoreApi29(context: Context): List<MediaFile> {
        val result = ArrayList<MediaFile>()

        // 查询与音频关联的字段
        val projections = arrayOf(
            MediaStore.Audio.Media._ID,
            MediaStore.Audio.Media.DATE_MODIFIED,
            MediaStore.Audio.Media.MIME_TYPE,
            MediaStore.Audio.Media.DURATION,
            MediaStore.Audio.Media.ARTIST,
            MediaStore.Audio.Media.TITLE
        )

        // 排序
        val sortOrder = MediaStore.Audio.Media.DATE_MODIFIED + " DESC"

        context.contentResolver.query(
            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, projections, null, null, sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val dateModifiedColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
            val durationColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val artistColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val titleColumn = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val mimeType = normalizeExtension(
                    if (cursor.isNull(mimeTypeColumn)) null else cursor.getString(mimeTypeColumn)
                )

                // 忽略wav格式的文件
                if ("wav" == mimeType) {
                    continue
                }

                val uri = ContentUris.withAppendedId(
                    MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id
                )
                val timeStamp = cursor.getLong(dateModifiedColumn) * 1000
                val duration = cursor.getLong(durationColumn)
                val artist = if (cursor.isNull(artistColumn)) null else cursor.getString(artistColumn)
                val title = if (cursor.isNull(titleColumn)) null else cursor.getString(titleColumn)

                val mediaFile = createMediaFile(
                    id = id,
                    uri = uri,
                    timeStamp = timeStamp,
                    type = MediaFileType.Audio,
                    storage = MediaFileStorage.Database,
                    duration = duration,
                    width = 0,
                    height = 0,
                    orientation = 0,
                    artist = artist.orEmpty(),
                    title = title.orEmpty(),
                    extName = mimeType
                )

                result.add(mediaFile)
            }
        }
        return result
    }

    private fun queryPhotosFromMediaStore(context: Context): Map<String, MediaFile> {
        val result = HashMap<String, MediaFile>()

        // 查询与相片关联的字段
        val projections = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.ORIENTATION,
        )

        // 排序
        val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"

        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projections,
            null,
            null,
            sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateModifiedColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            val orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val data = File(cursor.getString(dataColumn))
                val uri = Uri.fromFile(data)
                val timeStamp = cursor.getLong(dateModifiedColumn) * 1000
                val width = cursor.getInt(widthColumn)
                val height = cursor.getInt(heightColumn)
                val orientation = cursor.getInt(orientationColumn)
                // The raw MIME type is normalized when the record is built; for example,
                // "image/heic" is stored as extName "jpg".
                val mimeType =
                    if (cursor.isNull(mimeTypeColumn)) null else cursor.getString(mimeTypeColumn)

                val mediaFile = createMediaFile(
                    id = id,
                    uri = uri,
                    timeStamp = timeStamp,
                    type = MediaFileType.Photo,
                    storage = MediaFileStorage.Database,
                    width = width,
                    height = height,
                    duration = -1L,
                    orientation = orientation,
                    extName = normalizeExtension(mimeType)
                )

                result.put(mediaFile.uri.toString(), mediaFile)
            }
        }
        return result
    }

    /**
     * Scans photoDirs with the same primary-then-SD-card folder choice as the video scan. It reads
     * each file's dimensions and EXIF rotation right away instead of restoring a cached info file,
     * so every image costs file reads.
     */
    private fun querySDCardPhotos(context: Context): Map<String, MediaFile> {
        val result = HashMap<String, MediaFile>()
        val fileManager = FileManager
        val root = fileManager.externalStorageDir
        val externalRoot = fileManager.externalSdCard
        for (path in photoDirs) {
            val photo = root?.let {
                File(root, path).takeIf { folder -> folder.exists() }
            } ?: externalRoot?.let {
                File(externalRoot, path).takeIf { folder -> folder.exists() }
            } ?: continue

            val files = photo.listFiles { file -> file != null && isImageFile(file) }
            files?.forEach { file ->
                val size = ImageUtils.getImageSize(path = file.absolutePath)
                val uri = Uri.fromFile(File(file.absolutePath))
                val timeStamp = file.lastModified()
                val width = size.width
                val height = size.height
                val orientation = ImageUtils.readExifRotation(file.absolutePath)

                val mediaFile = createMediaFile(
                    id = -1L,
                    uri = uri,
                    timeStamp = timeStamp,
                    type = MediaFileType.Photo,
                    storage = MediaFileStorage.SDCard,
                    duration = -1L,
                    width = width,
                    height = height,
                    orientation = orientation,
                    extName = file.extension.lowercase()
                )

                result.put(mediaFile.uri.toString(), mediaFile)
            }
        }
        return result
    }

    @RequiresApi(Build.VERSION_CODES.Q)
    @SuppressLint("Range")
    fun queryPhotosFromMediaStoreApi29(context: Context): List<MediaFile> {
        val result = ArrayList<MediaFile>()

        // 查询与相片关联的字段
        val projections = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATE_MODIFIED,
            MediaStore.Images.Media.MIME_TYPE,
            MediaStore.Images.Media.WIDTH,
            MediaStore.Images.Media.HEIGHT,
            MediaStore.Images.Media.ORIENTATION,
        )

        // 排序
        val sortOrder = MediaStore.Images.Media.DATE_MODIFIED + " DESC"

        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projections, null, null, sortOrder
        )?.use { cursor ->
            val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val dateModifiedColumn =
                cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val mimeTypeColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val widthColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            val orientationColumn = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION)

            while (cursor.moveToNext()) {
                val id = cursor.getLong(idColumn)
                val uri = ContentUris.withAppendedId(
                    MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id
                )
                val timeStamp = cursor.getLong(dateModifiedColumn) * 1000
                val width = cursor.getInt(widthColumn)
                val height = cursor.getInt(heightColumn)
                val orientation = cursor.getInt(orientationColumn)
                val mimeType =
                    if (cursor.isNull(mimeTypeColumn)) null else cursor.getString(mimeTypeColumn)

                val mediaFile = createMediaFile(
                    id = id,
                    uri = uri,
                    timeStamp = timeStamp,
                    type = MediaFileType.Photo,
                    storage = MediaFileStorage.Database,
                    width = width,
                    height = height,
                    duration = -1L,
                    orientation = orientation,
                    extName = normalizeExtension(mimeType),
                )

                result.add(mediaFile)
            }
        }

        return result
    }

    /**
     * 加载音频的元信息
     */
    fun loadAudioMetadata(audio: MediaFile) {
        // TODO: 适配SD卡上的文件
        try {
            // Probes the file at the uri's path and writes the duration, artist and title into the
            // item in place, replacing the values the query gave it.
            val path = audio.uri.path
            if (path != null) {
                val info = extractAudioInfo(path, audio.thumbnail)
                audio.duration = info.duration
                audio.artist = info.artist
                audio.title = info.title
            }

            // The info file is written only once, after the probe, so it holds the probed values.
            // The folder scan reads it back through restoreMediaInfo, which takes only duration,
            // width and height.
            if (audio.info.exists().not()) {
                saveToModelMedia(audio, audio.info)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun generatePhotoThumbnail(context: Context, photo: MediaFile) {
        try {
            // Database items first try the MediaStore thumbnail for their _ID. Folder items, whose
            // id is -1, go straight to scaling the file at the uri's path.
            var bitmap: Bitmap? = null
            if (photo.storage == MediaFileStorage.Database) { // 加载MediaStore的缩略图
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(
                    context.contentResolver, photo.id, 1, null
                )
            }

            // This is the fallback when MediaStore gave nothing. A null path leaves the bitmap
            // null, and no file is written.
            if (bitmap == null) {
                bitmap = photo.uri.path?.let { path ->
                    ImageUtils.loadScaledBitmap(path, thumbnailSize)
                }
            }

            // The bitmap is recycled after the save. Both the platform thumbnail and the scaled
            // bitmap are created here and have no other owner.
            if (bitmap != null) {
                ImageUtils.saveJpeg(bitmap, photo.thumbnail)
                bitmap.recycle()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    fun generateVideoThumbnail(context: Context, video: MediaFile) {
        try {
            // Database items first try the MediaStore thumbnail. Only if that yields nothing is
            // the video probed, which also fills orientation, duration and size.
            var bitmap: Bitmap? = null
            if (video.storage == MediaFileStorage.Database) { // 加载MediaStore的缩略图
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(
                    context.contentResolver, video.id, 1, null
                )
            }

            if (bitmap == null) {
                // 截取视频的一帧图像，生成并提取封面的缩略图、获取视频的时长，视频的尺寸
                val path = video.uri.path
                if (path != null) {
                    // extractVideoInfo writes the thumbnail itself and returns the metadata. On
                    // failure the item gets orientation 0, duration -1 and size 0 x 0.
                    val info = extractVideoInfo(path, video.thumbnail)
                    video.orientation = info.degree
                    video.duration = info.duration
                    video.width = info.width
                    video.height = info.height
                }

                // Only folder items cache probe results, because restoreMediaInfo is called only
                // by the folder scans. The file is written once and not refreshed.
                if (video.storage == MediaFileStorage.SDCard && video.info.exists().not()) {
                    saveToModelMedia(video, video.info)
                }
            } else {
                // When a MediaStore thumbnail exists, no probe runs, and duration and size keep
                // the values the query gave them.
                ImageUtils.saveJpeg(bitmap, video.thumbnail)
                bitmap.recycle()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Merges folder and MediaStore photos by uri string. MediaStore entries are added second, so
     * for the same file they replace the folder entry and keep the database id and storage. The
     * merged list is then sorted by timeStamp, newest first.
     */
    fun queryPhotos(context: Context): List<MediaFile> {
        val map = HashMap<String, MediaFile>()
        val systemDatabasePhotos =
            queryPhotosFromMediaStore(context)
        val sdCardPhotos = querySDCardPhotos(context)
        map.putAll(sdCardPhotos)
        map.putAll(systemDatabasePhotos)

        val list = map.values.toMutableList()
        // The size check only skips sorting lists of zero or one item.
        if (list.size > 1) {
            list.sortByDescending { it.timeStamp }
        }

        return list
    }

    /**
     * Same merge as queryPhotos: MediaStore entries override folder entries with the same uri
     * string, and the result is sorted newest first.
     */
    fun queryVideos(context: Context): List<MediaFile> {
        val map = HashMap<String, MediaFile>()
        val systemDatabaseVideos =
            queryVideosFromMediaStore(context)
        val sdCardVideos = querySDCardVideos(context)
        map.putAll(sdCardVideos)
        map.putAll(systemDatabaseVideos)

        val list = map.values.toMutableList()
        if (list.size > 1) {
            list.sortByDescending { it.timeStamp }
        }

        return list
    }

    /**
     * Here the order is reversed. Folder entries are added last and override MediaStore ones for
     * the same file, so a duplicate keeps id -1 and SDCard storage.
     */
    fun queryAudios(context: Context): List<MediaFile> {
        val map = HashMap<String, MediaFile>()
        val systemDatabaseAudios =
            queryAudiosFromMediaStore(context)
        val sdCardAudios = querySDCardAudio(context)
        map.putAll(systemDatabaseAudios)
        map.putAll(sdCardAudios)

        val list = map.values.toMutableList()
        if (list.size > 1) {
            list.sortByDescending { it.timeStamp }
        }
        return list
    }

}
