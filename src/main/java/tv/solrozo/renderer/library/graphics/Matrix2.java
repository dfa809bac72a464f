/*
 * NativeStruct with four native element getters. getM returns a flat double array and getM2 a
 * nested one, and either may return null.
 */
package tv.solrozo.renderer.library.graphics;

import org.jetbrains.annotations.Nullable;

import tv.solrozo.renderer.library.foundation.NativeStruct;

public final class Matrix2  extends NativeStruct {

    public Matrix2() {
        super();
    }

    /**
     * Hands the long ptr straight to NativeStruct, while the no-argument constructor relies on the
     * base default.
     */
    public Matrix2(long ptr) {
        super(ptr);
    }

    public final native double getM00();

    public final native double getM01();

    public final native double getM10();

    public final native double getM11();

    @Nullable
    public final native double[] getM();

    @Nullable
    public final native double[][] getM2();

}
