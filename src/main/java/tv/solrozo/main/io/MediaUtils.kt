/*
 * Lists the photos, videos and audio on the device, copies files into the shared album, and builds
 * thumbnails and duration and size metadata for each item. There are two ways to list. The plain
 * versions merge a MediaStore query that yields file-path URIs with a scan of fixed directories
 * under the SD card roots; both are keyed by URI string so database rows win on clashes, and the
 * result is sorted newest first. The versions ending in 29 need Android Q, read only MediaStore
 * and return content URIs in the order the query gives. Thumbnail methods take a MediaFile from
 * either path and decode the file with the native video or audio decoder when no system thumbnail
 * is used. Probed metadata is written to the item's info file once, when that file is absent, and
 * readMediaInfo reads it back on later SD card scans.
 */
package tv.solrozo.main.io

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
import java.io.InputStream
import java.util.Locale

import kotlin.math.roundToInt
import kotlin.math.roundToLong

import tv.solrozo.renderer.library.video.AudioDecoder
import tv.solrozo.renderer.library.video.FFMpegVideoDecoder

/**
 * Holds no mutable state of its own, only constant tables. Methods read the content resolver and
 * the file system, and some update the MediaFile passed to them.
 */
object MediaUtils {

    /**
     * Edge length in pixels handed to the bitmap resize helpers for every thumbnail made here.
     */
    private const val THUMBNAIL_LENGTH = 200
    /**
     * Square size request passed to ContentResolver.loadThumbnail on Q and later.
     */
    private val THUMBNAIL_SIZE = Size(THUMBNAIL_LENGTH, THUMBNAIL_LENGTH)
    /**
     * The photo database queries keep rows whose width or height is strictly greater than these
     * limits. A 150x300 image passes on height, while a 200x200 image fails both tests.
     */
    private const val MIN_PHOTO_WIDTH = 200
    private const val MIN_PHOTO_HEIGHT = 200
    /**
     * 30 * 1024 = 30720 bytes; the photo queries keep only files strictly larger than this.
     */
    private const val MIN_PHOTO_SIZE = 30 * 1024
    /**
     * The same 30720-byte floor, applied by queryVideos29 to the SIZE column.
     */
    private const val MIN_VIDEO_SIZE = 30 * 1024
    private const val DURATION = "duration"

    /**
     * Extensions matched without regard to case by the directory scans. The photo database queries
     * filter on jpeg and png MIME types instead, so gif and bmp files reach the results only
     * through the SD card scan.
     */
    private val IMAGE_SUFFIXS = setOf("jpg", "jpeg", "png", "gif", "bmp")
    private val VIDEO_SUFFIXS = setOf("mp4")
    private val AUDIO_SUFFIXS = setOf("mp3")

    /**
     * Directories relative to an SD card root that the scans list. Each is listed without
     * recursion, so DCIM/ and DCIM/Camera/ contribute different files.
     */
    private val PHOTO_DIRS = arrayOf("DCIM/Camera/", "DCIM/", "Tencent/QQfile_recv/", "Tencent/MicroMsg/Weixin/")
    private val VIDEO_DIRS = arrayOf("DCIM/Camera/", "DCIM/Video/", "DCIM/", "Tencent/QQfile_recv/", "Tencent/MicroMsg/Weixin/")
    private val AUDIO_DIRS = arrayOf("DCIM/Camera/", "DCIM/Music/", "Tencent/QQfile_recv/", "Tencent/MicroMsg/Weixin/")

    /**
     * Returns false for directories and missing paths, because isFile is checked first. The
     * extension is the text after the last dot of the name, lowered with the root locale, so
     * IMG.JPG gives jpg. A name with no dot gives an empty extension, which matches nothing.
     */
    private fun hasSuffix(path: File, suffixList: Set<String>): Boolean {
        if (!path.isFile) return false

        val suffix = path.extension.toLowerCase(Locale.ROOT)

        return suffixList.contains(suffix)
    }

    internal fun isImageFile(path: File): Boolean {
        return hasSuffix(path, IMAGE_SUFFIXS)
    }

    internal fun isVideoFile(path: File): Boolean {
        return hasSuffix(path, VIDEO_SUFFIXS)
    }

    private fun isAudioFile(path: File): Boolean {
        return hasSuffix(path, AUDIO_SUFFIXS)
    }

    /**
     * Maps a MIME type to an extension with case-insensitive substring tests in the order written,
     * and the first match wins. audio/mp4 gives mp4 because the mp4 test comes first, audio/mpeg
     * gives mp3, and video/mpeg gives unknown because it lacks audio. A null type becomes an empty
     * string that falls through to unknown.
     */
    private fun getExtName(mimeType: String?): String {
        val mime = mimeType ?: ""
        return when {
            mime.contains("mp4", true) -> "mp4"
            mime.contains("jpeg", true) || mime.contains("jpg", true) -> "jpg"
            mime.contains("png", true) -> "png"
            mime.contains("m4a", true) -> "m4a"
            mime.contains("audio", true) && mime.contains("mpeg", true) -> "mp3"
            else -> "unknown"
        }
    }

    /**
     * Builds the pre-Q video list from the database query and the directory scan, merged into one
     * map keyed by URI string. Both sources build file URIs from paths, so an entry matches across
     * sources only when the path strings are identical.
     */
    fun queryVideos(context: Context): List<MediaFile> {
        val videos = HashMap<String, MediaFile>()

        val databaseVideos = queryDatabaseVideos(context)
        val sdcardVideos = querySDCardVideos(context)

        // Order matters here: putAll overwrites existing keys, so wherever both sources produced
        // the same URI string, the map ends with the database value.
        videos.putAll(sdcardVideos)
        videos.putAll(databaseVideos)

        val results = videos.values.toMutableList()
        // Sorts newest first by timeStamp, which is in milliseconds for both sources. For example,
        // stamps 5000, 9000 and 7000 end as 9000, 7000, 5000. Map values come out in no set order,
        // so ties keep an arbitrary order, and lists of zero or one item are returned as they are.
        if (results.size > 1) {
            results.sortWith(Comparator { o1, o2 -> o2.timeStamp.compareTo(o1.timeStamp) })
        }

        return results
    }

    /**
     * Q-only video listing that reads MediaStore alone and builds content URIs from row ids. Rows
     * go straight into a list with no merge map.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun queryVideos29(context: Context): List<MediaFile> {
        val results = mutableListOf<MediaFile>()

        val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.DURATION,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.ORIENTATION)
        // Keeps only rows larger than MIN_VIDEO_SIZE bytes. The number is bound as a selection
        // argument rather than written into the SQL text.
        val selection = "${MediaStore.Video.Media.SIZE} > ?"
        val selectionArgs = arrayOf("$MIN_VIDEO_SIZE")
        // The provider returns rows newest first, and the list keeps that order with no later
        // sort.
        val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"

        // A null cursor skips the block and yields an empty list. The use call closes the cursor
        // even if a column lookup throws.
        context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder)?.use { cursor ->

            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            val widthCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            val orientationCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.ORIENTATION)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                // Content URI of the form base/id, built from the row id rather than from a file
                // path.
                val photoUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id)
                // DATE_MODIFIED is in seconds, and multiplying by 1000 gives milliseconds to match
                // File.lastModified. For example, 1,600,000,000 s becomes 1,600,000,000,000 ms.
                val timeStamp = cursor.getLong(dateCol) * 1000
                val type = MediaFileType.Video
                val storage = MediaFileStorage.Database
                val duration = cursor.getLong(durationCol)
                val width = cursor.getInt(widthCol)
                val height = cursor.getInt(heightCol)
                val degree = cursor.getInt(orientationCol)
                // A null MIME type is checked for explicitly, so getExtName receives null and maps
                // it to unknown.
                val mimeType = if (cursor.isNull(typeCol)) null else cursor.getString(typeCol)
                val extName = getExtName(mimeType)
                val mediaFile = createMediaFile(id, photoUri, timeStamp, type, storage, duration, width, height, degree, extName)
                results.add(mediaFile)
            }
        }

        return results
    }

    /**
     * Builds the photo list with the same merge, overwrite order and newest-first sort as
     * queryVideos.
     */
    fun queryPhotos(context: Context): List<MediaFile> {
        val photos = HashMap<String, MediaFile>()

        val databasePhotos = queryDatabasePhotos(context)
        val sdcardPhotos = querySDCardPhotos(context)

        photos.putAll(sdcardPhotos)
        photos.putAll(databasePhotos)

        val results = photos.values.toMutableList()
        if (results.size > 1) {
            results.sortWith(Comparator { o1, o2 -> o2.timeStamp.compareTo(o1.timeStamp) })
        }

        return results
    }

    /**
     * Q-only photo listing with the same filter as queryDatabasePhotos. Ids become content URIs,
     * and duration is passed as -1 because photos have none.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun queryPhotos29(context: Context): List<MediaFile> {
        val results = mutableListOf<MediaFile>()

        val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.ORIENTATION)
        // The selection keeps rows whose MIME type is jpeg or png, whose size is over 30720 bytes,
        // and whose width or height is over 200. The parentheses keep each or clause from binding
        // across the and, and the five arguments bind in order to the five ? marks.
        val selection = "(${MediaStore.Images.Media.MIME_TYPE} = ? or ${MediaStore.Images.Media.MIME_TYPE} = ?) and ${MediaStore.Images.Media.SIZE} > ?" +
                " and (${MediaStore.Images.Media.WIDTH} > ? or ${MediaStore.Images.Media.HEIGHT} > ?)"
        val selectionArgs = arrayOf("image/jpeg", "image/png", "$MIN_PHOTO_SIZE", "$MIN_PHOTO_WIDTH", "$MIN_PHOTO_HEIGHT")
        val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

        context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder)?.use { cursor ->

            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val widthCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val heightCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
            val orientationCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val photoUri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)
                val timeStamp = cursor.getLong(dateCol) * 1000
                val type = MediaFileType.Photo
                val storage = MediaFileStorage.Database
                val width = cursor.getInt(widthCol)
                val height = cursor.getInt(heightCol)
                val orientation = cursor.getInt(orientationCol)
                val mimeType = if (cursor.isNull(typeCol)) null else cursor.getString(typeCol)
                val extName = getExtName(mimeType)
                val mediaFile = createMediaFile(id, photoUri, timeStamp, type, storage, -1, width, height, orientation, extName)
                results.add(mediaFile)
            }
        }

        return results
    }

    /**
     * Pre-Q photo listing that reads the DATA column and turns each path into a file URI. This
     * lets its keys line up with those from querySDCardPhotos for the same path string.
     */
    private fun queryDatabasePhotos(context: Context): Map<String, MediaFile> {
        val results = HashMap<String, MediaFile>()

        val projection = arrayOf(
                MediaStore.Images.Media._ID,
                MediaStore.Images.Media.DATA,
                MediaStore.Images.Media.DATE_MODIFIED,
                MediaStore.Images.Media.MIME_TYPE,
                MediaStore.Images.Media.WIDTH,
                MediaStore.Images.Media.HEIGHT,
                MediaStore.Images.Media.ORIENTATION)
        val selection = "(${MediaStore.Images.Media.MIME_TYPE} = ? or ${MediaStore.Images.Media.MIME_TYPE} = ?) and ${MediaStore.Images.Media.SIZE} > ?" +
                " and (${MediaStore.Images.Media.WIDTH} > ? or ${MediaStore.Images.Media.HEIGHT} > ?)"
        val selectionArgs = arrayOf("image/jpeg", "image/png", "$MIN_PHOTO_SIZE", "$MIN_PHOTO_WIDTH", "$MIN_PHOTO_HEIGHT")
        val sortOrder = "${MediaStore.Images.Media.DATE_MODIFIED} DESC"

        context.contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder)?.use { cursor ->

            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            val pathCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_MODIFIED)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.MIME_TYPE)
            val widthCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.WIDTH)
            val heightCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.HEIGHT)
            val orientationCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.ORIENTATION)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                // DATA holds a file system path, so Uri.fromFile yields a file URI whose path the
                // thumbnail fallback can read.
                val photoUri = Uri.fromFile(File(cursor.getString(pathCol)))
                val timeStamp = cursor.getLong(dateCol) * 1000
                val type = MediaFileType.Photo
                val storage = MediaFileStorage.Database
                val width = cursor.getInt(widthCol)
                val height = cursor.getInt(heightCol)
                val orientation = cursor.getInt(orientationCol)
                val mimeType = if (cursor.isNull(typeCol)) null else cursor.getString(typeCol)
                val extName = getExtName(mimeType)
                val mediaFile = createMediaFile(id, photoUri, timeStamp, type, storage, -1, width, height, orientation, extName)
                // Keyed by URI string, so two rows with the same path leave only the last one
                // read.
                results[mediaFile.uri.toString()] = mediaFile
            }
        }

        return results
    }

    /**
     * Lists image files in each PHOTO_DIRS entry and reads size and rotation from the files
     * themselves. Each entry is stamped SDCard with id -1, because it has no database row.
     */
    private fun querySDCardPhotos(context: Context): Map<String, MediaFile> {
        val results = HashMap<String, MediaFile>()

        val sdcardRoot = FileManager.getSDCardRoot()
        val externalSDCardRoot = FileManager.getExternalSDCardRoot()
        for (dirName in PHOTO_DIRS) {
            // The internal root is tried first. The external root is used for this name only when
            // the first root is null or lacks the directory, so one name never yields files from
            // both roots.
            var dir: File? = if (sdcardRoot == null) null else File(sdcardRoot, dirName)
            if (dir == null || !dir.exists()) {
                dir = if (externalSDCardRoot == null) null else File(externalSDCardRoot, dirName)
                if (dir == null || !dir.exists()) continue
            }

            // listFiles returns null on an I/O error or when the path is not a directory; continue
            // then moves on to the next name.
            val allPhotoFiles = dir.listFiles { f -> f != null && isImageFile(f) } ?: continue
            for (photoFile in allPhotoFiles) {
                val photoSize = BitmapUtils.readSize(photoFile.absolutePath)
                val photoUri = Uri.fromFile(File(photoFile.absolutePath))
                // lastModified is already in milliseconds, so no scaling is needed, unlike the
                // database rows.
                val timeStamp = photoFile.lastModified()
                val type = MediaFileType.Photo
                val storage = MediaFileStorage.SDCard
                val width = photoSize.width
                val height = photoSize.height
                val orientation = BitmapUtils.readPhotoDegree(photoFile.absolutePath)
                // The extension comes from the file name, lowered, not from a MIME type.
                val extName = photoFile.extension.toLowerCase(Locale.ROOT)
                val mediaFile = createMediaFile(-1, photoUri, timeStamp, type, storage, -1L, width, height, orientation, extName)
                results[mediaFile.uri.toString()] = mediaFile
            }
        }

        return results
    }

    /**
     * Copies cached duration, width and height from the item's info file onto mediaFile. That file
     * is written by createVideoThumbnail or createAudioThumbnail. Orientation is not restored, and
     * with no info file the caller's placeholders stay.
     */
    private fun readMediaInfo(mediaFile: MediaFile) {
        if (mediaFile.info.exists()) {
            try {
                val info = ModelReader.readOrNull(mediaFile.info, MediaFile::class)
                // When the reader yields null, the fields keep their earlier values.
                if (info != null) {
                    mediaFile.duration = info.duration
                    mediaFile.width = info.width
                    mediaFile.height = info.height
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                // Any failure prints the trace and deletes the info file. The thumbnail methods
                // write that file only when it is absent, so a later thumbnail call writes it
                // again.
                mediaFile.info.delete()
            }
        }
    }

    /**
     * Pre-Q video listing that uses file-path URIs. Duration comes from the DURATION column, and
     * orientation is passed as 0 because it is not projected.
     */
    private fun queryDatabaseVideos(context: Context): Map<String, MediaFile> {
        val results = HashMap<String, MediaFile>()

        val projection = arrayOf(
                MediaStore.Video.Media._ID,
                MediaStore.Video.Media.DATA,
                MediaStore.Video.Media.DATE_MODIFIED,
                MediaStore.Video.Media.MIME_TYPE,
                MediaStore.Video.Media.WIDTH,
                MediaStore.Video.Media.HEIGHT,
                MediaStore.Video.Media.DURATION)
        // Rows of 30720 bytes or fewer are left out.
        val selection = "${MediaStore.Video.Media.SIZE} > ?"
        val selectionArgs = arrayOf("$MIN_PHOTO_SIZE")
        val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"

        context.contentResolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder)?.use { cursor ->

            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            val pathCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATA)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DATE_MODIFIED)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.MIME_TYPE)
            val widthCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.WIDTH)
            val heightCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.HEIGHT)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media.DURATION)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                // File URI built from DATA, giving a key comparable with querySDCardVideos for the
                // same path string.
                val videoUri = Uri.fromFile(File(cursor.getString(pathCol)))
                val timeStamp = cursor.getLong(dateCol) * 1000
                val type = MediaFileType.Video
                val storage = MediaFileStorage.Database
                val duration = cursor.getLong(durationCol)
                val width = cursor.getInt(widthCol)
                val height = cursor.getInt(heightCol)
                val mimeType = if (cursor.isNull(typeCol)) null else cursor.getString(typeCol)
                val extName = getExtName(mimeType)
                val mediaFile = createMediaFile(id, videoUri, timeStamp, type, storage, duration, width, height, 0, extName)
                results[mediaFile.uri.toString()] = mediaFile
            }
        }

        return results
    }

    /**
     * Directory scan for mp4 files. Width, height and orientation start at 0 and duration at -1;
     * readMediaInfo then fills duration and size from any info file an earlier
     * createVideoThumbnail call left.
     */
    private fun querySDCardVideos(context: Context): Map<String, MediaFile> {
        val results = HashMap<String, MediaFile>()

        val sdcardRoot = FileManager.getSDCardRoot()
        val externalSDCardRoot = FileManager.getExternalSDCardRoot()
        for (dirName in VIDEO_DIRS) {
            var dir: File? = if (sdcardRoot == null) null else File(sdcardRoot, dirName)
            if (dir == null || !dir.exists()) {
                dir = if (externalSDCardRoot == null) null else File(externalSDCardRoot, dirName)
                if (dir == null || !dir.exists()) continue
            }

            val allVideoFiles = dir.listFiles { f -> f != null && isVideoFile(f) } ?: continue
            for (videoFile in allVideoFiles) {
                val videoUri = Uri.fromFile(File(videoFile.absolutePath))
                val timeStamp = videoFile.lastModified()
                val type = MediaFileType.Video
                val storage = MediaFileStorage.SDCard
                val extName = videoFile.extension.toLowerCase(Locale.ROOT)
                val mediaFile = createMediaFile(-1, videoUri, timeStamp, type, storage, -1, 0, 0, 0, extName)
                // Runs on the new MediaFile so that its info property can be checked before the
                // entry is stored.
                readMediaInfo(mediaFile)
                results[mediaFile.uri.toString()] = mediaFile
            }
        }

        return results
    }

    /**
     * Finds an album video by display name and relative path and returns its content URI. Returns
     * null when no row matches or when the query gives no cursor.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getVideoUri29(context: Context, name: String): Uri? {
        val resolver = context.contentResolver

        val projection = arrayOf(
                MediaStore.Video.Media._ID
        )
        val path = FileManager.getAlbumVideoDirRelativePath()
        // Appends a trailing slash so that a path such as a/b compares equal to a stored value of
        // a/b/, since MediaStore relative paths end with a slash.
        val relativePath = if (path.endsWith("/")) path else "$path/"
        val selection = "${MediaStore.Video.Media.DISPLAY_NAME} = ? and ${MediaStore.Video.Media.RELATIVE_PATH} = ?"
        val selectionArgs = arrayOf(name, relativePath)

        resolver.query(
                MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null)?.use { cursor ->

            if (cursor.count == 0) return null

            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Video.Media._ID)
            // Only the first match is used if several rows share the name and path.
            if (cursor.moveToNext()) {
                return ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idCol))
            }
        }

        return null
    }

    /**
     * Writes the bytes of videoFile into the album under name. It reuses the entry found by
     * getVideoUri29, so repeated calls with one name overwrite that entry, and otherwise inserts a
     * new row.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(IOException::class)
    fun copyVideoToAlbum29(context: Context, videoFile: File, name: String): Uri {
        val resolver = context.contentResolver

        var uri = getVideoUri29(context, name)
        if (uri == null) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Video.Media.DISPLAY_NAME, name)
                // The MIME type is set only on a newly inserted row; a reused row keeps its own.
                put(MediaStore.Video.Media.MIME_TYPE, "video/avc")
                put(MediaStore.Video.Media.RELATIVE_PATH, FileManager.getAlbumVideoDirRelativePath())
            }
            uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, contentValues)
        }

        // insert returns null when the provider does not create the row, which surfaces here as an
        // IOException with no message.
        if (uri == null) throw IOException()

        // The source is opened after the row exists. A missing source throws
        // FileNotFoundException, which is an IOException, once the row has already been created.
        FileInputStream(videoFile).use { inputStream ->
            resolver.openOutputStream(uri)?.use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        return uri
    }

    /**
     * Pre-Q counterpart that copies into the file FileManager gives for name and returns a file
     * URI.
     */
    @Throws(IOException::class)
    fun copyVideoToAlbum(context: Context, videoFile: File, name: String): Uri {
        val file = FileManager.getAlbumVideoFile(name)

        // With overwrite set to true, copyTo replaces an existing target. A missing source throws
        // NoSuchFileException, which is an IOException.
        videoFile.copyTo(file, true)

        val uri = Uri.fromFile(file)

        return uri
    }

    /**
     * Image counterpart of getVideoUri29. It matches on display name and on the same relative path
     * that copyPhotoToAlbum29 stores.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun getPhotoUri29(context: Context, name: String): Uri? {
        val resolver = context.contentResolver

        val projection = arrayOf(
                MediaStore.Images.Media._ID
        )
        val path = FileManager.getAlbumVideoDirRelativePath()
        val relativePath = if (path.endsWith("/")) path else "$path/"
        val selection = "${MediaStore.Images.Media.DISPLAY_NAME} = ? and ${MediaStore.Images.Media.RELATIVE_PATH} = ?"
        val selectionArgs = arrayOf(name, relativePath)

        resolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                null)?.use { cursor ->

            if (cursor.count == 0) return null

            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
            if (cursor.moveToNext()) {
                return ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(idCol))
            }
        }

        return null
    }

    /**
     * Same reuse-or-insert flow as copyVideoToAlbum29. A new row is given only a display name and
     * a relative path.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(IOException::class)
    fun copyPhotoToAlbum29(context: Context, photoFile: File, name: String): Uri {
        val resolver = context.contentResolver

        var uri = getPhotoUri29(context, name)
        if (uri == null) {
            val contentValues = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.RELATIVE_PATH, FileManager.getAlbumVideoDirRelativePath())
            }
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        }

        // Raised when no existing row was found and the insert returned null.
        if (uri == null) throw IOException()

        FileInputStream(photoFile).use { inputStream ->
            resolver.openOutputStream(uri)?.use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }

        return uri
    }

    /**
     * Pre-Q counterpart that copies over any existing file at FileManager's album photo file for
     * name and returns its file URI.
     */
    @Throws(IOException::class)
    fun copyPhotoToAlbum(context: Context, photoFile: File, name: String): Uri {
        val file = FileManager.getAlbumPhotoFile(name)

        photoFile.copyTo(file, true)

        val uri = Uri.fromFile(file)

        return uri
    }

    /**
     * Loads the photo at path, scaled by THUMBNAIL_LENGTH, and saves it as a JPEG to thumbnail.
     * Any error is printed and swallowed, so the caller gets no signal of failure.
     */
    fun createPhotoThumbnail(path: String, thumbnail: File) {
        try {
            val bitmap = BitmapUtils.loadResizedPhoto(path, THUMBNAIL_LENGTH)
            BitmapUtils.saveBitmapToJpeg(bitmap, thumbnail)
            // Recycled after saving to free pixel memory, so the bitmap must not be used after
            // this point.
            bitmap.recycle()
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a photo thumbnail, preferring the system mini thumbnail looked up by id for database
     * items. Otherwise it decodes the file found at uri.path.
     */
    fun createPhotoThumbnail(context: Context, photo: MediaFile) {
        try {
            var bitmap: Bitmap? = null

            // SD card items carry id -1, so only database items ask the provider.
            if (photo.storage == MediaFileStorage.Database) {
                bitmap = MediaStore.Images.Thumbnails.getThumbnail(context.contentResolver, photo.id,
                        MediaStore.Images.Thumbnails.MINI_KIND, null)
            }

            // This branch is also reached when the provider returns null for a database item.
            if (bitmap == null) {
                val path = photo.uri.path
                if (path != null) {
                    bitmap = BitmapUtils.loadResizedPhoto(path, THUMBNAIL_LENGTH)
                }
            }

            // Nothing is written when both sources give no bitmap.
            if (bitmap != null) {
                BitmapUtils.saveBitmapToJpeg(bitmap, photo.thumbnail)
                bitmap.recycle()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Opens path with the native decoder, takes the first frame as the thumbnail, and returns
     * rotation, duration in milliseconds, width and height. On any failure it returns
     * MediaVideoInfo(0, -1, 0, 0); the -1 duration matches the placeholder used for SD card files.
     */
    fun createVideoThumbnailAndGetInfo(path: String, thumbnail: File): MediaVideoInfo {
        try {
            val decoder = FFMpegVideoDecoder().init(path)
            try {
                // prepare is called before any frame or property is read from the decoder.
                decoder.prepare()
                val videoFrame = decoder.nextFrame
                val bitmap = videoFrame?.image
                // The frame wrapper is destroyed right after its image is taken; only the bitmap
                // is used below.
                videoFrame?.__destroy__()
                // Duration in seconds becomes rounded milliseconds, so 12.3456 s gives 12346 ms.
                // The degree is rounded too, so 89.6 becomes 90.
                val info = MediaVideoInfo(decoder.degree.roundToInt(),
                        (decoder.videoDuration.seconds * 1000).roundToLong(), decoder.width, decoder.height)
                val degree = decoder.degree

                if (bitmap != null) {
                    val resizedBitmap = BitmapUtils.resizeAndRotateImage(bitmap, THUMBNAIL_LENGTH, degree.toFloat())
                    // The resize helper can return its input unchanged. Recycling only when the
                    // two differ keeps the bitmap about to be saved intact.
                    if (bitmap != resizedBitmap) {
                        bitmap.recycle()
                    }
                    BitmapUtils.saveBitmapToJpeg(resizedBitmap, thumbnail)
                    resizedBitmap.recycle()
                }

                // Returned even when there was no frame, so the metadata survives when no
                // thumbnail could be made.
                return info
            } finally {
                // Runs on both return and throw, so the native decoder is stopped and freed on
                // every path.
                decoder.stop()
                decoder.__destroy__()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return MediaVideoInfo(0, -1, 0, 0)
    }

    /**
     * Database videos try the system mini thumbnail first. If that gives null, or the video is on
     * the SD card, the file is decoded and its metadata copied onto video, and for SD card items
     * the info file is written once.
     */
    fun createVideoThumbnail(context: Context, video: MediaFile) {
        try {
            var bitmap: Bitmap? = null

            if (video.storage == MediaFileStorage.Database) {
                bitmap = MediaStore.Video.Thumbnails.getThumbnail(context.contentResolver, video.id,
                        MediaStore.Video.Thumbnails.MINI_KIND, null)
            }

            if (bitmap == null) {
                val path = video.uri.path
                if (path != null) {
                    val info = createVideoThumbnailAndGetInfo(path, video.thumbnail)
                    // Only the decoder branch updates these fields; the system-thumbnail branch
                    // leaves the values the query set.
                    video.orientation = info.orientation
                    video.duration = info.duration
                    video.width = info.width
                    video.height = info.height
                }
                // Written only when absent, so an existing info file is not refreshed here. If
                // decoding failed, the fallback values, including duration -1, are what get
                // stored.
                if (video.storage == MediaFileStorage.SDCard) {
                    if (!video.info.exists()) {
                        ModelWriter.write(video, video.info)
                    }
                }
            } else {
                BitmapUtils.saveBitmapToJpeg(bitmap, video.thumbnail)
                bitmap.recycle()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Asks the resolver for a thumbnail of the item's URI, sized by THUMBNAIL_SIZE, and saves it
     * as a JPEG. Any failure is printed and ignored.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun createThumbnail29(context: Context, mediaFile: MediaFile) {
        try {
            val bitmap = context.contentResolver.loadThumbnail(mediaFile.uri, THUMBNAIL_SIZE, null)
            BitmapUtils.saveBitmapToJpeg(bitmap, mediaFile.thumbnail)
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

    /**
     * Copies the bytes behind uri into file, creating or truncating it. When the resolver returns
     * no stream, file is not opened at all.
     */
    @Throws(IOException::class)
    fun exportMediaFile(context: Context, uri: Uri, file: File) {
        context.contentResolver.openInputStream(uri)?.use { input ->
            FileOutputStream(file).use { output ->
                input.copyTo(output)
            }
        }
    }

    /**
     * Decodes the whole image behind uri into memory. A null stream and data that BitmapFactory
     * cannot decode, which makes decodeStream return null, both end in IOException.
     */
    @Throws(IOException::class)
    fun exportMediaFileBitmap(context: Context, uri: Uri): Bitmap {
        val input: InputStream? = context.contentResolver.openInputStream(uri)
        val bitmap = input?.use { BitmapFactory.decodeStream(input) }

        return bitmap ?: throw IOException()
    }

    /**
     * Pre-Q audio listing with no selection, so every audio row is kept whatever its size. Artist
     * and title are passed on to createMediaFile as extra arguments.
     */
    private fun queryDatabaseAudio(context: Context): Map<String, MediaFile> {
        val results = HashMap<String, MediaFile>()

        val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE)
        val selection: String? = null
        val selectionArgs: Array<String>? = null
        val sortOrder = "${MediaStore.Video.Media.DATE_MODIFIED} DESC"

        val cursor = context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder)
        // A null cursor returns the empty map. Otherwise the finally block closes the cursor even
        // if a column is missing.
        if (cursor == null) return results

        try {
            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val pathCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATA)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val artistCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val titleCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                // File URI built from DATA, so keys can meet those of the SD card scan for the
                // same path string.
                val videoUri = Uri.fromFile(File(cursor.getString(pathCol)))
                val timeStamp = cursor.getLong(dateCol) * 1000
                val type = MediaFileType.Audio
                val storage = MediaFileStorage.Database
                val duration = cursor.getLong(durationCol)
                val artist = cursor.getString(artistCol)
                val title = cursor.getString(titleCol)
                val mimeType = if (cursor.isNull(typeCol)) null else cursor.getString(typeCol)
                val extName = getExtName(mimeType)
                val mediaFile = createMediaFile(id, videoUri, timeStamp, type, storage, duration, 0, 0, 0, extName, artist, title)
                results[mediaFile.uri.toString()] = mediaFile
            }
        } finally {
            cursor.close()
        }

        return results
    }

    /**
     * Scans AUDIO_DIRS for mp3 files, starting with duration -1 and zero size. readMediaInfo then
     * restores cached values from any info file written by createAudioThumbnail.
     */
    private fun querySDCardAudio(context: Context): Map<String, MediaFile> {
        val results = HashMap<String, MediaFile>()

        val sdcardRoot = FileManager.getSDCardRoot()
        val externalSDCardRoot = FileManager.getExternalSDCardRoot()
        for (dirName in AUDIO_DIRS) {
            var dir: File? = if (sdcardRoot == null) null else File(sdcardRoot, dirName)
            if (dir == null || !dir.exists()) {
                dir = if (externalSDCardRoot == null) null else File(externalSDCardRoot, dirName)
                if (dir == null || !dir.exists()) continue
            }

            val allAudioFiles = dir.listFiles { f -> f != null && isAudioFile(f) } ?: continue
            for (audioFile in allAudioFiles) {
                val audioUri = Uri.fromFile(File(audioFile.absolutePath))
                val timeStamp = audioFile.lastModified()
                val type = MediaFileType.Audio
                val storage = MediaFileStorage.SDCard
                val extName = audioFile.extension.toLowerCase(Locale.ROOT)
                val mediaFile = createMediaFile(-1, audioUri, timeStamp, type, storage, -1L, 0, 0, 0, extName)
                readMediaInfo(mediaFile)
                results[mediaFile.uri.toString()] = mediaFile
            }
        }

        return results
    }

    /**
     * Builds the pre-Q audio list by merging the database and directory sources by URI string and
     * sorting newest first, as queryVideos does.
     */
    fun queryAudios(context: Context): List<MediaFile> {
        val audios = HashMap<String, MediaFile>()

        val databaseAudios = queryDatabaseAudio(context)
        val sdcardAudios = querySDCardAudio(context)

        audios.putAll(sdcardAudios)
        // As in the video and photo merges, database entries are added last and replace SD card
        // entries that have the same URI string.
        audios.putAll(databaseAudios)

        val results = audios.values.toMutableList()
        if (results.size > 1) {
            results.sortWith(Comparator { o1, o2 -> o2.timeStamp.compareTo(o1.timeStamp) })
        }

        return results
    }

    /**
     * Q-only audio listing that keeps every row, builds content URIs from ids and relies on the
     * provider for newest-first order.
     */
    @RequiresApi(Build.VERSION_CODES.Q)
    fun queryAudios29(context: Context): List<MediaFile> {
        val results = mutableListOf<MediaFile>()

        val projection = arrayOf(
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATE_MODIFIED,
                MediaStore.Audio.Media.MIME_TYPE,
                MediaStore.Audio.Media.DURATION,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.TITLE)
        val selection: String? = null
        val selectionArgs: Array<String>? = null
        val sortOrder = "${MediaStore.Audio.Media.DATE_MODIFIED} DESC"

        context.contentResolver.query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection,
                selection,
                selectionArgs,
                sortOrder)?.use { cursor ->

            val idCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media._ID)
            val dateCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DATE_MODIFIED)
            val typeCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.MIME_TYPE)
            val durationCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.DURATION)
            val artistCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.ARTIST)
            val titleCol = cursor.getColumnIndexOrThrow(MediaStore.Audio.Media.TITLE)
            while (cursor.moveToNext()) {
                val id = cursor.getLong(idCol)
                val audioUri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id)
                val timeStamp = cursor.getLong(dateCol) * 1000
                val type = MediaFileType.Audio
                val storage = MediaFileStorage.Database
                val duration = cursor.getLong(durationCol)
                val artist = cursor.getString(artistCol)
                val title = cursor.getString(titleCol)
                val mimeType = if (cursor.isNull(typeCol)) null else cursor.getString(typeCol)
                val extName = getExtName(mimeType)
                val mediaFile = createMediaFile(id, audioUri, timeStamp, type, storage, duration, 0, 0, 0, extName, artist, title)
                results.add(mediaFile)
            }
        }

        return results
    }

    /**
     * Reads duration, artist, title and embedded cover art with the native audio decoder, and
     * saves the cover as a JPEG thumbnail when one exists. Any failure returns MediaAudioInfo
     * built with its default values.
     */
    fun createAudioThumbnailAndGetInfo(path: String, thumbnail: File): MediaAudioInfo {
        var bitmap: Bitmap? = null

        try {
            val decoder = AudioDecoder().init(path)
            val duration: Long
            val artist: String?
            val title: String?
            try {
                // readMetadata is called before any of the getters below.
                decoder.readMetadata()
                // Seconds become rounded milliseconds, so 3.0004 s gives 3000 ms.
                duration = (decoder.getAudioDuration().seconds * 1000).roundToLong()
                val coverData = decoder.getCoverData()
                artist = decoder.getArtist()
                title = decoder.getTitle()
                if (coverData != null) {
                    // ByteBuffer.array exposes the backing array and throws for a buffer without
                    // one; that throw is caught below and yields the default info.
                    val data = coverData.array()
                    bitmap = BitmapFactory.decodeByteArray(data, 0, data.size)
                }
            } finally {
                // Stopped and freed whether or not reading succeeded, before the cover is resized.
                decoder.stop()
                decoder.__destroy__()
            }

            if (bitmap != null) {
                // Rotation 0 is passed, so the cover art is only scaled.
                val resizedBitmap = BitmapUtils.resizeAndRotateImage(bitmap, THUMBNAIL_LENGTH, 0f)
                if (bitmap != resizedBitmap) {
                    bitmap.recycle()
                }
                BitmapUtils.saveBitmapToJpeg(resizedBitmap, thumbnail)
                resizedBitmap.recycle()
            }

            // Reached only after the thumbnail step finishes. A throw in that step goes to the
            // catch, and the default info is returned instead.
            return MediaAudioInfo(duration, title, artist)
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        return MediaAudioInfo()
    }

    /**
     * Decodes the file at audio.uri.path, copies duration, artist and title onto audio, and writes
     * the info file once when it is absent. This happens for any storage, whereas
     * createVideoThumbnail writes only for SD card items.
     */
    fun createAudioThumbnail(audio: MediaFile) {
        try {
            val path = audio.uri.path
            if (path != null) {
                val info = createAudioThumbnailAndGetInfo(path, audio.thumbnail)
                audio.duration = info.duration
                audio.artist = info.artist
                audio.title = info.title
            }
            // Also runs when path is null, in which case the fields are stored as they were.
            if (!audio.info.exists()) {
                ModelWriter.write(audio, audio.info)
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
    }

}
