/*
 * Exposes a native render context to Kotlin. Its render and output sizes, frame rate, watermark
 * start frame and argument set are read-only properties read from native code. Native calls handle
 * error state, the text atlas, render strategy, per-thread framebuffer pools and template
 * previewers.
 */
package tv.solrozo.renderer.base.core

import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.library.foundation.NativeObject

open class RenderContext : NativeObject() {
    val argumentSet: ArgumentSet external get

    val renderWidth: Int external get
    val renderHeight: Int external get

    val outputWidth: Int external get
    val outputHeight: Int external get

    val frameRate: Double external get
    val watermarkStartFrameIndex: Int external get

    val errorMessage: String? external get
    external fun setErrorMessage(message: String)

    external fun hasError(): Boolean
    external fun clearError()

    external fun clearChars()
    external fun updateTextAtlas()

    external fun createRenderStrategy()
    external fun createThreadLocalFramebufferPool()
    external fun releaseThreadLocalFramebufferPool()

    open external fun createTemplatePreviewer(): TemplatePreviewer

    /**
     * The companion holds the version values, so they can be read without constructing a context
     * and its native object.
     */
    companion object {
        val versionCode: Int external get
        val version: String external get
    }
}
