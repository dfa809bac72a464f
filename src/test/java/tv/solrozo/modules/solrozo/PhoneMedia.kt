package tv.solrozo.modules.solrozo

import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.database.MatrixCursor
import android.graphics.Bitmap
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric
import tv.solrozo.TestApp

/**
 * The phone's media library for the create jobs' tests: the MediaStore provider, holding the
 * photos and songs that [photos] and [song] put there, answering the app's queries for images and
 * audio (and no videos) and opening each one's file.
 */
class PhoneMedia : ContentProvider() {
    override fun onCreate() = true

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, args: Array<String>?, sortOrder: String?): Cursor {
        val columns = projection ?: arrayOf(MediaStore.MediaColumns._ID)
        val kind = uri.pathSegments.firstOrNull { it == "images" || it == "audio" }
        return MatrixCursor(columns).apply {
            media.filter { it.kind == kind }.forEach { item ->
                addRow(columns.map { column ->
                    when (column) {
                        MediaStore.MediaColumns._ID -> item.id
                        MediaStore.MediaColumns.DATE_MODIFIED -> 1_700_000_000L - item.id
                        MediaStore.MediaColumns.MIME_TYPE -> item.mime
                        MediaStore.MediaColumns.WIDTH -> 600
                        MediaStore.MediaColumns.HEIGHT -> 800
                        MediaStore.MediaColumns.DURATION -> item.duration
                        MediaStore.MediaColumns.TITLE -> item.title
                        MediaStore.MediaColumns.ARTIST -> "Lan"
                        MediaStore.MediaColumns.DATA -> item.file.path
                        else -> 0
                    }
                })
            }
        }
    }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor =
        ParcelFileDescriptor.open(media.first { it.id == uri.lastPathSegment!!.toLong() }.file, ParcelFileDescriptor.MODE_READ_ONLY)

    override fun getType(uri: Uri) = media.firstOrNull { it.id == uri.lastPathSegment?.toLongOrNull() }?.mime
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null
    override fun delete(uri: Uri, selection: String?, args: Array<String>?) = 0
    override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<String>?) = 0

    private class Item(val id: Long, val kind: String, val mime: String, val file: File, val title: String = "", val duration: Long = 0)

    companion object {
        private val media = mutableListOf<Item>()

        private fun add(item: Item) {
            media += item
            Robolectric.setupContentProvider(PhoneMedia::class.java, MediaStore.AUTHORITY)
        }

        /** The library holds [count] more photos (600×800 JPEGs). */
        fun photos(count: Int) = repeat(count) {
            val file = File(TestApp.app.cacheDir, "photo-${media.size}.jpg").apply {
                outputStream().use { Bitmap.createBitmap(600, 800, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            }
            add(Item(media.size + 1L, "images", "image/jpeg", file))
        }

        /** The library holds a song [title] of [seconds] s by Lan (its file's bytes are no real audio). */
        fun song(title: String, seconds: Int) =
            add(Item(media.size + 1L, "audio", "audio/mpeg", File(TestApp.app.cacheDir, "$title.mp3").apply { writeBytes(ByteArray(4096)) },
                title, seconds * 1000L))

        /** Empties the library (call from @After: the provider's content lives on per JVM). */
        fun clear() = media.clear()
    }
}
