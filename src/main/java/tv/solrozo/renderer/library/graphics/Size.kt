/*
 * A native-backed pair of width and height whose Kotlin properties have external accessors, so
 * every read and write goes straight to the native struct. The companion makes, zeroes, compares
 * and scales sizes, the last by a per-axis Vector2 factor.
 */
package tv.solrozo.renderer.library.graphics

import tv.solrozo.renderer.library.foundation.NativeStruct

class Size : NativeStruct {

    var width: Double external get external set

    var height: Double external get external set

    constructor() : super() {
    }

    /**
     * Passes an existing native handle to NativeStruct.
     */
    constructor(handle: Long) : super(handle) {
    }

    companion object {

        external fun make(width: Double, height: Double): Size

        external fun zero(): Size

        external fun equalTo(a: Size, b: Size): Boolean

        external fun scale(s: Size, scaleFactor: Vector2): Size

    }

}
