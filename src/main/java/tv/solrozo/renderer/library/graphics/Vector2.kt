/*
 * A native-backed 2D point with double x and y, created from two doubles or a DoubleArray.
 * Companion helpers convert a point into texture or draw coordinates for a given Size, and scale
 * or rotate it about a centre.
 */
package tv.solrozo.renderer.library.graphics

import tv.solrozo.renderer.library.foundation.NativeStruct

class Vector2 : NativeStruct {

    external fun getX(): Double
    external fun setX(x: Double)

    external fun getY(): Double
    external fun setY(y: Double)

    constructor() : super() {
    }

    /**
     * Passes an existing native handle to NativeStruct.
     */
    constructor(handle: Long) : super(handle) {
    }

    companion object {

        external fun make(x: Double, y: Double): Vector2

        external fun make(values: DoubleArray): Vector2

        external fun getTexturePoint(point: Vector2, textureSize: Size): Vector2

        external fun getDrawPoint(point: Vector2, drawSize: Size): Vector2

        external fun scale(point: Vector2, center: Vector2, scaleFactor: Vector2): Vector2

        /**
         * The angle is a Double whose unit is set by the native implementation; the centre comes
         * last, unlike scale, where it comes second.
         */
        external fun rotate(point: Vector2, angle: Double, center: Vector2): Vector2

    }

}
