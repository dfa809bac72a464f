/*
 * A native-backed colour with double r, g, b and a channels, built by four init overloads: empty,
 * a hex string, a packed Int, or separate channels. The companion returns preset colours.
 */
package tv.solrozo.renderer.library.graphics

import tv.solrozo.renderer.library.foundation.NativeObject

class Color : NativeObject() {

    external fun getR(): Double
    external fun setR(r: Double)

    external fun getG(): Double
    external fun setG(g: Double)

    external fun getB(): Double
    external fun setB(b: Double)

    external fun getA(): Double
    external fun setA(a: Double)

    external fun init(): Color

    external fun init(hex: String): Color

    external fun init(rgba: Int): Color

    external fun init(r: Double, g: Double, b: Double, a: Double): Color

    companion object {

        external fun red(): Color

        external fun blue(): Color

        external fun green(): Color

        external fun white(): Color

        external fun black(): Color

        /**
         * A preset colour; it is unrelated to Utils.clear, which takes a mask.
         */
        external fun clear(): Color

    }

}
