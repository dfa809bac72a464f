package tv.solrozo.renderer.base.core

import tv.solrozo.renderer.base.argument.ArgumentSet
import tv.solrozo.renderer.library.foundation.NativeObject

open class RenderContext : NativeObject() {
    external val argumentSet: ArgumentSet

    external val renderWidth: Int
    external val renderHeight: Int

    external val outputWidth: Int
    external val outputHeight: Int

    external val frameRate: Double
    external val watermarkStartFrameIndex: Int

    external val errorMessage: String?
    external fun setErrorMessage(message: String)

    external fun hasError(): Boolean
    external fun clearError()

    external fun clearChars()
    external fun updateTextAtlas()

    external fun createRenderStrategy()
    external fun createThreadLocalFramebufferPool()
    external fun releaseThreadLocalFramebufferPool()

    /**
     * Open, so a subclass may supply its own previewer in place of the native one.
     */
    open external fun createTemplatePreviewer(): TemplatePreviewer

    companion object {
        /**
         * Companion members are static natives, readable without constructing a RenderContext or
         * its native handle.
         */
        external val versionCode: Int
        external val version: String
    }
}
