/*
 * Abstract native-backed song: subclasses supply init, and file paths, duration, metadata and
 * lines are read from native getters.
 */
package tv.solrozo.renderer.base.lyrics

import tv.solrozo.renderer.library.foundation.NativeObject

abstract class Song : NativeObject() {
    /**
     * Forwards to the subclass's four-argument init with providerFlags 0.
     */
    fun init(filePath: String, segmentationFilePath: String?, mode: Int) = init(filePath, segmentationFilePath, mode, 0)

    abstract fun init(filePath: String, segmentationFilePath: String?, mode: Int, providerFlags: Int): Song

    val filePath: String external get
    val segmentationFilePath: String external get
    val duration: Int external get
    val metadata: Metadata external get

    val lines: Array<Line> external get

    external fun parse()

    external fun getLine(lineIndex: Int): Line
    external fun getLastLine(lineIndex: Int): Line
}
