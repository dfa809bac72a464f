/*
 * Decodes a byte array as UTF-8; @JvmStatic makes it callable as a static method, and any
 * throwable yields an empty string.
 */
package tv.solrozo.renderer.android

import java.nio.charset.StandardCharsets
import kotlin.jvm.JvmStatic

class StringHelper {
    companion object {
        @JvmStatic
        fun convertCString(input: ByteArray): String {
            return try {
                String(input, charset = StandardCharsets.UTF_8)
            } catch (e: Throwable) {
                ""
            }
        }
    }
}
