/*
 * An open base for vertex buffers with one native upload method. Usage defaults to GL_STATIC_DRAW,
 * and the byte size is passed as a Long alongside the ByteBuffer.
 */
package tv.solrozo.renderer.library.glkit

import android.opengl.GLES20.GL_STATIC_DRAW
import java.nio.ByteBuffer

open class VertexBuffer : GLObject() {

    @JvmOverloads external fun updateData(buffer: ByteBuffer, size: Long, usage: Int = GL_STATIC_DRAW)

}
