/*
 * A 4×4 matrix held in a native struct, mirroring Matrix3. The sixteen elements are reachable as
 * one DoubleArray or through individually named getters and setters. Companion factories build it
 * from an array, sixteen scalars, or four Vector4 columns or rows, each with an AndTranspose form
 * where one exists. Unlike Matrix3, the scalar factories here return a non-null Matrix4.
 */
package tv.solrozo.renderer.library.graphics

import tv.solrozo.renderer.library.foundation.NativeStruct

// column-major order
// ⎧ m[0]  m[4]  m[8]  m[12] ⎫
// ⎪ m[1]  m[5]  m[9]  m[13] ⎪
// ⎪ m[2]  m[6]  m[10] m[14] ⎪
// ⎪ m[3]  m[7]  m[11] m[15] ⎪
// ⎪                         ⎪
// ⎨ m00  m01  m02  m03      ⎬
// ⎪ m10  m11  m12  m13      ⎪
// ⎪ m20  m21  m22  m23      ⎪
// ⎪ m30  m31  m32  m33      ⎪
// ⎩                         ⎭
class Matrix4: NativeStruct {

    /**
     * Sixteen entries in column-major order as drawn above. For example, m03 (row 0, column 3) is
     * at index 12, while m30 is at index 3, so swapping row and column indices when addressing the
     * array silently transposes the matrix.
     */
    external fun getM(): DoubleArray
    external fun setM(m: DoubleArray)

    external fun getM00(): Double
    external fun setM00(m00: Double)

    external fun getM01(): Double
    external fun setM01(m01: Double)

    external fun getM02(): Double
    external fun setM02(m02: Double)

    external fun getM03(): Double
    external fun setM03(m03: Double)

    external fun getM10(): Double
    external fun setM10(m10: Double)

    external fun getM11(): Double
    external fun setM11(m11: Double)

    external fun getM12(): Double
    external fun setM12(m12: Double)

    external fun getM13(): Double
    external fun setM13(m13: Double)

    external fun getM20(): Double
    external fun setM20(m20: Double)

    external fun getM21(): Double
    external fun setM21(m21: Double)

    external fun getM22(): Double
    external fun setM22(m22: Double)

    external fun getM23(): Double
    external fun setM23(m23: Double)

    external fun getM30(): Double
    external fun setM30(m30: Double)

    external fun getM31(): Double
    external fun setM31(m31: Double)

    external fun getM32(): Double
    external fun setM32(m32: Double)

    external fun getM33(): Double
    external fun setM33(m33: Double)

    constructor() : super() {
    }

    /**
     * Passes an existing native handle to NativeStruct instead of using the no-argument
     * constructor.
     */
    constructor(handle: Long) : super(handle) {
    }

    companion object {

        external fun makeWithArray(array: DoubleArray): Matrix4

        external fun makeWithArrayAndTranspose(array: DoubleArray): Matrix4

        /**
         * Non-null here, whereas Matrix3.make returns Matrix3?, so code shared between the two
         * sizes cannot treat their results alike.
         */
        external fun make(m00: Double, m01: Double, m02: Double, m03: Double,
                          m10: Double, m11: Double, m12: Double, m13: Double,
                          m20: Double, m21: Double, m22: Double, m23: Double,
                          m30: Double, m31: Double, m32: Double, m33: Double): Matrix4

        /**
         * Takes the same sixteen values as make, in the same parameter order.
         */
        external fun makeAndTranspose(m00: Double, m01: Double, m02: Double, m03: Double,
                                      m10: Double, m11: Double, m12: Double, m13: Double,
                                      m20: Double, m21: Double, m22: Double, m23: Double,
                                      m30: Double, m31: Double, m32: Double, m33: Double): Matrix4

        /**
         * Each Vector4 is one column here, whereas makeWithRows below takes each Vector4 as one
         * row.
         */
        external fun makeWithColumns(column0: Vector4, column1: Vector4, column2: Vector4, column3: Vector4): Matrix4

        external fun makeWithRows(row0: Vector4, row1: Vector4, row2: Vector4, row3: Vector4): Matrix4

    }

}
