/*
 * A three-component double vector with native accessors for each component and native make
 * factories, built either empty or from a Long handle passed to the NativeStruct base.
 */
package tv.solrozo.renderer.library.graphics

import tv.solrozo.renderer.library.foundation.NativeStruct

class Vector3: NativeStruct
{
    constructor(): super()
    constructor(pointer: Long): super(pointer)

    companion object
    {
        external fun make(x: Double, y: Double, z: Double): Vector3
        // The DoubleArray overload sits beside the three-argument form; its length requirement is
        // set natively.
        external fun make(values: DoubleArray): Vector3

    }

    external fun getX(): Double
    external fun setX(value: Double)

    external fun getY(): Double
    external fun setY(value: Double)

    external fun getZ(): Double
    external fun setZ(value: Double)
}
