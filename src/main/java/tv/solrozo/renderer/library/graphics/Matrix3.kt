/*
 * A 3×3 matrix held in a native struct. It can be read and written as one DoubleArray through getM
 * and setM, or element by element through getters and setters named by row and column. Instances
 * come from the constructors, one of which wraps an existing native handle, or from companion
 * factories that take an array, nine scalars, or three Vector3 columns or rows. The AndTranspose
 * variants take the same inputs.
 */
package tv.solrozo.renderer.library.graphics

import tv.solrozo.renderer.library.foundation.NativeStruct

// column-major order
// ⎧ m[0] m[3] m[6] ⎫
// ⎪ m[1] m[4] m[7] ⎪
// ⎪ m[2] m[5] m[8] ⎪
// ⎪                ⎪
// ⎨ m00  m01  m02  ⎬
// ⎪ m10  m11  m12  ⎪
// ⎪ m20  m21  m22  ⎪
// ⎩                ⎭
class Matrix3 : NativeStruct {

    /**
     * Per the layout above, the array holds nine entries in column-major order, so m01 (row 0,
     * column 1) sits at index 3 and m10 sits at index 1.
     */
    external fun getM(): DoubleArray
    external fun setM(m: DoubleArray)

    external fun getM00(): Double
    external fun setM00(m00: Double)

    external fun getM01(): Double
    external fun setM01(m01: Double)

    external fun getM02(): Double
    external fun setM02(m02: Double)

    external fun getM10(): Double
    external fun setM10(m10: Double)

    external fun getM11(): Double
    external fun setM11(m11: Double)

    external fun getM12(): Double
    external fun setM12(m12: Double)

    external fun getM20(): Double
    external fun setM20(m20: Double)

    external fun getM21(): Double
    external fun setM21(m21: Double)

    external fun getM22(): Double
    external fun setM22(m22: Double)

    constructor() : super() {
    }

    /**
     * Passes an existing native handle to NativeStruct instead of using the no-argument
     * constructor.
     */
    constructor(handle: Long) : super(handle) {
    }

    companion object {

        external fun makeWithArray(array: DoubleArray): Matrix3

        external fun makeWithArrayAndTranspose(array: DoubleArray): Matrix3

        /**
         * Returns a nullable Matrix3, as does makeAndTranspose, unlike the array and vector
         * factories, so callers must check for null.
         */
        external fun make(m00: Double, m01: Double, m02: Double,
                          m10: Double, m11: Double, m12: Double,
                          m20: Double, m21: Double, m22: Double): Matrix3?

        external fun makeAndTranspose(m00: Double, m01: Double, m02: Double,
                                      m10: Double, m11: Double, m12: Double,
                                      m20: Double, m21: Double, m22: Double): Matrix3?

        external fun makeWithColumns(column0: Vector3, column1: Vector3, column2: Vector3): Matrix3

        /**
         * Each Vector3 is one row here, whereas makeWithColumns takes each Vector3 as one column.
         */
        external fun makeWithRows(row0: Vector3, row1: Vector3, row2: Vector3): Matrix3

    }

}
