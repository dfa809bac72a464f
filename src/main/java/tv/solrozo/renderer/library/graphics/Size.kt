package tv.solrozo.renderer.library.graphics

import tv.solrozo.renderer.library.foundation.NativeStruct

class Size : NativeStruct {

    external fun getWidth(): Double
    external fun setWidth(width: Double)

    external fun getHeight(): Double
    external fun setHeight(height: Double)

    constructor() : super() {
    }

    constructor(handle: Long) : super(handle) {
    }

    companion object {

        external fun make(width: Double, height: Double): Size

        external fun zero(): Size

        external fun equalTo(a: Size, b: Size): Boolean

        /**
         * scaleFactor is a Vector2, so width and height can scale differently.
         */
        external fun scale(s: Size, scaleFactor: Vector2): Size

    }

}
