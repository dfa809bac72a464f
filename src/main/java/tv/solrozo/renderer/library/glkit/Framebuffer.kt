/*
 * An open GLObject subtype that TextureFramebuffer extends, with a native init whose capacity
 * defaults to 0.
 */
package tv.solrozo.renderer.library.glkit

open class Framebuffer : GLObject() {

    @JvmOverloads external fun init(capacity: Int = 0): Framebuffer

}
