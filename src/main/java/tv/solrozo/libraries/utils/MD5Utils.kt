/*
 * Computes MD5 digests of files, strings and byte arrays, as raw 16-byte arrays or lowercase hex
 * strings, over three spans: the full content, a leading prefix of about one megabyte, or a file's
 * last 10 KiB. Hex results come from passing the byte digest through toHexString, so any failure
 * that yields a null digest shows up as an empty string. Each Async method posts its work to one
 * shared background thread and calls back there, and each Suspend method wraps the matching Async
 * method so the coroutine resumes with that result.
 */
package tv.solrozo.libraries.utils

import android.os.Handler
import android.os.HandlerThread
import java.io.BufferedInputStream
import java.io.ByteArrayInputStream
import java.io.File
import java.io.FileInputStream
import java.io.RandomAccessFile
import java.io.UnsupportedEncodingException
import java.nio.charset.Charset
import java.security.MessageDigest
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

object MD5Utils {
    /** The object itself, for callers that read X.instance. */
    val instance get() = this

    /**
     * Every Async method posts here, so jobs run one at a time on the "Hash" thread in the order
     * posted, and callbacks run on that thread, not the caller's.
     */
    private lateinit var handler:Handler
    init {
        // The thread is started before its looper is read and is never quit, so it lasts for the
        // life of the process.
        HandlerThread("Hash").run {
            this.start()
            handler = Handler(this.looper)
        }
    }

    fun getTruncateMD5DataAsync(file: File, callback: (ByteArray?) -> Unit){
        handler.post{
            callback(truncateMd5Bytes(file))
        }
    }

    suspend fun getTruncateMD5DataSuspend(file: File): ByteArray? {
        // The continuation is resumed from the hash thread when the posted job finishes.
        return suspendCoroutine { c -> getTruncateMD5DataAsync(file){
            c.resume(it)
        } }
    }
    fun getTruncateMd5String(file: File): String {
        return toHexString(truncateMd5Bytes(file))
    }
    /**
     * toByteArray() with no charset encodes as UTF-8.
     */
    fun truncateMd5OfString(string: String): String {
        return toHexString(truncateMd5BytesOfBytes(string.toByteArray()))
    }
    /**
     * An unknown charset name throws from charset() before hashing starts, so it is not turned
     * into an empty result.
     */
    fun truncateMd5OfStringCharsetName(string: String, charsetName: String): String {
        return toHexString(
            truncateMd5BytesOfBytes(
                string.toByteArray(charset(charsetName))
            )
        )
    }
    fun truncateMd5OfStringCharset(string: String, charset: Charset):String {
        return toHexString(truncateMd5BytesOfBytes(string.toByteArray(charset)))
    }
    fun truncateMd5HexOfBytes(bs: ByteArray?): String {
        return toHexString(truncateMd5BytesOfBytes(bs))
    }

    fun getTruncateMd5StringAsync(file: File, callback: (String) -> Unit){
        handler.post{
            callback(getTruncateMd5String(file))
        }
    }

    suspend fun getTruncateMD5StringSuspend(file:File):String{
        return suspendCoroutine { c -> getTruncateMd5StringAsync(file){
            c.resume(it)
        } }
    }

    /**
     * Each byte becomes two lowercase hex digits, with negatives taken as unsigned (-1 gives
     * "ff"), so an MD5 digest gives 32 characters.
     */
    fun toHexString(bs: ByteArray?): String {
        if (bs == null) return ""
        val stringBuilder = StringBuilder()
        for (b in bs) {
            stringBuilder.append(String.format("%02x", *arrayOf(b)))
        }
        return stringBuilder.toString()
    }

    /**
     * Hashes the whole file in 100 KiB reads; any error, such as a missing file, is printed and
     * null is returned.
     */
    fun md5FileBytes(file: File): ByteArray? {
        return try {
            BufferedInputStream(FileInputStream(file)).use { bis ->
                val buffer = ByteArray(1024 * 100)
                val digest = MessageDigest.getInstance("MD5")
                var length = -1
                while (bis.read(buffer).also { length = it } != -1) {
                    digest.update(buffer, 0, length)
                }
                digest.digest()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }
    /**
     * Null input gives null, not the digest of an empty array.
     */
    fun md5DigestBytes(bs:ByteArray?): ByteArray? {
        if(bs == null){
            return null
        }
        return try {
            MessageDigest.getInstance("MD5").digest(bs)
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun getMD5DataAsync(file: File, callback: (ByteArray?) -> Unit){
        handler.post{
            callback(md5FileBytes(file))
        }
    }

    suspend fun getMD5DataSuspend(file:File):ByteArray?{
        return suspendCoroutine { c -> getMD5DataAsync(file){
            c.resume(it)
        } }
    }

    fun md5FileHex(file:File):String{
        return toHexString(md5FileBytes(file))
    }
    fun md5OfString(string: String): String {
        return md5HexOfBytes(string.toByteArray())
    }

    /** The names the callers use for the hex md5 of a string or of a file's content. */
    fun md5(string: String): String = md5OfString(string)
    fun getMD5String(string: String): String = md5OfString(string)
    fun getMD5String(file: File): String = md5FileHex(file)
    fun getFileMD5(file: File): String = md5FileHex(file)
    @Throws(UnsupportedEncodingException::class)
    fun md5OfStringCharsetName(string: String, charsetName: String): String {
        return md5HexOfBytes(
            string.toByteArray(charset(charsetName))
        )
    }
    fun md5OfStringCharset(string: String, charset: Charset):String {
        return md5HexOfBytes(string.toByteArray(charset))
    }
    fun md5HexOfBytes(bs: ByteArray?): String {
        return toHexString(md5DigestBytes(bs))
    }

    fun getMD5StringAsync(file: File, callback: (String) -> Unit){
        handler.post{
            callback(md5FileHex(file))
        }
    }

    suspend fun getMD5StringSuspend(file: File):String{
        return suspendCoroutine { c -> getMD5StringAsync(file){
            c.resume(it)
        } }
    }


    /**
     * Files of at most 10,240 bytes are hashed whole through truncateMd5Bytes; for longer ones
     * only the last 10,240 bytes are read after the seek, e.g. a 50,000-byte file hashes bytes
     * 39,760 to 49,999.
     */
    fun md5TailBytes(file: File): ByteArray? {
        val end = 1024 * 10L
        return try {
            val length = file.length()
            if (length <= end) {
                return truncateMd5Bytes(file)
            }
            RandomAccessFile(file, "r").use { rFile ->
                rFile.seek(length - end)
                val buffer = ByteArray(end.toInt())
                val digest = MessageDigest.getInstance("MD5")
                var bytesRead = -1
                var total = 0
                // At most 10,240 bytes remain after the seek, so end of file stops the loop before
                // total can pass end.
                while (rFile.read(buffer).also { bytesRead = it } != -1) {
                    total += bytesRead
                    digest.update(buffer, 0, bytesRead)
                    if (total > end) {
                        break
                    }
                }
                digest.digest()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    fun truncateEndMd5String(file: File): String {
        return toHexString(md5TailBytes(file))
    }


    fun getTruncateEndMD5StringAsync(file: File, callback: (String) -> Unit){
        handler.post{
            callback(truncateEndMd5String(file))
        }
    }

    suspend fun getTruncateEndMD5StringSuspend(file: File):String{
        return suspendCoroutine { c -> getTruncateEndMD5StringAsync(file){
            c.resume(it)
        } }
    }


    /**
     * The limit is checked after each chunk is added, so hashing stops at the first read that
     * pushes total past 1,024,000; with full 102,400-byte reads that is the eleventh, covering
     * 1,126,400 bytes. Files up to 1,024,000 bytes give their plain MD5.
     */
    fun truncateMd5Bytes(file: File): ByteArray? {
        val end = (1024*1000L)
        return try {
            BufferedInputStream(FileInputStream(file)).use { bis ->
                val buffer = ByteArray(1024 * 100)
                val digest = MessageDigest.getInstance("MD5")
                var length = -1
                var total = 0
                while (bis.read(buffer).also { length = it } != -1) {
                    total+=length
                    digest.update(buffer, 0, length)
                    if (total > end) {
                        break
                    }
                }
                digest.digest()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }

    /**
     * Applies the same prefix rule to an in-memory array, so arrays up to 1,024,000 bytes give
     * their plain MD5.
     */
    fun truncateMd5BytesOfBytes(bs: ByteArray?): ByteArray? {
        if(bs == null){
            return null
        }
        val end = (1024*1000L)
        return try {
            BufferedInputStream(ByteArrayInputStream(bs)).use { bis ->
                val buffer = ByteArray(1024 * 100)
                val digest = MessageDigest.getInstance("MD5")
                var length = -1
                var total = 0
                while (bis.read(buffer).also { length = it } != -1) {
                    total+=length
                    digest.update(buffer, 0, length)
                    if (total > end) {
                        break
                    }
                }
                digest.digest()
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            null
        }
    }


}
