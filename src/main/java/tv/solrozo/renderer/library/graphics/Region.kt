/*
 * A quadrilateral of four Vector2 corners held in a native struct, also exposed as a flat
 * FloatArray through getV and setV. Companion functions build regions from a Rect or from corners,
 * flip them for texture use, map them into texture or draw space by a Size, and scale or rotate
 * them about a centre. toFloatBuffer is the one step done in Kotlin: it copies getV into a direct,
 * native-order FloatBuffer.
 */
package tv.solrozo.renderer.library.graphics

import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import tv.solrozo.renderer.library.foundation.NativeStruct

class Region : NativeStruct {

    external fun getTl(): Vector2
    external fun setTl(tl: Vector2)

    external fun getTr(): Vector2
    external fun setTr(tr: Vector2)

    external fun getBl(): Vector2
    external fun setBl(bl: Vector2)

    external fun getBr(): Vector2
    external fun setBr(br: Vector2)

    external fun getV(): FloatArray
    external fun setV(v: FloatArray)

    constructor() : super() {
    }

    /**
     * Passes an existing native handle to NativeStruct.
     */
    constructor(handle: Long) : super(handle) {
    }

    companion object {

        external fun make(rect: Rect): Region

        external fun make(tl: Vector2, tr: Vector2, bl: Vector2, br: Vector2): Region

        external fun upsideDownTextureRegion(region: Region): Region

        external fun getTextureRegion(region: Region, textureSize: Size): Region

        external fun getDrawRegion(region: Region, drawSize: Size): Region

        external fun scale(region: Region, center: Vector2, scaleFactor: Vector2): Region

        external fun rotate(region: Region, angle: Double, center: Vector2): Region

    }

    fun toFloatBuffer(): FloatBuffer {
        // Reads the native array once, so the buffer reflects the region at this moment and does
        // not follow later changes.
        val vv: FloatArray = getV()
        // Float.SIZE is 32 bits and Byte.SIZE is 8, giving 4 bytes per float, so an 8-float array
        // needs 32 bytes. An empty array gives a zero-length buffer.
        val length: Int = vv.size * (java.lang.Float.SIZE / java.lang.Byte.SIZE)
        // A direct buffer is allocated outside the Java heap, which is the kind of buffer native
        // and GL pointer calls can read without copying.
        val bb: ByteBuffer = ByteBuffer.allocateDirect(length)
        // The order must be set before asFloatBuffer, because the view fixes its byte order when
        // it is created. A direct buffer otherwise starts big-endian, which would garble the
        // floats on little-endian devices.
        bb.order(ByteOrder.nativeOrder())
        val fb: FloatBuffer = bb.asFloatBuffer()
        fb.put(vv)
        // put leaves the position after the last float; resetting it to 0 lets readers see every
        // value from the start.
        fb.position(0)
        return fb
    }

}
