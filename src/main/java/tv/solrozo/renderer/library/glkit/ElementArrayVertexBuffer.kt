/*
 * A vertex buffer subtype for element arrays whose native init returns it as its own type, with
 * capacity defaulting to 0.
 */
package tv.solrozo.renderer.library.glkit

class ElementArrayVertexBuffer : VertexBuffer() {

    @JvmOverloads external fun init(capacity: Int = 0): ElementArrayVertexBuffer

}
