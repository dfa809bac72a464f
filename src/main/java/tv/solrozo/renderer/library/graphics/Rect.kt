/*
 * A native-backed rectangle made of a Vector2 origin and a Size. Companion helpers build one from
 * x, y, width and height or as zero, compare two rectangles, give the centre, and scale about a
 * centre point with a per-axis Vector2 factor.
 */
package tv.solrozo.renderer.library.graphics

import tv.solrozo.renderer.library.foundation.NativeStruct

class Rect : NativeStruct {

    external fun getOrigin(): Vector2
    external fun setOrigin(value: Vector2)

    external fun getSize(): Size
    external fun setSize(size: Size)

    constructor() : super() {
    }

    /**
     * Passes an existing native handle to NativeStruct.
     */
    constructor(handle: Long) : super(handle) {
    }

    companion object {

        external fun make(x: Double, y: Double, width: Double, height: Double): Rect

        external fun zero(): Rect

        external fun equalTo(a: Rect, b: Rect): Boolean

        external fun center(r: Rect): Vector2

        external fun scale(rect: Rect, center: Vector2, scaleFactor: Vector2): Rect

    }

}
