/*
 * The read-buffer size, 102400 bytes, that MD5Utils uses when hashing files.
 */
package tv.solrozo.utils

internal const val BUFFER_SIZE = 1024 * 100
