/*
 * Carries a generated video's path, URL, local path, duration, width and height.
 */
package tv.solrozo.modules.solrozo.create.creatematerial

internal data class GeneratedVideoResult(
    val videoPath: String,
    val videoUrl: String,
    val localPath: String,
    val duration: Double,
    val width: Int,
    val height: Int,
)
