/*
 * A four-component double vector built like Vector3, adding the w component, where every getter,
 * setter and make factory is an external native call.
 */
package tv.solrozo.renderer.library.graphics

import tv.solrozo.renderer.library.foundation.NativeStruct

class Vector4: NativeStruct
{
    constructor(): super()
    constructor(pointer: Long): super(pointer)

    companion object
    {
        external fun make(x: Double, y: Double, z: Double, w: Double): Vector4
        external fun make(values: DoubleArray): Vector4

    }

    external fun getX(): Double
    external fun setX(value: Double)

    external fun getY(): Double
    external fun setY(value: Double)

    external fun getZ(): Double
    external fun setZ(value: Double)

    external fun getW(): Double
    external fun setW(value: Double)

}
