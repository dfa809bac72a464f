/*
 * Computes MD5 digests of byte arrays, strings and files, as raw bytes or lowercase hex. A file
 * can be hashed on the caller's thread, posted to one background HandlerThread created when the
 * object initialises, or awaited from a coroutine. The suspend variants wrap the async ones, and
 * the async ones wrap the blocking ones. One looper serves every async request, so requests run
 * one at a time in posting order. Failures are printed and returned as null bytes or an empty
 * string.
 */
package tv.solrozo.utils

import android.os.Handler
import android.os.HandlerThread
import java.io.File
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object MD5Utils {

    /**
     * Bound to the looper of the thread started in init; nothing here quits that thread.
     */
    private val hashHandler: Handler

    init {
        val hashThread = HandlerThread("Hast")
        hashThread.start()
        hashHandler = Handler(hashThread.looper)
    }

    /**
     * Returns null for null input or when the digest fails, printing the error instead of
     * throwing.
     */
    fun getMD5Data(data: ByteArray?): ByteArray? {
        if (data == null) {
            return null
        } else {
            try {
                return MessageDigest.getInstance("MD5").digest(data)
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        return null

    }

    fun getMD5String(data: ByteArray?): String {
        return getHexString(getMD5Data(data))
    }

    fun getMD5String(string: String, charset: Charset): String {
        val bytes = string.toByteArray(charset)
        return getMD5String(bytes)
    }

    /**
     * Looks the charset up by name, then hashes the same way as the Charset overload.
     */
    @Throws(UnsupportedEncodingException::class)
    fun getMD5String(string: String, charset: String): String {
        return getMD5String(string, Charset.forName(charset))
    }

    fun getMD5String(string: String): String {
        val bytes = string.toByteArray(Charsets.UTF_8)
        return getMD5String(bytes)
    }

    fun getMD5Data(file: File): ByteArray? {
        try {
            // use closes the stream even when a read throws; the catch below then returns null.
            return file.inputStream().buffered().use {
                val buffer = ByteArray(BUFFER_SIZE)
                val md5 = MessageDigest.getInstance("MD5")
                while (true) {
                    // A read may return fewer bytes than the buffer holds, so only len bytes are
                    // fed to the digest.
                    val len = it.read(buffer)
                    if (len == -1) {
                        break
                    }
                    md5.update(buffer, 0, len)
                }
                md5.digest()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    // Hashes only the beginning of the file, stopping once more than BUFFER_SIZE * 10 bytes were read.
    fun getTruncateMD5Data(file: File): ByteArray? {
        try {
            return file.inputStream().buffered().use {
                val buffer = ByteArray(BUFFER_SIZE)
                val md5 = MessageDigest.getInstance("MD5")
                var readSize = 0
                while (true) {
                    val len = it.read(buffer)
                    if (len == -1) {
                        break
                    }
                    readSize += len
                    md5.update(buffer, 0, len)
                    // The check runs after the update, so the hashed part can exceed the limit by
                    // up to one read. With full 102400-byte reads, 10 reads give exactly 1024000,
                    // which isn't greater, so the loop stops after the eleventh read at 1126400
                    // bytes. Files no longer than the stopping point are hashed whole.
                    if (readSize > BUFFER_SIZE * 10) {
                        break
                    }
                }
                md5.digest()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
        }
        return null
    }

    fun getMD5String(file: File): String {
        return getHexString(getMD5Data(file))

    }

    fun getTruncateMD5String(file: File): String {
        return getHexString(getTruncateMD5Data(file))
    }

    /**
     * Formats each byte as two lowercase hex digits. For a negative Byte, %02x prints the unsigned
     * value, so -1 becomes ff and an MD5 digest gives 32 characters. Null input gives an empty
     * string.
     */
    private fun getHexString(md5Bytes: ByteArray?): String {
        val buffer = StringBuilder()
        if (md5Bytes == null) {
            return ""
        }
        for (md5Byte in md5Bytes) {
            buffer.append(String.format("%02x", md5Byte))
        }
        return buffer.toString()
    }

    fun getMD5DataAsync(file: File, callback: (ByteArray?) -> Unit) {
        // The callback runs on the hashing thread, not the caller's thread.
        hashHandler.post {
            val data = getMD5Data(file)
            callback(data)
        }
    }

    fun getTruncateMD5DataAsync(file: File, callback: (ByteArray?) -> Unit) {
        hashHandler.post {
            val data = getTruncateMD5Data(file)
            callback(data)
        }
    }

    fun getMD5StringAsync(file: File, callback: (String) -> Unit) {
        hashHandler.post {
            val md5 = getMD5String(file)
            callback(md5)
        }
    }

    fun getTruncateMD5StringAsync(file: File, callback: (String) -> Unit) {
        hashHandler.post {
            val md5 = getTruncateMD5String(file)
            callback(md5)
        }
    }

    /**
     * Suspends until the hashing thread delivers the result. suspendCoroutine isn't cancellable,
     * so cancelling the coroutine doesn't remove the queued hash.
     */
    suspend fun getMD5DataSuspend(file: File): ByteArray? {
        return suspendCoroutine { cont ->
            getMD5DataAsync(file) { md5 ->
                cont.resume(md5)
            }
        }
    }

    suspend fun getTruncateMD5DataSuspend(file: File): ByteArray? {
        return suspendCoroutine { cont ->
            getTruncateMD5DataAsync(file) { md5 ->
                cont.resume(md5)
            }
        }
    }

    suspend fun getMD5StringSuspend(file: File): String {
        return suspendCoroutine { cont ->
            getMD5StringAsync(file) { md5 ->
                cont.resume(md5)
            }
        }
    }

    suspend fun getTruncateMD5StringSuspend(file: File): String {
        return suspendCoroutine { cont ->
            getTruncateMD5StringAsync(file) { md5 ->
                cont.resume(md5)
            }
        }
    }
}
